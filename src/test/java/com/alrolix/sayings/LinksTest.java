package com.alrolix.sayings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    private static final String SAYING = "Actions speak louder than words.";

    private Mainh main;

    @Before
    public void launchAndShowASaying() {
        Phone.newProcess();
        main = Robolectric.buildActivity(Mainh.class).setup().get();
        main.findViewById(R.id.next).performClick();
        main.findViewById(R.id.next).performClick();
    }

    private Intent press(int id) {
        if (main.findViewById(id) != null)
            main.findViewById(id).performClick();
        else
            shadowOf(main).clickMenuItem(id);
        return Phone.started();
    }

    @Test
    public void shareOffersTheShownSaying() {
        Intent chooser = press(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SAYING, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void marketAndMoreOpenThePublishersSearch() {
        for (int id : new int[]{R.id.market, R.id.more_menuitem}) {
            Intent search = press(id);
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertTrue(search.getDataString().contains("search?q=pub:"));
        }
    }

    @Test
    public void houseAdOpensAnAppFromTheRotation() {
        String link = press(R.id.app).getDataString();
        assertEquals(Ads.uriArray[Mainh.adPos], link);
        assertTrue(Mainh.adPos != 0 && Mainh.adPos != MyConsts.AppNumber);
    }

    @Test
    public void infoShowsTextAboutTheApp() {
        Intent info = press(R.id.info_menuitem);
        Info screen = Robolectric.buildActivity(Info.class, info).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("long press on Last"));
    }

    @Test
    public void copyPutsTheSayingOnTheClipboard() {
        press(R.id.copy_menuitem);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SAYING, clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        assertEquals(MyConsts.MARKETURL, press(R.id.rate_menuitem).getDataString());
    }

    @Test
    public void reportMailsEachSubjectAboutTheShownSaying() {
        Report report = Robolectric.buildActivity(Report.class, press(R.id.report_menuitem)).setup().get();
        int[] buttons = {R.id.offensive, R.id.repeat, R.id.spelling};
        String[] subjects = {MyConsts.EMAILSUBJECTOFFENSIVE, MyConsts.EMAILSUBJECTREPEAT, MyConsts.EMAILSUBJECTSPELLING};
        for (int i = 0; i < buttons.length; i++) {
            report.findViewById(buttons[i]).performClick();
            String mail = Phone.started().getDataString();
            assertTrue(mail.startsWith("mailto:") && mail.contains("subject=" + subjects[i]));
            assertTrue(mail.endsWith("id " + Mainh.Joke_id));
        }
    }

    @Test
    public void submitMailsANewSaying() {
        String mail = press(R.id.submit_menuitem).getDataString();
        assertTrue(mail.startsWith("mailto:") && mail.contains("subject=" + MyConsts.EMAILSUBJECTSUBMITT));
    }
}
