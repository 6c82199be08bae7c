package com.alrolix.sayings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.util.TypedValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {

    @Before
    public void newProcess() {
        Phone.newProcess();
    }

    private void store(String key, Object value) {
        var settings = RuntimeEnvironment.getApplication().getSharedPreferences(MyConsts.PREF_FILE_NAME, 0).edit();
        if (value instanceof Boolean)
            settings.putBoolean(key, (Boolean) value);
        else
            settings.putString(key, value.toString());
        settings.commit();
    }

    @SuppressWarnings("deprecation")
    @Test
    public void choiceOnPreferencesScreenShowsOnMainScreenWhenBack() {
        Robolectric.buildActivity(Mainh.class).setup();
        Preferences prefs = Robolectric.buildActivity(Preferences.class).setup().get();
        ((ListPreference) prefs.findPreference("backgroundColor")).setValue(String.valueOf(Color.LTGRAY));
        ((ListPreference) prefs.findPreference("textSize")).setValue("26");
        prefs.onBackPressed();

        Intent back = Phone.started();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Robolectric.buildActivity(Mainh.class, back).setup();
        assertEquals(Color.LTGRAY, ((ColorDrawable) Mainh.BG.getBackground()).getColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26,
                Mainh.TV.getResources().getDisplayMetrics()), Mainh.TV.getTextSize(), 0.01);
    }

    @Test
    public void randomTextColourIsOneOfTheListed() {
        store("textColor", 71179);
        Robolectric.buildActivity(Mainh.class).setup();
        assertTrue(Arrays.stream(Style.TEXT_COLORS).anyMatch(c -> c == Mainh.TV.getCurrentTextColor()));
    }

    @Test
    public void pictureBackgroundAndDarkControls() {
        store("bgchoice", false);
        store("darkControls", true);
        Robolectric.buildActivity(Mainh.class).setup();
        assertNull(Mainh.BG.getBackground());
        int picture = shadowOf(Mainh.BG.getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.stream(Style.BACKGROUNDS).anyMatch(id -> id == picture));
        assertEquals(R.drawable.next_dark, shadowOf(Mainh.Next.getBackground()).getCreatedFromResId());
    }
}
