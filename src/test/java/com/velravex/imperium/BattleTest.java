/*
 * Plays the prologue's lamp monster fight through the story screen, starting from a hero saved in
 * Firestore just before the monster appears. One test attacks until the monster falls, checking
 * each random blow against the hero's armour and health. Another pushes the hero below zero to
 * reach the death scene. A third heals from the inventory mid-fight and checks that the turn
 * passes back to the fight. Because the blow is random, the assertions bound it or read it back
 * from the current scene's dHealth.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fights the lamp monster of the prologue: a tentacle striking for up to 10, with 20 health. */
public class BattleTest extends GameTest {

    @Test
    public void attacksWinTheFightWhileTheBlowsLessArmourWearTheHeroDown() {
        StoryGame screen = facingTheLampMonster();
        StoryGame.hero.armor = 7;
        StoryGame.hero.health = 50;
        // The second option of the monster scene is Attack. It opens the fight: Story.fighting
        // turns on and the two fight options replace the scene's.
        choose(screen, 1);
        settle();
        assertTrue(Story.fighting);
        assertTrue(texts(screen).contains(" Ближний бой! Оружие противника: Щупальце "));
        assertEquals(Arrays.asList(" -+ 1 +- Атаковать ", " -+ 2 +- Защищаться "), options(screen));

        choose(screen, 0);
        settle();
        // A round's dHealth is the negative blow, so negating it recovers what the monster rolled.
        int blow = -StoryGame.story.current_situation.dHealth;
        assertTrue(blow >= 0 && blow <= 10);
        // With armour 7 and health 50, a non-zero blow is expected to leave 50 - blow + 7. For
        // example, a blow of 10 gives 47 and a blow of 3 gives 54, while a blow of 0 leaves
        // exactly 50.
        assertEquals(blow == 0 ? 50 : 57 - blow, StoryGame.hero.health);
        // The new hero's damage of 10 against the monster's 20 health leaves 10.
        assertTrue(texts(screen).contains(" Вы наносите удар: -10. Здоровье противника: 10 "));
        assertTrue(texts(screen).contains("==== Здоровье: " + StoryGame.hero.health));

        // Defending halves the blow, so it lands for 5 at most.
        choose(screen, 1);
        // Battle halves the roll with integer division, so the largest roll of 10 becomes 5 and
        // odd rolls round down.
        assertTrue(StoryGame.story.current_situation.dHealth >= -5);

        // This attack takes the monster from 10 to 0, which is not below zero, so the fight goes
        // on. The next attack takes it to -10, and Battle returns the win scene.
        choose(screen, 0);
        assertTrue(Story.fighting);
        choose(screen, 0);
        // Once the win scene comes back, fighting is off and that scene's single option is shown.
        assertFalse(Story.fighting);
        assertEquals("scene_lamp_fight", StoryGame.story.current_situation.name);
        assertEquals(Arrays.asList(" -+ 1 +- Позвать на помощь "), options(screen));
    }

    @Test
    public void heroFallingBelowZeroDies() {
        StoryGame screen = facingTheLampMonster();
        choose(screen, 1);
        choose(screen, 0);
        // The new hero has no armour, so after any blow in the next round health stays at -1 or
        // lower, and the screen moves to the death scene.
        StoryGame.hero.health = -1;
        choose(screen, 0);
        assertEquals("die", StoryGame.story.current_situation.name);

        // Choosing on the death scene ends the fight and brings the hero back with 75 health.
        choose(screen, 0);
        assertFalse(Story.fighting);
        assertEquals(75, StoryGame.hero.health);
    }

    @Test
    public void usingAnItemEndsTheTurnAndReturnsToTheFight() {
        StoryGame screen = facingTheLampMonster();
        StoryGame.hero.health = 50;
        // A Heal item of 40, so using it takes the hero from 50 to 90.
        StoryGame.hero.inventory.add(new Item("Аптечка", "Heal", 40));
        choose(screen, 1);

        screen.findViewById(R.id.inventory).performClick();
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((LinearLayout) inventory.findViewById(R.id.layout)).getChildAt(0).performClick();
        // Using an item counts as one battle turn, and the inventory closes back to the story
        // screen.
        assertEquals(90, StoryGame.hero.health);
        assertEquals(1, InventoryActivity.battle_count);
        assertTrue(inventory.isFinishing());
        Intent back = shadowOf(inventory).getNextStartedActivity();
        assertEquals(StoryGame.class.getName(), back.getComponent().getClassName());

        screen = Robolectric.buildActivity(StoryGame.class, back).setup().get();
        assertTrue(Story.fighting);
        assertEquals("battle", StoryGame.story.current_situation.name);
        // While that turn is pending, the story screen keeps the inventory button hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.inventory).getVisibility());

        choose(screen, 0);
        // The next choice gives a blow of 0 to 10, so the healed 90 falls to between 80 and 90.
        // The choice also clears the counter and shows the button again.
        assertTrue(StoryGame.hero.health >= 80 && StoryGame.hero.health <= 90);
        assertEquals(0, InventoryActivity.battle_count);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.inventory).getVisibility());
    }

    /** Enters a new world with a hero saved just before the lamp monster shows itself. */
    private StoryGame facingTheLampMonster() {
        signIn("Hero");
        String world = createWorld();
        // A new hero moved to the lamp_scenes part with scene_lamp_2 as its current scene, so
        // entering the world resumes there.
        Character saved = new Character("Hero");
        saved.current_part = "lamp_scenes";
        saved.current_situation = new Situation("scene_lamp_2", new String[]{" ... "},
                new String[]{" -+ 1 +- Открыть глаза "}, 0, null, "lamp_scene", null, false);
        // The player document is keyed by the string of the signed-in email's hash.
        db.collection("servers").document(world).collection("players")
                .document(String.valueOf(AuthActivity.user.getEmail().hashCode())).set(saved);
        StoryGame screen = enterWorld(world);
        // Opening the eyes leads to the scene where the monster appears, offering Run and Attack.
        choose(screen, 0);
        assertEquals(Arrays.asList(" -+ 1 +- Бежать ", " -+ 2 +- Атаковать "), options(screen));
        return screen;
    }
}
