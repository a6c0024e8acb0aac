package com.velravex.imperium;

import java.util.Objects;

/**
 * A codex entry the hero has learned: its name and the description shown on a tap.
 */
public class Action {
    public String name;
    public String description;

    public Action(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Action)) return false;
        Action action = (Action) o;
        return Objects.equals(name, action.name) && Objects.equals(description, action.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description);
    }
}
