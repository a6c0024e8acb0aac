package com.velravex.imperium;

import java.util.Random;

/**
 * One fight against a single enemy, played a round per choice. Generate("start", ...) opens it:
 * Story.fighting becomes true and the win scene is put in next_scene (and Story.next_scene), so
 * Story.go hands every choice here until that scene comes back. Each round the hero of the current
 * mode attacks (taking the hero's damage off the enemy's health) or defends (halving the enemy's
 * blow). The blow falls at random from 0 up to the enemy's damage and comes back as the round's
 * negative dHealth, which the story screen applies with the hero's armour. The enemy is beaten
 * once its health falls below zero, and then strikes no more.
 */
public class Battle {
    static Situation next_scene;

    private final String kind;
    private final String enemy_weapon;
    private final int damage;
    private int health;
    private final Situation win_scene;
    private final String image;

    public Battle(String kind, String enemy_weapon, int damage, int health, Situation win_scene, String image) {
        this.kind = kind;
        this.enemy_weapon = enemy_weapon;
        this.damage = damage;
        this.health = health;
        this.win_scene = win_scene;
        this.image = image;
    }

    public Situation Generate(String name, boolean attack) {
        if (name.equals("start")) {
            Story.fighting = true;
            next_scene = Story.next_scene = win_scene;
            return round(new String[]{" " + kind + "! Оружие противника: " + enemy_weapon + " ",
                    "Здоровье противника: " + health}, 0);
        }
        Character hero = Story.isLocal ? LocalStoryGame.hero : StoryGame.hero;
        int blow = new Random().nextInt(damage + 1);
        String move;
        if (attack) {
            health -= hero.damage;
            if (health < 0) {
                return win_scene;
            }
            move = " Вы наносите удар: -" + hero.damage + ". Здоровье противника: " + health + " ";
        } else {
            blow /= 2;
            move = " Вы защищаетесь, и удар противника слабеет ";
        }
        return round(new String[]{move, "Противник бьёт (" + enemy_weapon + "): -" + blow}, -blow);
    }

    private Situation round(String[] text, int dHealth) {
        return new Situation("battle", text, new String[]{" -+ 1 +- Атаковать ", " -+ 2 +- Защищаться "},
                dHealth, null, image, null, false);
    }
}
