package com.velravex.imperium;

import java.util.ArrayList;

public class Story {
    /**
     * Static, so the current part is shared by every Story instance.
     */
    static String current_part = "start_story";
    /**
     * Picks which game holds the hero and the acts: StoryGame when false, LocalStoryGame when
     * true.
     */
    static boolean isLocal = false;
    Situation current_situation = start_story;
    /**
     * The third Item argument pairs each card with its position in a chain. keycard_1 and
     * keycard_2 share 1 for the seed quests, keycard_3 and keycard_4 share 2, and keycard_5 and
     * keycard_6 share 3.
     */
    private Item keycard_1 = new Item("Квест-карта №1","Quest Item",1);
    private Item keycard_2 = new Item("Квест-карта №2","Quest Item",1);
    private Item keycard_3 = new Item("Квест-карта №3","Quest Item",2);
    private Item keycard_4 = new Item("Квест-карта №4","Quest Item",2);
    private Item keycard_5 = new Item("Квест-карта №5","Quest Item",3);
    private Item keycard_6 = new Item("Квест-карта №6","Quest Item",3);

    private GlobalAction apocalypse_end_quest = new GlobalAction();
    private GlobalAction revolution_end_quest = new GlobalAction();
    private ArrayList<Situation> order_quests_highest_floor = new ArrayList<>();
    private ArrayList<Situation> order_quests_18_floor = new ArrayList<>();

    private GlobalAction order_quest_sigil_documents = new GlobalAction();
    private GlobalAction quest_gabriel = new GlobalAction();
    private GlobalAction order_quest_smugglers = new GlobalAction();
    private GlobalAction order_quest_union = new GlobalAction();

    private int order_a = 0; // 1, когда акты уже запрошены
    private int order_i = 0; // индекс показанного квеста

