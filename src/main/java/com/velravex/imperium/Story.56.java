package com.velravex.imperium;

// Scene builders and the access level quest progression logic of the Story class.
public class Story {
    private static Battle battle;
    static String current_part = "start_story";
    static boolean isLocal;

    Situation current_situation = start_story;

    private Item keycard_12 = new Item("Квест-карта №12", "Quest Item", 1);
    private GlobalAction revolution_quest_access_level_boss_killed = new GlobalAction();

    private Situation scene_smugglers_quest_4() {
        return new Situation("scene_smugglers_quest_4",
                new String[]{"Собравшись с духом, вы меха-мечом выламываете дверь в следующий вагон и на ходу вырубаете испугавшегося революционера",
                        "Пора подорвать вагон с боеприпасами. Вход туда закрыт, но если вы что-то сделаете с электро-генератором здесь, там тоже начнется пожар"},
                new String[]{" -+ 1 +- Изучить электро-генератор "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_smugglers_quest_5_lose() {
        return new Situation("scene_smugglers_quest_5_lose",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                        "Увы, вы не знакомы с подобной технологией. Вы еще раз смотрите на квест-карту. Да, это знание требовалось..."},
                new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_smugglers_quest_5() {
        return new Situation("scene_smugglers_quest_5",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                        "К счастью, вы разбираетесь в том, как устроена данная технология"},
                new String[]{" -+ 1 +- Устроить взрыв "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_smugglers_quest_6() {
        return new Situation("scene_smugglers_quest_6",
                new String[]{"Поменяв положение пары рычагов в генераторе, вы нажимаете на кнопку перезапуска и тут же выбегаете из вагона",
                        "Приготовившись, вы спрыгиваете с поезда на землю, встаете и начинаете бежать в противоположную его движению сторону",
                        "Проходит примерно пятнадцать секунд, после чего ужасной силы взрыв уничтожает пару ближайших вагонов и заставляет весь поезд сойти с рельс",
                        "Что ж, задание выполнено. Нужно скорее возвращаться в штаб"},
                new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "central_eden", null, false);
    }

    private void access_level_quest() {
        // The listener runs only when the server read completes, and only a successful read
        // replaces the field; otherwise it keeps its previous value.
        if (!isLocal) {
            StoryGame.main_database.collection("servers").document(StoryGame.server_name).
                    collection("global_actions").
                    document("revolution_quest_access_level_boss_killed").get().
                    addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            revolution_quest_access_level_boss_killed = getGlobalAction("revolution_quest_access_level_boss_killed", task1);
                        }
                    });
        } else {
            LocalStoryGame.getServerGlobalAction("revolution_quest_access_level_boss_killed");
            revolution_quest_access_level_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_access_level_boss_killed");
            // A missing local entry falls back to a false action, so the boss check below can
            // always read status.
            if (revolution_quest_access_level_boss_killed == null) {
                revolution_quest_access_level_boss_killed = new GlobalAction(false);
            }
        }

        switch (current_situation.name) {
            case "scene_access_level_quest":
                current_situation = scene_access_level_quest_2();
                break;
            case "scene_access_level_quest_2":
                current_situation = scene_access_level_quest_3();
                break;
            case "scene_access_level_quest_3":  //the plasma battery decides whether the quest can go on
                // Progress depends on whether the action list holds the plasma battery entry by
                // this exact name; without it the quest ends on the lose scene.
                if (Character.actions_list.contains("Плазменная батарейка")) {
                    current_situation = scene_access_level_quest_4();
                } else current_situation = scene_access_level_quest_4_lose();
                break;
            case "scene_access_level_quest_4":
                current_situation = scene_access_level_quest_5();
                break;
            case "scene_access_level_quest_5":  //the boss fight is skipped if the boss is already killed on the server

                // When the boss is already recorded as killed, the fight scene is skipped and the
                // player goes straight to the shared ending below.
                if (revolution_quest_access_level_boss_killed.status) {
                    current_situation = scene_access_level_quest_6_boss_killed();
                    // Each branch breaks on its own, so neither falls through into the fight case.
                    break;

                } else {
                    current_situation = scene_access_level_quest_6();
                    break;
                }

            case "scene_access_level_quest_6":
                // The quest action is recorded as true before the battle is generated, not after
                // it is won.
                updateGlobalActionTrue("revolution_quest_access_level");

                // The win scene is passed in so the battle can lead back into this switch under
                // the name scene_access_level_quest_6_win.
                battle = new Battle("Ближний бой", "Циркулярный меч", 55, 115,
                        scene_access_level_quest_6_win(), "guard");
                // The battle's opening situation replaces the current one, so the next step is
                // driven by the battle.
                current_situation = battle.Generate("start", false);
                break;
            // The win scene and the already-killed scene end the same way: the keycard is removed,
            // both global actions are set true and the player respawns at revolution_hq.
            case "scene_access_level_quest_6_win":
            case "scene_access_level_quest_6_boss_killed":   //go to revolution_hq spawn point
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_12);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_12);
                }
                updateGlobalActionTrue("revolution_quest_access_level_boss_killed");
                updateGlobalActionTrue("revolution_quest_access_level");

                current_situation = scene_revolution_hq_spawn();
                // current_part is changed together with the situation so both point at
                // revolution_hq.
                current_part = "revolution_hq";
                break;
            // Unlike the win path, this ending removes the keycard but sets no global action.
            case "scene_access_level_quest_4_lose":     //ends the quest by spawning at revolution hq
                current_situation = scene_revolution_hq_spawn();
                current_part = "revolution_hq";
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_12);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_12);
                }
                break;
        }
    }

    private Situation scene_access_level_quest() {
        return new Situation("scene_access_level_quest",
                new String[]{"Перед вами возвышается штаб правительства, отбрасывающий на нижний ярус города огромную тень",
                        "Приблизившись к воротам, вы замечаете в окне здания идущих на верх солдат Порядка",
                        "Вероятнее всего, с ними придется столкнуться. Вы толкаете ворота и проходите внутрь штаба",
                        "Здесь почти полностью отключено электричество, поэтому придется пользоваться фонариком",
                        "Включив его на минимальную яркость для большей скрытности, вы тихо начинаете исследовать помещения"},
                new String[]{" -+ 1 +- Продолжить поиски "},
                -10, null, "central_eden", null, false);
    }

    private Situation scene_access_level_quest_2() {
        return new Situation("scene_access_level_quest_2",
                new String[]{"Вы достаете свою квест-карту и читаете её. Вероятнее всего, ваша цель находится в Главном Архиве, но там также могут быть нейроморфы и силы Порядка",
                        "Главный Архив находится на 14-ом этаже. Поняв это, вы движетесь к лестнице",
                        "Откуда-то сверху вы слышите разговор нескольких солдат. Похоже, пока что они вас не слышат",
                        "Затем их разговор стихает. Вы продолжаете подниматься, и наконец добираетесь до 14-го этажа"},
                new String[]{" -+ 1 +- К архиву "}, 0, null, "central_eden", null, false);
    }
}
