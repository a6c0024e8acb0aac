package com.velravex.imperium;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The hero: stats, equipment, inventory, learned actions and where the story stands. It is stored
 * in Firestore (server play) and as Gson JSON (LAN play), so every field is plain and public.
 */
public class Character {
    /**
     * Names of every action learned, shared by all heroes; a name is kept once however often it
     * is added.
     */
    static LinkedHashSet<String> actions_list = new LinkedHashSet<>();

    public String name;
    public int id;
    public int health, max_health, damage, armor, level;
    public int strength, agility, resistance, focus, intelligence, charisma, heroism;
    public String location, fraction, save_part, save_scene, current_part;
    public Situation current_situation;
    public ArrayList<Item> inventory = new ArrayList<>();
    public ArrayList<Action> actions = new ArrayList<>();
    public Item current_armor, current_weapon;

    public Character() {
    }

    /**
     * A new hero at the start of the prologue, in Primdistrict, with no faction yet.
     */
    public Character(String name) {
        this.name = name;
        health = max_health = 100;
        damage = 10;
        level = 1;
        strength = agility = resistance = focus = intelligence = charisma = 1;
        location = "primdistrict";
        fraction = "Без фракции";
        save_part = save_scene = current_part = "start_story";
        current_situation = new Story().current_situation;
        current_armor = new Item("Одежда", "Armor", 0);
        current_weapon = new Item("Слот пуст", "Weapon", 0);
    }

    public ArrayList<Item> getInventory() {
        return inventory;
    }

    public void setCurrent_armor(Item current_armor) {
        this.current_armor = current_armor;
    }

    public void setCurrent_weapon(Item current_weapon) {
        this.current_weapon = current_weapon;
    }
}
