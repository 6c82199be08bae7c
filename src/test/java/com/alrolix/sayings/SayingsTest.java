package com.alrolix.sayings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SayingsTest {

    private static final String FIRST = "Welcome to Sayings. Press Next to read the first saying.";
    private static final String LAST = "That was the last saying. Press Last to go back, or Random for another.";

    private ActivityController<Mainh> main;

    @Before
    public void launch() {
        Phone.newProcess();
        main = Robolectric.buildActivity(Mainh.class).setup();
    }

    private void press(int id, int times) {
        for (int i = 0; i < times; i++)
            main.get().findViewById(id).performClick();
    }

    private void assertShown(String saying, String counter) {
        assertEquals(saying, Mainh.TV.getText().toString());
        assertEquals(counter, Mainh.jokeNumber.getText().toString());
    }

    @Test
    public void launchShowsLoadingTextOnStyledScreen() {
        assertEquals(MyConsts.NOT_LOADED, Mainh.TV.getText().toString());
        assertTrue(Mainh.BG.getBackground() instanceof ColorDrawable);
        assertTrue(Mainh.Next.getBackground() != null && Mainh.Bar.getBackground() != null);
    }

    @Test
    public void nextLoadsStoredSayingThenMovesOnWithCounter() {
        press(R.id.next, 1);
        assertShown(FIRST, "");
        press(R.id.next, 2);
        assertShown("The early bird catches the worm.", "Saying number 2 of 10");
        press(R.id.next, 10);
        assertShown(LAST, "");
    }

    @Test
    public void lastMovesBackToTheFirstRow() {
        press(R.id.next, 3);
        press(R.id.last, 1);
        assertShown("Actions speak louder than words.", "Saying number 1 of 10");
        press(R.id.last, 2);
        assertShown(FIRST, "");
    }

    @Test
    public void randomNeverShowsFirstOrLastRow() {
        press(R.id.next, 1);
        for (int i = 0; i < 30; i++) {
            press(R.id.random, 1);
            assertNotEquals(FIRST, Mainh.TV.getText().toString());
            assertNotEquals(LAST, Mainh.TV.getText().toString());
            assertTrue(Mainh.jokeNumber.getText().toString().startsWith("Saying number "));
        }
    }

    @Test
    public void offlineShowsNoWebInsteadOfTheSaying() {
        press(R.id.next, 2);
        Phone.online(false);
        for (int id : new int[]{R.id.next, R.id.last, R.id.random}) {
            press(id, 1);
            assertEquals(MyConsts.NO_WEB, Mainh.TV.getText().toString());
        }
    }

    @Test
    public void nextLaunchShowsThePlaceKeptOrGone() {
        press(R.id.next, 3);
        main.pause().stop().destroy();
        launch();
        press(R.id.next, 1);
        assertShown("The early bird catches the worm.", "Saying number 2 of 10");

        // id 6 was removed from the table
        main.pause().stop().destroy();
        Mainh.Preferences.edit().putInt("storedInt", 6).commit();
        launch();
        press(R.id.next, 1);
        assertEquals(MyConsts.GONE, Mainh.TV.getText().toString());
    }

    @Test
    public void longPressesGoToTheStartAndTheEnd() {
        press(R.id.next, 4);
        main.get().findViewById(R.id.next).performLongClick();
        runStarted(End.class);
        assertShown(LAST, "");
        main.get().findViewById(R.id.last).performLongClick();
        runStarted(Start.class);
        assertShown(FIRST, "");
    }

    // runs the activity the press started over the main screen, then comes back to it
    private void runStarted(Class<? extends android.app.Activity> expected) {
        Intent started = Phone.started();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        main.pause();
        assertTrue(Robolectric.buildActivity(expected, started).setup().get().isFinishing());
        main.resume();
    }
}
