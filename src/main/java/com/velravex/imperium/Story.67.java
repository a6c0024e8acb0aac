package com.velravex.imperium;

public class Story {

    /**
     * This field is static and shared. Each battle start overwrites it with the newest Battle.
     */
    private static Battle battle;
    static String current_part = "start_story";
    static boolean isLocal = false;
    Situation current_situation = start_story;
    private Item keycard_6 = new Item("Квест-карта №6", "Quest Item", 3);
    private Item keycard_16 = new Item("Квест-карта №16", "Quest Item", 3);
    private GlobalAction apocalypse_end_quest = new GlobalAction();
    private GlobalAction avvakum_killed = new GlobalAction();

    
    /**
     * Scenes 17 to 19 and the win scene all use the "netzach_boss" location. Scene 19's option
     * label introduces the final boss.
     */
    private Situation scene_order_end_quest_17() {
        return new Situation("scene_order_end_quest_17", new String[]{
                "- Потому что то, за что я бьюсь, гораздо выше, чем то, за что бьешься ты",
        }, new String[]{" -+ 1 +- ... "}, 0, null, "netzach_boss", null, false);
    }

    private Situation scene_order_end_quest_18() {
        return new Situation("scene_order_end_quest_18", new String[]{
                "- Да прекрати же! Прими уже то, что победитель может быть только один!"
        }, new String[]{" -+ 1 +- ... "}, 0, null, "netzach_boss", null, false);
    }

    private Situation scene_order_end_quest_19() {
        return new Situation("scene_order_end_quest_19", new String[]{
                "- Мы все равно не достигнем идеального мира! Это невозможно, пока не достигнут единственный идеал!"
        }, new String[]{" -+ 1 +- Финальный босс - Нёцах "}, 0, null, "netzach_boss", null, false);
    }

    private Situation scene_order_end_quest_win() {
        return new Situation("scene_order_end_quest_win", new String[]{
                "- ...",
                "- Чёрт возьми! ",
                "- Я... проиграл?.. Но ведь... я использовал всю силу, которую только мог! И её все равно не хватило?",
                "Нёцах сплевывает кровью",
                "- Я проиграл весь труд своей жизни в этой битве... не смог защитить Пакт...",
                "- ...и не спас мир...",
                "Нёцах выдыхает воздух в свой последний раз. По его щеке стекает слеза. Где-то в глубине души вы чувствуете некую серьезную потерю...",
                "- Вы оборачиваетесь. Ход, одновременно плача и улыбаясь, протягивает вам руку. - Да уж, мы... потеряли его... но зато выиграли войну! Пойдем, скоро тут все взорвется...",
                "Порядок уничтожен"
        }, new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "netzach_boss", null, false);
    }

