package com.velravex.imperium;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * One scene: its name (the case label the part handlers dispatch on), the text pages, the option
 * labels, the change to the hero's health, an item dropped and an action learned on arrival, the
 * name of its picture, and whether other players (coop) and PvP fights (pvp) show in it. Scenes
 * are equal when all of these are, so a freshly built scene finds its twin in a quest list.
 */
public class Situation {
    public String name;
    public ArrayList<String> text;
    public ArrayList<String> vars;
    public int dHealth;
    public Item drop_item;
    public String image;
    public Action action;
    public boolean coop;
    public boolean pvp;

    public Situation() {
    }

    public Situation(String name, String[] text, String[] vars, int dHealth, Item drop_item,
                     String image, Action action, boolean coop) {
        this(name, text, vars, dHealth, drop_item, image, action, coop, false);
    }

    public Situation(String name, String[] text, String[] vars, int dHealth, Item drop_item,
                     String image, Action action, boolean coop, boolean pvp) {
        this.name = name;
        this.text = new ArrayList<>(Arrays.asList(text));
        this.vars = new ArrayList<>(Arrays.asList(vars));
        this.dHealth = dHealth;
        this.drop_item = drop_item;
        this.image = image;
        this.action = action;
        this.coop = coop;
        this.pvp = pvp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Situation)) return false;
        Situation s = (Situation) o;
        return dHealth == s.dHealth && coop == s.coop && pvp == s.pvp && Objects.equals(name, s.name)
                && Objects.equals(text, s.text) && Objects.equals(vars, s.vars)
                && Objects.equals(drop_item, s.drop_item) && Objects.equals(image, s.image)
                && Objects.equals(action, s.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, text, vars, dHealth, image);
    }
}
