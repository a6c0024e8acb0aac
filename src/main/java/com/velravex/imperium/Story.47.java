package com.velravex.imperium;

public class Story {
    /**
     * Static, so the story part is shared by every Story instance. north_eden changes it when the
     * route leaves North Eden or enters the keycard 14 or 16 quests.
     */
    static String current_part = "start_story";
    /**
     * Chooses which hero's inventory north_eden reads: LocalStoryGame's when true, StoryGame's
     * otherwise.
     */
    static boolean isLocal;
    Situation current_situation = Story.start_story;

    /**
     * North Eden keycard triggers. Each Story instance holds its own three Item objects.
     */
    private Item keycard_12 = new Item("Квест-карта №12", "Quest Item", 1);
    private Item keycard_14 = new Item("Квест-карта №14", "Quest Item", 2);
    private Item keycard_16 = new Item("Квест-карта №16", "Quest Item", 3);

    /**
     * Quest-offer scenes share one layout: a quoted title, briefing lines, the difficulty line
     * last, and the same two choices.
     */
    private Situation scene_revolution_hq_highest_floor_quest_giving_sigil_documents() {
        String icon = "\"Документы Сиджила\"";
        String tag = " Вам необходимо отправиться в Юго-восточный Эдем и найти в лаборатории некоторые документы, потерянные Сиджилом";
        String lvl = " Сложность задания: низкая, требования к заданию: знание паролей ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        Situation sigil_docs = new Situation("scene_revolution_hq_highest_floor_quest_giving_sigil_documents", new String[]{icon, tag, lvl}, choices, 0, null, "south_west_eden", null, false);
        return sigil_docs;
    }

    private Situation scene_revolution_hq_highest_floor_quest_giving_gabriel() {
        String icon = "\"Г.А.Б.Р.И.Э.Ль\"";
        String tag = " У троих лидеров Пакта, Сиджила, Нёцаха и Ход, существуют боевые роботы-стражи, называемые ангелами";
        String tag2 = " Страж Сиджила, Г.А.Б.Р.И.Э.Ль, составляет большую проблему для ведения сражений с нейроморфами. Необходимо устранить его";
        String tag3 = " Коды от Г.А.Б.Р.И.Э.Ля могут храниться в офисе в Юго-восточном Эдеме, однако он серьезно их охраняет";
        String lvl = " Сложность задания: средняя, требования к заданию: неизвестно ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        Situation gabriel = new Situation("scene_revolution_hq_highest_floor_quest_giving_gabriel", new String[]{icon, tag, tag2, tag3, lvl}, choices, 0, null, "south_west_eden", null, false);
        return gabriel;
    }