    // Advances the apocalypse ending quest from the current scene to the next one.
    private void apocalypse_end_quest() {

        // The listener runs only when the read completes, so the scene 6 branch reads whatever
        // avvakum_killed holds at that moment. A result fetched here affects only a later call.
        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                .collection("global_actions")
                .document("avvakum_killed").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The field is replaced only on a successful read. On failure it keeps its
                // previous value, which is the default GlobalAction until a read succeeds.
                avvakum_killed = getGlobalAction("avvakum_killed", task);
            }
        });

        // Transitions are keyed by the current scene's name. A name with no case falls through,
        // and current_situation stays unchanged.
        String condition = current_situation.name;

        switch (condition) {
            case "scene_apocalypse_end_quest":
                current_situation = scene_apocalypse_end_quest_2();
                break;
            case "scene_apocalypse_end_quest_2":
                current_situation = scene_apocalypse_end_quest_3();
                break;
            case "scene_apocalypse_end_quest_3":
                current_situation = scene_apocalypse_end_quest_4();
                break;
            case "scene_apocalypse_end_quest_4":
                current_situation = scene_apocalypse_end_quest_5();
                break;
            case "scene_apocalypse_end_quest_5":
                current_situation = scene_apocalypse_end_quest_6();
                break;
            case "scene_apocalypse_end_quest_6":
                // A true status takes the pursuer branch. Both branches lead into a battle that
                // ends at scene_apocalypse_end_quest_7_win, so the story rejoins there.
                if (avvakum_killed.status) {
                    current_situation = scene_apocalypse_end_quest_7_pursuer();
                } else {
                    current_situation = scene_apocalypse_end_quest_7_avvakum();
                }
                break;
            case "scene_apocalypse_end_quest_7_pursuer":
                // The target scene is built here and handed to the battle. The battle's own
                // "start" scene replaces the current one until the fight resolves.
                battle = new Battle("Ближний бой",
                        "Щупальце", 50, 120, scene_apocalypse_end_quest_7_win(), "pursuer");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_7_avvakum":
                battle = new Battle("Ближний бой",
                        "Парные пулеметы", 50, 120, scene_apocalypse_end_quest_7_win(), "avvakum");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_7_win":
                current_situation = scene_apocalypse_end_quest_8();
                break;
            case "scene_apocalypse_end_quest_8":
                current_situation = scene_apocalypse_end_quest_9();
                break;
            case "scene_apocalypse_end_quest_9":
                current_situation = scene_apocalypse_end_quest_10();
                break;
            case "scene_apocalypse_end_quest_10":
                current_situation = scene_apocalypse_end_quest_11();
                break;
            case "scene_apocalypse_end_quest_11":
                current_situation = scene_apocalypse_end_quest_12();
                break;
            case "scene_apocalypse_end_quest_12":
                current_situation = scene_apocalypse_end_quest_13();
                break;
            case "scene_apocalypse_end_quest_13":
                current_situation = scene_apocalypse_end_quest_14();
                break;
            case "scene_apocalypse_end_quest_14":
                current_situation = scene_apocalypse_end_quest_15();
                break;
            case "scene_apocalypse_end_quest_15":
                current_situation = scene_apocalypse_end_quest_16();
                break;
            case "scene_apocalypse_end_quest_16":
                current_situation = scene_apocalypse_end_quest_17();
                break;
            case "scene_apocalypse_end_quest_17":
                current_situation = scene_apocalypse_end_quest_18();
                break;
            case "scene_apocalypse_end_quest_18":
                current_situation = scene_apocalypse_end_quest_19();
                break;
            case "scene_apocalypse_end_quest_19":
                current_situation = scene_apocalypse_end_quest_20();
                break;
            case "scene_apocalypse_end_quest_20":
                current_situation = scene_apocalypse_end_quest_21();
                break;
            case "scene_apocalypse_end_quest_21":
                // Scenes 21, 22 and 23 each start a battle that hands off to the next one: 21
                // leads to 22, 22 to 23, and 23 to the win scene. Only the last battle passes 200
                // instead of 120.
                battle = new Battle("Дальний бой",
                        "SABLE-лучемет", 50, 120, scene_apocalypse_end_quest_22(), "entity");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_22":
                battle = new Battle("Дальний бой",
                        "SABLE-лучемет", 50, 120, scene_apocalypse_end_quest_23(), "entity");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_23":
                battle = new Battle("Дальний бой",
                        "SABLE-лучемет", 50, 200, scene_apocalypse_end_quest_win(), "entity");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_win":
                // The global flag is set before the hero is moved, so it is recorded whichever
                // faction branch follows.
                updateGlobalActionTrue("apocalypse_end_quest");
                // isLocal selects which game's hero is read and changed. Both branches apply the
                // same rules to that hero.
                if (!isLocal) {
                    // Only the exact faction "Порядок" goes to the order HQ and loses keycard_6.
                    // Every other faction value goes to the revolution HQ and loses keycard_16.
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        // current_part is static, so this switch applies to every Story instance.
                        current_part = "order_hq";
                        StoryGame.hero.inventory.remove(keycard_6);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        StoryGame.hero.inventory.remove(keycard_16);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_6);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_16);
                    }
                }
                break;
        }
    }


    /**
     * The hero's name is read when this scene is constructed. A later rename does not change an
     * already built scene.
     */
    private Situation scene_apocalypse_end_quest() {
        return new Situation("scene_apocalypse_end_quest", new String[]{
                "С вами свзяывается лидер вашей фракции",
                "- Здравствуй, " + getHeroName() + ". Надеюсь, ты готов. Пришло время спасти мир",
                "Неподалеку от вас вы видите дирижабль. Шторм восточной колонии Пакта, под названием Непал, уже скоро начнется",
                "Сиджил вместе со всем своим Орденом обосновался там и готовит своё войско. Если его не остановить, людям может настать конец",
                "- Садись на дирижабль, а потом уничтожь Сиджила и Объект..."
        }, new String[]{" -+ 1 +- К дирижаблю "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_apocalypse_end_quest_2() {
        return new Situation("scene_apocalypse_end_quest_2", new String[]{
                "Вы заходите внутрь дирижабля, поздоровавшись с солдатами. Воздушное судно взлетает..."
        }, new String[]{" -+ 1 +- К Ордену "}, 0, null, "central_eden", null, false);
    }

}
