package com.velravex.imperium;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorldEventsTest extends GameTest {

    /**
     * Ann kills the lamp monster; Bob, playing later on the same world, finds it dead and is told
     * who killed it instead of meeting it.
     */
    @Test
    public void monsterKilledByOnePlayerIsGoneForAnother() {
        String world = createWorld();
        signIn("Ann");
        StoryGame ann = enterWorld(world);
        walkTo(ann, "scene_lamp_3");
        choose(ann, 1);
        // The battery gift makes Ann's blow 15, so two blows fell the 20-health tentacle.
        choose(ann, 0);
        choose(ann, 0);
        assertEquals("scene_lamp_fight", scene());
        choose(ann, 0);
        DocumentSnapshot killed = db.collection("servers").document(world).collection("global_actions")
                .document("lampscene_monster_killed").get().getResult();
        assertEquals(true, killed.get("status"));
        assertEquals("Ann", killed.get("hero"));

        freshApp();
        signIn("Bob");
        StoryGame bob = enterWorld(world);
        walkTo(bob, "scene_lamp_2");
        choose(bob, 0);
        assertEquals("scene_lamp_boss_killed", scene());
        for (int page = 1; page <= 3; page++) bob.findViewById(R.id.desc).performClick();
        settle();
        assertTrue(texts(bob).contains("Таинственная тварь была убита игроком Ann"));
        assertEquals(Arrays.asList(" -+ 1 +- Осмотреть лужу "), options(bob));
    }

    /**
     * Another player's win over the Order (Story.destroyFraction) reaches an Order member in the
     * story screen, standing by her house; she is no longer listed there.
     */
    @Test
    public void defeatOfTheFactionSendsItsMembersToFractionLose() {
        String world = createWorld();
        signInOrderMember(world);
        StoryGame game = enterWorld(world);
        walkTo(game, "near_starthome");
        settle();
        assertEquals(1, playersByTheHouse(world).size());

        db.collection("servers").document(world).collection("fractions").document("Порядок").update("defeated", true);
        settle();
        assertEquals("lose_game", scene());
        assertTrue(texts(game).contains(" Ваша фракция терпит поражение... "));
        assertEquals(1, StoryGame.hero.health);
        assertEquals(0, playersByTheHouse(world).size());
    }

    /**
     * The defeat comes while an Order member reads the chat: the story screen she left does not
     * play on; the one she comes back to sends her to fraction_lose.
     */
    @Test
    public void defeatWhileInTheChatIsShownOnReturn() {
        String world = createWorld();
        signInOrderMember(world);
        ChatActivity chat = openChat(openWorld(world)).get();
        db.collection("servers").document(world).collection("fractions").document("Порядок").update("defeated", true);
        settle();
        assertEquals("start_story", scene());

        chat.findViewById(R.id.chat_exit_button).performClick();
        StoryGame game = Robolectric.buildActivity(StoryGame.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("lose_game", scene());
        assertTrue(texts(game).contains(" Ваша фракция терпит поражение... "));
    }

    /** Signs Ann in, her hero saved in the world as a member of the Order. */
    private void signInOrderMember(String world) {
        signIn("Ann");
        Character saved = new Character("Ann");
        saved.fraction = "Порядок";
        db.collection("servers").document(world).collection("players")
                .document(String.valueOf(Objects.requireNonNull(AuthActivity.user.getEmail()).hashCode())).set(saved);
    }

    private List<?> playersByTheHouse(String world) {
        return (List<?>) db.collection("servers").document(world).collection("locations").document("primdistrict")
                .collection("near_starthome").document("players").get().getResult().get("players");
    }

    private static String scene() {
        return StoryGame.story.current_situation.name;
    }

    /** Takes the first option until the named scene is reached. */
    private static void walkTo(StoryGame game, String name) {
        for (int i = 0; i < 30 && !scene().equals(name); i++) choose(game, 0);
        assertEquals(name, scene());
    }
}
