package com.velravex.imperium;

public class Story {

    private Situation scene_mountain_3_monsters() {

        // This title repeats the first argument of the Action below, so keep the two literals
        // identical when editing.
        Character.actions_list.add("Исследование гибридных нейроморфов, часть 1");

        // The array length must equal the number of lines assigned. Adding a line without
        // enlarging it throws ArrayIndexOutOfBoundsException.
        String[] scene = new String[8];
        scene[0] = " Вы подходите к мерзкому аморфному телу, с парой оторванных щупалец ";
        scene[1] = "Твари напоминают какое-то огромное ракообразное, со множеством прочных длинных конечностей по всей первой половине тела ";
        scene[2] = "Выше у твари располагается несколько подвижных щупалец разной длины, с четырьмя шипами на конце каждой ";
        scene[3] = "Вы осматриваете рану существа. Кожа монстра частично напоминает хитин, достаточно прочная и может треснуть ";
        scene[4] = "Из одной такой трещины периодически выплескивается черная жидкость со слабым багровым оттенком. ";
        scene[5] = "Одев перчатки, вы хватаетесь за края трещины и расширяете её. От увиденного у вас ненадолго мутнеет в глазах ";
        scene[6] = "Очевидно человеческое сердце, окутанное некой ветвью из чего-то среднего между хрящами и плотью, прямо перед вашими глазами ";
        scene[7] = "Отведя взгляд в сторону, вы берете образцы в пробирку и отходите подальше ";

        String[] choice = {" -+ 1 +- Осмотреть трупы "};

        Action action = new Action("Исследование гибридных нейроморфов, часть 1",
                "По вашим предположениям, нейроморфы ранее как минимум частично были людьми, но теперь имеют обезображенные признаки " +
                        "неких членистоногих существ. Очевидно, их создают искуственно, но кто и зачем это делает, совершенно не ясно");

        return new Situation("scene_mountain_3_monsters",
                scene, choice, 0, null, "monster_minion", action, false);
    }

    /**
     * Same examination text and Action as scene_mountain_3_monsters. Only the single choice and
     * the situation id differ, so edits to the description belong in both methods.
     */
    private Situation scene_mountain_3_monsters_deal() {

        // Records the same title string that the Action below carries, so the two literals should
        // change together.
        Character.actions_list.add("Исследование гибридных нейроморфов, часть 1");

        // Eight lines, matching scene[0] through scene[7] below.
        String[] scene = new String[8];
        scene[0] = " Вы подходите к мерзкому аморфному телу, с парой оторванных щупалец ";
        scene[1] = "Твари напоминают какое-то огромное ракообразное, со множеством прочных длинных конечностей по всей первой половине тела ";
        scene[2] = "Выше у твари располагается несколько подвижных щупалец разной длины, с четырьмя шипами на конце каждой ";
        scene[3] = "Вы осматриваете рану существа. Кожа монстра частично напоминает хитин, достаточно прочная и может треснуть ";
        scene[4] = "Из одной такой трещины периодически выплескивается черная жидкость со слабым багровым оттенком. ";
        scene[5] = "Одев перчатки, вы хватаетесь за края трещины и расширяете её. От увиденного у вас ненадолго мутнеет в глазах ";
        scene[6] = "Очевидно человеческое сердце, окутанное некой ветвью из чего-то среднего между хрящами и плотью, прямо перед вашими глазами ";
        scene[7] = "Отведя взгляд в сторону, вы берете образцы в пробирку и отходите подальше ";

        String[] choice = {" -+ 1 +- Отыскать транспорт "};

        Action action = new Action("Исследование гибридных нейроморфов, часть 1",
                "По вашим предположениям, нейроморфы ранее как минимум частично были людьми, но теперь имеют обезображенные признаки " +
                        "неких членистоногих существ. Очевидно, их создают искуственно, но кто и зачем это делает, совершенно не ясно");


        // The id repeats the method name, following scene_mountain_3_monsters.
        return new Situation("scene_mountain_3_monsters_deal",
                scene, choice, 0, null, "monster_minion", action, false);
    }
}
