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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/** The start: runs the app on an online phone and presses what -Dtaps names (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Phone.newProcess();
        screens.push(Robolectric.buildActivity(Mainh.class).setup());
        show("launch");
        for (String tap : System.getProperty("taps", "").split(",")) {
            Activity top = screens.peek().get();
            int id = tap.matches("back|") ? 0 : R.id.class.getField(tap.replace("long:", "")).getInt(null);
            if (tap.equals("back"))
                top.onBackPressed();
            else if (tap.startsWith("long:"))
                top.findViewById(id).performLongClick();
            else if (top.findViewById(id) != null)
                top.findViewById(id).performClick();
            else if (id != 0)
                shadowOf(top).clickMenuItem(id);
            show(tap);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = screens.peek().get().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        System.out.println("screen: target/screen.png");
    }

    // starts what the press started over the screen on top, goes back below what finished, prints
    private void show(String tap) throws Exception {
        System.out.println("== " + tap);
        for (Intent started; (started = shadowOf(screens.peek().get()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() == null) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("intent: " + started.getAction() + " " + started.getData() + (inner == null ? ""
                        : " chooser of " + inner.getAction() + " text: " + inner.getStringExtra(Intent.EXTRA_TEXT)));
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
        System.out.println("[" + screens.peek().get().getClass().getSimpleName() + "]");
        print(screens.peek().get().getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private void print(View view) {
        if (view instanceof TextView && !(view instanceof Button) && ((TextView) view).length() > 0)
            System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
