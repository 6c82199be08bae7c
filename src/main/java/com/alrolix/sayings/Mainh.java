package com.alrolix.sayings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.Random;

/**
 * Main screen showing the sayings one at a time.
 */

public class Mainh extends Activity implements OnLongClickListener,
        AnimationListener {



    // set up the text view and scroll view and database
    static TextView TV, jokeNumber;
    /**
     * The fields are static, so they outlive a single activity instance and are reachable from the
     * static firstJoke and setBackground.
     */
    static MainDataBaseHelper MyDbHelper;
    static FavDataBaseHelper FavData;
    static ScrollView SV;
    static Button Next, Last, Bar, AdsButton;
    static ImageView BG;
    static Intent Welcome;

    static Style StyleObj;
    // the shared preferences
    static SharedPreferences Preferences;

    // sets position of joke that we are viewing

    static int Joke_id;

    /**
     * Index into Ads.uriArray, kept in 0-32 by getRandomNewAdPos.
     */
    static int adPos;

    // INTS
    static int Index;

    // booleans
    static boolean loaded;
    // create instance of Ads
    static Ads Ads;

    /**
     * While false, onResume skips firstJoke. It survives recreation through onSaveInstanceState,
     * so only the very first resume after launch skips loading.
     */
    static boolean resumeHasRun = false;

    // ANIMATION
    static Animation fadeIn, rotate, rotateAnti, fromSmall, fromBig, fromTop,
            fromRight, fromBottom, fromLeft;

    /**
     * The order has no meaning; goAnim picks any of the nine with equal chance.
     */
    static Animation[] animArray;

    private AdView mAdView;

    // Called when the activity is first created.
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        //Admob setup
        MobileAds.initialize(this, MyConsts.ADMOBID);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);


        if (savedInstanceState != null)
            resumeHasRun = savedInstanceState.getBoolean("resumeHasRun");

        /** PREFERENCES ********************************************************/
        // getting shared preferences
        // -------------------------------------

        Preferences = getSharedPreferences(MyConsts.PREF_FILE_NAME, Context.MODE_PRIVATE);

        // Defaults to 1 when nothing is stored. onPause writes the same value under both keys.
        Index = Preferences.getInt("storedInt", 1);


        // Read but overwritten two lines below by Index.
        Joke_id = Preferences.getInt("Joke_id", 1);


        // value is set to show joke on start up
        Joke_id = Index;

        // draws the house ad's position in the rotation
        getRandomNewAdPos();


        /** STYLE CLASS ********************************************************/
        // -------------------------------------
        // setting new instance of style class
        StyleObj = new Style();

        /** HOUKOU LAYOUT STUFF ************************************************/
        // -------------------------------------

        BG = (ImageView) findViewById(R.id.bg);

        // sets up top text view
        TV = (TextView) findViewById(R.id.tv);

        jokeNumber = (TextView) findViewById(R.id.jokenumber);

        // sets up scroll view
        SV = (ScrollView) findViewById(R.id.sv);

        // sets up the next button
        Next = (Button) findViewById(R.id.next);

        // sets up last button
        Last = (Button) findViewById(R.id.last);

        // sets up the details bat button
        Bar = (Button) findViewById(R.id.bar);

        /** HOUKOU ANIMATION ***************************************************/
        // -------------------------------------
        // sets up animation for joke
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // Every animation reports to this activity, so each start scrolls the saying back to the
        // top.
        fadeIn.setAnimationListener(this);

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate.setAnimationListener(this);

        rotateAnti = AnimationUtils.loadAnimation(this, R.anim.rotate_anti);
        rotateAnti.setAnimationListener(this);

        fromSmall = AnimationUtils.loadAnimation(this, R.anim.from_small);
        fromSmall.setAnimationListener(this);

        fromBig = AnimationUtils.loadAnimation(this, R.anim.from_big);
        fromBig.setAnimationListener(this);

        fromTop = AnimationUtils.loadAnimation(this, R.anim.from_top);
        fromTop.setAnimationListener(this);

        fromRight = AnimationUtils.loadAnimation(this, R.anim.from_right);
        fromRight.setAnimationListener(this);

        fromBottom = AnimationUtils.loadAnimation(this, R.anim.from_bottom);
        fromBottom.setAnimationListener(this);

        fromLeft = AnimationUtils.loadAnimation(this, R.anim.from_left);
        fromLeft.setAnimationListener(this);

        /** SET UP THE BUTTONS *************************************************/
        // -------------------------------------

        // sets next and last button backgrounds
        Next.setBackgroundResource(StyleObj.nextButton());
        Last.setBackgroundResource(StyleObj.lastButton());

        // setting text view typeface
        TV.setTypeface(null, StyleObj.textStyle);

        // setting text view parameter options
        TV.setTextSize(StyleObj.textSize);

        // setting contrast of the control bar.
        Bar.setBackgroundResource(StyleObj.bar());

        // scrolls the scroll view to the top
        SV.fullScroll(ScrollView.FOCUS_UP);

        /** CALLING METHODS ****************************************************/
        // this will override the colour set on the TV, messes up editing of
        // colour and font,
        // it is here only for setting the bg at first launch
        setBackground();

        // this override the colour set on the TV, will have to rething methods
        // and what is called for the bg
        setTextColor();

        /** FIRST JOKE *********************************************************/
        // show the loading message until the first joke is loaded

        TV.setText(MyConsts.NOT_LOADED);

        /** LONG CLICK LISTENERS ***********************************************/
        // -------------------------------------

        Next.setOnLongClickListener(this);

        Last.setOnLongClickListener(this);

        /** LOAD THE ANIMATIONS INTO SOMETHING EASY TO ACCESS ******************/
        // -------------------------------------

        animArray = new Animation[9];

        // Nine slots, matching the nine animations loaded above.
        animArray[0] = fadeIn;
        animArray[1] = rotate;
        animArray[2] = rotateAnti;
        animArray[3] = fromSmall;
        animArray[4] = fromBig;
        animArray[5] = fromTop;
        animArray[6] = fromRight;
        animArray[7] = fromBottom;
        animArray[8] = fromLeft;


    }

    /**
     * True when any network whose type name is WIFI or MOBILE is connected; any other type counts
     * as offline.
     */
    public Boolean checkifonline() {
        // get connectivity manager for phone
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // get all network information in an array
        NetworkInfo[] arrayNetworkInfo = cm.getAllNetworkInfo();

        // set default for false
        int Wifi = 0;
        int Mobile = 0;

        for (NetworkInfo netInfo : arrayNetworkInfo) {

            // check wi-fi connection
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    Wifi = 1;
            // check mobile connection
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    Mobile = 1;

        }
        // if one is connected
        if (Wifi == 1 || Mobile == 1)
            return true;
        else
            return false;

    }

    /** ANIMATION METHODS ******************************************************/
    // -------------------------------------

    static Animation goAnim() {
        // creates the instance of rand
        Random rand = new Random();

        // random number less than the length of the animation array
        int fromArray = rand.nextInt(animArray.length);

        // return the animation at that position
        return animArray[fromArray];

    }

    public void onAnimationEnd(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Scrolling on start means a long saying is always shown from its top.
     */
    public void onAnimationStart(Animation animation) {
        // scroll the scroll view to top
        SV.fullScroll(ScrollView.FOCUS_UP);

    }


    /**
     * opens the database and loads the stored joke into the screen
     */

    static void firstJoke() {

    /*
     * Check if the MDH can copy Database from the Assets to Phone and from
     * there can be opened for reading and writing
     */

        try {

            // Copies the asset only when no file exists; the Error thrown here ends the call.
            MyDbHelper.createDataBase();

        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {

            MyDbHelper.openDataBase();

        } catch (SQLException sqle) {

            throw sqle;

        }

        // run the animation

        TV.startAnimation(Mainh.goAnim());

        // The cursor is newly queried and starts before the first row. Walking forward stops at
        // the first id not below Joke_id, so rows must be in ascending id order. Example: ids 5,
        // 6, 8 with Joke_id 7 stop on 8.
        do {

            MainDataBaseHelper.Cursor.moveToNext();

        } while (MainDataBaseHelper.Cursor.getInt(0) < Joke_id);

        // A stop on a larger id means the stored saying is no longer in the table. The cursor
        // stays on the next row, so next and last move from there.
        if (MainDataBaseHelper.Cursor.getInt(0) != Joke_id) {
            TV.setText(MyConsts.GONE);
        } else {

            TV.setText(MainDataBaseHelper.Cursor.getString(1));

        }

        // Keeps the counter readable against a light grey background.
        if (Style.backgroundColor == Color.LTGRAY)
            jokeNumber.setTextColor(Color.WHITE);
        else
            jokeNumber.setTextColor(Color.LTGRAY);

        // sets up the joke number sequence
        if (MainDataBaseHelper.Cursor.isFirst()
                || MainDataBaseHelper.Cursor.isLast())
            // dispaly null
            jokeNumber.setText(null);
        // otherwise display what ever number you are on
        else
            jokeNumber.setText(MyConsts.TYPE + " number "
                    + MainDataBaseHelper.Cursor.getPosition() + " of "
                    + (MainDataBaseHelper.Cursor.getCount() - 2));

        // Set only after a full load; the click handlers do nothing but show NOT_LOADED until
        // then.
        loaded = true;
    }

    /** ON SAVE INSTANCE STATE *********************************************/
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        savedInstanceState.putBoolean("resumeHasRun", resumeHasRun);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * ON RESUME
     */

    @Override
    protected void onResume() {
        super.onResume();

        // new instance of main database helper
        MyDbHelper = new MainDataBaseHelper(this);


        // Each resume makes a new helper because onPause closes the previous one.
        if (resumeHasRun) {

            firstJoke();

        }

        if (resumeHasRun == false) {
            resumeHasRun = true;

        }
    }

    /** ON NEXT BUTTON CLICK ***********************************************/
    // -------------------------------------

    public void onNextClick(View v) {

        // The cursor is used only after firstJoke has opened it at least once.
        if (loaded) {

            // Moving on happens only while online; offline, NO_WEB replaces the saying.
            if (checkifonline()) {

                // check if is the last or not if not the do onto the next
                // joke.
                if (MainDataBaseHelper.Cursor.isLast()) {

                } else {
                    if (MainDataBaseHelper.Cursor.moveToNext()) {

                        TV.setText(MainDataBaseHelper.Cursor.getString(1));

                        // Joke_id follows the shown row, so firstJoke below and onPause both use
                        // the new position.
                        Joke_id = MainDataBaseHelper.Cursor.getInt(0);

                        setBackground();
                        setTextColor();

                        // animates in the joke
                        SV.startAnimation(goAnim());

                        // sets up the joke number sequence
                        if (MainDataBaseHelper.Cursor.isLast())
                            // display null
                            jokeNumber.setText(null);
                        // otherwise display what ever number you are on
                        else
                            jokeNumber.setText(MyConsts.TYPE + " number "
                                    + MainDataBaseHelper.Cursor.getPosition()
                                    + " of "
                                    + (MainDataBaseHelper.Cursor.getCount() - 2));
                    }

                }
            } else {
                TV.setText(MyConsts.NO_WEB);
                return;
            }
        } else {
            TV.setText(MyConsts.NOT_LOADED);
        }
        // Runs on every path but offline, including not loaded. It reopens the database, replaces
        // the static Cursor and walks back to Joke_id, which is how the first press after launch
        // loads a saying.
        firstJoke();
    }

    /** ON BACK BUTTON CLICK ***********************************************/
    // -------------------------------------

    public void onLastClick(View v) {
        if (loaded) {

            if (checkifonline()) {

                // check if is the first or not if not the do onto the last
                // joke.
                if (MainDataBaseHelper.Cursor.isFirst()) {
                } else {
                    if (MainDataBaseHelper.Cursor.moveToPrevious()) {

                        TV.setText(MainDataBaseHelper.Cursor.getString(1));

                        Joke_id = MainDataBaseHelper.Cursor.getInt(0);

                        setBackground();
                        setTextColor();

                        // animates in the joke
                        SV.startAnimation(goAnim());

                        // sets up the joke number sequence
                        if (MainDataBaseHelper.Cursor.isFirst())
                            // dispaly null
                            jokeNumber.setText(null);
                        else
                            jokeNumber.setText(MyConsts.TYPE + " number "
                                    + MainDataBaseHelper.Cursor.getPosition()
                                    + " of "
                                    + (MainDataBaseHelper.Cursor.getCount() - 2));
                    }
                }
            } else {
                TV.setText(MyConsts.NO_WEB);
                return;
            }
        } else {
            TV.setText(MyConsts.NOT_LOADED);
        }
        firstJoke();
    }

    /** ON RANDOM BUTTON CLICK **********************************************/
    // -------------------------------------

    public void onRandomClick(View v) {
        // nextInt(count - 2) + 1 gives positions 1 to count - 2, never the first or last row.
        // Example: 102 rows give 1 to 100. Fewer than 3 rows makes nextInt throw.
        if (loaded) {

            if (checkifonline()) {
                // creates the instance of rand
                Random rand = new Random();

                // random position, skipping the first and last rows

                int randomNumber = rand.nextInt(MainDataBaseHelper.Cursor
                        .getCount() - 2) + 1;

                MainDataBaseHelper.Cursor.moveToPosition(randomNumber);

                TV.setText(MainDataBaseHelper.Cursor.getString(1));

                Joke_id = MainDataBaseHelper.Cursor.getInt(0);

                setBackground();

                setTextColor();

                // animates in the joke
                SV.startAnimation(goAnim());

                // sets up the joke number sequence
                if (MainDataBaseHelper.Cursor.isFirst()
                        || MainDataBaseHelper.Cursor.isLast())
                    // dispaly null
                    jokeNumber.setText(null);
                // otherwise display what ever number you are on
                else
                    jokeNumber.setText(MyConsts.TYPE + " number "
                            + MainDataBaseHelper.Cursor.getPosition() + " of "
                            + (MainDataBaseHelper.Cursor.getCount() - 2));

            } else {
                TV.setText(MyConsts.NO_WEB);
                return;
            }
        } else {
            TV.setText(MyConsts.NOT_LOADED);
        }

        firstJoke();
    }

    /**
     * ON I BUTTON CLICK
     * ***********************************************/
    // -------------------------------------

    public void onInfoClick(View v) {
        // shows the options menu
        openOptionsMenu();

    }

    /**
     * ON PREFS BUTTON CLICK
     * ***********************************************/
    // -------------------------------------

    public void onPrefsClick(View v) {

        // Preferences here is the class literal, not the static SharedPreferences field of the
        // same name.
        Intent Pref_Int = new Intent(this, Preferences.class);

        startActivity(Pref_Int);

    }

    /**
     * ON SHARE BUTTON CLICK
     * ***********************************************/
    // -------------------------------------

    public void onShareClick(View v) {

        Intent spead = new Intent(Intent.ACTION_SEND);

        spead.setType("text/plain");

        // Shares the text of whatever row the cursor is on.
        spead.putExtra(Intent.EXTRA_TEXT, MainDataBaseHelper.Cursor.getString(1));

        startActivity(Intent.createChooser(spead, "Share joke with..."));

    }
    /**
     * ON MARKET BUTTON CLICK
     * ***********************************************/
    // ------------------------------------
    public void onMarketClick(View v) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri

                .parse(
                        "http://market.android.com/search?q=pub:\"Example Publisher\"")));

    }

    public void onAllClick(View v) {

        Toast.makeText(this, "All jokes already selected", Toast.LENGTH_SHORT).show();

    }

    public void onTakeFavClick(View v) {
        Toast
                .makeText(this, "Please first select favorites (Fav) to delete a jokes for your favorite list.",
                        Toast.LENGTH_SHORT).show();

    }

    public void onFavClick(View v) {

        startActivity(new Intent(this, Favg.class));

    }

    public void onAddFavClick(View v) {
        // create instance of database helper
        FavData = new FavDataBaseHelper(this);

        // get the writable database
        SQLiteDatabase db = FavData.getWritableDatabase();

        // create a new map of values, wher column names are the keys
        ContentValues values = new ContentValues();

        // Stores the text of the current row, not its id, in the favorites table.
        values.put("favteasers", MainDataBaseHelper.Cursor.getString(1));

        db.insert("favorites", // table
                null, // null-column-hack
                values); // key/value pairs

        // close the db
        db.close();

        Toast.makeText(this, "Added to your favorites list.",
                Toast.LENGTH_SHORT).show();

    }

    // long click on last goes to the start, on next to the end

    public boolean onLongClick(View v) {

        // Before loading, a long press only shows the loading text.
        if (loaded) {
            if (v.getId() == R.id.last)
                startActivity(new Intent(this, Start.class));

            if (v.getId() == R.id.next)
                startActivity(new Intent(this, End.class));

        } else {
            TV.setText(MyConsts.NOT_LOADED);
        }

        firstJoke();

        // Returning true consumes the press, so no ordinary click follows it.
        return true;

    }

    /**
     * OPENS THE GOOGLE PLAY MARKET AT THE APP
     */

    public void goToApp(View v) {

        /** OPEN THE APP PRESET STRING IN THE MARKET */
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Ads.uriArray[adPos])));

    }

    /**
     * DEALING WITH ADDS
     */

    // sets int to random number less than 33 to line up with the array.
    // positions
    // 0-32
    public static void getRandomNewAdPos() {
        Random rand = new Random();

        // Drawing again on the listed values leaves 13 allowed positions out of 33, so each draw
        // succeeds with chance 13/33 and the recursion is usually shallow.
        adPos = rand.nextInt(33);

        // positions left out of the ad rotation
        if (adPos == MyConsts.AppNumber
                || adPos == 0
                || adPos == 1
                || adPos == 2
                || adPos == 3
                || adPos == 4
                || adPos == 8
                || adPos == 9
                || adPos == 10
                || adPos == 12
                || adPos == 13
                || adPos == 14
                || adPos == 15
                || adPos == 16
                || adPos == 17
                || adPos == 20
                || adPos == 21
                || adPos == 25
                || adPos == 27
                || adPos == 28) {
            // pick again recursively until an allowed position comes up
            getRandomNewAdPos();

        }

    }

    /*****************************************************************************
     * SET BACKGROUND
     *
     * sets up the the background for the saying.
     ****************************************************************************/

    public static void setBackground() {

        // sets the background
        if (!StyleObj.bgchoice)

            BG.setImageResource(StyleObj.getbackground());

        else
            BG.setBackgroundColor(StyleObj.getbackground());

    }

    public static void setTextColor() {

        // 71179 marks the random colour option
        if (StyleObj.textColor == 71179) {
            // sets to a random colour
            TV.setTextColor(StyleObj.randomTextColor());
        } else
            TV.setTextColor(StyleObj.textColor);
    }

    /**
     * ON CREATE OPTIONS MENU
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu, menu);

        return true;

    }

    /**
     * ON OPTIONS ITEM SELECTED
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning false for an unknown id leaves the item to the default handling.
        switch (item.getItemId()) {

            case R.id.more_menuitem:

                startActivity(new Intent(Intent.ACTION_VIEW, Uri

                        .parse(
                                "http://market.android.com/search?q=pub:\"Example Publisher\"")));
                return true;

            case R.id.info_menuitem:

                startActivity(new Intent(this, Info.class));

                return true;

            case R.id.copy_menuitem:

                // This is the text-only clipboard manager; it copies the current row's saying.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(MainDataBaseHelper.Cursor.getString(1));
                Toast.makeText(this, "Copied to clipboard",
                        Toast.LENGTH_SHORT).show();
                return true;

            case R.id.preferences_menuitem:

                startActivity(new Intent(this, Preferences.class));

                return true;

            case R.id.rate_menuitem:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(MyConsts.MARKETURL));
                startActivity(intent);
                return true;

            case R.id.report_menuitem:

                startActivity(new Intent(this, Report.class));

                return true;

            case R.id.submit_menuitem:

                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // Opens a mail app with the submit subject and a template body for the user to
                // fill in.
                intent1.setData(Uri.parse("mailto:feedback@mailhost.example"
                        + "?subject=" + MyConsts.EMAILSUBJECTSUBMITT
                        + "&body=Submitted by NAME HERE" + "\n\nJOKE HERE"));
                startActivity(intent1);
                return true;

            default:

                return false;

        }
    }

    /**
     * ** on pause
     */

    @Override
    protected void onPause() {
        // Joke_id is saved under both keys because onCreate reads storedInt to choose the saying
        // shown at start. The helper is closed afterwards and rebuilt in onResume.
        super.onPause();
        // save the value of the index.
        // call the shared preferences again
        SharedPreferences.Editor PrefEditor = Preferences.edit();
        // specify the data you want to save
        PrefEditor.putInt("Joke_id", Joke_id);

        // this it to handle when a new default joke id is selected.
        PrefEditor.putInt("storedInt", Joke_id);
        // now actually save it
        PrefEditor.commit();
        // close the database!!
        MyDbHelper.close();

    }

    /**
     * ** on destroy
     */

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
