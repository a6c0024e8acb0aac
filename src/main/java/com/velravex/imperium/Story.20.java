package com.velravex.imperium;

/**
 * Each private method builds one scene of the first encounter. It creates fresh text and answer
 * arrays on every call, so two calls never hand out the same array objects.
 */
public class Story {

    private Situation scene_first_fight_with_entity_start() {
        // The scene code is the method name spelled exactly. Keep the two in step if either is
        // renamed.
        String code = "scene_first_fight_with_entity_start";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Вы просыпаетесь в кромешной темноте...",
                "Похоже, вы лежите на чем-то вроде медицинского кресла ",
                "Вы прислушиваетесь... Ваше внимание привлекает странный, едва различимый шум ",
                "Боясь пошевелиться, вы почти не дышите. Вдруг в темноте проявляется слабый металлический отблеск ",
                "Атмосфера опасности нарастает... ",
                "Шум усиливается, и теперь вы можете различить в нем некий шепот... ",
                "Эта сущность, чем бы она не была, говорит вам что-то про давнее знакомство. Некоторые её слова вам непонятны ",
                "После недолгого молчания вы дрожащим голосом спрашиваете, что происходит. Сущность из темноты не отвечает ",
                "Наконец вы слышите движение, а инородный голос сообщает вам о желании что-то в вас исправить ",
        };
        // Варианты выбора
        String[] Answers = new String[]{" -+ 1 +- ... "};

        // The fourth argument differs per scene: 80 here, -10 in the second scene and -5 in the
        // last two. In every scene the fifth and seventh arguments are null and the last is false.
        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                80,
                null,
                "entity",
                null,
                false);
    }

    /**
     * This is the only scene with two choices. The number inside each " -+ N +- " label follows
     * the choice's position in the array, 1 then 2.
     */
    private Situation scene_first_fight_with_entity_start_2() {
        String code = "scene_first_fight_with_entity_start_2";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Резкая головная боль пронзает вас ",
                "К вашей руке присоединяется что-то большое и металлическое, а затем прижимает вас к креслу ",
                "Приступ адской боли прошивает ваше тело насквозь. В ваших глазах беспорядочно загораются искры ",
                "В одно единственное мгновение вам удается разглядеть нечто в темноте. Вы видите нечто в худшем смысле слова поразительное ",
                "Похоже, оно огромно. Неизвестного размера протоплазменная тварь, хаотично бурля и треская, смотрит на вас из трещины в стене ",
                "Странной природы плоть твари, хитиновая и одновременно текучая, перетекает из одного состояния в другое, создавая и разрушая глаза, зубы и щупальца  ",
                "Несколько гибких механических манипуляторов, торчащих из стены, тянется к вам, а другой держит вас у кресла ",
                "Впервые в жизни вы слышите смех существа, порожденного явно не этой планетой ",
                "Что за безумец мог создать подобное? ",
        };
        // Варианты выбора
        String[] Answers = new String[]{
                " -+ 1 +- Сопротивляться ",
                " -+ 2 +- Не сопротивляться ",
        };

        // As in the first scene, "entity" is the sixth argument.
        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                -10,
                null,
                "entity",
                null,
                false);
    }

    /**
     * This scene passes "flame" as the sixth argument. It is the only one that does not pass
     * "entity".
     */
    private Situation scene_first_fight_with_entity_not_fight() {
        String code = "scene_first_fight_with_entity_not_fight";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Найдя это единственным способом выжить, вы перестаете сопротивляться ",
                "Боль постепенно слабеет, но вы слышите приближение сущности к вам ",
                "Неожиданно помещение осветляется. Из пролома в стене выпрыгивает какой-то человек и стреляет по монстру из пушки",
                "Лазер тут же отрывает один из манипуляторов и заставляет сущность спрятаться в трещину в стене ",
                "Между ними начинается сражение. Воспользовавшись моментом, вы высвобождаетесь и выпрыгиваете из помещения ",
        };
        // Варианты выбора
        String[] Answers = new String[]{
                " -+ 1 +- Бежать ",
        };

        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                -5,
                null,
                "flame",
                null,
                false);
    }

    /**
     * The answer label here ends with two spaces. Compared as a string, it therefore differs from
     * the one-space "Бежать" label of the not-fight scene.
     */
    private Situation scene_first_fight_with_entity_fight() {
        String code = "scene_first_fight_with_entity_fight";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Вы стараетесь не поддаваться псионическому воздействию монстра ",
                "... ",
                "Где-то в пустоте... ",
                "Ваш разум вдруг находит луч надежды... ",
                "... ",
                "Ваш крик сливается с беспорядочным шепотом существа, а мысли всё мутнеют ",
                "Но это не станет концом для вас. Несмотря на ваше состояние, вы чувствуете в себе силы победить ",
                "Вдруг монстр издает жуткий рёв и отступает в трещину в стене. Один из манипуляторов пробивает выход из помещения  ",
                "Еще пара мгновений, и вас вышвырывает из комнаты. Вы приземляетесь на металлическую широкую крышу какого-то здания ",
                "С трудом придя в себя, вы кое-как встаете и начинаете убегать. Шёпот стихает ",
        };
        // Варианты выбора
        String[] Answers = new String[]{
                " -+ 1 +- Бежать  ",
        };

        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                -5,
                null,
                "entity",
                null,
                false);
    }

}
