package com.velravex.imperium;

/*
 * This part holds the sigil documents quest logic, which loads the boss-killed
 * flags for the player's faction, advances the current scene by name, and
 * defines the scenes for the south-east Eden area.
 *
 * Members used here but declared elsewhere in the class:
 *   static Situation start_story
 *   private Situation scene_order_hq_spawn()
 *   private Situation scene_revolution_hq_spawn()
 *   private Situation scene_sigil_documents_quest_3()
 *   private Situation scene_sigil_documents_quest_3_boss_killed()
 *   private Situation scene_sigil_documents_quest_win()
 *   private Situation scene_sigil_documents_quest_4_lose()
 *   private Situation scene_sigil_documents_quest_4()
 *   private Situation scene_sigil_documents_quest_5()
 *   private Situation scene_sigil_documents_quest_6()
 *   private GlobalAction getGlobalAction(String s, Task<DocumentSnapshot> task)
 */
public class Story {
    private static Battle battle;
    /**
     * Starts as "start_story", which matches the start_story situation that current_situation is
     * first set to.
     */
    static String current_part = "start_story";
    static boolean isLocal;
    private GlobalAction order_sigil_documents_quest_boss_killed = new GlobalAction();
    private GlobalAction revolution_sigil_documents_quest_boss_killed = new GlobalAction();
    Situation current_situation = start_story;
    /**
     * Faction quest cards with a count of 1. They are removed when the quest ends: №2 for Order,
     * №10 for Revolution.
     */
    private Item keycard_2 = new Item("Квест-карта №2", "Quest Item", 1);
    private Item keycard_10 = new Item("Квест-карта №10", "Quest Item", 1);

    /**
     * The square of south-east Eden, offering two exits: to the ГЦБ and to the residential block.
     */
    private Situation south_east_eden_4() {
        return new Situation("south_east_eden_4", new String[]{
                " Вы находитесь на площади Юго-восточного Эдема ", "Стоящая в ее центре телевышка полыхает пламенем, а редкие обломки падают вниз, разбивая землю",
                "Революционеры, помогая мирным гражданам выбраться из своих домов, загружают их в свои вертолеты",
                "Некоторые из них сбивает своими ракетами дирижабль Порядка"
        }, new String[]{" -+ 1 +- К ГЦБ ",
                " -+ 2 +- К жилому кварталу "}, 0, null, "south_east_eden", null,
                true,
                true);
    }

    /**
     * The residential block is a dead end, and its only option leads back to the square.
     */
    private Situation south_east_eden_5() {
        return new Situation("south_east_eden_5", new String[]{"Вы посреди жилого квартала. Дальше по дороге расположена баррикада из подручных предметов, откуда революционеры отстреливают нейроморфов", "Боевой робот, спрыгнув с крыши одного из домов, завязывает с ними сражение", "Сверху вы слышите электрический треск. Подобие Преследователя перепрыгивает из одного дома в другой, сверкая разрядами и лезвиями на руках", "Ветер, шумя, разгоняет дым от огня. Вам не пробраться дальше"},
                new String[]{" -+ 1 +- К площади "}, 0, null, "south_east_eden", null, true, true);
    }

