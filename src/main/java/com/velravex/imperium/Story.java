package com.velravex.imperium;

import java.util.ArrayList;
import java.util.Random;

public class Story
{
    private static Battle battle;
    static Situation start_story;


    /**
     * Chooses whether death recovery and saving go through LocalStoryGame or StoryGame.
     */
    static boolean isLocal;

    Situation past;
    Situation current_situation;

     static String current_part = "start_story";
    /**
     * While true, go() sends choices to the battle instead of the part handlers.
     */
    static boolean fighting;
    static Situation next_scene;

    private GlobalAction lampscene_monster_killed = null;

    private boolean metro = false;

    private boolean hospital = false;

    private Item keycard_1  = new Item("Квест-карта №1", "Quest Item", 1);
    private Item keycard_2  = new Item("Квест-карта №2", "Quest Item", 1);
    private Item keycard_3  = new Item("Квест-карта №3", "Quest Item", 2);
    private Item keycard_4  = new Item("Квест-карта №4", "Quest Item", 2);
    private Item keycard_5  = new Item("Квест-карта №5", "Quest Item", 3);
    private Item keycard_6  = new Item("Квест-карта №6", "Quest Item", 3);

    private Item keycard_10 = new Item("Квест-карта №10", "Quest Item", 1);
    private Item keycard_12 = new Item("Квест-карта №12", "Quest Item", 1);
    private Item keycard_13 = new Item("Квест-карта №13", "Quest Item", 2);
    private Item keycard_14 = new Item("Квест-карта №14", "Quest Item", 2);
    private Item keycard_15 = new Item("Квест-карта №15", "Quest Item", 3);
    private Item keycard_16 = new Item("Квест-карта №16", "Quest Item", 3);

    private Item keycard_raid = new Item("Адрес встречи", "Quest Item", 3);

    private GlobalAction apocalypse_end_quest = new GlobalAction();

    private GlobalAction revolution_end_quest = new GlobalAction();

    private ArrayList<Situation> order_quests_highest_floor = new ArrayList<>();
    private ArrayList<Situation> order_quests_18_floor = new ArrayList<>();
    private GlobalAction order_quest_sigil_documents = new GlobalAction();
    private GlobalAction quest_gabriel = new GlobalAction();
    private GlobalAction order_quest_smugglers = new GlobalAction();
    private GlobalAction order_quest_union = new GlobalAction();
    private int order_a = 0;
    private int order_i = 0;

    private ArrayList<Situation> revolution_quests_highest_floor = new ArrayList<>();
    private ArrayList<Situation> revolution_quests_16_floor = new ArrayList<>();
    private GlobalAction revolution_quest_sigil_documents = new GlobalAction();
    private GlobalAction revolution_quest_access_level = new GlobalAction();
    private GlobalAction revolution_quest_jubilation = new GlobalAction();
    private GlobalAction revolution_quest_order_end = new GlobalAction();
    private int revolution_a = 0;
    private int revolution_i = 0;

    private GlobalAction order_sigil_documents_quest_boss_killed = new GlobalAction();
    private GlobalAction revolution_sigil_documents_quest_boss_killed = new GlobalAction();
    private GlobalAction order_smugglers_quest_boss_killed = new GlobalAction();
    private GlobalAction revolution_quest_access_level_boss_killed = new GlobalAction();
    private GlobalAction quest_gabriel_monster_1_killed = new GlobalAction();
    private GlobalAction quest_gabriel_monster_2_killed = new GlobalAction();

    private GlobalAction order_union_quest_boss_killed = new GlobalAction();

    private GlobalAction avvakum_killed = new GlobalAction();

    private Situation die =
            new Situation("die",
                    new String[] {
                            " В ваших глазах темнеет... Приключение закончено ",
                            " Судьба вашего мира незавидна... " },
                    new String[] {
                            " -+ 1 +- Начать заново "
                    }, 0, null, "dream", null, false
            );
    /**
     * Returns 0..max inclusive for max >= 0, e.g. max 3 gives 0 to 3. max = -1 makes nextInt(0)
     * throw IllegalArgumentException.
     */
    private int getRandom (int max) {
        return (new Random()).nextInt(Math.abs(max + 1));
    }
    /**
     * Flips the sign with even odds, so max 2 gives a value from -2 to 2. Zero can come from
     * either branch.
     */
    private int getTrueRandom (int max) {
        int random = getRandom(max);

        random *= (getRandom(1) == 0? -1 : 1);

        return random;
    }

    Story() {
        // takes the start scene as it was before this instance rebuilds it
        current_situation = start_story;

        // Replaces the shared static start scene. Instances created later start from this rebuilt
        // scene, while the very first one gets whatever start_story held before.
        start_story =
                new Situation("start_story", new String[]
                        {
                                " Какое-то время назад... ",
                                "Всю Землю сотрясла ужасная война ",
                                "Она стала концом той человеческой истории, которую мы знаем ",
                                "Никто точно не помнит, что произошло потом... ",
                                "Однако остатки людей каким-то образом смогли скооперироваться "
                        }, new String[]
                        {                    // Controls //
                                " -+ 1 +- ... "
                        }, 0, null, "flame", null, false);

        // A scene already held by StoryGame.current takes precedence over the start scene.
        if (StoryGame.current != null) {
            this.current_situation = StoryGame.current;
        }
    }

