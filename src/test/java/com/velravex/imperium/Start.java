package com.velravex.imperium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the launcher activity MainActivity under Robolectric with the
 * stand-ins of stubs/, lets the title screen settle, prints the texts on the screen, and exits.
 * mvn -q test-compile exec:java -Dexec.mainClass=com.velravex.imperium.Start -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = JUnitCore.runClasses(Start.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void showTitleScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
