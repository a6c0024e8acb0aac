package com.velravex.imperium;

import java.util.Objects;

/**
 * An inventory item. The type is "Armor", "Weapon", "Heal", "Upgrader", "Key", "Fragment" or
 * "Quest Item"; chars is its armour value, damage or heal amount. Two items are equal when name,
 * type and chars are, so a card is found in an inventory that was rebuilt from a save.
 */
public class Item {
    public String name;
    public String type;
    public int chars;

    public Item(String name, String type, int chars) {
        this.name = name;
        this.type = type;
        this.chars = chars;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        return chars == item.chars && Objects.equals(name, item.name) && Objects.equals(type, item.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, chars);
    }
}
