package com.velravex.imperium;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayersAndPvpTest extends GameTest {
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private String world;

    @Test
    public void coopSceneShowsWhoIsHere() {
        world = createWorld();
        arrive(otherPlayer("Bob", 20, 30));
        StoryGame game = walkToStartHome("Ann");
        assertTrue(pages(game).contains("Рядом с собой вы видите игроков: Bob"));

        game.findViewById(R.id.pvp_eye_button).performClick();
        LinearLayout choice = game.findViewById(R.id.fight_choice);
        assertEquals(View.VISIBLE, choice.getVisibility());
        assertEquals(Arrays.asList("Bob|1|20|Без фракции"), labels(choice));

        // The scene's line follows the players who come after the eye list was opened.
        arrive(otherPlayer("Cid", 20, 30));
        settle();
        List<String> lines = new ArrayList<>();
        for (String line : StoryGame.story.current_situation.text) if (line.startsWith("Рядом с собой")) lines.add(line);
        assertEquals(Arrays.asList("Рядом с собой вы видите игроков: Bob, Cid"), lines);
    }

    /**
     * The player stays on the list of the coop scene it is in when it comes back to the story
     * screen (here from the chat), and leaves it for the next scene's list when it moves on.
     */
    @Test
    public void scenePlayersListFollowsThePlayer() {
        world = createWorld();
        StoryGame game = walkToStartHome("Ann");
        assertTrue(present("near_starthome").contains("Ann"));
        game.findViewById(R.id.chat_button).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.chat_exit_button).performClick();
        game = Robolectric.buildActivity(StoryGame.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(present("near_starthome").contains("Ann"));

        choose(game, 1);
        assertEquals("primdistrict_higher_floor", scene());
        assertFalse(present("near_starthome").contains("Ann"));
        assertTrue(present("primdistrict_higher_floor").contains("Ann"));
    }

    /**
     * Ann challenges Bob; Bob, as the challenged player, moves first. Ann's blows are 15 (the
     * battery gift), Bob's 30, and Bob has 20 health left, so Ann's second blow ends the fight.
     */
    @Test
    public void challengedPlayerFightsInTurnsUntilOneFalls() {
        world = createWorld();
        Character bob = otherPlayer("Bob", 20, 30);
        StoryGame game = challenge(bob);
        assertEquals(Arrays.asList("AnnvsBob"), fights().get().getResult().get("fights"));
        PVP fight = fight();
        assertEquals("Ann", fight.player_one_name);
        assertEquals("Bob", fight.player_two_name);
        assertEquals(Arrays.asList("..."), options(game));

        move(bob, true);
        assertEquals(Arrays.asList("Атаковать", "Защищаться"), options(game));
        assertEquals(70, StoryGame.hero.health);
        assertTrue(texts(game).contains(" Bob атакует вас: -30 "));

        choose(game, 0);
        assertEquals(5, fight().player_two_health);
        assertEquals(Arrays.asList("..."), options(game));

        move(bob, true);
        assertEquals(40, StoryGame.hero.health);
        choose(game, 0);
        settle();
        assertEquals(Arrays.asList("Завершить битву"), options(game));
        assertTrue(texts(game).contains(" Вы победили Bob "));
        choose(game, 0);
        assertEquals("near_starthome", scene());
    }

    /** Bob's single blow of 150 takes Ann below zero: her screen shows the end of the fight. */
    @Test
    public void playerBeatenInAFightSeesTheEnd() {
        world = createWorld();
        Character bob = otherPlayer("Bob", 100, 150);
        StoryGame game = challenge(bob);
        move(bob, true);
        settle();
        assertEquals(Arrays.asList("..."), options(game));
        assertTrue(texts(game).contains(" Вы пали в поединке с Bob "));
    }

    /** Ann walks to the house where Bob stands and challenges him from the eye list. */
    private StoryGame challenge(Character bob) {
        arrive(bob);
        StoryGame game = walkToStartHome("Ann");
        game.findViewById(R.id.pvp_eye_button).performClick();
        ((LinearLayout) game.findViewById(R.id.fight_choice)).getChildAt(0).performClick();
        idle();
        return game;
    }

    /** A hero as the other player's app stores it (saveCharacter) under its own id. */
    private Character otherPlayer(String name, int health, int damage) {
        Character other = new Character(name);
        other.health = health;
        other.damage = damage;
        other.id = (name + "@imperium.test").hashCode();
        db.collection("servers").document(world).collection("players").document(String.valueOf(other.id)).set(other);
        return other;
    }

    /** Puts the other player in the scene by the house, as its updateFirestoreLocationsPlayers does. */
    private void arrive(Character other) {
        HashMap<String, Object> player = new HashMap<>();
        player.put("name", other.name);
        player.put("level", other.level);
        player.put("health", other.health);
        player.put("damage", other.damage);
        player.put("id", other.id);
        player.put("fraction", other.fraction);
        scene("near_starthome").document("players").update("players", FieldValue.arrayUnion(player));
    }

    /** The other player's move, written as its PVP_Button_Click writes it. */
    private void move(Character other, boolean attack) {
        PVP fight = fight();
        if (attack) fight.generateAttack(other, StoryGame.hero, 2);
        else fight.generateDefense(StoryGame.hero, 2);
        fightDocument().set(fight);
        settle();
    }

    private PVP fight() {
        Map<String, Object> data = fightDocument().get().getResult().getData();
        return MAPPER.convertValue(data, PVP.class);
    }

    private DocumentReference fightDocument() {
        return fights().collection("AnnvsBob").document("fight");
    }

    private DocumentReference fights() {
        return scene("near_starthome").document("fights");
    }

    private com.google.firebase.firestore.CollectionReference scene(String name) {
        return db.collection("servers").document(world).collection("locations").document("primdistrict").collection(name);
    }

    private List<String> present(String sceneName) {
        List<String> names = new ArrayList<>();
        for (Object player : (List<?>) scene(sceneName).document("players").get().getResult().get("players")) {
            names.add(String.valueOf(((Map<?, ?>) player).get("name")));
        }
        return names;
    }

    private StoryGame walkToStartHome(String nickname) {
        signIn(nickname);
        StoryGame game = enterWorld(world);
        for (int i = 0; i < 30 && !scene().equals("near_starthome"); i++) choose(game, 0);
        assertEquals("near_starthome", scene());
        settle();
        return game;
    }

    /** Every page of the scene text, as tapping the text shows them one by one. */
    private static List<String> pages(StoryGame game) {
        List<String> pages = new ArrayList<>();
        TextView desc = game.findViewById(R.id.desc);
        for (int i = 0; i < StoryGame.story.current_situation.text.size(); i++) {
            settle();
            pages.add(desc.getText().toString());
            desc.performClick();
        }
        return pages;
    }

    private static String scene() {
        return StoryGame.story.current_situation.name;
    }
}
