package com.velravex.imperium;

public class Story {
    /**
     * Static, so one flag is shared by every Story and picks which game holds the hero; it is
     * false until set, so StoryGame is used by default.
     */
    static boolean isLocal;

    /**
     * Building this scene has a side effect: each call adds another armor item to the hero, so
     * build it only when the scene is entered.
     */
    private Situation scene_order_lab_mission_start_for_revolution(){
        // The hero lives in a different game instance depending on the game mode
        if (!isLocal) {
            StoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        } else {
            LocalStoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        }
        // Lines are kept in array order, so reordering them changes the dialogue.
        String[] before =
                new String[]{"- Итак... - начинает говорить Айзек - Все проходит замечательно, но мы должны продолжать действовать в том же темпе",
                        "- Теперь, когда мы решили проблему с системами безопасности Пакта, нужно решить еще одну",
                        "- Мы полагаем, что ты каким-то особенным образом связан с нейроморфами. Возможно, благодаря тебе удастся создать оружие против них",
                        "- И возможно, мы сможем выяснить это, изучив твою кровь. Но этого недостаточно. Нам нужно специальное оборудование, которым ты когда-то владел",
                        "- Ты смотришь на меня с непониманием, да. Ты забыл то, что случилось тогда. Но твоя жизнь была совершенно другой",
                        "Вы сглатываете слюну и продолжаете слушать ",
                        "- Возможно, обоорудование стоит искать в одной старой лаборатории. Она далеко и сейчас заброшена, так что отправляйся прямо туда и достань все необходимое",
                        "Айзек закручивает пальцем локон своих волос"};
        // Every choice here uses the " -+ N +- text " form with a single option numbered 1.
        String[] command = {" -+ 1 +- В лабораторию "};
        // The id string repeats the method name, as in every scene in this file; keep the two in
        // step when renaming.
        return new Situation("scene_order_lab_mission_start_for_revolution", before,command, 0, new Item("Аптечка", "Heal", 40), "isaac", null, false);
    }


    private Situation scene_order_lab_mission_arrival_for_revolution(){
        String[] before =
                new String[]{
                        " Вас отправляют лететь на дирижабле вместе с отрядом военных - по словам Айзека, там опасно ",
                        "Около четырех часов вы просто сидите возле пилота, не говоря с угрюмыми солдатами. Они смотрят на вас с неким непониманием",
                        "Наконец унылый полет завершается. Дождавшись посадки и выйдя наружу, вы видите перед собой небольшой населенный пункт ",
                        "Видимо, он заброшен уже очень долгое время. На земле валяются насквозь проржавевшие консервные банки, сломанное оружие. Стены домов обросли растениями",
                        "Вы пинаете ржавую банку, а ее звон пугает каких-то насекомых, копошащихся в трещине стены полуразрушенного дома",
                        "Вы с отвращением проходите дальше вслед за отрядом",
                        "Вдруг вдали вы замечаете непонятного вида существо. Пробежав через дальнюю улицу из одного дома в другой, оно пронзительно кричит и исчезает",
                        "Издалека слышен рев нейроморфов. Чёрт. Ваш отряд начинает двигаться быстрее, и уже вскоре оказывается виден штаб, под которым находится лаборатория"};
        String[] command = {" -+ 1 +- Следовать в штаб "};
        // This scene and the next both pass "ruins", while the lab scene switches to "bunker".
        return new Situation("scene_order_lab_mission_arrival_for_revolution",before, command, 0, null, "ruins", null, false);
    }


    /**
     * The id has no "_for_revolution" suffix, unlike the two scenes before it; keep the string as
     * it is.
     */
    private Situation scene_order_lab_mission_arrival_2(){
        String[] before =
                new String[]{"Вы запрыгиваете в разлом в стене штаба и спешно осматриваетесь. Спустившись вниз и пробежав по коридору, вы находите лифт в лабораторию",
                        "- Центр, приём! Их тут много! Мы запрашиваем подкрепление! - кричит один из солдат в рацию",
                        "Рядом с собой вы слышите рев. Нейроморф напрыгивает на стоящего около вас солдата, тот ударяет по нему прикладом и открывает огонь",
                        "Наверху слышно оживленное сражение. Похоже, нужно действовать как можно быстрее - забежав в лифт, вы ударяете по кнопке нижнего этажа ",
                        "Двери закрываются... "};
        String[] command = {" -+ 1 +- В лабораторию "};
        return new Situation("scene_order_lab_mission_arrival_2",before, command, 0, null, "ruins", null, false);
    }

    private Situation scene_order_lab_mission_lab(){
        String[] before =
                new String[]{"Удивительно, но здесь до сих пор тускло горят некоторые лампы...",
                        "Глядя на коридор этой лаборатории, вы что-то вспоминаете...",
                        "Не стоит медлить. Вы проходите дальше, пытаясь найти нужную комнату "};
        String[] command = {" -+ 1 +- Продолжить поиски "};
        return new Situation("scene_order_lab_mission_lab",before, command, 0, null, "bunker", null, false);
    }
}
