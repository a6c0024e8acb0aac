/*
 * Checks the title screen. After settling, it shows the title, the subtitle and the version. A
 * different version stored in the version/version document adds an update notice. Both play-mode
 * buttons start AuthActivity, set the static isLocal flag and finish the screen. Going back stops
 * the animated image.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TitleScreenTest extends GameTest {

    @Test
    public void titleTypesNameAndVersion() {
        MainActivity title = Robolectric.setupActivity(MainActivity.class);
        // Lets the typed texts finish before they are read.
        settle();
        assertTrue(texts(title).contains("Imperium"));
        assertTrue(texts(title).contains("Утопия недостижима"));
        assertTrue(texts(title).contains("Alpha 0.1.2"));
        leave(title);
    }

    @Test
    public void anotherStoredVersionAppendsUpdateNotice() {
        HashMap<String, Object> version = new HashMap<>();
        version.put("version", "Alpha 0.2.0");
        db.collection("version").document("version").set(version);
        // The finally puts the stored version back to match the app's, so later tests don't see
        // the notice.
        try {
            MainActivity title = Robolectric.setupActivity(MainActivity.class);
            settle();
            assertTrue(texts(title).contains("Alpha 0.1.2 | доступно обновление"));
            leave(title);
        } finally {
            version.put("version", "Alpha 0.1.2");
            db.collection("version").document("version").set(version);
        }
    }

    @Test
    public void playModeButtonsOpenSignIn() {
        MainActivity title = Robolectric.setupActivity(MainActivity.class);
        title.findViewById(R.id.button_local_game).performClick();
        Intent next = shadowOf(title).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The local-game button sets the static flag that the server button clears below.
        assertTrue(MainActivity.isLocal);
        assertTrue(title.isFinishing());

        // A new activity, since the first one has finished.
        title = Robolectric.setupActivity(MainActivity.class);
        title.findViewById(R.id.button_server_game).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MainActivity.isLocal);
    }

    /** Leaving the title screen with Back stops its brain animation. */
    @Test
    public void backStopsTheBrainAnimation() throws InterruptedException {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TextView image = screen.get().findViewById(R.id.image_text);
        // Waits in real time, then runs what is queued, so the image has drawn a frame.
        Thread.sleep(300);
        idle();
        assertFalse(image.getText().toString().isEmpty());

        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        // Takes the finished activity through to destroyed, as leaving the screen does.
        screen.pause().stop().destroy();
        Thread.sleep(300);
        idle();
        // Two readings 400 ms apart must match, so the animation has stopped.
        String frame = image.getText().toString();
        Thread.sleep(400);
        idle();
        assertEquals(frame, image.getText().toString());
    }

    /** Leaving the title screen, as a play-mode button does, stops its brain animation. */
    private static void leave(MainActivity title) {
        title.findViewById(R.id.button_server_game).performClick();
        settle();
    }
}
