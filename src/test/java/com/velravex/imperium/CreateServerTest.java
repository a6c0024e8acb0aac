/*
 * Tests the world creation screen, which copies the EmptyServer/server template into
 * servers/<name> in Firestore. The first test checks the copy document by document: the chat,
 * every document of global_actions and fractions, and an empty players and fights list for each
 * scene of each listed location. It also checks that the new name is in the world list. The other
 * tests check that an empty name or a name already listed changes nothing, and that exit returns
 * to the world list. The helpers walk Firestore paths written as slash-separated strings.
 */
package com.velravex.imperium;

import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateServerTest extends GameTest {

    @Test
    public void createButtonBuildsWorldFromTemplate() {
        String name = unique("Eden");
        CreateServerActivity create = Robolectric.setupActivity(CreateServerActivity.class);
        ((EditText) create.findViewById(R.id.create_server_name)).setText(name);
        create.findViewById(R.id.button_create).performClick();
        // Lets all the template reads and copies finish before anything is checked.
        idle();

        assertEquals(document("EmptyServer/server/chat/chat").getData(), document("servers/" + name + "/chat/chat").getData());
        for (String collection : new String[] {"global_actions", "fractions"}) {
            int copied = 0;
            for (DocumentSnapshot original : db.collection("EmptyServer").document("server").collection(collection).get().getResult().getDocuments()) {
                assertEquals(original.getData(), document("servers/" + name + "/" + collection + "/" + original.getId()).getData());
                copied++;
            }
            // Guards against an empty template collection, which would let the loop above pass
            // without comparing anything.
            assertTrue(copied > 0);
        }
        HashMap<String, Object> noPlayers = new HashMap<>();
        noPlayers.put("players", new ArrayList<>());
        HashMap<String, Object> noFights = new HashMap<>();
        noFights.put("fights", new ArrayList<>());
        // Locations come from the list field of the template's locations_list document, and scenes
        // from each location's scenes_list. The check therefore covers exactly the scenes the
        // template names.
        for (String location : list("EmptyServer/server/locations/locations_list", "list")) {
            for (String scene : list("EmptyServer/server/locations/" + location, "scenes_list")) {
                String prefix = "servers/" + name + "/locations/" + location + "/" + scene + "/";
                assertEquals(noPlayers, document(prefix + "players").getData());
                assertEquals(noFights, document(prefix + "fights").getData());
            }
        }
        assertTrue(list("servers/servers_list", "list").contains(name));
    }

    @Test
    public void emptyNameDoesNothingAndExitReturnsToList() {
        List<String> worlds = list("servers/servers_list", "list");
        CreateServerActivity create = Robolectric.setupActivity(CreateServerActivity.class);
        settle();
        create.findViewById(R.id.button_create).performClick();
        settle();
        // The world list is unchanged and no screen was started, so an empty name creates nothing.
        assertEquals(worlds, list("servers/servers_list", "list"));
        assertNull(shadowOf(create).getNextStartedActivity());

        TextView exit = create.findViewById(R.id.button_exit);
        assertEquals("< Вернуться к выбору мира >", exit.getText().toString());
        exit.performClick();
        assertEquals(ServersListActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    /** A name already in the world list is refused, so that world keeps what its players made. */
    @Test
    public void existingNameKeepsItsWorld() {
        String name = createWorld();
        HashMap<String, Object> message = new HashMap<>();
        message.put("message", "Привет");
        message.put("sender", "Ann");
        HashMap<String, Object> chat = new HashMap<>();
        chat.put("messages", new ArrayList<>(Collections.singletonList(message)));
        // This chat is written after creation and stands for player data that a second create must
        // not overwrite.
        db.collection("servers").document(name).collection("chat").document("chat").set(chat);
        CreateServerActivity create = Robolectric.setupActivity(CreateServerActivity.class);
        ((EditText) create.findViewById(R.id.create_server_name)).setText(name);
        create.findViewById(R.id.button_create).performClick();
        settle();
        assertEquals(chat, document("servers/" + name + "/chat/chat").getData());
        assertEquals("< Мир уже существует >", ((TextView) create.findViewById(R.id.create_server_header)).getText().toString());
    }

    /** Reads a document by its full path, e.g. "servers/servers_list". */
    private DocumentSnapshot document(String path) {
        String[] parts = path.split("/");
        CollectionReference collection = db.collection(parts[0]);
        // For servers/x/chat/chat there are four parts, so the loop runs once, at i = 1, reaching
        // the collection servers/x/chat, and the last part names the document. For a two-part path
        // the loop does not run at all. Either way, paths must have an even number of parts.
        for (int i = 1; i < parts.length - 2; i += 2) collection = collection.document(parts[i]).collection(parts[i + 1]);
        return collection.document(parts[parts.length - 1]).get().getResult();
    }

    @SuppressWarnings("unchecked")
    private List<String> list(String path, String field) {
        Object list = document(path).get(field);
        // A missing document or field gives an empty list instead of null, so a world list that
        // does not exist yet reads as empty.
        return list == null ? Collections.emptyList() : (List<String>) list;
    }
}
