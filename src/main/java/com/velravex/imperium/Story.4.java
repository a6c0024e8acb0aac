package com.velravex.imperium;

public class Story {
    /**
     * Static, so every Story instance shares one current part, while current_situation belongs to
     * each instance.
     */
    static String current_part = "start_story";//Текущий эпизод

    Situation current_situation = start_story;

    /**
     * Selects whether hero state and saving come from StoryGame or from LocalStoryGame; every
     * branch below that reads this flag must cover both cases.
     */
    static boolean isLocal;

    private Situation scene_lamp_3() {
        return new Situation("scene_lamp_3",
                new String[]{" В паре сантиметров от вашего лица горит две белоснежные точки ",
                        "Это... глаза? Вы, застигнутые врасплох, стараетесь не шевелиться. "},
                new String[]{" -+ 1 +- Бежать ",
                        " -+ 2 +- Атаковать "},
                0, null, "monster_minion", null, false);
    }

    /**
     * action must not be null; a null action.hero is written into the text as "null".
     */
    private Situation scene_lamp_boss_killed(GlobalAction action) {
        return new Situation("scene_lamp_boss_killed",
                new String[]{" На белом полу растекается черная жидкость ",
                        "Едкий запах заставляет вас пройти дальше, обходя странную лужу ",
                        "Похоже, здесь была драка ",
                        "Таинственная тварь была убита игроком " + action.hero},
                new String[]{" -+ 1 +- Осмотреть лужу "},
                0, null, "monster_minion", null, false);
    }

    private Situation scene_lamp_run() {
        // A local copy of health, so the decrement below never changes the hero's own health
        // field.
        int health;
        if (!isLocal) {
            health = StoryGame.hero.health;
        } else {
            health = LocalStoryGame.hero.health;
        }
        health--;
        // The value passed is the negative of one less than current health, e.g. health 7 gives
        // -6, and health 1 gives 0.
        int damage = -health;
        return new Situation("scene_lamp_run",
                new String[]{" Собрав волю в кулак, вы осмеливаетесь двинуться ",
                        "Сзади слышно мерзотное бульканье непонятного происхождения. Но о происхождении вы знать и не хотите",
                        "Странная конечность, вроде щупальца, хватает вашу руку и тащит назад. Из него не вырваться..."},
                new String[]{" -+ 1 +- Позвать на помощь "},
                damage, null, "monster_minion", null, false);
    }

    private Situation scene_lamp_fight() {
        return new Situation("scene_lamp_fight",
                new String[]{" Собрав волю в кулак, вы ударяете им по горящим глазам неизвестного создания ",
                        "Мерзотное бульканье заставляет вас пошатнуться. Жуткая боль прошивает ваше тело, и не в силах удержаться, вы падаете на колени ",
                        "Вашу голову обвивает странного вида конечность. Хорошо, что в ваши последние секунды темнота не даёт вам увидеть монстра..."},
                new String[]{" -+ 1 +- Позвать на помощь "},
                -10, null, "monster_minion", null, false);
    }

    private Situation scene_awakening() {
        return new Situation("scene_awakening",
                new String[]{" Вы просыпаетесь в холодном поту ",
                        "Интересно - в последний раз вы видели сон пару лет назад. Любопытно, это стоит обсудить на работе с коллегами! ",
                        "Вы, еще не отошедшие от увиденного, встаете с кровати дрожащими ногами и начинаете одеваться "},
                new String[]{" -+ 1 +- Оглядеться "},
                100, new Item("Ключ от реактора", "Key", 0), "clock", null, false);
    }

