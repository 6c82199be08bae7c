package com.alrolix.sayings;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The favourites screen: the stored favourites one at a time.
 */
public class Favg extends Activity {

    private SQLiteDatabase db;
    private Cursor favorites;
    private TextView favText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favg);
        favText = (TextView) findViewById(R.id.favtext);
        db = new FavDataBaseHelper(this).getWritableDatabase();
        load(0);
    }

    // reads the favourites again and shows the one at position, or the last one
    private void load(int position) {
        if (favorites != null)
            favorites.close();
        favorites = db.query("favorites", null, null, null, null, null, null);
        if (favorites.moveToPosition(Math.min(position, favorites.getCount() - 1)))
            favText.setText(favorites.getString(1));
        else
            favText.setText("You have no favorites yet. Press Add Fav on a saying to keep it here.");
    }

    public void onNextClick(View v) {
        if (!favorites.isLast() && favorites.moveToNext())
            favText.setText(favorites.getString(1));
    }

    public void onLastClick(View v) {
        if (!favorites.isFirst() && favorites.moveToPrevious())
            favText.setText(favorites.getString(1));
    }

    public void onTakeFavClick(View v) {
        if (favorites.getCount() == 0)
            return;
        db.delete("favorites", "id = ?", new String[]{favorites.getString(0)});
        Toast.makeText(this, "Deleted from your favorites list.", Toast.LENGTH_SHORT).show();
        load(favorites.getPosition());
    }

    public void onAllClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        favorites.close();
        db.close();
    }
}
