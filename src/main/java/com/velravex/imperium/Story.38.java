package com.velravex.imperium;

// Private factory methods that each build one Situation scene for the
// south-east Eden mission (hospital and metro sequences), using the scene
// text, options and IDs.
public class Story {

    /**
     * Every scene here passes the same trailing arguments: 0, null, "south_east_eden", null,
     * false. Only the ID, the text lines and the option label differ.
     */
    private Situation scene_south_east_eden_mission_hospital() {
        String msg = "Она находится на уже отвоеванной территории, так что монстров там не должно быть";
        String op = "Подойдя к зданию больницы, вы пинаете дверь и входите внутрь, держа перед собой винтовку";
        String tip = "Похоже, панель управления сифоном находится на верхнем этаже";
        String hill = "Взяв на всякий случай аптечку, вы следуете к лестнице";

        // Each scene in this class offers exactly one option, numbered 1, in a one-element array.
        // The spaces and the " -+ n +- " markers are part of the string that is passed.
        String question_sift_mission = " -+ 1 +- На верхний этаж ";

        String[] scenes = {msg, op, tip, hill};

        // The ID passed first is the method name written out as a string. Renaming the method does
        // not change the ID, so the two can drift apart.
        return new Situation(
                "scene_south_east_eden_mission_hospital",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_hospital_2() {
        String msg = "Лестница не освещена... Вы включаете фонарик и начинаете подниматься по ступенькам";
        String op = "Возможно, вы здесь не одни... ";
        String tip = "Сверху доносится треск. Нейроморф медленно спускается вниз";
        String hill = "Затаив дыхание, вы готовите оружие к бою. Монстр издает пронзительный вопль...";

        String question_sift_mission = " -+ 1 +- Сражаться ";

        String[] scenes = {msg, op, tip, hill};

        return new Situation(
                "scene_south_east_eden_mission_hospital_2",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_hospital_win() {
        String msg = "Пробив грудную клетку нейроморфа, вы завершаете бой и вытираете перепачканные кровью руки об рубашку ";
        String op = "Наконец добравшись до последнего этажа, вы осторожно открываете дверь в кабинет управления сифоном. Остается лишь отключить его с помощью терминала ";
        String hill = "Вы совершаете пару нужных нажатий. Большая часть датчиков тут же выключаются...";
        // These two lines are copied word for word in
        // scene_south_east_eden_mission_metro_2_password, so a change to one copy does not reach
        // the other.
        String tip = "Резкий приступ головной боли пронзает вас. Несколько теней, стоящие вокруг, кричат";
        String hill1 = "- Твои старания тщетны, пока работает третий сифон! ";

        String question_sift_mission = " -+ 1 +- Продолжать миссию ";

        // This order, not the order of declaration, sets the sequence of the five lines: "hill"
        // comes before "tip" here, unlike in the other scenes.
        String[] scenes = {msg, op, hill, tip, hill1};

        return new Situation(
                "scene_south_east_eden_mission_hospital_win",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_metro() {
        String msg = "Вы добираетесь до метро и обнаруживаете электричку, вроде бы, никак не поврежденную";
        String op = "Если это и правда так, ей стоит воспользоваться. Добравшись до кабины, вы смотрите на панель управления";
        String tip = "Неожиданно свет гаснет... Откуда-то впереди начинают виднеться электрические разряды...";
        String hill = "Громадный монстр, схватившись за крышу электрички, второй рукой пробивает стекло кабины и вышвыривает вас из нее";
        String hill1 = "Это Преследователь. Осознав это, вы хватаете рядом зачем-то лежащую арматуру и ударяете ей по голове монстра";
        String new_hill = "Того ненадолго оглушает. Пока есть время, вы сквозь темноту убегаете от него к нужной вам станции";

        String question_sift_mission = " -+ 1 +- Отключить сифон ";

        // Six lines, the longest text array in this class. The array length can differ between
        // scenes; here it runs from three to six.
        String[] scenes = {msg, op, tip, hill, hill1,new_hill};

        return new Situation(
                "scene_south_east_eden_mission_metro",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_metro_2() {
        String msg = "Вы подходите к терминалу управления сифоном, однако сразу после включения он запрашивает у вас пароль";
        String op = "Нужно откуда-то взять его... ";
        String tip = "Рядом находится дверь в техническое помещение. Возможно, он там ";

        String question_sift_mission = " -+ 1 +- Зайти внутрь ";

        String[] scenes = {msg, op, tip};

        return new Situation(
                "scene_south_east_eden_mission_metro_2",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

    /**
     * Same shape as the other scenes, with four text lines and one option.
     */
    private Situation scene_south_east_eden_mission_metro_2_password() {
        String msg = "К счастью, вы припоминаете его. Нужно попробовать";
        String op = "Снова подойдя к терминалу, вы вводите пароль. Да, он оказывается верным, и вы отключаете сифон";
        // Same two lines as at the end of the hospital win scene. Each scene keeps its own copy.
        String tip = "Резкий приступ головной боли пронзает вас. Несколько теней, стоящие вокруг, кричат";
        String hill = "- Твои старания тщетны, пока работает третий сифон! ";

        String question_sift_mission = " -+ 1 +- Продолжить миссию ";

        String[] scenes = {msg, op, tip, hill};

        return new Situation(
                "scene_south_east_eden_mission_metro_2_password",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_metro_3() {
        String msg = "Вы осторожно открываете дверь и входите внутрь. Совсем ничего не видно...";
        String op = "Вы включаете фонарик. Чёрт. В углу помещения стоит нейроморф ";
        String tip = "Взревев, монстр бросается на вас, однако вы уклоняетесь от атаки";

        String question_sift_mission = " -+ 1 +- Сражаться ";

        String[] scenes = {msg, op, tip};

        return new Situation(
                "scene_south_east_eden_mission_metro_3",
                scenes,
                new String[]{question_sift_mission},
                0,
                null, "south_east_eden", null, false
        );
    }

}
