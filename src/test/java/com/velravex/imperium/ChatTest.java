/*
 * Exercises the world chat screen against the world's chat document in Firestore. The first test
 * opens the chat from a running story and sends a message. It then writes another player's message
 * straight into the document, checks the live list, and returns to the same story scene. Finally
 * it confirms that a destroyed chat screen stops updating. The second test seeds 21 messages and
 * checks that a send keeps both the stored array and the shown list at 21. Messages are maps with
 * message and sender keys, shown as "sender: text".
 */
package com.velravex.imperium;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends GameTest {

    @Test
    public void chatListsMessagesLiveSendsAndReturnsToTheStory() {
        String world = createWorld();
        signIn("Ann");
        // The options are recorded here so the story shown after leaving the chat can be compared
        // with them.
        ActivityController<StoryGame> game = openWorld(world);
        List<String> scene = options(game.get());
        ActivityController<ChatActivity> screen = openChat(game);
        settle();
        ChatActivity chat = screen.get();
        // Before any message is sent, the list holds one placeholder line.
        assertEquals(Arrays.asList("Сообщений нет :("), messages(chat));

        send(chat, "Привет");
        // The sender shown is the nickname given at sign-in.
        assertEquals(Arrays.asList("Ann: Привет"), messages(chat));
        // Another player's app adds its message to the same array while this screen is open.
        chat(world).update("messages", FieldValue.arrayUnion(message("Bob", "Кто здесь?")));
        // The change reaches the screen without any tap on it, which shows the screen follows the
        // document while it is open.
        idle();
        assertEquals(Arrays.asList("Ann: Привет", "Bob: Кто здесь?"), messages(chat));

        chat.findViewById(R.id.chat_exit_button).performClick();
        Intent back = shadowOf(chat).getNextStartedActivity();
        assertEquals(StoryGame.class.getName(), back.getComponent().getClassName());
        assertTrue(chat.isFinishing());
        // The story rebuilt from the returned intent must show the same options as before the chat
        // opened.
        StoryGame again = Robolectric.buildActivity(StoryGame.class, back).setup().get();
        assertEquals(scene, options(again));

        // The closed chat no longer follows the document.
        screen.pause().stop().destroy();
        // Written after the screen is destroyed, this message must not reach its list, so the
        // listener has to go with the screen.
        chat(world).update("messages", FieldValue.arrayUnion(message("Bob", "Ушёл?")));
        idle();
        assertEquals(Arrays.asList("Ann: Привет", "Bob: Кто здесь?"), messages(chat));
    }

    /** With 21 messages stored, a send adds the 22nd and drops the oldest, leaving 21. */
    @Test
    public void sendingPastTwentyMessagesDropsTheOldest() {
        String world = createWorld();
        ArrayList<HashMap<String, Object>> stored = new ArrayList<>();
        // Messages m1 to m21, all from Bob, so m1 is the oldest.
        for (int i = 1; i <= 21; i++) stored.add(message("Bob", "m" + i));
        HashMap<String, Object> document = new HashMap<>();
        document.put("messages", stored);
        chat(world).set(document);
        signIn("Ann");
        ChatActivity chat = openChat(openWorld(world)).get();
        settle();
        assertEquals(21, messages(chat).size());

        send(chat, "new");
        List<String> shown = messages(chat);
        assertEquals(21, shown.size());
        // Trimming removes from the front: m1 goes, m2 becomes first, and the new message sits
        // last at index 20.
        assertEquals("Bob: m2", shown.get(0));
        assertEquals("Ann: new", shown.get(20));
        // The stored array is trimmed the same way, not only the view.
        ArrayList<?> kept = (ArrayList<?>) chat(world).get().getResult().get("messages");
        assertEquals(21, kept.size());
        assertEquals(message("Bob", "m2"), kept.get(0));
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.field_for_send)).setText(text);
        chat.findViewById(R.id.send_button).performClick();
        settle();
    }

    private static List<String> messages(Activity chat) {
        return labels(chat.findViewById(R.id.chat_layout));
    }

    private DocumentReference chat(String world) {
        return db.collection("servers").document(world).collection("chat").document("chat");
    }

    /**
     * Plain HashMaps compare by content, so these can be checked against the maps read back from
     * Firestore.
     */
    private static HashMap<String, Object> message(String sender, String text) {
        HashMap<String, Object> message = new HashMap<>();
        message.put("message", text);
        message.put("sender", sender);
        return message;
    }
}
