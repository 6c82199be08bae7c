package com.alrolix.sayings;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen of text about the app and how to use it.
 */
public class Info extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
    }
}
