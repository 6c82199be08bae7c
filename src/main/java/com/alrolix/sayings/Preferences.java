package com.alrolix.sayings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings that Style reads, stored in MyConsts.PREF_FILE_NAME.
 */
public class Preferences extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(MyConsts.PREF_FILE_NAME);
        addPreferencesFromResource(R.xml.preferences);
    }

    // Style is read in Mainh.onCreate, so the main screen is built again to show the settings.
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Mainh.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
