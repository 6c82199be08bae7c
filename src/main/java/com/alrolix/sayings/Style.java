package com.alrolix.sayings;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Random;

/**
 * The look of the main screen, read from the settings that the Preferences screen writes into
 * Mainh.Preferences.
 */
public class Style {

    // the colours a random text colour is drawn from
    static final int[] TEXT_COLORS = {Color.WHITE, Color.BLACK, Color.YELLOW, Color.CYAN};

    // the pictures a picture background is drawn from
    static final int[] BACKGROUNDS = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};

    // the chosen plain background colour
    static int backgroundColor;

    // true for a plain colour background, false for a picture
    boolean bgchoice;

    // a colour, or 71179 for a random one
    int textColor;

    int textStyle;

    float textSize;

    private final boolean darkControls;

    private final Random rand = new Random();

    public Style() {
        textColor = Integer.parseInt(Mainh.Preferences.getString("textColor", "-1"));
        textSize = Float.parseFloat(Mainh.Preferences.getString("textSize", "20"));
        textStyle = Integer.parseInt(Mainh.Preferences.getString("textStyle", String.valueOf(Typeface.NORMAL)));
        bgchoice = Mainh.Preferences.getBoolean("bgchoice", true);
        backgroundColor = Integer.parseInt(Mainh.Preferences.getString("backgroundColor", "-16777216"));
        darkControls = Mainh.Preferences.getBoolean("darkControls", false);
    }

    int nextButton() {
        return darkControls ? R.drawable.next_dark : R.drawable.next_light;
    }

    int lastButton() {
        return darkControls ? R.drawable.last_dark : R.drawable.last_light;
    }

    int bar() {
        return darkControls ? R.drawable.bar_dark : R.drawable.bar_light;
    }

    /**
     * The plain colour, or a picture drawn at random on each call.
     */
    int getbackground() {
        return bgchoice ? backgroundColor : BACKGROUNDS[rand.nextInt(BACKGROUNDS.length)];
    }

    int randomTextColor() {
        return TEXT_COLORS[rand.nextInt(TEXT_COLORS.length)];
    }
}
