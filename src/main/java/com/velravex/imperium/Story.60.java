package com.velravex.imperium;

public class Story {

    static String current_part = "start_story";
    Situation current_situation = start_story;
    static boolean isLocal;
    private static Battle battle;

    //Предметы
    private Item keycard_3 = new Item("Квест-карта №3", "Quest Item", 2);

    //Сюжетные флаги
    //Общее
    private GlobalAction order_union_quest_boss_killed = new GlobalAction();

    private Situation scene_gabriel_quest_6_win_kill() {
        return new Situation("scene_gabriel_quest_6_win_kill", new String[]{"- ... ", "- Наверное, это справедливо...", "- Я признаю свое поражение в полной мере ", "- И я счастлив, что умру в этом сражении. Умру от рук настоящего воина", "- Удачи...", "Вскинув перед собой пистолет, вы выстреливаете. Аввакум убит"}, new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "avvakum", null, false);
    }

    /**
     * Advances the union quest by one step, picking the next situation from the current one's
     * name; names not listed leave it unchanged.
     */
    private void union_quest() {
        //Берем данные из веб-сервера
        if (!isLocal) StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions").document("order_union_quest_boss_killed").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                order_union_quest_boss_killed = getGlobalAction("order_union_quest_boss_killed", task);
            }
        });
        else {
            //Для single
            LocalStoryGame.getServerGlobalAction("order_union_quest_boss_killed");
            order_union_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_union_quest_boss_killed");
            // A missing entry counts as not killed, which keeps the status check below from
            // dereferencing null.
            if (order_union_quest_boss_killed == null) {
                order_union_quest_boss_killed = new GlobalAction(false);
            }
        }

        switch (current_situation.name) {
            case "scene_union_quest":
                current_situation = scene_union_quest_2();
                break;
            case "scene_union_quest_2":
                current_situation = scene_union_quest_3();
                break;
            case "scene_union_quest_3":
                // The win scene is built here and handed to the battle; the case with that scene's
                // name carries the quest on after the fight.
                battle = new Battle("Ближний бой", "Боевой кастет", 50, 120, scene_union_quest_3_win(), "revolutioner");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_union_quest_3_win":
                current_situation = scene_union_quest_4();
                break;
            case "scene_union_quest_4":
                current_situation = scene_union_quest_5();
                break;
            case "scene_union_quest_5":
                // The flag is kept per server (or per local world), so once the boss is down the
                // helicopter battle is skipped, and both branches rejoin at scene 7.
                if (order_union_quest_boss_killed.status) {
                    current_situation = scene_union_quest_6_boss_killed();
                    break;
                } else {
                    current_situation = scene_union_quest_6();
                    break;
                }
            case "scene_union_quest_6":
                battle = new Battle("Дальний бой", "Гранатомет", 60, 190, scene_union_quest_6_win(), "helicopter");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_union_quest_6_win":
                // Recording the kill sends later runs on the same server through the boss_killed
                // branch.
                updateGlobalActionTrue("order_union_quest_boss_killed");
                current_situation = scene_union_quest_7();
                break;
            case "scene_union_quest_6_boss_killed":
                current_situation = scene_union_quest_7();
                break;
            case "scene_union_quest_7":
                // Only a character with this action succeeds, and only that outcome sets the
                // "order_union_quest" flag.
                if (Character.actions_list.contains("Знание дипломатии")) {
                    current_situation = scene_union_quest_8();
                    updateGlobalActionTrue("order_union_quest");
                } else {
                    current_situation = scene_union_quest_8_lose();
                }
                break;
            // Both endings move to the order_hq part and take the third keycard from whichever
            // hero matches the current mode.
            case "scene_union_quest_8":
            case "scene_union_quest_8_lose":
                current_situation = scene_order_hq_spawn();
                current_part = "order_hq";
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_3);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_3);
                }
                break;
        }
    }

    private Situation scene_union_quest() {
        return new Situation("scene_union_quest", new String[]{"На западной стороне площади вы видите здание переговорного пункта", "Рядом с ним расположена крайне высокая радио-вышка. Если захватить переговорный пункт, получится связаться с Ход или Айзеком", "Где-то наверху дирижабль Порядка посылает ракеты в вертолеты революционеров", "Рядом с вами приземляется горящий обломок одного из них. Переговорный пункт штурмуют солдаты вашей фракции, нужно воспользоваться этим"}, new String[]{" -+ 1 +- К переговорному пункту "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_union_quest_2() {
        return new Situation("scene_union_quest_2", new String[]{"Взяв в руку оружие, вы пинком открываете дверь в переговорный пункт. Пара революционеров, стоявших за ней, не успевают вовремя среагировать", "Вырубив ударом кулака одного, вы скрещиваете со вторым клинки. Оказавшись сильнее, ваш противник отталкивает вас к стене и совершает выпад", "Вы подаетесь вбок, пропуская кинжал мимо себя, и ударяете по затылку революционера. Тот падает", "У вас появляется странное ощущение уверенности в собственной силе"}, new String[]{" -+ 1 +- Идти дальше "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_union_quest_3() {
        return new Situation("scene_union_quest_3", new String[]{"Мимо вас наверх пробегает еще пара солдат. Штурм здания проходит полным ходом", "Однако пробегавший рядом с вами солдат вдруг резко падает. Вы смотрите в коридор и кое-как успеваете отпрыгнуть к укрытию", "Революционер в экзоскелете, нахмурившись, приближается к вам. Сражения не избежать"}, new String[]{" -+ 1 +- Сражаться "}, 0, null, "revolutioner", null, false);
    }

    private Situation scene_union_quest_3_win() {
        return new Situation("scene_union_quest_3_win", new String[]{"Отклонившись вбок, вы уклоняетесь от атаки и выстреливаете из пистолета", "Детали экзоскелета разлетаются, звеня. Революционер скрещивает с вами клинки, однако вы толкаете его плечом", "Тот теряет равновесие. Воспользовавшись этим, вы совершаете еще пару выстрелов ", "Революционер с грохотом падает на пол и кашляет кровью. Путь свободен"}, new String[]{" -+ 1 +- Пройти дальше "}, 0, null, "central_eden", null, false);
    }

}
