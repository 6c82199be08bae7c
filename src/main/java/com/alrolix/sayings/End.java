package com.alrolix.sayings;

import android.database.Cursor;

/**
 * Goes to the end: sets Mainh.Joke_id to the last row of the sayings.
 */
public class End extends Start {

    @Override
    void moveTo(Cursor sayings) {
        sayings.moveToLast();
    }
}
