package com.velravex.imperium;

import android.util.Log;

import java.util.ArrayList;

/**
 * Holds the hero's current scene and the quest lists each HQ offers. isLocal decides whether
 * StoryGame (server database) or LocalStoryGame supplies the hero and the quest states.
 */
public class Story {

    // СВЯЗАННЫЕ С ЛОГИКОЙ ИГРЫ ****************************************************************************************************************
    Situation current_situation = Story.start_story;

    /**
     * Static, so it is shared by every Story instance. Accepting an HQ quest switches it to
     * "central_eden".
     */
    static String current_part = "start_story";

    /**
     * Every hero write and quest read below branches on this. False means StoryGame and its
     * database; true means LocalStoryGame.
     */
    static boolean isLocal;

    /**
     * These same Item instances are what get added to the hero's inventory when a quest is
     * accepted.
     */
    private Item keycard_10 = new Item("Квест-карта №10", "Quest Item", 1);
    private Item keycard_12 = new Item("Квест-карта №12", "Quest Item", 1);
    private Item keycard_13 = new Item("Квест-карта №13", "Quest Item", 2);
    private Item keycard_15 = new Item("Квест-карта №15", "Quest Item", 3);
    private Item keycard_16 = new Item("Квест-карта №16", "Quest Item", 3);
    private Item keycard_raid = new Item("Адрес встречи", "Quest Item", 3);

    private GlobalAction apocalypse_end_quest = new GlobalAction();
    private ArrayList<Situation> order_quests_highest_floor = new ArrayList<>();
    private GlobalAction order_quest_sigil_documents = new GlobalAction();
    private GlobalAction quest_gabriel = new GlobalAction();

    /**
     * order_a stops the local branch of revolution_hq from requesting global actions more than
     * once. order_i is the browsing index into revolution_quests_16_floor.
     */
    private int order_a = 0;
    private int order_i = 0;

    private ArrayList<Situation> revolution_quests_highest_floor = new ArrayList<>();
    private ArrayList<Situation> revolution_quests_16_floor  = new ArrayList<>();
    private GlobalAction revolution_quest_sigil_documents = new GlobalAction();
    private GlobalAction revolution_quest_access_level = new GlobalAction();
    private GlobalAction revolution_quest_jubilation = new GlobalAction();
    private GlobalAction revolution_quest_order_end = new GlobalAction();

    /**
     * revolution_a stops the server reads in revolution_hq from running more than once per Story.
     * revolution_i is the browsing index into revolution_quests_highest_floor.
     */
    private int revolution_a = 0;
    private int revolution_i = 0;


    /**
     * The name string matches the method name, because scene switches compare
     * current_situation.name against these literals.
     */
    private Situation scene_order_hq_18_floor_quest_giving_revolution_end() {
        String[] story = {
                "\"Конец восстания\"",
                " Путь к Ход свободен. Подавите восстание" ,
                " Сложность задания: высокая, требования к заданию: ваша решительность "
        };
        String[] paths = {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
        };

        return new Situation("scene_order_hq_18_floor_quest_giving_revolution_end", story, paths, 0, null, "outpost", null, false);
    }

    private Situation scene_order_hq_highest_floor_quest_giving_apocalypse_end() {
        String[] story = {
                "\"Еще один шанс человечеству\"",
                " Проберитесь в город Непал, а затем уничтожьте Сиджила и Объект" ,
                " Сложность задания: высокая, требования к заданию: ваша решительность "
        };
        String[] paths = {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
        };

        return new Situation("scene_order_hq_highest_floor_quest_giving_apocalypse_end", story, paths, 0, null, "outpost", null, false);
    }

    private Situation scene_order_hq_highest_floor_netzach() {
        String[] story = {
                "В кабинете пусто. Пожалуй, здесь лучше не находиться без разрешения"
        };
        String[] paths = {
                " -+ 1 +- Вернуться обратно "
        };

        return new Situation("scene_order_hq_highest_floor_netzach", story, paths,0, null, "outpost", null, true);
    }



    // -------------------РЕВОЛЮЦИОННЫЙ ШТАБ-------------------
    private void revolution_hq(int branch) {
        // This runs on every call, so a save made anywhere in the HQ resumes at
        // scene_revolution_hq_spawn.
        if (!isLocal) {
            StoryGame.hero.location = "revolution_hq";
            StoryGame.hero.save_part = "revolution_hq";
            StoryGame.hero.save_scene = "scene_revolution_hq_spawn";
            StoryGame.hero.fraction = "Революция";
        }
        else {
            LocalStoryGame.hero.location = "revolution_hq";
            LocalStoryGame.hero.save_part = "revolution_hq";
            LocalStoryGame.hero.save_scene = "scene_revolution_hq_spawn";
            LocalStoryGame.hero.fraction = "Революция";
        }

        // ArrayList.contains and remove use equals. Each scene method builds a new Situation, so
        // these checks depend on how Situation defines equality.
        if (!revolution_quests_16_floor.contains(scene_revolution_hq_16_floor_quest_giving_access_level())) {
            revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_access_level());
        }