    /**
     * Moves to the next scene by matching the current scene name. The case labels must equal the
     * names passed to the Situation constructors exactly. A name with no case leaves
     * current_situation unchanged. choice 0 takes the first option; any other value takes the
     * second.
     */
    private void start_awakening_and_street_scenes(int choice) {
        switch (current_situation.name) {
            case "scene_awakening":
                current_situation = scene_awakening_room();
                break;
            case "scene_awakening_room":
                current_situation = scene_awakening_corridor();
                break;
            case "scene_awakening_corridor":
                current_situation = scene_awakening_entrance();
                break;
            case "scene_awakening_entrance":
                current_situation = near_starthome();
                break;
            // The upper tier has a single option, which returns to the street by the house.
            case "primdistrict_higher_floor":
                current_situation = near_starthome();
                break;
            case "near_starthome":
                // 0 follows "На площадь" and anything else follows "На верхний ярус", matching the
                // option order in near_starthome.
                if (choice==0) {
                    current_situation = primdistrict_square();
                } else {
                    current_situation = primdistrict_higher_floor();
                }
                break;
            case "primdistrict_square":
                if (choice==0) {
                    current_situation = primdistrict_bridge();
                } else {
                    current_situation = near_starthome();
                }
                break;
            case "primdistrict_bridge":
                if (choice==0) {
                    current_situation = exit_fromdistrict();
                } else {
                    current_situation = end_of_district();
                }
                break;
            case "end_of_district":
                current_situation = primdistrict_square();
                break;
            // Choice 0 leaves the district; any other value returns to the square instead of the
            // bridge.
            case "exit_fromdistrict":
                if (choice==0) {
                    current_situation = existing_from_location();
                } else {
                    current_situation = primdistrict_square();
                }
                break;
            case "existing_from_location":
                current_situation = scene_primdistrict_illusion();
                break;
            case "scene_primdistrict_illusion":
                current_situation = scene_primdistrict_before_police();
                break;
            // Both branches switch the story part before saving, so the save runs with the new
            // part already set.
            case "scene_primdistrict_before_police":
                if (choice==0) {
                    current_situation = primdistrict_scene_run();
                    // Keep this assignment ahead of the save call below.
                    current_part = "start_run_from_police";
                    if (!isLocal) {
                        StoryGame.saveCharacter();
                    } else {
                        LocalStoryGame.saveCharacter();
                    }
                } else {
                    current_situation = primdistrict_scene_fight();
                    current_part = "start_fight_against_police";
                    if (!isLocal) {
                        StoryGame.saveCharacter();
                    } else {
                        LocalStoryGame.saveCharacter();
                    }
                }
                break;
        }
    }
    private Situation scene_awakening_room() {
        return new Situation("scene_awakening_room",
                new String[]{" Вы стоите посреди своей спальной комнаты ",
                        " Здесь вы чувствуете себя в безопасности, и постепенно успокаиваетесь",
                        " Стены вашей комнаты покрыты серыми обоями, на одной из них висит картина "},
                new String[]{" -+ 1 +- Выйти в коридор "},
                0, null, "clock", null, false);
    }

    private Situation scene_awakening_corridor() {
        return new Situation("scene_awakening_corridor",
                new String[]{" Лампочка в коридоре светит очень слабо, надо будет ее заменить",
                        " Встав перед железной дверью из квартиры, вы надеваете пальто ",
                        " Подъезд, в отличии от вашей квартиры, очень светлый "},
                new String[]{" -+ 1 +- Спуститься вниз "},
                0, null, "clock", null, false);
    }

    private Situation scene_awakening_entrance() {
        return new Situation("scene_awakening_entrance",
                new String[]{" Дойдя до лифта, вы пересекаетесь с соседом ",
                        " Он бодро здоровается с вами, но ваш настрой позволяет ответить лишь едва заметной улыбкой ",
                        " В лифте вы замечаете яркий мотивационный плакат ",
                        " \" Человек, находящийся на самой вершине горы, не упал туда с неба! \"",
                        " \" Главный министр экономики напоминает, что благодарна вам за ваш честный труд! Ура! \" "},
                new String[]{" -+ 1 +- Выйти на улицу  "},
                0, null, "clock", null, false);
    }

    private Situation near_starthome() {
        return new Situation("near_starthome",
                new String[]{" На улице играет инструментальная музыка ",
                        " Ясное небо над головой и легкий ветер чуть бодрят вас ",
                        " Ваш дом располагается рядом с площадью, откуда идет мост к Эпсилон-реактору",
                        " Дорога налево же ведет к подъему на верхний ярус Прим Дистрикт"},
                new String[]{" -+ 1 +- На площадь ",
                        "-+ 2 +- На верхний ярус"},
                0, null, "clock", null, true, true);
    }
}