    /**
     * Advances current_situation by one scene of the sigil documents quest, chosen by the current
     * scene's name. The step argument is read only in scene_sigil_documents_quest_4. Before
     * switching, it refreshes the boss-killed flag for the hero's faction.
     */
    private void sigil_documents_quest(int step) {
        if (!isLocal) {
            if (StoryGame.hero.fraction.equals("Порядок")) {
                StoryGame.loadScreenStart();
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("order_sigil_documents_quest_boss_killed").get()
                        .addOnCompleteListener(task -> {
                    // This listener runs after sigil_documents_quest has returned, so the switch
                    // below still sees the flag's previous value. A fetched value only counts on a
                    // later call. The load screen is closed only when the fetch succeeds.
                    if (task.isSuccessful()) {
                        StoryGame.loadScreenEnd();
                        order_sigil_documents_quest_boss_killed = getGlobalAction("order_sigil_documents_quest_boss_killed", task);
                    }
                });
            } else {
                StoryGame.loadScreenStart();
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("revolution_sigil_documents_quest_boss_killed").get()
                        .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        StoryGame.loadScreenEnd();
                        revolution_sigil_documents_quest_boss_killed = getGlobalAction("revolution_sigil_documents_quest_boss_killed", task);
                    }
                });
            }
        } else {
            if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                // In local mode the flag is read from the acts map of client_world after the
                // server request. A missing entry becomes an unset GlobalAction, so reading
                // .status below cannot hit null.
                LocalStoryGame.getServerGlobalAction("order_sigil_documents_quest_boss_killed");
                order_sigil_documents_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_sigil_documents");
                if (order_sigil_documents_quest_boss_killed == null) {
                    order_sigil_documents_quest_boss_killed = new GlobalAction(false);
                }
            } else {
                LocalStoryGame.getServerGlobalAction("revolution_sigil_documents_quest_boss_killed");
                revolution_sigil_documents_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_sigil_documents");
                if (revolution_sigil_documents_quest_boss_killed == null) {
                    revolution_sigil_documents_quest_boss_killed = new GlobalAction(false);
                }
            }
        }
        switch (current_situation.name) {
            case "scene_sigil_documents_quest":
                current_situation = scene_sigil_documents_quest_2();
                break;
            case "scene_sigil_documents_quest_2":
                // The hero is checked in both the remote and the local game, with null guards on
                // each, so this one test works in either mode. The Revolution flag is used unless
                // one of the two heroes belongs to "Порядок".
                if ((StoryGame.hero == null || !StoryGame.hero.fraction.equals("Порядок")) && (LocalStoryGame.hero == null || !LocalStoryGame.hero.fraction.equals("Порядок"))) {
                    if (revolution_sigil_documents_quest_boss_killed.status) {
                        current_situation = scene_sigil_documents_quest_3_boss_killed();
                    } else {
                        current_situation = scene_sigil_documents_quest_3();
                    }
                } else {
                    if (order_sigil_documents_quest_boss_killed.status) {
                        current_situation = scene_sigil_documents_quest_3_boss_killed();
                    } else {
                        current_situation = scene_sigil_documents_quest_3();
                    }
                }
                break;
            case "scene_sigil_documents_quest_3":
                // The win scene is built up front and handed to the Battle. The Battle is kept in
                // the static field, and its "start" situation becomes the current scene.
                current_situation = (battle = new Battle("Ближний бой", "Щупальце", 55, 125, scene_sigil_documents_quest_win(), "pursuer")).Generate("start", false);
                break;
            // Reaching the win scene records a monster kill under the "_monster_killed" key for
            // the hero's faction, tagged with the hero's name. This is a different key from the
            // "_boss_killed" flag read at the top of the method.
            case "scene_sigil_documents_quest_win":
                if (!isLocal) {
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        StoryGame.updateFirestoreGlobalActions("order_sigil_documents_monster_killed", StoryGame.hero.name);
                    } else {
                        StoryGame.updateFirestoreGlobalActions("revolution_sigil_documents_monster_killed", StoryGame.hero.name);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        LocalStoryGame.updateServerGlobalAction("order_sigil_documents_monster_killed", "t", LocalStoryGame.hero.name);
                    } else {
                        LocalStoryGame.updateServerGlobalAction("revolution_sigil_documents_monster_killed", "t", LocalStoryGame.hero.name);
                    }
                }
                // Only a character with "Знание паролей" in actions_list gets scene 4; everyone
                // else goes to the lose scene.
                if (Character.actions_list.contains("Знание паролей")) {
                    current_situation = scene_sigil_documents_quest_4();
                } else {
                    current_situation = scene_sigil_documents_quest_4_lose();
                }
                break;
            // The lose scene and scene 6 both end the quest the same way. The hero returns to
            // their faction's HQ, current_part moves with the scene, and the faction's quest card
            // is removed from the inventory. Order uses card №2 and Revolution uses card №10.
            case "scene_sigil_documents_quest_4_lose":
            case "scene_sigil_documents_quest_6":
                if (!isLocal) {
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        StoryGame.hero.inventory.remove(keycard_2);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        StoryGame.hero.inventory.remove(keycard_10);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_2);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_10);
                    }
                }
                break;

            case "scene_sigil_documents_quest_4":
                // A step of 0 leaves the quest with the same HQ return and card removal as the
                // lose path. Any other step goes on to scene 5.
                if (step == 0) {
                    if (!isLocal) {
                        if (StoryGame.hero.fraction.equals("Порядок")) {
                            current_situation = scene_order_hq_spawn();
                            current_part = "order_hq";
                            StoryGame.hero.inventory.remove(keycard_2);
                        } else {
                            current_situation = scene_revolution_hq_spawn();
                            current_part = "revolution_hq";
                            StoryGame.hero.inventory.remove(keycard_10);
                        }
                    } else {
                        if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                            current_situation = scene_order_hq_spawn();
                            current_part = "order_hq";
                            LocalStoryGame.hero.inventory.remove(keycard_2);
                        } else {
                            current_situation = scene_revolution_hq_spawn();
                            current_part = "revolution_hq";
                            LocalStoryGame.hero.inventory.remove(keycard_10);
                        }
                    }
                } else {
                    current_situation = scene_sigil_documents_quest_5();
                }
                break;

            case "scene_sigil_documents_quest_5":
                current_situation = scene_sigil_documents_quest_6();
                break;

            // Scene names outside this chain leave current_situation unchanged.
            default:
                break;
        }
    }

    /**
     * First quest scene, which the switch moves on to scene_sigil_documents_quest_2.
     */
    private Situation scene_sigil_documents_quest() {
        return new Situation("scene_sigil_documents_quest", new String[]{"Вы пробегаете через ворота ГЦБ. Турели сломаны и не реагируют на вас", "Есть вероятность, что там могут быть враги. Зная это, вы достаете из-за спины винтовку и проходите дальше",
                "На немалой части этажей совершенно нет света. Пахнет пеплом", "Включив фонарик, вы начинаете подниматься по лестнице - лифт, очевидно, не работает", "Здесь на удивление тихо. В воздухе здесь довольно много дыма, поэтому видимость затруднена", "Вы чувствуете себя не по-себе от этого"}, new String[]{" -+ 1 +- Продолжить подъем "}, 0, null, "south_east_eden", null, true, true);
    }

    private Situation scene_sigil_documents_quest_2() {
        return new Situation("scene_sigil_documents_quest_2",
                new String[]{"Попытавшись тихо покашлять, вы проходите дальше. В горле до сих пор остается неприятное ощущение",
                        "Где-то наверху что-то падает. Да, вероятнее всего, вы здесь не одни...", "Открыв дверь, вы выходите в коридор нужного вам этажа. Здесь куда светлее",
                        "Оборудование в помещении лаборатории почти полностью растаскано "},
                new String[]{" -+ 1 +- Кабинет Сиджила "}, 0, null, "south_east_eden", null, true, true);
    }

}
