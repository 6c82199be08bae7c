package com.alrolix.sayings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Reports the saying shown, by mail, as offensive, a repeat or a spelling fault.
 */
public class Report extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
    }

    public void onOffensiveClick(View v) {
        report(MyConsts.EMAILSUBJECTOFFENSIVE);
    }

    public void onRepeatClick(View v) {
        report(MyConsts.EMAILSUBJECTREPEAT);
    }

    public void onSpellingClick(View v) {
        report(MyConsts.EMAILSUBJECTSPELLING);
    }

    // opens a mail the way the menu's Submit does, naming the saying by its id
    private void report(String subject) {
        Intent mail = new Intent(Intent.ACTION_VIEW);
        mail.setData(Uri.parse("mailto:feedback@mailhost.example" + "?subject=" + subject
                + "&body=" + MyConsts.TYPE + " id " + Mainh.Joke_id));
        startActivity(mail);
    }
}
