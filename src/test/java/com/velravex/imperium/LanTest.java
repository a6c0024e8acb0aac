package com.velravex.imperium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import net.corpwar.lib.corpnet.Client;
import net.corpwar.lib.corpnet.DataReceivedListener;
import net.corpwar.lib.corpnet.Message;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * LAN play: this test is the hosting phone (LocalGameConnectActivity and LocalStoryGame over real
 * sockets on this machine); the other phone is a plain CorpNet client speaking the same protocol.
 */
public class LanTest extends GameTest {
    /** The host and the other phone of a PvP test. */
    private LocalStoryGame game;
    private Phone bob;

    @Test
    public void hostingNewGameStartsServerAndSavesToPreferences() {
        signIn("Ann");
        LocalStoryGame game = host(freePort(), R.id.btn_create_game).get();
        assertTrue(LocalStoryGame.isServer);
        assertTrue(Story.isLocal);

        playToFirstSave(game);

        Character saved = savedHero(game);
        assertEquals("Ann", saved.name);
        assertEquals("lamp_scenes", saved.current_part);
        assertEquals("scene_lamp", saved.current_situation.name);
        assertEquals(15, saved.damage);
        String world = prefs(game).getString("world", "");
        assertTrue(world, world.contains("\"fractions\"") && world.contains("\"locations\""));
    }

    @Test
    public void hostingSavedGameLoadsHeroPartAndScene() {
        signIn("Ann");
        ActivityController<LocalStoryGame> first = host(freePort(), R.id.btn_create_game);
        playToFirstSave(first.get());
        LocalStoryGame game = restartAndLoad(first, freePort());

        assertEquals("Ann", LocalStoryGame.hero.name);
        assertEquals(15, LocalStoryGame.hero.damage);
        assertEquals("lamp_scenes", Story.current_part);
        assertEquals("scene_lamp", LocalStoryGame.story.current_situation.name);
        assertEquals(List.of(" -+ 1 +- Выдохнуть "), options(game));
        choose(game, 0);
        assertEquals("scene_lamp_1", LocalStoryGame.story.current_situation.name);
        waitFor("the loaded world's answer", () -> LocalStoryGame.client_world.get("acts").get("lampscene_monster_killed") != null);
    }

    /** Ann leaves her game, which ends it for Bob, and loads it again, then hosts a new one, on the same port without restarting the app. */
    @Test
    public void leftGameEndsAndCanBeLoadedOrStartedAgain() {
        signIn("Ann");
        int port = freePort();
        ActivityController<LocalStoryGame> first = host(port, R.id.btn_create_game);
        playToFirstSave(first.get());
        Phone bob = joinAsBob(port, first.get());
        // Ann looks into her inventory: closing it opens a second story screen over the first
        first.get().findViewById(R.id.inventory).performClick();
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
        inventory.findViewById(R.id.story_button).performClick();
        ActivityController<LocalStoryGame> second = Robolectric.buildActivity(LocalStoryGame.class, shadowOf(inventory).getNextStartedActivity()).setup();
        settle();
        second.pause().stop().destroy();
        first.pause().stop().destroy();
        bob.receive("disconnected", m -> true);

        ActivityController<LocalStoryGame> loaded = host(port, R.id.btn_load_game);
        assertEquals("scene_lamp", scene());
        joinAsBob(port, loaded.get());

        // a new game hosted after leaving this one starts the story anew
        settle();
        loaded.pause().stop().destroy();
        LocalStoryGame game = host(port, R.id.btn_create_game).get();
        assertEquals("start_story", scene());
        assertEquals(new Character("Ann").damage, LocalStoryGame.hero.damage);
        choose(game, 0);
        assertEquals("start_scene_1", scene());
    }

    /** The story screen that closing the codex opens goes on with Ann's hero and scene. */
    @Test
    public void codexVisitKeepsHeroAndScene() {
        signIn("Ann");
        LocalStoryGame game = host(freePort(), R.id.btn_create_game).get();
        playToFirstSave(game);
        codexAndBack(game);
        assertEquals(15, LocalStoryGame.hero.damage);
        assertEquals(1, LocalStoryGame.hero.inventory.size());
        assertEquals("scene_lamp", scene());
    }

