package com.alrolix.sayings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the app as a phone would and presses what -Dtaps names, printing what a person reads.
 * mvn -q test -Dtest=Launch -Dtaps=next,next,random
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        CloseGuard.setEnabled(false); // shortens the warnings about leaked cursors to a line each
        Phone.newProcess();
        screens.push(Robolectric.buildActivity(Mainh.class).setup());
        show();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty())
                continue;
            Activity top = screens.peek().get();
            String name = tap.replace("long:", "");
            int id = tap.equals("back") ? 0 : R.id.class.getField(name).getInt(null);
            View view = top.findViewById(id);
            if (tap.equals("back"))
                top.onBackPressed();
            else if (tap.startsWith("long:"))
                view.performLongClick();
            else if (view != null)
                view.performClick();
            else
                shadowOf(top).clickMenuItem(id);
            System.out.println("== " + tap);
            follow();
            show();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = screens.peek().get().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    // starts what the press started, and goes back below what finished
    private void follow() throws Exception {
        Intent started;
        while ((started = shadowOf(screens.peek().get()).getNextStartedActivity()) != null) {
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals("com.alrolix.sayings")) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("intent: " + started.getAction() + " " + started.getData()
                        + (inner == null ? "" : " chooser of " + inner.getAction() + " text: " + inner.getStringExtra(Intent.EXTRA_TEXT)));
                continue;
            }
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
                while (screens.stream().anyMatch(c -> c.get().getClass() == screen))
                    screens.pop().pause().stop().destroy();
            else
                screens.peek().pause();
            screens.push(Robolectric.buildActivity(screen, started).setup());
        }
        while (screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().resume();
        }
    }

    private void show() {
        System.out.println("[" + screens.peek().get().getClass().getSimpleName() + "]");
        print(screens.peek().get().getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view) {
        if (view instanceof TextView && !(view instanceof Button) && ((TextView) view).length() > 0)
            System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
