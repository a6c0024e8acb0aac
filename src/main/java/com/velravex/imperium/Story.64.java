package com.velravex.imperium;

/**
 * Revolution-ending scenes. Each private method builds a new Situation from text lines and option
 * labels. The remaining constructor arguments are identical across scenes except in
 * scene_revolution_end_quest_12.
 */
public class Story {

    private Situation scene_revolution_end_quest_7() {
        String[] sit_text = {
            "От другого конца коридора к вам приближается революционер-охранник. Вы достаете оружие и готовитесь к бою"
        };

        // Option labels use the " -+ 1 +- " prefix. Every scene here offers exactly one numbered
        // choice.
        String[] sit_options = {
            " -+ 1 +- Сражаться "
        };

        // The first argument repeats the method name exactly, as in every scene here; rename both
        // together.
        return new Situation("scene_revolution_end_quest_7",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    /**
     * The result of the fight in scene_revolution_end_quest_7 is its own Situation rather than
     * extra lines in that scene.
     */
    private Situation scene_revolution_end_quest_7_win() {
        String[] sit_text = {
            "Оглушив противника удачным ударом по голове, вы выпускаете в него пару-тройку пуль. Тот падает замертво",
            "Ход снова связывается с вами через очередной дисплей на стене",
            "Я не хочу сражаться с тобой! Есть мирная альтернатива! Прошу тебя, остановись!"
        };

        String[] sit_options = {
            " -+ 1 +- Идти дальше "
        };

        return new Situation("scene_revolution_end_quest_7_win",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_8() {
        String[] sit_text = {
            "Нёцах включает глушение систем штаба. Ход больше не слышно",
            "Поднимаясь дальше по лестнице, вы выламываете дверь и сталкиваетесь с парой солдат",
            "Рывком приблизившись к одному из них, вы наносите почти смертельный удар кинжалом и тут же движением руки отводите от себя пушку второго противника",
            "Нанеся пару ударов прикладом по черепу революционера, вы освобождаете себе путь дальше"
        };

        String[] sit_options = {
            " -+ 1 +- Идти дальше "
        };

        return new Situation("scene_revolution_end_quest_8",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_9() {
        String[] sit_text = {
            "Ход снова связывается с вами",
            "- Уходи из моего дома. Уходи из моего города, " + getHeroName() + "! " +
                "Действия Порядка приведут к хаосу, и я пыталась остановить это… Рафаэль!",
            "Стены трясутся. Системы личного стража Ход, Рафаэля, активируются. Из стены выдвигается несколько огромных технологичных турелей",
            "Вы совершаете рывок в сторону, пропуская плазменный снаряд мимо себя. Тот прожигает отверстие в стене",
            "Забежав за угол, вы бросаете перед собой дымовую гранату. Прицел Рафаэля сбивается"
        };

        String[] sit_options = {
            " -+ 1 +- Бежать дальше "
        };

        return new Situation("scene_revolution_end_quest_9",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_10() {
        String[] sit_text = {
            "Пробежав сквозь дым, вы прикрепляете к двери в кабинет Ход бомбу",
            "Пять... четыре... три... два... один...",
            "Дверь слетает с петель и падает. В просторном, богато обустроенном помещении, стоят Ход, Айзек и некая девушка в черной шляпе"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_10",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_11() {
        String[] sit_text = {
            "Айзек, закрыв собой Ход, вскидывает вперед руку с пистолетом, однако не успевает выстрелить - дрон Нёцаха открывает огонь по всем троим",
            "Айзек падает на пол. Ход, увидев это, вскрикивает",
            "- Вот ведь [РУГАТЕЛЬСТВО УДАЛЕНО] - Айзек, произнеся свои последние слова, кашляет кровью и через пару секунд перестает дышать"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_11",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_12() {
        String[] sit_text = {
            "Девушка в черной шляпе, единственная, по которой не попала ни одна пуля, выстреливает из непонятного вида револьвера в дрон. Тот разлетается на части",
            "Грустно посмотрев на плачущую у трупа Айзека Ход, девушка протягивает ей руку, однако безответно",
            "- ... Почему? Почему вы все так равнодушны к нам?..",
            "- Нёцах... С чего вдруг ты встал на его сторону? Этот жалкий параноик плевал на чувства всего человечества ради собственной безопасности...",
            "- А мы ведь верили в тебя, " + getHeroName() + "! До конца были добры к тебе и пытались переметнуть на правильную сторону!"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        // Every earlier scene in this chain passes "south_west_eden" in this position, but this
        // one passes "true_hero_hod"; keep that difference when copying the call.
        return new Situation("scene_revolution_end_quest_12",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }
}