        if (!revolution_quests_highest_floor.contains(scene_revolution_hq_highest_floor_quest_giving_sigil_documents())) {
            revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_sigil_documents());
        }

        if (!isLocal) {
            // Quest states are read from the server once; each quest opens after the previous one is done
            if (revolution_a == 0) {
                StoryGame.loadScreenStart();

                // The Firestore reads finish after this method has returned. The switch below
                // therefore sees the lists without server-unlocked quests on this call, and the
                // quests appear on later visits.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("revolution_quest_sigil_documents")
                        .get().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        task.getResult();
                        revolution_quest_sigil_documents = getGlobalAction("revolution_quest_sigil_documents", task);

                        // A true status means the quest is finished, which unlocks the next one in
                        // the chain.
                        if (revolution_quest_sigil_documents.status) {
                            Log.i("documents", "true");
                            revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_gabriel());

                            StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                    .collection("global_actions").document("quest_gabriel")
                                    .get().addOnCompleteListener(task1 -> {
                                if (task1.isSuccessful()) {
                                    task1.getResult();
                                    quest_gabriel = getGlobalAction("quest_gabriel", task1);

                                    if (quest_gabriel.status) {
                                        // Once Gabriel's quest is done, it is replaced by
                                        // apocalypse_end. The sigil documents quest stays at index
                                        // 0.
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                        revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());

                                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                .collection("global_actions").document("apocalypse_end_quest")
                                                .get().addOnCompleteListener(task2 -> {
                                            if (task2.isSuccessful()) {
                                                apocalypse_end_quest = getGlobalAction("apocalypse_end_quest", task2);

                                                // After apocalypse_end is done, all three
                                                // highest-floor quests are removed, which can leave
                                                // the list empty.
                                                if (apocalypse_end_quest.status) {
                                                    revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());
                                                    revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                                    revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_sigil_documents());
                                                }
                                                // Every path that stops the chain early calls
                                                // loadScreenEnd itself, so the loading screen closes
                                                // wherever the chain stops.
                                                StoryGame.loadScreenEnd();
                                            }
                                        });
                                    }
                                    else StoryGame.loadScreenEnd();
                                }
                            });
                        }
                        else {
                            StoryGame.loadScreenEnd();
                        }
                    }
                });

                // This chain runs at the same time as the highest-floor chain and never touches
                // the loading screen.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("revolution_quest_access_level")
                        .get().addOnCompleteListener(task -> {
                    revolution_quest_access_level = getGlobalAction("revolution_quest_access_level", task);

                    if (revolution_quest_access_level.status) {
                        // Earlier 16th-floor quests stay listed as later ones unlock. The list
                        // grows to access_level, jubilation, order_end until order_end is done and
                        // all three are removed.
                        revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_jubilation());

                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                .collection("global_actions").document("revolution_quest_jubilation")
                                .get().addOnCompleteListener(task1 -> {
                            revolution_quest_jubilation = getGlobalAction("revolution_quest_jubilation", task1);

                            if (revolution_quest_jubilation.status) {
                                revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_order_end());

                                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                        .collection("global_actions").document("revolution_quest_order_end")
                                        .get().addOnCompleteListener(task2 -> {
                                    revolution_quest_order_end =
                                            getGlobalAction("revolution_quest_order_end", task2);

                                    if (revolution_quest_order_end.status) {
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_order_end());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_jubilation());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_access_level());
                                    }
                                });
                            }
                        });
                    }
                });
                // The flag is set as soon as the requests start, not when they finish, so a
                // revisit during loading does not send them again.
                revolution_a = 1;
            }
        }
        else {
            // On the first local visit this only requests the six actions. The lists are rebuilt
            // from client_world's "acts" map on the calls that follow.
            if (order_a == 0) {
                LocalStoryGame.getServerGlobalAction("revolution_quest_sigil_documents");
                LocalStoryGame.getServerGlobalAction("quest_gabriel");
                LocalStoryGame.getServerGlobalAction("apocalypse_end_quest");
                LocalStoryGame.getServerGlobalAction("revolution_quest_access_level");
                LocalStoryGame.getServerGlobalAction("revolution_quest_jubilation");
                LocalStoryGame.getServerGlobalAction("revolution_quest_order_end");

                order_a = 1;
            }
            else {
                order_quest_sigil_documents =
                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_sigil_documents");

                // A null entry means the action has not been received yet, and the quest lists are
                // left unchanged.
                if (order_quest_sigil_documents != null) {
                    if (order_quest_sigil_documents.status) {
                        revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_gabriel());

                        quest_gabriel =
                                (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel");

                        if (quest_gabriel != null) {
                            if (quest_gabriel.status) {
                                revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());

                                apocalypse_end_quest =
                                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("apocalypse_end_quest");

                                if (apocalypse_end_quest != null) {
                                    if (apocalypse_end_quest.status) {
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_sigil_documents());
                                    }
                                }
                            }
                        }
                    }
                }

                revolution_quest_access_level =
                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_access_level");

                if (revolution_quest_access_level != null) {
                    if (revolution_quest_access_level.status) {
                        revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_jubilation());

                        revolution_quest_jubilation =
                                (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_jubilation");

                        if (revolution_quest_jubilation != null) {
                            if (revolution_quest_jubilation.status) {
                                revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_order_end());

                                revolution_quest_order_end =
                                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_order_end");

                                if (revolution_quest_order_end != null) {
                                    if (revolution_quest_order_end.status) {
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_order_end());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_jubilation());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_access_level());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Advances one step based on the current scene's name. A branch of 0 picks the first path
        // and any other value picks the second.
        switch(current_situation.name) {
            case "scene_revolution_hq_spawn":
                current_situation = scene_revolution_hq_1();
                // Only the step out of the spawn scene saves the character.
                if (!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
            case "scene_revolution_hq_1":
            case "scene_revolution_hq_highest_floor_hod":
                current_situation = scene_revolution_hq_2();
                break;

            case "scene_revolution_hq_2":
                if (branch == 0)
                    current_situation = scene_revolution_hq_highest_floor();
                else current_situation = scene_revolution_hq_16_floor();
                break;

            case "scene_revolution_hq_highest_floor":
                if (branch == 0)
                    current_situation = scene_revolution_hq_highest_floor_quest_giving_start();
                else current_situation = scene_revolution_hq_highest_floor_hod();
                break;
            case "scene_revolution_hq_16_floor":
                current_situation = scene_revolution_hq_16_floor_quest_giving_start();
                break;
            case "scene_revolution_hq_highest_floor_quest_giving_start":
                // Throws IndexOutOfBoundsException if the list is empty, which can happen once all
                // highest-floor quests have been removed.
                current_situation = revolution_quests_highest_floor.get(0);
                break;
            case "scene_revolution_hq_16_floor_quest_giving_start":
                current_situation = revolution_quests_16_floor.get(0);
                break;
            case "scene_revolution_hq_highest_floor_quest_giving_sigil_documents":
            case "scene_revolution_hq_highest_floor_quest_giving_gabriel":
            case "scene_revolution_hq_highest_floor_quest_giving_apocalypse_end":
                if (branch == 0) {
                    // Accepting a quest gives its card and sends the hero to central Eden
                    switch (current_situation.name) {
                        case "scene_revolution_hq_highest_floor_quest_giving_sigil_documents":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_10);
                            else LocalStoryGame.hero.inventory.add(keycard_10);
                            break;
                        case "scene_revolution_hq_highest_floor_quest_giving_gabriel":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_13);
                            else LocalStoryGame.hero.inventory.add(keycard_13);
                            break;
                        case "scene_revolution_hq_highest_floor_quest_giving_apocalypse_end":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_15);
                            else LocalStoryGame.hero.inventory.add(keycard_15);
                            break;
                    }
                    // Accepting a quest leaves the HQ. The hero's location and current_part both
                    // move to central Eden.
                    current_part = "central_eden";
                    current_situation = central_eden_5();

                    if (!isLocal) StoryGame.hero.location = "central_eden";
                    else LocalStoryGame.hero.location = "central_eden";
                }
                else {
                    // Show the next quest, wrapping around to the first one
                    try {
                        // The highest-floor list is browsed with revolution_i. If the list is
                        // empty, the get(0) in the catch throws as well.
                        current_situation = revolution_quests_highest_floor.get(++revolution_i);
                    }
                    catch (Exception e) {
                        current_situation = revolution_quests_highest_floor.get(0);
                    }
                }
                break;
            case "scene_revolution_hq_16_floor_quest_giving_access_level":
            case "scene_revolution_hq_16_floor_quest_giving_jubilation":
            case "scene_revolution_hq_16_floor_quest_giving_order_end":
                if (branch == 0) {
                    switch (current_situation.name) {
                        case "scene_revolution_hq_16_floor_quest_giving_access_level":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_12);
                            else LocalStoryGame.hero.inventory.add(keycard_12);
                            break;
                        case "scene_revolution_hq_16_floor_quest_giving_jubilation":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_raid);
                            else LocalStoryGame.hero.inventory.add(keycard_raid);
                            break;
                        case "scene_revolution_hq_16_floor_quest_giving_order_end":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_16);
                            else LocalStoryGame.hero.inventory.add(keycard_16);
                            break;
                    }
                    current_part = "central_eden";
                    current_situation = central_eden_5();

                    if (!isLocal) StoryGame.hero.location = "central_eden";
                    else LocalStoryGame.hero.location = "central_eden";
                }
                else {
                    try {
                        // The 16th-floor list is browsed with order_i, separately from
                        // revolution_i.
                        current_situation = revolution_quests_16_floor.get(++order_i);
                    }
                    catch (Exception e) {
                        current_situation = revolution_quests_16_floor.get(0);
                    }
                }
                break;
        }
    }
}
