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
import org.robolectric.android.controller.ActivityController;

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
    private ActivityController<StoryGame> screen;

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

        // The scene's line follows the players who come after the eye list was opened...
        arrive(otherPlayer("Cid", 20, 30));
        settle();
        assertEquals(Arrays.asList("Рядом с собой вы видите игроков: Bob, Cid"), whoIsHereLines());

        // ... and those who come while the screen was stopped and after it is back.
        screen.pause().stop();
        arrive(otherPlayer("Dan", 20, 30));
        screen.restart().start().resume();
        arrive(otherPlayer("Eve", 20, 30));
        settle();
        assertEquals(Arrays.asList("Рядом с собой вы видите игроков: Bob, Cid, Dan, Eve"), whoIsHereLines());
    }

    /**
     * The player stays on the list of the coop scene it is in when it comes back to the story
     * screen (here from the chat and the inventory), and leaves it for the next scene's list when
     * it moves on; the scene it left no longer shows on its screen.
     */
    @Test
    public void scenePlayersListFollowsThePlayer() {
        world = createWorld();
        walkToStartHome("Ann");
        assertTrue(present("near_starthome").contains("Ann"));
        ChatActivity chat = openChat(screen).get();
        chat.findViewById(R.id.chat_exit_button).performClick();
        screen = Robolectric.buildActivity(StoryGame.class, shadowOf(chat).getNextStartedActivity()).setup();
        idle();
        assertTrue(present("near_starthome").contains("Ann"));
        screen = throughInventory(screen);
        assertTrue(present("near_starthome").contains("Ann"));

        choose(screen.get(), 1);
        assertEquals("primdistrict_higher_floor", scene());
        assertFalse(present("near_starthome").contains("Ann"));
        assertTrue(present("primdistrict_higher_floor").contains("Ann"));
        arrive(otherPlayer("Bob", 20, 30));
        settle();
        assertEquals(Arrays.asList("Рядом с собой вы видите игроков:Вокруг никого нет..."), whoIsHereLines());
    }

    /**
     * Ann challenges Bob; Bob, as the challenged player, moves first. Ann's blows are 15 (the
     * battery gift), Bob's 30, and Bob has 20 health left, so Ann's second blow ends the fight.
     * Back by the house, Ann is listed there once, with the health the fight left her.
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
        assertEquals(Arrays.asList("Bob", "Ann"), present("near_starthome"));
    }

    /**
     * Bob's single blow of 150 takes Ann below zero: her screen shows the end of the fight, and
     * she is not left listed by the house.
     */
    @Test
    public void playerBeatenInAFightSeesTheEnd() {
        world = createWorld();
        Character bob = otherPlayer("Bob", 100, 150);
        StoryGame game = challenge(bob);
        move(bob, true);
        settle();
        assertEquals(Arrays.asList("..."), options(game));
        assertTrue(texts(game).contains(" Вы пали в поединке с Bob "));
        assertEquals(Arrays.asList("Bob"), present("near_starthome"));
    }

    /**
     * Ann opens the inventory while she waits for Bob's move and closes it: the fight goes on
     * where it stood, and Bob's blow counts once.
     */
    @Test
    public void fightGoesOnAfterTheInventory() {
        world = createWorld();
        Character bob = otherPlayer("Bob", 20, 30);
        challenge(bob);
        screen = throughInventory(screen);
        assertEquals(Arrays.asList("..."), options(screen.get()));

        move(bob, true);
        assertEquals(70, StoryGame.hero.health);
        assertEquals(Arrays.asList("Атаковать", "Защищаться"), options(screen.get()));
        choose(screen.get(), 0);
        assertEquals(5, fight().player_two_health);
        assertEquals(Arrays.asList("..."), options(screen.get()));
    }

    /**
     * Bob challenges Ann, who came back from the inventory; once she has moved, a fight that
     * starts between others in the same place leaves her waiting for Bob.
     */
    @Test
    public void anotherFightInThePlaceLeavesOnesTurnAlone() {
        world = createWorld();
        Character bob = otherPlayer("Bob", 100, 30);
        walkToStartHome("Ann");
        screen = throughInventory(screen);
        startFight(bob, StoryGame.hero);
        assertEquals(Arrays.asList("Атаковать", "Защищаться"), options(screen.get()));
        choose(screen.get(), 0);
        assertEquals(Arrays.asList("..."), options(screen.get()));

        startFight(otherPlayer("Cid", 100, 10), otherPlayer("Dan", 100, 10));
        assertEquals(Arrays.asList("..."), options(screen.get()));
    }

    /** A player seen from the eye list in a coop scene without fights can still be challenged. */
    @Test
    public void challengeFromACoopSceneWithoutFights() {
        world = createWorld();
        Character bob = otherPlayer("Bob", 20, 30);
        arrive(bob, "order_hq", "scene_order_hq_highest_floor_netzach");
        signIn("Ann");
        Character saved = new Character("Ann");
        saved.location = "order_hq";
        saved.current_part = "order_hq";
        saved.current_situation = new Situation("scene_order_hq_highest_floor_netzach", new String[]{" ... "},
                new String[]{" -+ 1 +- Вернуться обратно "}, 0, null, "outpost", null, true);
        db.collection("servers").document(world).collection("players")
                .document(String.valueOf(AuthActivity.user.getEmail().hashCode())).set(saved);
        StoryGame game = enterWorld(world);
        settle();
        game.findViewById(R.id.pvp_eye_button).performClick();
        LinearLayout choice = game.findViewById(R.id.fight_choice);
        assertEquals(Arrays.asList("Bob|1|20|Без фракции"), labels(choice));

        choice.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("..."), options(game));
        assertEquals("Bob", db.collection("servers").document(world).collection("locations").document("order_hq")
                .collection("scene_order_hq_highest_floor_netzach").document("fights").collection("AnnvsBob")
                .document("fight").get().getResult().get("player_two_name"));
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
        arrive(other, "primdistrict", "near_starthome");
    }

    private void arrive(Character other, String location, String sceneName) {
        HashMap<String, Object> player = new HashMap<>();
        player.put("name", other.name);
        player.put("level", other.level);
        player.put("health", other.health);
        player.put("damage", other.damage);
        player.put("id", other.id);
        player.put("fraction", other.fraction);
        db.collection("servers").document(world).collection("locations").document(location).collection(sceneName)
                .document("players").update("players", FieldValue.arrayUnion(player));
    }

    /** The challenger's app starts a fight by the house, as its PVP_Create_Fight writes it. */
    private void startFight(Character one, Character two) {
        PVP fight = new PVP(one.name, one.health, one.damage, one.current_weapon.name,
                two.name, two.health, two.damage, two.current_weapon.name);
        fights().collection(one.name + "vs" + two.name).document("fight").set(fight);
        fights().update("fights", FieldValue.arrayUnion(one.name + "vs" + two.name));
        settle();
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
        screen = openWorld(world);
        StoryGame game = screen.get();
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

    /** The scene's lines naming who is here. */
    private static List<String> whoIsHereLines() {
        List<String> lines = new ArrayList<>();
        for (String line : StoryGame.story.current_situation.text) if (line.startsWith("Рядом с собой")) lines.add(line);
        return lines;
    }

    private static String scene() {
        return StoryGame.story.current_situation.name;
    }
}
