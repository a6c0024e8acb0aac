/*
 * Drives the inventory screen the way a player does: each test signs in, creates and enters its
 * own world through GameTest, fills StoryGame.hero by hand, opens the inventory from the story
 * screen and taps its rows. Each row reads "-+ name | value", and the asserts check both the
 * hero's fields and what the screens show after each tap. Taps go through tap, which idles the
 * main looper, so later asserts see the finished work. Screens that a tap opens are built from the
 * intent the previous screen started, so each test follows the same chain of screens the app uses.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InventoryTest extends GameTest {
    /**
     * Each Item takes a name, a type and a value; the value is what follows "|" in a row and what
     * "Защита:" or "Урон:" shows.
     */
    private static final Item ARMOUR_V2 = new Item("Бронежилет V-2", "Armor", 7);
    private static final Item ARMOUR_C0 = new Item("Бронежилет C-0", "Armor", 10);
    private static final Item WRENCH = new Item("Разводной ключ", "Weapon", 10);
    private static final Item RIFLE = new Item("Винтовка", "Weapon", 15);
    private static final Item MEDKIT = new Item("Аптечка", "Heal", 40);
    private static final Item UPGRADER = new Item("Кибернетический улучшитель", "Upgrader", 1);

    @Test
    public void wearWieldHealAndUpgradeThenCloseBackToTheStory() {
        StoryGame screen = story();
        Character hero = StoryGame.hero;
        // The worn armour and wielded weapon are set directly, so the inventory opens with
        // equipped items that never went through the list.
        hero.health = 80;
        hero.current_armor = ARMOUR_V2;
        hero.armor = 7;
        hero.current_weapon = WRENCH;
        hero.damage = 20;
        hero.inventory.addAll(Arrays.asList(ARMOUR_C0, RIFLE, MEDKIT, UPGRADER));
        InventoryActivity inventory = openInventory(screen);
        settle();
        assertTrue(texts(inventory).containsAll(Arrays.asList("Бронежилет V-2", "Защита: 7", "Разводной ключ", "Урон: 10")));
        assertEquals(inventory.wrench, weaponArt(inventory));
        assertEquals(Arrays.asList("-+ Бронежилет C-0 | 10", "-+ Винтовка | 15", "-+ Аптечка | 40",
                "-+ Кибернетический улучшитель | 1"), options(inventory));

        // Row 0 puts on C-0 and hands V-2 back to the list in its place, so row 1 is still the
        // rifle: damage 20 minus the wrench's 10 plus the rifle's 15 gives 25.
        tap(inventory, 0);
        tap(inventory, 1);
        settle();
        assertEquals(10, hero.armor);
        assertEquals(25, hero.damage);
        assertTrue(texts(inventory).containsAll(Arrays.asList("Бронежилет C-0", "Защита: 10", "Винтовка", "Урон: 15")));
        assertEquals(inventory.gun, weaponArt(inventory));
        assertEquals(Arrays.asList("-+ Бронежилет V-2 | 7", "-+ Разводной ключ | 10", "-+ Аптечка | 40",
                "-+ Кибернетический улучшитель | 1"), options(inventory));

        // Health 80 plus the medkit's 40 ends at 100, not 120, and the medkit's row leaves the
        // list.
        tap(inventory, 2);
        assertEquals(100, hero.health);
        assertEquals(Arrays.asList("-+ Бронежилет V-2 | 7", "-+ Разводной ключ | 10", "-+ Кибернетический улучшитель | 1"),
                options(inventory));

        // Row 2 is now the upgrader; tapping it finishes the inventory and starts the upgrading
        // screen.
        tap(inventory, 2);
        assertTrue(inventory.isFinishing());
        UpgradingActivity upgrading = Robolectric.buildActivity(UpgradingActivity.class,
                shadowOf(inventory).getNextStartedActivity()).setup().get();
        TextView upgrade = upgrading.findViewById(R.id.upgrading_button);
        // Picking strength and then heroism leaves the button reading "Улучшить невозможно"; the
        // tap that follows still raises strength to 1 and keeps the upgrader.
        upgrading.findViewById(R.id.strength_button).performClick();
        upgrading.findViewById(R.id.heroism_button).performClick();
        assertEquals("Улучшить невозможно", upgrade.getText().toString());
        upgrade.performClick();
        assertEquals(1, hero.strength);
        assertEquals(0, hero.heroism);
        assertTrue(hero.inventory.contains(UPGRADER));

        // The second upgrade raises strength to 2, hides the button and uses up the upgrader.
        upgrading.findViewById(R.id.strength_button).performClick();
        upgrade.performClick();
        assertEquals(2, hero.strength);
        assertEquals("Сила | 2", ((TextView) upgrading.findViewById(R.id.upgrading_title)).getText().toString());
        assertEquals(View.GONE, upgrade.getVisibility());
        assertFalse(hero.inventory.contains(UPGRADER));

        upgrading.findViewById(R.id.upgrading_exit_button).performClick();
        inventory = Robolectric.buildActivity(InventoryActivity.class, shadowOf(upgrading).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("-+ Бронежилет V-2 | 7", "-+ Разводной ключ | 10"), options(inventory));
        inventory.findViewById(R.id.story_button).performClick();
        Intent back = shadowOf(inventory).getNextStartedActivity();
        assertEquals(StoryGame.class.getName(), back.getComponent().getClassName());
        screen = Robolectric.buildActivity(StoryGame.class, back).setup().get();
        assertTrue(texts(screen).containsAll(Arrays.asList("==== Здоровье: 100", "==== Урон оружия: 25")));
        assertEquals("Бронежилет C-0", StoryGame.hero.current_armor.name);
        assertEquals(2, StoryGame.hero.strength);
    }

    @Test
    public void buttonsBelowAUsedUpItemActOnTheirOwnItems() {
        StoryGame screen = story();
        StoryGame.hero.health = 50;
        StoryGame.hero.inventory.addAll(Arrays.asList(MEDKIT, ARMOUR_C0, RIFLE));
        InventoryActivity inventory = openInventory(screen);
        tap(inventory, 0);
        assertEquals(90, StoryGame.hero.health);

        tap(inventory, 0);
        assertEquals("Бронежилет C-0", StoryGame.hero.current_armor.name);
        tap(inventory, 1);
        assertEquals("Винтовка", StoryGame.hero.current_weapon.name);
    }

    @Test
    public void weaponWieldedIntoTheEmptySlotLeavesTheInventory() {
        StoryGame screen = story();
        StoryGame.hero.inventory.addAll(Arrays.asList(RIFLE, MEDKIT));
        InventoryActivity inventory = openInventory(screen);
        tap(inventory, 0);
        assertEquals("Винтовка", StoryGame.hero.current_weapon.name);
        assertEquals(25, StoryGame.hero.damage);
        assertEquals(1, StoryGame.hero.inventory.size());
        assertEquals("Аптечка", StoryGame.hero.inventory.get(0).name);
        assertEquals(Arrays.asList("-+ Аптечка | 40"), options(inventory));
    }

    /** In a fight the upgrader opens the upgrade screen alone; the story does not open over it. */
    @Test
    public void upgraderInAFightOpensOnlyTheUpgradeScreen() {
        StoryGame screen = story();
        StoryGame.hero.inventory.add(UPGRADER);
        Story.fighting = true;
        InventoryActivity inventory = openInventory(screen);
        tap(inventory, 0);
        assertEquals(UpgradingActivity.class.getName(), shadowOf(inventory).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity hands out each started intent once, so null here shows the
        // upgrade screen was the only one started.
        assertNull(shadowOf(inventory).getNextStartedActivity());
    }

    private StoryGame story() {
        // signIn comes first so AuthActivity.user and StoryGame.hero are set before the world is
        // created and entered.
        signIn("Hero");
        return enterWorld(createWorld());
    }

    private static InventoryActivity openInventory(StoryGame screen) {
        // The story screen is left running here, unlike GameTest.throughInventory, which also
        // stops it.
        screen.findViewById(R.id.inventory).performClick();
        return Robolectric.buildActivity(InventoryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void tap(InventoryActivity inventory, int button) {
        ((LinearLayout) inventory.findViewById(R.id.layout)).getChildAt(button).performClick();
        idle();
    }

    private static String weaponArt(InventoryActivity inventory) {
        // The weapon art is text, compared with the inventory's own wrench and gun strings.
        return ((TextView) inventory.findViewById(R.id.weapon_image)).getText().toString();
    }
}
