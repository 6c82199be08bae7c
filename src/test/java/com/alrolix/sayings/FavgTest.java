package com.alrolix.sayings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavgTest {

    private static final String FIRST_FAV = "Actions speak louder than words.";
    private static final String SECOND_FAV = "The early bird catches the worm.";

    private Mainh main;

    @Before
    public void launch() {
        Phone.newProcess();
        main = Robolectric.buildActivity(Mainh.class).setup().get();
    }

    private static void press(Activity screen, int... ids) {
        for (int id : ids)
            screen.findViewById(id).performClick();
    }

    private static String shown(Favg favg) {
        return ((TextView) favg.findViewById(R.id.favtext)).getText().toString();
    }

    // adds the second and third rows from the main screen, then opens Favg through Fav
    private Favg openWithTwoFavourites() {
        press(main, R.id.next, R.id.next, R.id.addfav, R.id.next, R.id.addfav, R.id.fav);
        Intent started = Phone.started();
        assertEquals(Favg.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Favg.class, started).setup().get();
    }

    @Test
    public void addedSayingsShowInFavgAndNextLastMove() {
        Favg favg = openWithTwoFavourites();
        assertEquals(FIRST_FAV, shown(favg));
        press(favg, R.id.next, R.id.next);
        assertEquals(SECOND_FAV, shown(favg));
        press(favg, R.id.last, R.id.last);
        assertEquals(FIRST_FAV, shown(favg));
        press(favg, R.id.all);
        assertTrue(favg.isFinishing());
    }

    @Test
    public void takeFavDeletesTheShownOne() {
        Favg favg = openWithTwoFavourites();
        press(favg, R.id.next, R.id.takefav);
        assertEquals("Deleted from your favorites list.", ShadowToast.getTextOfLatestToast());
        assertEquals(FIRST_FAV, shown(favg));
        favg = Robolectric.buildActivity(Favg.class).setup().get();
        press(favg, R.id.next);
        assertEquals(FIRST_FAV, shown(favg));
    }

    @Test
    public void noFavouritesSaysSo() {
        Favg favg = Robolectric.buildActivity(Favg.class).setup().get();
        press(favg, R.id.next, R.id.takefav);
        assertTrue(shown(favg).startsWith("You have no favorites yet."));
    }

    @Test
    public void mainScreenAllAndTakeFavAnswerWithToasts() {
        press(main, R.id.all);
        assertEquals("All jokes already selected", ShadowToast.getTextOfLatestToast());
        press(main, R.id.takefav);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please first select favorites (Fav)"));
    }
}
