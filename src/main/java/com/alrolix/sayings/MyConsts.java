/*
 * Holds the fixed strings and numbers the main screen reads: the preference file name, ad ids,
 * store and email text, and the messages shown in place of a saying.
 */
package com.alrolix.sayings;

public class MyConsts {

    public static final String PREF_FILE_NAME = "PrefFile";
    public static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    /**
     * Shown by firstJoke when the walk through the cursor passes the stored Joke_id without
     * finding a row with that id.
     */
    public static final String GONE = "Sorry but the joke you were reading has been deleted as it has been found to be a repeat or offensive.  Please navigate to the previous or next joke as normal, you will not see this message again.";

    /**
     * getRandomNewAdPos draws again whenever it picks this position, along with its other excluded
     * positions.
     */
    public static final int AppNumber = 23;

    //ADMOBS
    public static final String ADMOBID = "YOUR_ADMOB_APP_ID";

    public static final String MARKETURL = "market://details?id=com.alrolix.sayings";

    // Submit
    public static final String EMAILSUBJECTOFFENSIVE = "Sayings: Offensive";
    public static final String EMAILSUBJECTREPEAT = "Sayings: Repeat";
    public static final String EMAILSUBJECTSPELLING = "Sayings: Spelling";
    public static final String EMAILSUBJECTSUBMITT = "Sayings: New Joke";


    /**
     * Starts the counter text, giving "Saying number 5 of 98" for position 5 in a 100-row cursor.
     */
    public static final String TYPE = "Saying";


    // values for mainDataBaseHelper
    public static final String NOT_LOADED = "Loading... There are a lot of jokes to load into the database.  This should only happen on the first run.  We should have finished by now try pressing next.";

    /**
     * Shown in place of a saying when checkifonline finds neither a wifi nor a mobile connection.
     */
    public static final String NO_WEB = "Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the joke.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ";


}
