package com.velravex.imperium;

/**
 * Each private method returns a new Situation for one numbered scene. The numbers in the method
 * names give the order of the closing part of the apocalypse quest line.
 */
public class Story {

    // Closing scenes of the apocalypse quest line, each built as a Situation.
    private Situation scene_apocalypse_end_quest_11() {
        String story = "Рывком подобравшись к вам, он ударом отталкивает вас и хватает за рубашку";
        String story2 = "Вам, однако, удается пнуть его ногой, из-за чего тот падает на пару ярусов вниз";
        String story3 = "Нужно торопиться";
        // The sceneId text is identical to the method name. A renamed method should keep its id in
        // step with it.
        String sceneId = "scene_apocalypse_end_quest_11";
        // Option labels use the form " -+ 1 +- text ", with a leading and a trailing space. The 1
        // matches the single entry in the options array. "..." is used where the player only moves
        // on.
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        String theme = "flame";
        String history = null;
        boolean finalPage = false;
        // Every scene builds its Situation the same way. The story lines go into the array in
        // reading order, there is exactly one player option, 0 is the fourth argument, nextOption
        // and history are null, and finalPage is false.
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_12() {
        // The trailing space belongs to the story text and is passed through unchanged. Some lines
        // here end with a space and others do not.
        String story = "Пройдя дальше, вы подходите к большим воротам с символикой Габриэля ";
        String story2 = "Лидер вашей фракции появляется на мониторе рядом и предупреждает, что Сиджил находится прямо за воротами и готов вас встретить";
        String sceneId = "scene_apocalypse_end_quest_12";
        String playerOption = " -+ 1 +- Открыть ворота ";
        String nextOption = null;
        String theme = "flame";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story, story2},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_13() {
        String story = "Врата открываются. По лестнице вы спускаетесь в огромное помещение, метров сорок в ширину и столько же в длину";
        String story2 = "По краям помещение обставлено сифонами, а одна из стен стеклянная и открывает вид на сердце Реактора";
        String story3 = "У главного терминала спиной к вам стоит Сиджил ";
        String sceneId = "scene_apocalypse_end_quest_13";
        String playerOption = " -+ 1 +- Подойти к Сиджилу ";
        String nextOption = null;
        String theme = "flame";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_14() {
        String story = "Когда вы подходите достаточно близко, он оборачивается и пытается выстрелить в вас из револьвера ";
        String story2 = "Вы оказываетесь быстрее и стреляете сами, но он уклоняется и все таки попадает в вас";
        String sceneId = "scene_apocalypse_end_quest_14";
        String playerOption = " -+ 1 +- Выстрелить ";
        String nextOption = null;
        String theme = "flame";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story, story2},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_15() {
        String story = "Пошатнувшись, вы выстреливаете снова. Пуля попадает Сиджилу в грудь, и тот падает на колени";
        String story2 = "Вы подходите ближе к нему и спрашиваете, почему тот не защитил себя";
        // The speech opens with "- ", the dash the scenes use for quoted dialogue inside a story
        // line.
        String story3 = "- В этом... уже нет такой уж необходимости - Сиджил кашляет кровью";
        String sceneId = "scene_apocalypse_end_quest_15";
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        String theme = "flame";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_16() {
        String story = "Стены дрожат...";
        String story2 = "С потолка помещения спускается некий экзоскелет, представляющий из себя четыре огромные лапы, броню и множество странных креплений, включая одно большое";
        String story3 = "Эта титаническая конструкция занимает почти всю площадь помещения";
        String sceneId = "scene_apocalypse_end_quest_16";
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        String theme = "flame";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_17() {
        String story = "Ваш разум мутнеет, а Сиджил, истекая кровью, улыбается";
        String story2 = "Слышен чудовищный рев, стеклянная стена рушится и огромное бесформенное создание, напоминающее своими конечностями нейроморфа, с хвостом и лапами, вылезает оттуда";
        String story3 = "Своим множеством глаз оно смотрит на вас, умирающего Сиджила и экзоскелет, в спустя пару десятков секунд наблюдения начинает залазить";
        String sceneId = "scene_apocalypse_end_quest_17";
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        // From here to scene 22 the theme is "entity" rather than "flame". The switch happens at
        // the scene where the creature breaks through the glass wall, so a scene moved across that
        // point may need its theme changed too.
        String theme = "entity";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_18() {
        // This scene has one story line, so the story array holds a single element. The scenes
        // here use arrays of one, two or three lines.
        String story = "Лапы и хвост Объекта крепятся к экзоскелету, а механический хвост, поднявшись, цепляется к батарее Реактора, закачивая внутрь огромные запасы энергии";
        String sceneId = "scene_apocalypse_end_quest_18";
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        String theme = "entity";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_19() {
        String story = "Тварь еще раз ревет, и все помещение начинает подниматься, при этом тревожно гремя";
        String sceneId = "scene_apocalypse_end_quest_19";
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        String theme = "entity";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_20() {
        String story = "Потолок здания открывается, и Объект смотрит на небо. Затем, активировав на своих меха-ногах пулеметы, он смотрит на вас...";
        String sceneId = "scene_apocalypse_end_quest_20";
        String playerOption = " -+ 1 +- ... ";
        String nextOption = null;
        String theme = "entity";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_21() {
        String story = "- ... А вОт И тЫ... - чудовищный голос Объекта будто двоится - ЖаЛкИй ПрОтИвНиК нАшЕй гРанДиОзНоЙ цЕли...";
        String sceneId = "scene_apocalypse_end_quest_21";
        // This label names the final boss, but finalPage is still false, so the scene is not
        // marked as the last page.
        String playerOption = " -+ 1 +- Финальный босс - Объект ";
        String nextOption = null;
        String theme = "entity";
        String history = null;
        boolean finalPage = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }

    private Situation scene_apocalypse_end_quest_22() {
        String story = "Объект совершает прыжок влево, сотрясая землю, и выстреливает по вам огромным лазером. Вы уклоняетесь и, схватив гранатомет, выстреливаете";
        String story2 = "Снаряд попадает по нагревшемуся лучемету монстра. Тот заметно повреждается";
        String sceneId = "scene_apocalypse_end_quest_22";
        String playerOption = " -+ 1 +- Сражаться ";
        String nextOption = null;
        String theme = "entity";
        String history = null;
        boolean finalPage = false;
        // Scene 22 is the highest numbered scene here. It still passes finalPage false and a null
        // nextOption, like every scene before it.
        return new Situation(sceneId,
                new String[]{story, story2},
                new String[]{playerOption},
                0,
                nextOption,
                theme,
                history,
                finalPage);
    }
}