    private Situation scene_revolution_hq_16_floor_quest_giving_jubilation() {
        String icon = "\"Ликование\"";
        String tag = "Порядок продолжает одерживать победы в Северном Эдеме, во многом благодаря контролю сифонов и недостатку противоядия у Революции";
        String tag2 = "Решить проблему с сифонами не так то просто, ибо получить доступы к ним не представляется возможным. Необходим взлом";
        String tag3 = "Ход удалось связаться с членом организации, именуемой Рейдом, отделившейся от Революции и продающей всем сторонам конфликта услуги по взлому систем безопасности";
        String tag4 = "Вы должны встретиться с Аланом Рейнольдсом и получить ноутбук со всем необходимым софтом. Встреча назначена в Юго-западном Эдеме";
        String tag5 = "Сразу после сделки направляйтесь в Северный Эдем и взломайте сифоны. Это позволит войскам Революции подойти еще ближе к Аванпосту";
        String lvl = " Сложность задания: средняя, требования к заданию: дипломатия ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        Situation jubilation = new Situation("scene_revolution_hq_16_floor_quest_giving_jubilation", new String[]{icon, tag, tag2, tag3, tag4, tag5, lvl}, choices, 0, null, "south_west_eden",
                null, false);
        return jubilation;
    }

    private Situation scene_revolution_hq_16_floor_quest_giving_order_end() {
        String icon = "\"Освобождение Земли\"";
        String tag2 = " Путь к Нёцаху свободен. Пора вернуть в этот мир свободу";
        String lvl = " Сложность задания: высокая, требования к заданию: ваша решительность ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        Situation order_end = new Situation("scene_revolution_hq_16_floor_quest_giving_order_end", new String[]{icon, tag2, lvl}, choices, 0, null, "south_west_eden", null, false);
        return order_end;
    }
    private Situation scene_revolution_hq_highest_floor_quest_giving_apocalypse_end() {
        String icon = "\"Долг героя\"";
        String tag2 = " Проберитесь в город Непал, а затем уничтожьте Сиджила и Объект. Спасите этот мир";
        String lvl = " Сложность задания: высокая, требования к заданию: ваша решительность ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        Situation apocalypse_end = new Situation("scene_revolution_hq_highest_floor_quest_giving_apocalypse_end", new String[]{icon, tag2, lvl}, choices, 0, null, "south_west_eden", null, false);
        return apocalypse_end;
    }
    /**
     * This is the only scene here with a single choice.
     */
    private Situation scene_revolution_hq_highest_floor_hod() {
        String text = "В кабинете пусто. Пожалуй, здесь лучше не находиться без разрешения";
        String[] choices = { " -+ 1 +- Вернуться обратно "
                            };
        Situation hod = new Situation("scene_revolution_hq_highest_floor_hod", new String[]{text}, choices, 0, null, "outpost", null, false);
        return hod;
    }

    // Moves to the next North Eden situation from the current one and the chosen option;
    // keycards held by the hero may redirect to a quest scene.
    private void north_eden(int i) {
        // Dispatch is on the scene name string, so each case label must equal the name given to
        // the Situation constructor. An unmatched name leaves current_situation as it is.
        switch (current_situation.name) {
            // The option index is ignored here, so any choice moves on.
            case "north_eden_1": {
                current_situation = north_eden_2();
                break;
            }
            case "north_eden_2": {
                if (i == 0) {
                    current_situation = north_eden_3();
                } else {
                    current_situation = north_eden_1();
                }
                break;
            }
            case "north_eden_3": {
                if (i == 0) {
                    current_situation = north_eden_4();
                } else {
                    // Going back is the default, and a held keycard overrides it.
                    current_situation = north_eden_2();
                    // The two branches differ only in whose inventory is read.
                    if (!isLocal) {
                        // The checks run in the order 12, 14, 16, and each overwrites the one
                        // before, so the highest card held wins. For example, holding cards 12 and
                        // 16 opens the order_end quest.
                        if (StoryGame.hero.inventory.contains(keycard_12)) {
                            // Unlike cards 14 and 16, this leaves current_part unchanged. The part
                            // becomes access_level_quest only on the next move, in the
                            // north_eden_2_access_level_quest case below.
                            current_situation = north_eden_2_access_level_quest();
                        }
                        if (StoryGame.hero.inventory.contains(keycard_14)) {
                            current_part = "jubilation_quest";
                            current_situation = scene_jubilation_quest();
                        }
                        if (StoryGame.hero.inventory.contains(keycard_16)) {
                            current_part = "order_end_quest";
                            current_situation = scene_order_end_quest();
                        }
                    } else {
                        if (LocalStoryGame.hero.inventory.contains(keycard_12)) {
                            current_situation = north_eden_2_access_level_quest();
                        }
                        if (LocalStoryGame.hero.inventory.contains(keycard_14)) {
                            current_part = "jubilation_quest";
                            current_situation = scene_jubilation_quest();
                        }
                        if (LocalStoryGame.hero.inventory.contains(keycard_16)) {
                            current_part = "order_end_quest";
                            current_situation = scene_order_end_quest();
                        }
                    }
                }
                break;
            }
            case "north_eden_4": {
                // Here option 0 steps back, the reverse of scenes 2 and 3, where option 0 steps
                // forward.
                if (i == 0) {
                    current_situation = north_eden_3();
                } else {
                    current_situation = north_eden_5();
                }
                break;
            }
            case "north_eden_5": {
                if (i == 0) {
                    current_situation = north_eden_4();
                } else {
                    // Leaving North Eden, so current_part is updated together with the scene to
                    // keep the two in step.
                    current_part = "central_eden";
                    current_situation = central_eden_1();
                }
                break;
            }
            // Any option enters the quest, and the part is set here rather than when the scene was
            // chosen.
            case "north_eden_2_access_level_quest": {
                current_part = "access_level_quest";
                current_situation = scene_access_level_quest();
                break;
            }
            default:
                break;
        }
    }
}
