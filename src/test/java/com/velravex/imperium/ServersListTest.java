/*
 * Tests the world list screen and what tapping a world does. The screen's rows come from the
 * "list" field of the servers/servers_list document. When that list is empty, one placeholder row
 * is shown instead. The exit button starts the main menu and the create button starts world
 * creation. Tapping a world opens the story screen: on the first visit it stores a default hero
 * under the signed-in user's id, and on later visits it loads the saved hero and scene. The
 * helpers write the list, open the screen, and follow a tapped row's intent into a real StoryGame.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServersListTest extends GameTest {

    @Test
    public void listShowsPlaceholderWhenEmptyAndOneRowPerWorld() {
        // An empty list must still produce exactly one row, the placeholder text, rather than an
        // empty layout.
        setWorldList(Collections.emptyList());
        assertEquals(Collections.singletonList("< Сервера не обнаружены >"), rows(openList()));

        String first = unique("Alpha");
        String second = unique("Beta");
        // The list is rewritten before a second openList, so the new activity reads both worlds
        // and shows them in stored order.
        setWorldList(Arrays.asList(first, second));
        assertEquals(Arrays.asList(first, second), rows(openList()));
    }

    @Test
    public void buttonsOpenMainMenuAndWorldCreation() {
        ServersListActivity list = openList();
        Button back = list.findViewById(R.id.servers_list_exit_button);
        assertEquals("<-- В главное меню -->", back.getText().toString());
        back.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Leaving for the main menu also finishes the list, so it is not left on the back stack.
        assertTrue(list.isFinishing());

        list = openList();
        list.findViewById(R.id.servers_list_create_server_button).performClick();
        assertEquals(CreateServerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstVisitStoresDefaultHeroAndOpensPrologue() {
        signIn("Neo");
        String world = createWorld();

        StoryGame game = tapWorld(world);

        // The hero is read back from Firestore to prove the first visit wrote it, and not only
        // built it in memory.
        DocumentSnapshot stored = heroDocument(world);
        assertTrue(stored.exists());
        assertEquals("Neo", stored.get("name"));
        // Firestore returns stored whole numbers as Long, hence 100L here, while the in-memory
        // hero below compares the int 100.
        assertEquals(100L, stored.get("health"));
        assertEquals("start_story", stored.get("current_part"));
        assertEquals("primdistrict", stored.get("location"));

        assertEquals("start_story", Story.current_part);
        assertEquals("start_story", StoryGame.story.current_situation.name);
        assertEquals(100, StoryGame.hero.health);
        assertEquals("primdistrict", StoryGame.hero.location);
        assertEquals(world, StoryGame.server_name);
        assertEquals(Collections.singletonList(" -+ 1 +- ... "), options(game));
    }

    /**
     * Plays the prologue to its save point (picking the battery gift), takes the scene's drop,
     * puts on armour and a weapon as the inventory does, saves, and comes back later.
     */
    @Test
    public void laterVisitLoadsSavedHero() {
        signIn("Trinity");
        String world = createWorld();
        StoryGame game = tapWorld(world);
        // Seven picks of the first option lead from the prologue to scene_lamp, the save point
        // this test checks.
        for (int i = 0; i < 7; i++) choose(game, 0);
        assertEquals("scene_lamp", StoryGame.story.current_situation.name);
        Character played = StoryGame.hero;
        played.current_armor = new Item("Бронежилет", "Armor", 4);
        played.armor = 4;
        // Damage is raised by the pistol's 6 by hand, matching the weapon set on the next line,
        // because only the fields are set here.
        played.damage += 6;
        played.current_weapon = new Item("Пистолет", "Weapon", 6);
        StoryGame.saveCharacter();
        // The text is copied because the static story is replaced by the second tap, and the
        // restored scene must match it line for line.
        List<String> sceneText = new ArrayList<>(StoryGame.story.current_situation.text);

        freshApp();
        // Everything asserted below has to come from what saveCharacter stored, not from leftovers
        // of the first session.
        game = tapWorld(world);

        Character hero = StoryGame.hero;
        assertEquals("lamp_scenes", Story.current_part);
        assertEquals("scene_lamp", StoryGame.story.current_situation.name);
        assertEquals(sceneText, StoryGame.story.current_situation.text);
        assertEquals("lamp_scene", StoryGame.story.current_situation.image);
        assertEquals(Collections.singletonList(new Item("Аптечка", "Heal", 40)), hero.inventory);
        assertEquals("Плазменная батарейка", hero.actions.get(0).name);
        assertEquals(1, hero.actions.size());
        assertTrue(Character.actions_list.contains("Плазменная батарейка"));
        assertEquals(new Item("Бронежилет", "Armor", 4), hero.current_armor);
        assertEquals(4, hero.armor);
        assertEquals(new Item("Пистолет", "Weapon", 6), hero.current_weapon);
        // Compared with the played hero's raised damage, so a reload that dropped the weapon bonus
        // would fail.
        assertEquals(played.damage, hero.damage);
        assertEquals(Collections.singletonList(" -+ 1 +- Выдохнуть "), options(game));
    }

    private void setWorldList(List<String> worlds) {
        HashMap<String, Object> list = new HashMap<>();
        list.put("list", new ArrayList<>(worlds));
        db.collection("servers").document("servers_list").set(list);
    }

    private static ServersListActivity openList() {
        ServersListActivity list = Robolectric.setupActivity(ServersListActivity.class);
        // Settling lets the asynchronous list read fill the layout before any rows are inspected.
        settle();
        return list;
    }

    private static List<String> rows(ServersListActivity list) {
        return labels(list.findViewById(R.id.servers_list_layout));
    }

    /** Taps the world's row in the list and opens the story screen it starts. */
    private static StoryGame tapWorld(String world) {
        ServersListActivity list = openList();
        LinearLayout layout = list.findViewById(R.id.servers_list_layout);
        // The row is found by label and then clicked by the same index, so labels and layout
        // children must stay in the same order.
        int row = rows(list).indexOf(world);
        assertTrue(world + " is listed", row >= 0);
        layout.getChildAt(row).performClick();
        // Idling runs the click's pending work, so the started StoryGame intent has been recorded
        // before it is read.
        idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StoryGame.class.getName(), next.getComponent().getClassName());
        // The story screen is built from the intent the list started, so it receives whatever
        // world data the tap put there.
        return Robolectric.buildActivity(StoryGame.class, next).setup().get();
    }

    private DocumentSnapshot heroDocument(String world) {
        // The player document id is the hash of the signed-in email, the same key the screen
        // stores the hero under.
        String id = String.valueOf(AuthActivity.user.getEmail().hashCode());
        return db.collection("servers").document(world).collection("players").document(id).get().getResult();
    }
}
