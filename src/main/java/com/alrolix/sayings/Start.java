package com.alrolix.sayings;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

/**
 * Goes to the start: sets Mainh.Joke_id to the first row of the sayings, which Mainh shows when
 * it resumes.
 */
public class Start extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainDataBaseHelper helper = new MainDataBaseHelper(this);
        helper.openDataBase();
        moveTo(MainDataBaseHelper.Cursor);
        Mainh.Joke_id = MainDataBaseHelper.Cursor.getInt(0);
        helper.close();
        finish();
    }

    void moveTo(Cursor sayings) {
        sayings.moveToFirst();
    }
}