    @Test
    public void joiningAsksHostForSaveAndOpensGame() {
        signIn("Ann");
        int port = freePort();
        playToFirstSave(host(port, R.id.btn_create_game).get());

        // Ann joins from her second phone: the host sends her save back.
        join(port);
        assertFalse(LocalGameConnectActivity.isServer);
        assertEquals("Ann", LocalGameConnectActivity.completeSave.name);
        assertEquals("lamp_scenes", LocalGameConnectActivity.completeSave.current_part);
        assertEquals("scene_lamp", LocalGameConnectActivity.completeSave.current_situation.name);

        // Bob signs in on his own phone, whose app builds its hero from his nickname; the host
        // has no save of his and he starts anew.
        signIn("Bob");
        LocalGameConnectActivity.completeSave = new Character("Bob");
        join(port);
        assertEquals("Bob", LocalGameConnectActivity.completeSave.name);
        assertEquals("start_story", LocalGameConnectActivity.completeSave.current_situation.name);
    }

    @Test
    public void emptyAddressOrPortShowsToast() {
        LocalGameConnectActivity screen = Robolectric.setupActivity(LocalGameConnectActivity.class);
        EditText ip = screen.findViewById(R.id.local_ip);
        EditText port = screen.findViewById(R.id.local_port);
        for (int button : new int[]{R.id.btn_connect, R.id.btn_create_game, R.id.btn_load_game}) {
            ip.setText("");
            port.setText("8080");
            screen.findViewById(button).performClick();
            assertEquals("IP field is empty", ShadowToast.getTextOfLatestToast());
            ip.setText("127.0.0.1");
            port.setText("");
            screen.findViewById(button).performClick();
            assertEquals("Port field is empty", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void chatMessagesReachEveryPlayer() {
        signIn("Ann");
        int port = freePort();
        LocalStoryGame game = host(port, R.id.btn_create_game).get();
        Phone bob = joinAsBob(port, game);

        game.findViewById(R.id.chat_button).performClick();
        send(game, "Привет всем");
        assertEquals("Ann", bob.receive("cMsg", m -> "Привет всем".equals(m.get("msg"))).get("sndr"));
        waitFor("Ann's message in her chat", () -> chat(game).contains("Ann: Привет всем"));
        assertEquals("", ((EditText) game.findViewById(R.id.chat_msg)).getText().toString());

        bob.send("type", "cMsg", "mt", "m", "msg", "Привет, Ann", "sndr", "Bob");
        waitFor("Bob's message in Ann's chat", () -> chat(game).contains("Bob: Привет, Ann"));
    }

    @Test
    public void banCommandDisconnectsNamedPlayer() {
        signIn("Ann");
        int port = freePort();
        LocalStoryGame game = host(port, R.id.btn_create_game).get();
        Phone bob = joinAsBob(port, game);

        // only the host bans: Bob's ban of Ann leaves her in the game, where his next message reaches her
        bob.send("type", "cMsg", "mt", "b", "msg", "Ann", "sndr", "Bob");
        bob.send("type", "cMsg", "mt", "m", "msg", "Привет", "sndr", "Bob");
        waitFor("Bob's message in Ann's chat", () -> chat(game).contains("Bob: Привет"));
        assertFalse(game.isFinishing());

        send(game, "\\ban Bob");
        bob.receive("ban", m -> true);
    }

    @Test
    public void deathInLanFightRecoversAtSavePoint() {
        signIn("Ann");
        LocalStoryGame game = host(freePort(), R.id.btn_create_game).get();
        playToLampMonster(game);
        assertTrue(LocalStoryGame.hero.inventory.contains(new Item("Аптечка", "Heal", 40)));

        choose(game, 1);
        assertTrue(Story.fighting);
        choose(game, 1);
        LocalStoryGame.hero.health = -1;
        choose(game, 1);
        assertEquals("die", scene());
        assertEquals(List.of(" -+ 1 +- Начать заново "), options(game));

        choose(game, 0);
        assertEquals(75, LocalStoryGame.hero.health);
        assertEquals("start_story", Story.current_part);
        assertEquals("start_scene_1", scene());
        assertFalse(Story.fighting);
    }

    @Test
    public void wonLanBattleIsRecordedForEveryPlayer() {
        signIn("Ann");
        int port = freePort();
        ActivityController<LocalStoryGame> controller = host(port, R.id.btn_create_game);
        LocalStoryGame game = controller.get();
        playToLampMonster(game);
        assertFalse(((GlobalAction) LocalStoryGame.client_world.get("acts").get("lampscene_monster_killed")).status);

        choose(game, 1);
        int health = LocalStoryGame.hero.health;
        choose(game, 0);
        int hit = LocalStoryGame.hero.health;
        assertTrue(hit >= health - 10);
        assertEquals(" Вы наносите удар: -15. Здоровье противника: 5 ", LocalStoryGame.story.current_situation.text.get(0));
        choose(game, 0);
        assertEquals("scene_lamp_fight", scene());
        assertFalse(Story.fighting);
        assertEquals(hit - 10, LocalStoryGame.hero.health);
        choose(game, 0);
        assertEquals("scene_awakening", scene());
        waitFor("the save after the lamp", () -> "scene_awakening".equals(savedScene(game)));

        GlobalAction kill = lampMonsterKill(new Phone(port, "Bob"));
        assertTrue(kill.status);
        assertEquals("Ann", kill.hero);

        // A host that loads the saved world gives the same answer.
        int loaded = freePort();
        restartAndLoad(controller, loaded);
        kill = lampMonsterKill(new Phone(loaded, "Bob"));
        assertTrue(kill.status);
        assertEquals("Ann", kill.hero);
    }

    /** Asks the host, as a joining phone does, whether the lamp's monster was killed and by whom. */
    private static GlobalAction lampMonsterKill(Phone phone) {
        phone.send("type", "gSGA", "a", "lampscene_monster_killed");
        return new Gson().fromJson(phone.receive("gSGA", m -> true).get("res"), GlobalAction.class);
    }

    @Test
    public void lostFractionSendsItsMembersToFractionLose() {
        signIn("Ann");
        int port = freePort();
        LocalStoryGame game = host(port, R.id.btn_create_game).get();
        LocalStoryGame.hero.fraction = "Порядок"; // as if Ann had joined the Order
        Phone bob = joinAsBob(port, game);

        bob.send("type", "lF", "f", "Революция");
        bob.receive("lF", m -> "Революция".equals(m.get("f")));
        // a chat round trip: by its end Ann's game has handled what came before
        send(game, "ping");
        waitFor("the host's chat", () -> chat(game).contains("Ann: ping"));
        assertEquals("start_story", scene());

        bob.send("type", "lF", "f", "Порядок");
        waitFor("the lost fraction", () -> scene().equals("lose_game") && LocalStoryGame.hero.health == 1);
        assertEquals(List.of(" -+ 1 +- ... "), options(game));
        waitFor("the save of the lost game", () -> "lose_game".equals(savedScene(game)));
        assertTrue(prefs(game).getString("world", "").contains("\"Порядок\":true"));
    }

    /**
     * Bob has done quests of the HQ where Ann's save stands: each floor offers each unlocked quest
     * once, however many steps she takes there, and the done Gabriel quest no more.
     */
    @Test
    public void orderHqOffersEachUnlockedQuestOnce() {
        LocalStoryGame game = hostSavedInHq("order_hq", "revolution_end_quest", "order_quest_smugglers");
        choose(game, 0); // to the main hall
        choose(game, 1); // 18th floor
        choose(game, 0);
        choose(game, 0);
        assertEquals(List.of("smugglers", "union", "smugglers", "union"), browse(game, "scene_order_hq_18_floor_quest_giving_"));
    }

    @Test
    public void revolutionHqOffersEachUnlockedQuestOnce() {
        LocalStoryGame game = hostSavedInHq("revolution_hq", "revolution_quest_order_end",
                "revolution_quest_sigil_documents", "quest_gabriel");
        for (int i = 0; i < 4; i++) choose(game, 0); // the main hall, the highest floor, its quest list
        assertEquals(List.of("sigil_documents", "apocalypse_end", "sigil_documents", "apocalypse_end"),
                browse(game, "scene_revolution_hq_highest_floor_quest_giving_"));
    }

    /** Bob's quest against the Order was its last on the 16th floor: the empty list leads back to the hall. */
    @Test
    public void emptiedHqQuestListLeadsBackToTheHall() {
        LocalStoryGame game = hostSavedInHq("revolution_hq", "revolution_quest_order_end",
                "revolution_quest_access_level", "revolution_quest_jubilation", "revolution_quest_order_end");
        choose(game, 0);
        choose(game, 1); // 16th floor
        choose(game, 0);
        choose(game, 0);
        assertEquals("scene_revolution_hq_2", scene());
    }

    /**
     * Ann's first save is moved to this HQ's first room; she loads the game, Bob records these
     * quests as done, and Ann steps out of the room: the HQ asks the host for its quest states,
     * the last of them named here.
     */
    private static LocalStoryGame hostSavedInHq(String part, String lastAsked, String... done) {
        signIn("Ann");
        ActivityController<LocalStoryGame> first = host(freePort(), R.id.btn_create_game);
        playToFirstSave(first.get());
        Character saved = new Character("Ann");
        saved.current_part = part;
        saved.current_situation = new Situation("scene_" + part + "_spawn", new String[]{" ... "},
                new String[]{" -+ 1 +- ... "}, 0, null, "outpost", null, false);
        Hashtable<String, String> saves = new Hashtable<>();
        saves.put("saved" + AuthActivity.user.getUid(), new Gson().toJson(saved));
        prefs(first.get()).edit().putString("saves", new Gson().toJson(saves)).commit();
        int port = freePort();
        LocalStoryGame game = restartAndLoad(first, port);
        Phone bob = new Phone(port, "Bob");
        for (String quest : done) bob.send("type", "uSGA", "a", quest, "s", "t", "h", "Bob");
        bob.send("type", "gSGA", "a", done[0]); // its answer follows the recorded quests
        bob.receive("gSGA", m -> true);
        choose(game, 0);
        waitFor("the HQ's quest states", () -> LocalStoryGame.client_world.get("acts").get(lastAsked) != null);
        return game;
    }

    /** The quests shown, this prefix cut off, while "Далее" is pressed three times. */
    private static List<String> browse(LocalStoryGame game, String prefix) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(scene().replace(prefix, ""));
            if (i < 3) choose(game, 1);
        }
        return shown;
    }

    @Test
    public void coopScenePlayersComeAndGo() {
        signIn("Ann");
        int port = freePort();
        LocalStoryGame game = host(port, R.id.btn_create_game).get();
        playToStreetDoor(game);
        Phone bob = joinAsBob(port, game);
        bob.locinfo("near_starthome", "f", "100", "10");

        choose(game, 0);
        assertEquals("near_starthome", scene());
        waitFor("Bob in Ann's list", () -> playersSeen(game).equals(List.of("Bob|1|100|Без фракции")));

        bob.locinfo("near_starthome", "t", "100", "10");
        waitFor("Bob gone from Ann's list", () -> playersSeen(game).equals(List.of("Вокруг никого нет...")));

        bob.locinfo("near_starthome", "f", "100", "10");
        waitFor("Bob back in Ann's list", () -> playersSeen(game).equals(List.of("Bob|1|100|Без фракции")));

        choose(game, 1);
        assertEquals("primdistrict_higher_floor", scene());
        bob.locinfo("primdistrict_higher_floor", "f", "100", "10");
        waitFor("Bob in the upper tier's list", () -> playersSeen(game).equals(List.of("Bob|1|100|Без фракции")));
    }

    @Test
    public void savingKeepsPlayersInCoopScenes() {
        signIn("Ann");
        int port = freePort();
        ActivityController<LocalStoryGame> controller = host(port, R.id.btn_create_game);
        LocalStoryGame game = controller.get();
        playToStreetDoor(game);
        choose(game, 0);
        Phone bob = joinAsBob(port, game);
        bob.locinfo("near_starthome", "f", "100", "10");
        waitFor("Bob in Ann's list", () -> playersSeen(game).equals(List.of("Bob|1|100|Без фракции")));

        bob.send("type", "save", "save", new Gson().toJson(new Character("Bob")), "fireUserId", "bob-id");
        waitFor("Bob's save", () -> prefs(game).getString("saves", "").contains("savedbob-id"));
        // Ann opens her inventory and comes back: she leaves the scene and enters it again.
        controller.pause().resume();
        send(game, "ping");
        waitFor("the host's chat", () -> chat(game).contains("Ann: ping"));
        assertEquals(List.of("Bob|1|100|Без фракции"), playersSeen(game));
    }

    /** Ann hosts, walks to the street door where Bob stands with this health and damage, and challenges him. */
    private PVP challengeBob(String health, String damage) {
        signIn("Ann");
        int port = freePort();
        game = host(port, R.id.btn_create_game).get();
        playToStreetDoor(game);
        choose(game, 0);
        bob = joinAsBob(port, game);
        bob.locinfo("near_starthome", "f", health, damage);
        waitFor("Bob in Ann's list", () -> playersSeen(game).equals(List.of("Bob|1|" + health + "|Без фракции")));
        game.findViewById(R.id.pvp_eye_button).performClick();
        ((LinearLayout) game.findViewById(R.id.fight_choice)).getChildAt(0).performClick();
        return new Gson().fromJson(bob.receive("stPVP", m -> true).get("pvp"), PVP.class);
    }

    @Test
    public void pvpWinnerEndsTheFight() {
        PVP pvp = challengeBob("10", "10");
        assertEquals("Ann", pvp.player_one_name);
        assertEquals("Bob", pvp.player_step);
        waitFor("Ann waiting for Bob", () -> options(game).equals(List.of("...")));

        int health = LocalStoryGame.hero.health;
        bob.attack(pvp);
        waitFor("Ann's turn", () -> options(game).equals(List.of("Атаковать", "Защищаться")));
        choose(game, 0);
        assertEquals(health - 10, LocalStoryGame.hero.health);
        waitFor("Ann's win", () -> options(game).equals(List.of("Завершить битву")));
        pvp = new Gson().fromJson(bob.receive("uPVP", m -> m.get("pvp").contains("\"player_step\":\"Bob\"")).get("pvp"), PVP.class);
        assertTrue(pvp.player_two_health < 0);

        choose(game, 0);
        assertEquals("near_starthome", scene());
    }

    /** Bob's first blow takes Ann below zero: her "..." leads to death. */
    @Test
    public void pvpLoserDies() {
        PVP pvp = challengeBob("100", "500");
        waitFor("Ann waiting for Bob", () -> options(game).equals(List.of("...")));
        bob.attack(pvp);
        waitFor("Ann's defeat", () -> options(game).equals(List.of("...")) && ((LinearLayout) game.findViewById(R.id.layout)).getChildAt(0).hasOnClickListeners());
        choose(game, 0);
        assertEquals("die", scene());
        // the fight is over: the screen opened again after the codex does not bring it back
        assertEquals(List.of(" -+ 1 +- Начать заново "), options(codexAndBack(game)));
    }

    /** Two players stepping in and out of a scene in turn must not make the host's scene messages grow. */
    @Test
    public void coopMovesKeepSceneMessagesSmall() {
        signIn("Ann");
        int port = freePort();
        host(port, R.id.btn_create_game);
        Phone bob = new Phone(port, "Bob");
        Phone cid = new Phone(port, "Cid");
        int longest = 0;
        for (int move = 0; move < 10; move++) {
            Phone mover = move % 2 == 0 ? bob : cid;
            mover.locinfo("primdistrict_square", "t", "100", "10");
            longest = Math.max(longest, mover.locinfo("primdistrict_square", "f", "100", "10").get("info").length());
        }
        assertTrue("a scene message of " + longest + " characters", longest < 1000);
    }

    // ---- helpers ----

    /** Types this machine's address and the port into the LAN screen, presses the button and opens the game. */
    private static ActivityController<LocalStoryGame> host(int port, int button) {
        LocalGameConnectActivity connect = Robolectric.setupActivity(LocalGameConnectActivity.class);
        ((EditText) connect.findViewById(R.id.local_ip)).setText("127.0.0.1");
        ((EditText) connect.findViewById(R.id.local_port)).setText(String.valueOf(port));
        connect.findViewById(button).performClick();
        Intent next = shadowOf(connect).getNextStartedActivity();
        assertEquals(LocalStoryGame.class.getName(), next.getComponent().getClassName());
        ActivityController<LocalStoryGame> controller = Robolectric.buildActivity(LocalStoryGame.class, next).setup();
        LocalStoryGame game = controller.get();
        waitFor("the host's own join", () -> chat(game).contains("Server: New player connected: " + AuthActivity.nickname));
        return controller;
    }

    /** The app starts afresh on the same phone, and the host loads the saved game. */
    private static LocalStoryGame restartAndLoad(ActivityController<LocalStoryGame> first, int port) {
        settle();
        first.pause().stop().destroy();
        LocalStoryGame.client = null;
        LocalStoryGame.hero = null;
        LocalStoryGame.story = new Story();
        Story.current_part = "start_story";
        return host(port, R.id.btn_load_game).get();
    }

    /** Plays the prologue taking the plasma battery, up to the first save point (the lamp). */
    private static void playToFirstSave(LocalStoryGame game) {
        for (int i = 0; i < 4; i++) choose(game, 0);
        assertEquals("start_scene_4", LocalStoryGame.story.current_situation.name);
        choose(game, 0);
        choose(game, 0);
        choose(game, 0);
        assertEquals("scene_lamp", LocalStoryGame.story.current_situation.name);
        String key = "saved" + AuthActivity.user.getUid();
        waitFor("the save in the host's preferences", () -> prefs(game).getString("saves", "").contains(key));
    }

    /** From the first save on to the lamp's monster, past the scene that asks the host whether it was killed. */
    private static void playToLampMonster(LocalStoryGame game) {
        playToFirstSave(game);
        choose(game, 0);
        waitFor("the host's answer about the lamp's monster", () -> LocalStoryGame.client_world.get("acts").get("lampscene_monster_killed") != null);
        choose(game, 0);
        choose(game, 0);
        assertEquals("scene_lamp_3", scene());
    }

    /** Runs from the lamp's monster, wakes up (a save point) and goes down to the house's door. */
    private static void playToStreetDoor(LocalStoryGame game) {
        playToLampMonster(game);
        choose(game, 0);
        choose(game, 0);
        assertEquals("scene_awakening", scene());
        waitFor("the save after the lamp", () -> "scene_awakening".equals(savedScene(game)));
        for (int i = 0; i < 3; i++) choose(game, 0);
        assertEquals("scene_awakening_entrance", scene());
    }

    /** Opens the eye list, reads the players shown, and closes it again. */
    private static List<String> playersSeen(LocalStoryGame game) {
        game.findViewById(R.id.pvp_eye_button).performClick();
        List<String> seen = labels(game.findViewById(R.id.fight_choice));
        game.findViewById(R.id.pvp_eye_button).performClick();
        return seen;
    }

    private static String scene() {
        return LocalStoryGame.story.current_situation.name;
    }

    /** Opens the codex and closes it, which opens a new story screen; returns that screen. */
    private static LocalStoryGame codexAndBack(LocalStoryGame game) {
        game.findViewById(R.id.codex_button).performClick();
        CodexActivity codex = Robolectric.buildActivity(CodexActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        codex.findViewById(R.id.codex_exit_button).performClick();
        return Robolectric.buildActivity(LocalStoryGame.class, shadowOf(codex).getNextStartedActivity()).setup().get();
    }

    /** Presses Connect on the LAN screen and waits for it to open the game. */
    private static void join(int port) {
        LocalGameConnectActivity screen = Robolectric.setupActivity(LocalGameConnectActivity.class);
        ((EditText) screen.findViewById(R.id.local_ip)).setText("127.0.0.1");
        ((EditText) screen.findViewById(R.id.local_port)).setText(String.valueOf(port));
        screen.findViewById(R.id.btn_connect).performClick();
        Intent[] next = new Intent[1];
        waitFor("the game to open", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(LocalStoryGame.class.getName(), next[0].getComponent().getClassName());
    }

    /** Connects the other phone as Bob; the host announces him in its chat. */
    private static Phone joinAsBob(int port, LocalStoryGame game) {
        Phone bob = new Phone(port, "Bob");
        bob.send("type", "join", "username", "Bob", "fireUserId", "bob-id");
        waitFor("Bob's join", () -> chat(game).contains("Server: New player connected: Bob"));
        return bob;
    }

    /** Types a chat message and taps Send. */
    private static void send(LocalStoryGame game, String text) {
        ((EditText) game.findViewById(R.id.chat_msg)).setText(text);
        game.findViewById(R.id.chat_send_btn).performClick();
        idle();
    }

    private static Character savedHero(LocalStoryGame game) {
        Hashtable saves = new Gson().fromJson(prefs(game).getString("saves", ""), Hashtable.class);
        return new Gson().fromJson((String) saves.get("saved" + AuthActivity.user.getUid()), Character.class);
    }

    /** The scene of this user's save on the host, or null before the first save. */
    private static String savedScene(LocalStoryGame game) {
        Character saved = savedHero(game);
        return saved == null ? null : saved.current_situation.name;
    }

    private static SharedPreferences prefs(LocalStoryGame game) {
        return PreferenceManager.getDefaultSharedPreferences(game);
    }

    private static List<String> chat(LocalStoryGame game) {
        return labels(game.findViewById(R.id.chat_layout));
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits up to 5 s for network callbacks, running the work they post to the UI thread. */
    private static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("Timed out waiting for " + what);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The other phone: a plain CorpNet client that sends and receives the game's Hashtables. */
    private static final class Phone {
        private final String name;
        private final Client client = new Client();
        private final LinkedBlockingQueue<Hashtable<String, String>> inbox = new LinkedBlockingQueue<>();

        Phone(int port, String name) {
            this.name = name;
            client.setPortAndIp(port, "127.0.0.1");
            client.registerClientListerner(new DataReceivedListener() {
                @Override
                public void receivedMessage(Message message) {
                    inbox.add(LocalStoryGame.dataToHashtable(message.getData()));
                }

                @Override
                public void disconnected(UUID connectionId) {
                    inbox.add(new Hashtable<>(Map.of("type", "disconnected")));
                }
            });
            client.startClient();
        }

        /** Sends a message given as key, value, key, value... */
        void send(String... pairs) {
            Hashtable<String, String> message = new Hashtable<>();
            for (int i = 0; i < pairs.length; i += 2) message.put(pairs[i], pairs[i + 1]);
            client.sendReliableDataObject(message);
        }

        /** Waits for the first message of this type that matches, dropping those before it. */
        Hashtable<String, String> receive(String type, Predicate<Hashtable<String, String>> matches) {
            Hashtable<String, String>[] found = new Hashtable[1];
            waitFor("a " + type + " message", () -> {
                Hashtable<String, String> m;
                while ((m = inbox.poll()) != null) {
                    if (type.equals(m.get("type")) && matches.test(m)) {
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            });
            return found[0];
        }

        /**
         * Enters (r "f") or leaves (r "t") a scene of Primdistrict, as updateServerLocationsPlayers
         * does, and returns the host's answer, the scene's players.
         */
        Hashtable<String, String> locinfo(String scene, String leave, String health, String damage) {
            inbox.clear();
            send("type", "locinfo", "gloc", "primdistrict", "loc", scene, "fireUserId", name.toLowerCase() + "-id", "n", name,
                    "l", "1", "h", health, "d", damage, "wn", "Слот пуст", "f", "Без фракции", "r", leave);
            return receive("locinfo", m -> true);
        }

        /** An attack as player two, made and sent the way PVP_Button_Click does. */
        void attack(PVP pvp) {
            Character me = new Character(name);
            pvp.generateAttack(me, new Character(), 2);
            pvp.player_step = pvp.player_one_name;
            pvp.player_two_health = me.health;
            send("type", "uPVP", "pvp", new Gson().toJson(pvp), "gl", "primdistrict", "l", "near_starthome",
                    "p1", pvp.player_one_name, "p2", pvp.player_two_name);
        }
    }
}