    private Situation fraction_lose() {
        // The fourth argument is 1 - health, e.g. health 10 gives -9.
        return (new Situation("lose_game",
                new String[] {
                        " Ваша фракция терпит поражение... ",
                        "Похоже, героем в этой истории стал кто-то другой..."
                },
                new String[] {
                        " -+ 1 +- ... "
                }, (StoryGame.hero.health - 1) * -1, null, "dream", null, false
                )
        );
    }

    /**
     * Handles one player choice. The choice is 1-based, so `a` is the 0-based option index every
     * part handler receives, e.g. choice 1 gives a = 0.
     */
    void go(int choice) {
        int a = choice - 1;

        // Recorded before any branch below replaces current_situation, so `past` always holds the
        // scene the choice was made in.
        past = current_situation;

        // Death recovery: clears the fight, restores health, and points back at the saved part and
        // scene. The recursive call then dispatches from that save point with fighting already
        // false.
        if (current_situation.name.equals("die")) {
            fighting = false;

            if (!isLocal) {
                // The cast truncates, so max_health 15 restores 11, not 11.25.
                StoryGame.hero.health = (int) (StoryGame.hero.max_health * 0.75);

                current_part = StoryGame.hero.save_part;

                // Only the name is overwritten. The part handlers choose the next scene by name,
                // so this makes the saved scene the one the choice applies to.
                current_situation.name = StoryGame.hero.save_scene;
            } else {
                LocalStoryGame.hero.health = (int) (LocalStoryGame.hero.max_health * 0.75);

                current_part = LocalStoryGame.hero.save_part;

                current_situation.name = LocalStoryGame.hero.save_scene;
            }

            go(choice);
        }

        // Outside a fight, `current_part` picks the handler. A part with no matching case leaves
        // the scene unchanged.
        if (!fighting) {
            // The losing scene is built and the character saved before the part handler runs.
            if (current_situation.name.equals("fraction_lose")) {
                current_situation = fraction_lose();

                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
            }
            // Every value assigned to current_part, including restored save_part values, must
            // match one of these labels exactly.
            switch (current_part) {
                case "start_story":
                    start_story(a);
                    break;

                case "lamp_scenes":
                    lamp_scenes(a);
                    break;

                case "start_awakening_and_street_scenes":
                    start_awakening_and_street_scenes(a);
                    break;

                case "start_run_from_police":
                    start_run_from_police(a);
                    break;

                case "start_fight_against_police":
                    start_fight_against_police(a);
                    break;

                case "hospital":
                    hospital(a);
                    break;

                case "river_and_abandoned":
                    river_and_abandoned(a);
                    break;

                case "station":
                    station(a);
                    break;

                case "mountain":
                    mountain(a);
                    break;

                case "fall_of_zeppelin":
                    fall_of_zeppelin(a);
                    break;

                case "first_fight_with_entity":
                    first_fight_with_entity(a);
                    break;

                case "outpost_mission":
                    outpost_mission(a);
                    break;

                case "way_with_netzach":
                    way_with_netzach(a);
                    break;

                case "outpost_mission_for_revolution":
                    outpost_mission_for_revolution();
                    break;

                case "order_lab_mission":
                    order_lab_mission(a);
                    break;

                case "south_east_eden_mission":
                    south_east_eden_mission(a);
                    break;

                case "order_hq":
                    order_hq(a);
                    break;

                case "revolution_hq":
                    revolution_hq(a);
                    break;

                case "north_eden":
                    north_eden(a);
                    break;

                case "central_eden":
                    central_eden(a);
                    break;

                case "south_east_eden":
                    south_east_eden(a);
                    break;

                case "sigil_documents_quest":
                    sigil_documents_quest(a);
                    break;

                case "smugglers_quest":
                    smugglers_quest();
                    break;

                case "access_level_quest":
                    access_level_quest();
                    break;

                case "gabriel_quest":
                    gabriel_quest(a);
                    break;

                case "union_quest":
                    union_quest();
                    break;

                case "raid_quest":
                    raid_quest();
                    break;

                case "jubilation_quest":
                    jubilation_quest();
                    break;

                case "revolution_end_quest":
                    revolution_end_quest();
                    break;

                case "order_end_quest":
                    order_end_quest();
                    break;

                case "apocalypse_end_quest":
                    apocalypse_end_quest();
                    break;
            }
        } else {
            // Only the first option (a == 0) passes true to Generate. Every other choice passes
            // false.
            if (a == 0) {
                current_situation = battle.Generate(current_situation.name, true);
            } else {
                current_situation = battle.Generate(current_situation.name, false);
            }

            // The fight ends once Generate returns the scene named like Battle.next_scene. Until
            // then every choice goes to the battle.
            if (current_situation.name.equals(Battle.next_scene.name)) {
                fighting = false;
            }
        }

        // Checked after every step, including a dispatched handler or a battle round. Health must
        // drop below zero; exactly 0 does not switch to the death scene.
        if (StoryGame.hero.health < 0) {
            current_situation = die;
        }
    }

}
