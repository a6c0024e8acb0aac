package com.velravex.imperium;

public class Story {

    private static Battle battle;
    /**
     * Static, so it is shared by all Story instances.
     */
    static String current_part = "start_story";
    private Item keycard_4 = new Item("Квест-карта №4", "Quest Item", 2);
    private Item keycard_13 = new Item("Квест-карта №13", "Quest Item", 2);
    private GlobalAction quest_gabriel_monster_1_killed = new GlobalAction();
    private GlobalAction quest_gabriel_monster_2_killed = new GlobalAction();
    Situation current_situation = start_story;
    /**
     * Selects LocalStoryGame state instead of the server database throughout gabriel_quest.
     */
    static boolean isLocal;

    private void gabriel_quest(int option) {

        if (!isLocal) {
            // The get calls only start the fetch. The listeners assign the flags when it
            // completes, so the switch below may still read the values from an earlier call, or
            // the initial ones.
            StoryGame.main_database.collection("servers")
                    .document(StoryGame.server_name).collection("global_actions").document("quest_gabriel_monster_1_killed")
                    .get()
                    .addOnCompleteListener(task2 -> {
                        // On a failed fetch the flag keeps its previous value.
                        if (task2.isSuccessful()) {
                            quest_gabriel_monster_1_killed = getGlobalAction("quest_gabriel_monster_1_killed", task2);
                        }
                    });
            StoryGame.main_database.collection("servers")
                    .document(StoryGame.server_name).collection("global_actions").document("quest_gabriel_monster_2_killed")
                    .get()
                    .addOnCompleteListener(task2 -> {
                        if (task2.isSuccessful()) {
                            quest_gabriel_monster_2_killed = getGlobalAction("quest_gabriel_monster_2_killed", task2);
                        }
                    });
        } else {
            // Local mode asks LocalStoryGame for both flags, then reads them from the client_world
            // "acts" map.
            LocalStoryGame.getServerGlobalAction("quest_gabriel_monster_1_killed");
            LocalStoryGame.getServerGlobalAction("quest_gabriel_monster_2_killed");

            quest_gabriel_monster_1_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel_monster_1_killed");
            // A flag missing from the map counts as not done, so the status checks below never see
            // null.
            if (quest_gabriel_monster_1_killed == null) quest_gabriel_monster_1_killed = new GlobalAction(false);

            quest_gabriel_monster_2_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel_monster_2_killed");
            if (quest_gabriel_monster_2_killed == null) quest_gabriel_monster_2_killed = new GlobalAction(false);
        }

        // Each call advances one step, chosen by the name of the current scene. A name with no
        // case leaves the scene unchanged. Option is read only in "scene_gabriel_quest_6_win".
        switch (current_situation.name) {
            case "scene_gabriel_quest":
                current_situation = scene_gabriel_quest_2();
                break;
            case "scene_gabriel_quest_2":
                // The monster flags are shared per server. A monster another player already killed
                // is skipped, and the boss_killed scene is shown instead of the fight.
                if (quest_gabriel_monster_1_killed.status) {
                    current_situation = scene_gabriel_quest_3_boss_killed();
                } else {
                    current_situation = scene_gabriel_quest_3();
                }
                break;
            case "scene_gabriel_quest_3":
                // The battle gets its win scene up front. Generate("start", false) returns the
                // first battle scene, and winning leads to the matching _win case below.
                battle = new Battle("Ближний бой", "Щупальце", 60, 110, scene_gabriel_quest_3_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_gabriel_quest_3_win":
                // Recorded before the next check, so players who come later skip this fight.
                updateGlobalActionTrue("quest_gabriel_monster_1_killed");

                if (quest_gabriel_monster_2_killed.status) {
                    current_situation = scene_gabriel_quest_4_boss_killed();
                } else {
                    current_situation = scene_gabriel_quest_4();
                }
                break;
            case "scene_gabriel_quest_3_boss_killed":
                if (quest_gabriel_monster_2_killed.status) {
                    current_situation = scene_gabriel_quest_4_boss_killed();
                } else {
                    current_situation = scene_gabriel_quest_4();
                }
                break;
            case "scene_gabriel_quest_4":
                battle = new Battle("Ближний бой", "Щупальце", 60, 130, scene_gabriel_quest_4_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_gabriel_quest_4_win":
                updateGlobalActionTrue("quest_gabriel_monster_2_killed");
                current_situation = scene_gabriel_quest_5();
                break;
            case "scene_gabriel_quest_4_boss_killed":
                current_situation = scene_gabriel_quest_5();
                break;
            case "scene_gabriel_quest_5":
                current_situation = scene_gabriel_quest_6();
                break;
            case "scene_gabriel_quest_6":
                // Having the "???" action lowers the fourth Battle argument from 300 to 200. Every
                // other argument of the fight stays the same.
                if (Character.actions_list.contains("???")) {
                    battle = new Battle("Дальний бой", "NEO-винтовка", 80, 200, scene_gabriel_quest_6_win(), "avvakum");
                } else {
                    battle = new Battle("Дальний бой", "NEO-винтовка", 80, 300, scene_gabriel_quest_6_win(), "avvakum");
                }

                current_situation = battle.Generate("start", false);

                break;
            case "scene_gabriel_quest_6_win":
                // Set for either choice. "avvakum_killed" is recorded only when option is 0.
                updateGlobalActionTrue("quest_gabriel");

                if (option == 0) {
                    current_situation = scene_gabriel_quest_6_win_kill();
                    updateGlobalActionTrue("avvakum_killed");
                } else {
                    current_situation = scene_gabriel_quest_6_win_mercy();
                }
                // falls through: after the final choice the hero returns to the faction HQ
            case "scene_gabriel_quest_6_win_kill":
            case "scene_gabriel_quest_6_win_mercy":
                if (!isLocal) {
                    // Any faction other than "Порядок" goes to the revolution HQ. Each side gives
                    // up only its own keycard, 4 or 13, and current_part moves along with the
                    // scene.
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        StoryGame.hero.inventory.remove(keycard_4);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        StoryGame.hero.inventory.remove(keycard_13);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_4);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_13);
                    }

                }
                break;
        }


    }

    private Situation scene_gabriel_quest() {
        return new Situation("scene_gabriel_quest", new String[]{
                "Здание мэрии Юго-восточного Эдема частично охвачено огнем",
                "Обе фракции, Порядок и Революция, пытаются пробраться внутрь. Доступы к системе Г.А.Б.Р.И.Э.Ля - ключ к победе над Сиджилом",
                "Громкий рев нейроморфов оглушает вас. Орден Рассвета бросил немалые силы на защиту этой точки, но неужели они собираются продолжать так?",
                "Кто-то должен прийти и забрать доступы. Но кто? Сиджил не появлялся за территорией Непала с момента сражения в ГЦБ",
                "Вы кашляете. Воздух в этом городе пропитан дымом и пеплом сильнее всего",
                "Время выполнить задание"},

                new String[]{" -+ 1 +- Внутрь мэрии "}, 0, null, "south_east_eden", null, false
        );
    }

    private Situation scene_gabriel_quest_2() {
        return new Situation("scene_gabriel_quest_2", new String[]{
                "Собравшись, вы пробегаете под огнем сражающихся с нейроморфами солдат внутрь здания",
                "Один из рядовых нейроморфов, увидев вас, взмахивает своей уродливой конечностью, однако вы уклоняетесь",
                "Кинжал пронзает голову вашего противника, однако тот еще жив. Отскочив в сторону, он совершает рывок и задевает вашу спину",
                "Вам удается удержаться на ногах, после чего вы выстреливаете в нейроморфа пару пуль. Тот наконец падает замертво"
        },
                new String[]{" -+ 1 +- Двигаться дальше "}, 0, null, "monster_minion_2", null, false
        );
    }

    private Situation scene_gabriel_quest_3() {
        return new Situation("scene_gabriel_quest_3", new String[]{
                "Это здание наполнено нейроморфами, но к счастью, их большая часть сейчас обороняется снаружи",
                "Вам необходимо попасть в хранилище этого здания, где и будут биометрические коды от Г.А.Б.Р.И.Э.Ля",
                "Вот и еще один нейроморф..."
        },
                new String[]{" -+ 1 +- Сражаться "}, 0, null, "south_east_eden", null, false
        );
    }

    private Situation scene_gabriel_quest_3_win() {
        return new Situation("scene_gabriel_quest_3_win", new String[]{
                "Еще один противник оказывается побежденным. Необходимо идти дальше как можно быстрее",
                "Вы стараетесь пробираться как можно тише. Хранилище находится всего в паре этажей от вас"
        },
                new String[]{" -+ 1 +- Двигаться дальше "}, 0, null, "south_east_eden", null, false
        );
    }

    /**
     * Used in place of scene_gabriel_quest_3 once the first monster's flag is already set. It
     * leads on without a fight.
     */
    private Situation scene_gabriel_quest_3_boss_killed() {
        return new Situation("scene_gabriel_quest_3_boss_killed", new String[]{
                "По коридору разбросаны конечности нейроморфа. Кто-то уже пробирался сюда. Или пытался...",
                "Вы стараетесь пробираться как можно тише. Хранилище находится всего в паре этажей от вас",
        },
                new String[]{" -+ 1 +- Двигаться дальше "}, 0, null, "south_east_eden", null, false
        );
    }

}
