package com.velravex.imperium;

public class Story {
    private static Battle battle;
    static String current_part = "start_story";
    static boolean isLocal;

    Situation current_situation = start_story;
    private void order_lab_mission(int option) {
        String scene_name = current_situation.name;
        // This advances by the name of the current scene. A name with no case leaves
        // current_situation unchanged, and option is read only at lab_5.
        switch (scene_name) {
            case "scene_order_lab_mission_start_for_revolution":
                current_situation = scene_order_lab_mission_arrival_for_revolution();
                break;
            // The revolution route skips the plain arrival scene and rejoins the common route at
            // arrival_2.
            case "scene_order_lab_mission_arrival_for_revolution":
                current_situation = scene_order_lab_mission_arrival_2();
                break;
            case "scene_order_lab_mission_start":
                current_situation = scene_order_lab_mission_arrival();
                break;
            case "scene_order_lab_mission_arrival":
                current_situation = scene_order_lab_mission_arrival_2();
                break;
            case "scene_order_lab_mission_arrival_2":
                current_situation = scene_order_lab_mission_lab();
                break;
            case "scene_order_lab_mission_lab":
                current_situation = scene_order_lab_mission_lab_2();
                break;
            case "scene_order_lab_mission_lab_2":
                current_situation = scene_order_lab_mission_lab_3();
                break;
            case "scene_order_lab_mission_lab_3":
                current_situation = scene_order_lab_mission_lab_4();
                break;
            case "scene_order_lab_mission_lab_4":
                current_situation = scene_order_lab_mission_lab_5();
                break;
            case "scene_order_lab_mission_lab_5":
                // Option 0 picks the scanner. Any other value picks the adam branch, which also
                // leads to the scanner, so both paths reach lab_6.
                if (option == 0) {
                    current_situation = scene_order_lab_mission_lab_5_scanner();
                } else {
                    current_situation = scene_order_lab_mission_lab_5_adam();
                }
                break;
            case "scene_order_lab_mission_lab_5_adam":
                current_situation = scene_order_lab_mission_lab_5_scanner();
                break;
            case "scene_order_lab_mission_lab_5_scanner":
                current_situation = scene_order_lab_mission_lab_6();
                break;
            case "scene_order_lab_mission_lab_6":
                current_situation = scene_order_lab_mission_pursuer();
                break;
            case "scene_order_lab_mission_pursuer":
                current_situation = scene_order_lab_mission_pursuer_2();
                break;
            // The braces give win_situation its own scope inside the switch.
            case "scene_order_lab_mission_pursuer_2": {
                // the scene after the fight depends on the deal with Isaac
                Situation win_situation = scene_order_lab_mission_pursuer_win();
                // The flag is an exact match on the stored action text, so that text must stay
                // identical wherever the action is recorded.
                if (Character.actions_list.contains("Договор с Айзеком")) {
                    win_situation = scene_order_lab_mission_pursuer_win_for_revolution();
                }
                // The battle goes into a static field, so only one battle exists at a time and
                // starting a new one replaces the previous one.
                battle = new Battle("Ближний бой", "Щупальце", 75, 125, win_situation, "pursuer");
                current_situation = battle.Generate("start", false);
                break;
            }
            case "scene_order_lab_mission_pursuer_win":
                // The part and the next scene are set before saving, so anything the save reads
                // already points to the next mission.
                current_part = "south_east_eden_mission";
                current_situation = scene_south_east_eden_mission_start();
                // isLocal decides whether StoryGame or LocalStoryGame holds the hero and does the
                // saving.
                if(!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
            case  "scene_order_lab_mission_pursuer_win_for_revolution":
                current_part = "south_east_eden_mission";
                current_situation = scene_south_east_eden_mission_start_for_revolution();
                if(!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
        }

    }
    /**
     * Each call adds another armor item, so building this scene twice gives the hero two copies.
     */
    private Situation scene_order_lab_mission_start() {
        if(!isLocal) {
            StoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        } else {
            LocalStoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        }
        return new Situation("scene_order_lab_mission_start",
                new String[]{
                        "- Так, слушай сюда, "+ getHeroName()
                                +". Мы полагаем, что ты имеешь с нейроморфами некую особенную связь",
                        "- Это, очевидно, из-за твоих жалких проделок в прошлом... Но тебе не обязательно это вспоминать",
                        "- Важно то, что мы хотим узнать секрет иммунитета от их воздействий. И возможно, твоя кровь поможет нам в этом",
                        "- Но крови недостаточно. Для исследования нужно специальное оборудование, которым ты однажды владел",
                        "- Ты смотришь на меня с непониманием, я вижу. Ты забыл то, что случилось тогда. Твоя жизнь была совершенно другой",
                        "Вы сглатываете слюну и продолжаете слушать ",
                        "- Возможно, его стоит искать в одной старой лаборатории. Она далеко и сейчас заброшена, так что отправляйся прямо туда и достань мне все необходимое",
                        "Нёцах раздраженно крутит в руках револьвер "
                },
                new String[]{
                        " -+ 1 +- В лабораторию "
                },
                0,
                new Item("Аптечка", "Heal", 40),
                "netzach",
                null,
                false
        );
    }
    /**
     * Unlike the start scene, this one only builds the Situation and changes no inventory.
     */
    private Situation scene_order_lab_mission_arrival() {
        return new Situation("scene_order_lab_mission_arrival",
                new String[]{
                        " Вас отправляют лететь на дирижабле вместе с отрядом военных - по словам Нёцаха, там опасно ",
                        "Около четырех часов вы просто сидите возле пилота, не говоря с угрюмыми солдатами. Они смотрят на вас с неким непониманием",
                        "Наконец унылый полет завершается. Дождавшись посадки и выйдя наружу, вы видите перед собой небольшой населенный пункт ",
                        "Видимо, он заброшен уже очень долгое время. На земле валяются насквозь проржавевшие консервные банки, сломанное оружие. Стены домов обросли растениями",
                        "Вы пинаете ржавую банку, а ее звон пугает каких-то насекомых, копошащихся в трещине стены полуразрушенного дома",
                        "Вы с отвращением проходите дальше вслед за отрядом",
                        "Вдруг вдали вы замечаете непонятного вида существо. Пробежав через дальнюю улицу из одного дома в другой, оно пронзительно кричит и исчезает",
                        "Издалека слышен рев нейроморфов. Чёрт. Ваш отряд начинает двигаться быстрее, и уже вскоре оказывается виден штаб, под которым находится лаборатория"
                },
                new String[]{
                        " -+ 1 +- Следовать в штаб "
                },
                0,
                null,
                "ruins",
                null,
                false
        );
    }

}
