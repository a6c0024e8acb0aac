package com.velravex.imperium;

// The methods here build the zeppelin scenes, each returning a Situation
// with its text, choices and follow-up.
public class Story {

    private Situation scene_fall_of_zeppelin_surrender() {  // Building Situation with position on key name containing Situation description (text and Button array)
        // In every scene here the id equals the method name; keep the two matching when a scene is
        // renamed.
        String id = "scene_fall_of_zeppelin_surrender";

        String[] text = new String[]{
                " -... ",
                "- Великолепно... ",
                "- Честно говоря, я не ожидал такого от тебя ",
                "- Ну что ж, раз уж ты сдаешься, то притормози наш дирижабль, мне бы хотелось поговорить с тобой вживую"
        };

        // Even a scene with a single choice numbers it 1 with the same " -+ n +- " prefix.
        String[] answers = new String[]{
                " -+ 1 +- Выполнить просьбу "
        };


        // Apart from id, text and answers, the surrender and disagree scenes pass the same
        // arguments, with 0, false and null in the item slot.
        Situation situation = new Situation(id, text, answers, 0, null, "netzach", null, false);

        return situation;
    }

    private Situation scene_fall_of_zeppelin_surrender_2() {  // Building Situation with position on key name containing Situation description (text and Button array)
        String id = "scene_fall_of_zeppelin_surrender_2";

        String[] text = new String[]{
                " Дирижабль Нёцаха приближается все ближе к вашему ",
                "Вы слышите, как открывается дверь. Ветер врывается внутрь и сильно шумит ",
                "Обернувшись, вы видите перед собой Нёцаха. Он раздраженно смотрит на вас, сжимая в руке странного вида оружие",
                "Знаешь, я думал, что ты давно мертв. И теперь огорчен, что это не так. Ты всегда был нашей главной проблемой",
                "Что ж, мне нужен этот дирижабль, и я хочу уничтожить тебя, так что... Давай сразимся!"
        };

        String[] answers = new String[]{
                " -+ 1 +- Сражаться "
        };


        Situation situation = new Situation(id, text, answers, 0, null, "netzach", null, false);

        return situation;
    }


    private Situation scene_fall_of_zeppelin_surrender_fight() {  // Building Situation with position on key name containing Situation description (text and Button array)
        String id = "scene_fall_of_zeppelin_surrender_fight";

        String[] text = new String[]{
                "- Чёрт! ",
                "Успев вовремя уклониться от удара, вы хватаете Нёцаха за рубашку и ударяетесь об окно",
                "Стекло трескается. Министр, жестко оттолкнув вас, снова заряжает свое оружие, однако вы успеваете выстрелить в него",
                "Нёцах отбивает пулю. На момент вы замираете от удивления, однако сразу же приходите в себя и ударяете ему в грудь",
                "Воспользовавшись секундным замешательством врага, вы снова хватаете его и ударяете об стекло",
                "Оно разбивается. Не успев что-то предпринять, Нёцах падает вниз, ругаясь на вас матом"
        };

        String[] answers = new String[]{
                " -+ 1 +-  Оглядеться "
        };

        Situation situation = new Situation(id, text, answers, 0, null, "netzach", null, false);

        return situation;
    }



    private Situation scene_fall_of_zeppelin_surrender_fight_2() {  // Building Situation with position on key name containing Situation description (text and Button array)
        String id = "scene_fall_of_zeppelin_surrender_fight_2";

        String[] text = new String[]{
                "Выдохнув, вы замечаете, что вражеский дирижабль теряет высоту - видимо, им гораздо важнее спасти Нёцаха",
                "Вы сплевываете кровью и садитесь за поломанное сидение пилота. Дирижабль еще может долететь до Аванпоста",
                "Уже скоро начнется закат...",
                "Еще раз удостоверившись, что все работает, вы спокойно глядите на небо",
                "Интересно, Сиджил знал о том, что так произойдет?"
        };

        String[] answers = new String[]{
                " -+ 1 +- Продолжить приключение... "
        };

        // A new Item is created on every call, so each built Situation gets its own instance. This
        // is the only scene here that passes an item; the others pass null in that position.
        Item cybernetic = new Item("Кибернетический улучшитель", "Upgrader", 1);

        // Like scene_fall_of_zeppelin_disagree_2, this scene passes "zeppelin_2" as the sixth
        // argument, where the other scenes pass "netzach".
        Situation situation = new Situation(id, text, answers, 0, cybernetic, "zeppelin_2", null, false);

        return situation;
    }

    private Situation scene_fall_of_zeppelin_disagree() {  // Building Situation with position on key name containing Situation description (text and Button array)
        String id = "scene_fall_of_zeppelin_disagree";

        // The hero name is joined into the text when this scene is built, so it holds whatever
        // getHeroName() returns at that moment; a null result would show up as the word "null".
        String[] text = new String[]{
                " -... Насколько же ты самоуверенный... ",
                "- Это было очень опрометчивое решение ",
                "Рядом с вашим дирижаблем появляется еще один, явно военного предназначения ",
                "- Мне не хочется давать тебе еще один шанс, " + getHeroName() + ", но так и быть",
                "- Сдайся сейчас же "
        };

        // Choices are numbered from 1 in the " -+ n +- " form, in the order they are listed, so a
        // new choice takes the next number.
        String[] answers = new String[]{
                " -+ 1 +- Сдаться ",
                " -+ 2 +- Отклонить предложение "
        };

        Situation situation = new Situation(id, text, answers, 0, null, "netzach", null, false);

        return situation;
    }

    private Situation scene_fall_of_zeppelin_disagree_2() {  // Building Situation with position on key name containing Situation description (text and Button array)
        String id = "scene_fall_of_zeppelin_disagree_2";

        String[] text = new String[]{
                " Как только вы говорите Нёцаху о своих намерениях, его корабль выстреливает по вам лазером ",
                "В стене появляется большая пробоина, но дирижабль еще может лететь ",
                "В спешке найдя на панели управления кнопки для управления пушкой, вы нажимаете на одну из них ",
                "Рядом прямо из панели появляется небольшой штурвал с кнопкой на уровне большого пальца, и дисплей с прицелом",
                "Дирижабль Нёцаха перезаряжается. Нужно срочно что-то сделать "
        };

        String[] answers = new String[]{
                " -+ 1 +- Выстрелить в пушку ",
                " -+ 2 +- Выстрелить в корпус "
        };

        Situation situation = new Situation(id, text, answers, 0, null, "zeppelin_2", null, false);

        return situation;
    }
}
