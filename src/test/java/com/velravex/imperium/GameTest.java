package com.velravex.imperium;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does, on the stand-ins: signs in, creates and enters worlds, and taps
 * the story's options. The app keeps its state in static fields and the stand-ins keep theirs in
 * one process, so each test starts the app's statics afresh and works on worlds and accounts of
 * its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    private static int counter;
    protected final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void freshApp() {
        Story.current_part = "start_story";
        Story.fighting = false;
        Story.isLocal = false;
        Story.next_scene = null;
        Battle.next_scene = null;
        Character.actions_list.clear();
        MainActivity.isLocal = false;
        StoryGame.story = new Story();
        StoryGame.hero = null;
        StoryGame.server_name = null;
        StoryGame.pvp = null;
        InventoryActivity.current = null;
        InventoryActivity.hero = null;
        InventoryActivity.battle_count = 0;
        LocalStoryGame.client = null;
        LocalStoryGame.game_screens = 0;
        LocalStoryGame.story = new Story();
        LocalStoryGame.hero = null;
        LocalStoryGame.pvp = null;
    }

    protected static String unique(String prefix) {
        return prefix + (++counter) + "_" + System.nanoTime() % 100000;
    }

    /** Registers a new account and signs it in, leaving AuthActivity's fields as a sign-in does. */
    protected static void signIn(String nickname) {
        String email = unique("player") + "@imperium.test";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        AuthActivity.user = FirebaseAuth.getInstance().getCurrentUser();
        AuthActivity.nickname = nickname;
        StoryGame.hero = new Character(null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets typing animations and posted work finish. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Creates a world from the template through CreateServerActivity. */
    protected static String createWorld() {
        String name = unique("World");
        CreateServerActivity create = Robolectric.setupActivity(CreateServerActivity.class);
        create.CreateServer(name);
        idle();
        return name;
    }

    /** Picks the world in the server list, as a tap on its row does, and opens the story. */
    protected static StoryGame enterWorld(String world) {
        return openWorld(world).get();
    }

    /** enterWorld, handing back the story screen's controller to stop or destroy it as Android does. */
    protected static ActivityController<StoryGame> openWorld(String world) {
        ServersListActivity list = Robolectric.setupActivity(ServersListActivity.class);
        list.Auth(world);
        idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(StoryGame.class, next).setup();
    }

    /**
     * Opens the inventory from the story screen and closes it; Android stops the story screen
     * while the inventory covers it. Closing the inventory opens a new story screen.
     */
    protected static ActivityController<StoryGame> throughInventory(ActivityController<StoryGame> screen) {
        screen.get().findViewById(R.id.inventory).performClick();
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        screen.pause().stop();
        inventory.findViewById(R.id.story_button).performClick();
        ActivityController<StoryGame> back = Robolectric.buildActivity(StoryGame.class,
                shadowOf(inventory).getNextStartedActivity()).setup();
        idle();
        return back;
    }

    /** Opens the world chat from the story screen, which finishes and is destroyed meanwhile. */
    protected static ActivityController<ChatActivity> openChat(ActivityController<StoryGame> screen) {
        screen.get().findViewById(R.id.chat_button).performClick();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup();
        screen.pause().stop().destroy();
        return chat;
    }

    /** Taps the option with this index on the story screen. */
    protected static void choose(Activity screen, int option) {
        LinearLayout layout = screen.findViewById(R.id.layout);
        layout.getChildAt(option).performClick();
        idle();
    }

    protected static List<String> options(Activity screen) {
        return labels(screen.findViewById(R.id.layout));
    }

    /** The texts of the layout's rows, in order. */
    protected static List<String> labels(LinearLayout layout) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) labels.add(((TextView) layout.getChildAt(i)).getText().toString());
        return labels;
    }

    /** Every text shown on the screen, in layout order. */
    protected static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