    /**
     * Advances the Order headquarters scene by one step. desicion is the index of the chosen
     * option, and 0 takes the first one. Every call first resets the save point to the spawn scene
     * and sets the faction, so a saved game reenters the headquarters at its start.
     */
    private void order_hq(int desicion) {
        /*      ОТМЕТКА, ЧТО ИГРОК ВОШЁЛ В ШТАБ ПОРЯДКА      */
        if (!isLocal) {
            StoryGame.hero.location = "order_hq";
            StoryGame.hero.save_part = "order_hq";
            StoryGame.hero.save_scene = "scene_order_hq_spawn";
            StoryGame.hero.fraction = "Порядок";
        } else {
            LocalStoryGame.hero.location = "order_hq";
            LocalStoryGame.hero.save_part = "order_hq";
            LocalStoryGame.hero.save_scene = "scene_order_hq_spawn";
            LocalStoryGame.hero.fraction = "Порядок";
        }

        /*      РАЗДЕЛЕНИЕ ДВУХ ПОТОКОВ КВЕСТОВ      */
        if (!order_quests_18_floor.contains(scene_order_hq_18_floor_quest_giving_smugglers())) {
            order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_smugglers());
        }
        if (!order_quests_highest_floor.contains(scene_order_hq_highest_floor_quest_giving_sigil_documents())) {
            order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_sigil_documents());
        }


        // Acts gate the quest chain on each floor. A set status on one act unlocks the next quest,
        // and the last act of a chain takes all three quests off that floor.
        if (!isLocal) {
            /*      ЗАПРОС АКТОВ НА СЕРВЕРЕ      */
            if (order_a == 0) {
                /*      АКТЫ КВЕСТА ГАБРИЭЛА      */
                StoryGame.loadScreenStart();
                // get returns at once and the listener runs later, so the lists can still change
                // after this method has returned and the switch below has read them. Each act is
                // fetched only after the previous one came back with its status set.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("order_quest_sigil_documents").get()
                        .addOnCompleteListener(task2 -> {
                                    if (task2.isSuccessful()) {
                                        task2.getResult();
                                        order_quest_sigil_documents = getGlobalAction("order_quest_sigil_documents",task2);
                                        if (order_quest_sigil_documents.status) {
                                            order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_gabriel());
                                            StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                    .collection("global_actions").document("quest_gabriel").get()
                                                    .addOnCompleteListener(task4 -> {
                                                                if (task4.isSuccessful()) {
                                                                    task4.getResult();
                                                                    quest_gabriel = getGlobalAction("quest_gabriel", task4);
                                                                    if (quest_gabriel.status) {
                                                                        // The Gabriel quest is replaced rather than kept, so
                                                                        // this path leaves the highest floor with the seed
                                                                        // quest and one follow-up at most.
                                                                        order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                                                                        order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                                                                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                                                .collection("global_actions").document("apocalypse_end_quest").get()
                                                                                .addOnCompleteListener(task6 -> {
                                                                                    if (task6.isSuccessful()) {
                                                                                        apocalypse_end_quest = getGlobalAction("apocalypse_end_quest",task6);
                                                                                        if (apocalypse_end_quest.status) {
                                                                                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                                                                                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                                                                                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_sigil_documents());
                                                                                        }
                                                                                        // The loading screen opened above is closed only
                                                                                        // from this chain. The 18th floor requests run
                                                                                        // without it.
                                                                                        StoryGame.loadScreenEnd();
                                                                                    }
                                                                                });
                                                                    } else {
                                                                        StoryGame.loadScreenEnd();
                                                                    }

                                                                }
                                                            }
                                                    );

                                        } else {
                                            StoryGame.loadScreenEnd();
                                        }
                                    }
                                }
                        );

                // This chain runs alongside the highest floor chain, and its callbacks touch only
                // the 18th floor list.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("order_quest_smugglers").get()
                        .addOnCompleteListener(task2 -> {
                                    order_quest_smugglers = getGlobalAction("order_quest_smugglers",task2);
                                    if (order_quest_smugglers.status) {
                                        order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_union());
                                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                .collection("global_actions").document("order_quest_union").get()
                                                .addOnCompleteListener(task4 -> {
                                                            order_quest_union = getGlobalAction("order_quest_union",task4);
                                                            if (order_quest_union.status) {
                                                                // The union quest stays on offer next to the
                                                                // revolution end quest until the last act is set.
                                                                order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_revolution_end());
                                                                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                                        .collection("global_actions").document("revolution_end_quest").get()
                                                                        .addOnCompleteListener(task6 -> {
                                                                            revolution_end_quest = getGlobalAction("revolution_end_quest",task6);
                                                                                    if (revolution_end_quest.status) {
                                                                                        order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_revolution_end());
                                                                                        order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_union());
                                                                                        order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_smugglers());
                                                                                    }
                                                                        }
                                                                );
                                                            }
                                                        }
                                                );
                                    }
                                }
                        );
                order_a = 1;
            }
        } else {
            /*      ЗАПРОС АКТОВ НА ЛОКАЛЬНОМ СЕРВЕРЕ      */
            if (order_a == 0) {
                // Locally the first call only sends the requests. The answers are read from
                // client_world on a later call, so the first visit offers only the seed quests.
                LocalStoryGame.getServerGlobalAction("order_quest_sigil_documents");
                LocalStoryGame.getServerGlobalAction("quest_gabriel");
                LocalStoryGame.getServerGlobalAction("apocalypse_end_quest");
                LocalStoryGame.getServerGlobalAction("order_quest_smugglers");
                LocalStoryGame.getServerGlobalAction("order_quest_union");
                LocalStoryGame.getServerGlobalAction("revolution_end_quest");
                order_a = 1;
            } else {
                // The null checks cover acts that have not reached client_world yet. A missing act
                // counts as not done.
                order_quest_sigil_documents = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_sigil_documents");
                if (order_quest_sigil_documents != null &&order_quest_sigil_documents.status) {
                    order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_gabriel());
                    quest_gabriel = (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel");

                    if (quest_gabriel != null && quest_gabriel.status) {
                        order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                        apocalypse_end_quest = (GlobalAction) LocalStoryGame.client_world.get("acts").get("apocalypse_end_quest");

                        if (apocalypse_end_quest != null && apocalypse_end_quest.status) {
                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_sigil_documents());
                        }
                    }
                }

                order_quest_smugglers = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_smugglers");

                if (order_quest_smugglers != null && order_quest_smugglers.status) {
                    order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_union());
                    order_quest_union = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_union");

                    if (order_quest_union != null && order_quest_union.status) {
                        order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_revolution_end());
                        revolution_end_quest = (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_end_quest");

                        if (revolution_end_quest != null && revolution_end_quest.status) {
                            order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_revolution_end());
                            order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_union());
                            order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_smugglers());
                        }
                    }
                }
            }
        }
        /*      КОНЕЦ      */

        switch (current_situation.name) {
            // A scene name not listed below leaves current_situation unchanged. Leaving the spawn
            // scene is the only step here that saves the character.
            case "scene_order_hq_spawn":
                current_situation = scene_order_hq_1();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            case "scene_order_hq_1":
            // Leaving Netzach returns to the floor choice, the same as leaving the first corridor
            // scene.
            case "scene_order_hq_highest_floor_netzach":
                current_situation = scene_order_hq_2();
                break;
            case "scene_order_hq_2":
                // 0 goes to the highest floor, and any other value goes to the 18th floor.
                if (desicion == 0) {
                    current_situation = scene_order_hq_highest_floor();
                } else {
                    current_situation = scene_order_hq_18_floor();
                }
                break;
            case "scene_order_hq_highest_floor":
                // 0 opens the quest list, and any other value goes to Netzach.
                if (desicion == 0) {
                    current_situation = scene_order_hq_highest_floor_quest_giving_start();
                } else {
                    current_situation = scene_order_hq_highest_floor_netzach();
                }
                break;
            case "scene_order_hq_18_floor":
                current_situation = scene_order_hq_18_floor_quest_giving_start();
                break;
            case "scene_order_hq_highest_floor_quest_giving_start":
                // Shows the first quest on offer. order_i is not reset here, so paging goes on
                // from its previous value.
                current_situation = order_quests_highest_floor.get(0);
                break;
            case "scene_order_hq_18_floor_quest_giving_start":
                current_situation = order_quests_18_floor.get(0);
                break;
            case "scene_order_hq_highest_floor_quest_giving_sigil_documents":
            case "scene_order_hq_highest_floor_quest_giving_gabriel":
            case "scene_order_hq_highest_floor_quest_giving_apocalypse_end":
                if (desicion == 0) {
                    /*      ЕСЛИ ИГРОК ВЗЯЛ КВЕСТ, ВЫДАЕТСЯ КВЕСТ-КАРТА      */
                    switch (current_situation.name) {
                        case "scene_order_hq_highest_floor_quest_giving_sigil_documents":
                            if (!isLocal) {
                                // The same Item instance is added each time this quest is taken.
                                StoryGame.hero.inventory.add(keycard_2);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_2);
                            }
                            break;
                        case "scene_order_hq_highest_floor_quest_giving_gabriel":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_4);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_4);
                            }
                            break;
                        case "scene_order_hq_highest_floor_quest_giving_apocalypse_end":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_6);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_6);
                            }
                            break;
                    }
                    /*      КОНЕЦ      */
                    current_part = "north_eden";
                    // Taking any quest leaves the headquarters for north_eden. The save point
                    // fields set at the top still name the spawn scene.
                    current_situation = north_eden_1();
                    if (!isLocal) {
                        StoryGame.hero.location = "north_eden";
                    } else {
                        LocalStoryGame.hero.location = "north_eden";
                    }
                } else {
                    // Declining moves to the next quest. Any exception from get, running past the
                    // end included, shows the first quest instead. The same order_i serves both
                    // floors.
                    try {
                        current_situation = order_quests_highest_floor.get(++order_i);
                    }catch (Exception e){
                        current_situation = order_quests_highest_floor.get(0);
                    }
                }
                break;
            case "scene_order_hq_18_floor_quest_giving_smugglers":
            case "scene_order_hq_18_floor_quest_giving_union":
            case "scene_order_hq_18_floor_quest_giving_revolution_end":
                if (desicion == 0) {
                    /*      ЕСЛИ ИГРОК ВЗЯЛ КВЕСТ, ВЫДАЕТСЯ КВЕСТ-КАРТА      */
                    switch (current_situation.name) {
                        case "scene_order_hq_18_floor_quest_giving_smugglers":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_1);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_1);
                            }
                            break;
                        case "scene_order_hq_18_floor_quest_giving_union":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_3);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_3);
                            }
                            break;
                        case "scene_order_hq_18_floor_quest_giving_revolution_end":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_5);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_5);
                            }
                            break;
                    }
                    /*      КОНЕЦ      */
                    current_part = "north_eden";
                    current_situation = north_eden_1();
                    if (!isLocal) {
                        StoryGame.hero.location = "north_eden";
                    } else {
                        LocalStoryGame.hero.location = "north_eden";
                    }
                } else {
                    try {
                        current_situation = order_quests_18_floor.get(++order_i);
                    }catch (Exception ep){
                        current_situation = order_quests_18_floor.get(0);
                    }
                }
                break;
        }
    }
    /*      СЦЕНЫ ШТАБА ПОРЯДКА      */
    private Situation scene_order_hq_spawn() {
        // The hero name is read when the scene is built, not when it is shown.
        return new Situation("scene_order_hq_spawn",
                new String[]{" Вы просыпаетесь в комнате с серыми стенами, находящейся внутри жилого корпуса штаба Порядка",
                            " Рядом с небольшим окном стоит шкаф с различным оружием, броней и аптечками",
                            " Железная дверь с глазком ведет в коридор, откуда вы сможете выйти в основной корпус Аванпоста",
                            " Из динамика прямо над дверью вам приходит сообщение",
                            " Чёрт возьми, " + getHeroName() + ", почему ты, [РУГАТЕЛЬСТВО УДАЛЕНО], так долго спишь? Быстро вставай и иди убей Сиджила с лидерами Революции"},
                new String[]{" -+ 1 +- Выйти "},
                100, new Item("Аптечка", "Heal", 50), "outpost", null, false );
    }

    private Situation scene_order_hq_1() {
        return new Situation("scene_order_hq_1",
                new String[]{" Вы выходите в коридор. Перед вами на стене расположено табло с активными заданиями и подписью " +
                        "\"Жестокое выполнение поощряется милосердием командира Нёцаха\"",
                            " Забавно. Итак, получение инструкций к выполнению заданий против Сиджила и его Ордена Рассвета " +
                        "совершается в кабинете на верхнем этаже Аванпоста",
                            " Задания против Революции необходимо брать в кабинете в конце левого крыла на 18 этаже",
                            " Что ж, стоит выбирать быстрее"},
                new String[]{" -+ 1 +- К главному корпусу "}, 0, null, "outpost",null, true );}
    /*      КОНЕЦ      */
}
