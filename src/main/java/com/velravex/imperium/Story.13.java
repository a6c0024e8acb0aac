package com.velravex.imperium;

public class Story {
    /**
     * Static, so one battle is shared by every Story instance and is replaced each time a fight
     * starts.
     */
    private static Battle battle;
    /**
     * Static and shared across instances, unlike current_situation; the chapter-ending cases below
     * switch it to the next chapter.
     */
    static String current_part = "start_story";
    /**
     * Defaults to false, so saves go through StoryGame unless this is set.
     */
    static boolean isLocal;
    Situation current_situation = start_story;

    private Situation scene_station_warehouse_run() {
        return new Situation("scene_station_warehouse_run",
                new String[] {" Вы пролезаете сквозь стеллаж и бежите по этому затемненному лабиринту ",
                        " Сделав немаленькую петлю, вы скрываетесь за неким большим ящиком. Здесь вы замечаете дверь ",
                        " Дождавшись нужного момента, вы ныряете в это помещение и запираете дверь на всякий случай ",
                        " Здесь кромешная тьма, и вы с трудом находите выключатель света. ",
                        " Наконец перед вами предстает какой-то старый архив",
                        " Сюда явно давно не заходили ",
                        " Здесь есть еще пара дверей, и стоит надеяться, что хоть одна из них выведет вас к дирижаблю ",
                        " Вы находите на столе аптечку, а затем решаете осмотреть коробки, которые здесь стоят. "
                },
                new String[] {" -+ 1 +- Оценить содержимое "},
                0, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_basement() {
        return new Situation("scene_station_basement",
                new String[] {" Вы осматриваете шкаф на предмет чего-то интересного ",
                        " Здесь стоит пара коробок с какими-то бумагами. ",
                        "Этими бумагами оказываются карты, с зачеркнутыми названиями объектов ",
                        " В другой коробке вы находите папку со множеством исписанных листов. ",
                        " Здесь также есть лист с планом Станции",
                        " Кроме того, к этой папке приложена пара ключей. Еще раз глянув на план, вы находите нужную дверь ",
                        " Выйдя в некое подземное техническое помещение, вы идете по коридору. Вдруг за спиной слышатся шаги... ",
                        " Обернувшись, вы тут же делаете рывок вбок, однако пуля попадает по вам. ",
                        " Сплюнув кровью, вы хватаете винтовку",
                        " На этот раз увернувшись от удара кулаком, вы ударяете по охраннику прикладом. ",
                        " Тот падает, и похоже, бой закончен",
                        " Убедившись, что сильных ранений нет, вы продолжаете идти. К счастью, никто больше не встречается вам на пути"
                },
                new String[]{" -+ 1 +- Пройти дальше "},
                -15, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_air_2() {
        return new Situation("scene_station_air_2",
                new String[] {" Наконец выйдя на взлетную полосу, вы оказываетесь почти у дверей дирижабля. ",
                        " Прошмыгнув туда, вы, к счастью, никого не замечаете ",
                        " Зайдя в кабину пилота, вы закрываете за собой двери и садитесь за панель управления ",
                        " К счастью, здесь есть крайне технологичный автопилот и инструкция по управлению ",
                        " Протерев лицо рукавом, вы вздыхаете ",
                        " Самая сложная часть плана впереди. Стоит надеяться, что Сиджил поможет вам ",
                        " Ну, зато вы никогда прежде не угоняли дирижабль... "
                },
                new String[]{" -+ 1 +- Продолжить свой путь "},
                0, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_2() {
        return new Situation("scene_station_2",
                new String[] {" Вы стоите рядом с воротами Станции "},
                new String[]{" -+ 1 +- Оглядеть дирижабли ",
                        " -+ 2 +- Попробовать договориться "},
                0, null, "zeppelin_1", null, false);
    }
    /**
     * Advances the mountain chapter by one step, chosen by the current situation's name. A flag of
     * 0 takes the first option and any other value takes the second. The flag only matters in
     * scene_mountain, scene_mountain_run_2 and scene_mountain_3. A name with no case leaves
     * current_situation unchanged.
     */
    private void mountain(int flag) {
        switch (current_situation.name) {
            case "scene_mountain":
                if (flag == 0) {
                    current_situation = scene_mountain_wait();
                } else {
                    current_situation = scene_mountain_fight();
                }
                break;
            case "scene_mountain_wait":
                current_situation = scene_mountain_wait_2();
                break;
            case "scene_mountain_wait_2":
                current_situation = scene_mountain_run();
                break;
            case "scene_mountain_run":
                // The win scene is built before the battle and handed to it, and the
                // scene_mountain_run_win case continues the chapter once that scene is current.
                battle = new Battle("Ближний бой", "Щупальце", 15, 20,
                        scene_mountain_run_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_mountain_run_win":
                current_situation = scene_mountain_run_2();
                break;
            case "scene_mountain_run_2":
                if (flag == 0) {
                    current_situation = scene_mountain_warn();
                } else {
                    current_situation = scene_mountain_silence();
                }
                break;
            case "scene_mountain_warn":
                current_situation = scene_mountain_2();
                break;
            // The warn and silence choices converge on scene_mountain_2.
            case "scene_mountain_silence":
                current_situation = scene_mountain_2();
                break;
            case "scene_mountain_2":
                current_situation = scene_mountain_3();
                break;
            case "scene_mountain_3":
                if (flag == 0) {
                    current_situation = scene_mountain_3_peoples();
                } else {
                    current_situation = scene_mountain_3_monsters();
                }
                break;
            case "scene_mountain_3_peoples":
                // This is an exact string match against the recorded action text, so the wording
                // must be identical for this branch to be taken.
                if (Character.actions_list.contains("Исследование гибридных нейроморфов, часть 1")) {
                    current_situation = scene_mountain_3_agree_monsters();
                } else {
                    current_situation = scene_mountain_3_agree();
                }
                break;
            case "scene_mountain_3_agree":
                current_situation = scene_mountain_3_monsters_deal();
                break;
            // Choosing the monsters first still leads to the peoples scene, so both options reach
            // the same check.
            case "scene_mountain_3_monsters":
                current_situation = scene_mountain_3_peoples();
                break;
            case "scene_mountain_fight":
                current_situation = scene_mountain_4_helicopter();
                break;
            // Both deal endings fall through to the same switch into the outpost mission chapter.
            case "scene_mountain_3_monsters_deal":
            case "scene_mountain_3_agree_monsters":
                // The part and situation are switched before saving, so the save call runs with
                // the new chapter already in place.
                current_part = "outpost_mission";
                current_situation = outpost_mission_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            case "scene_mountain_4_helicopter":
                // The helicopter ending starts a different chapter from the deal endings above, so
                // which chapter the player enters depends on the first choice in scene_mountain.
                current_part = "first_fight_with_entity";
                current_situation = scene_first_fight_with_entity_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }
}
