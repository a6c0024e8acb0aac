package com.velravex.imperium;

/**
 * Each method here builds a new Situation on every call, and its first argument always repeats the
 * method's own name. Every scene passes 0 as the fourth argument and null and false as the last
 * two.
 */
public class Story {

    private Situation scene_gabriel_quest_4() {
        // The option list holds a single entry, " -+ 1 +- Сражаться ", in the same label format as
        // every other option string in this class.
        return new Situation("scene_gabriel_quest_4", new String[] {
                "...",
                "Вы чувствуете рядом приглушенное дыхание. Успев вовремя среагировать, вы совершаете рывок в сторону, уклоняясь от атаки нейроморфа",
                "Монстр, рыча, готовится к бою",
        },  new String[] {
                " -+ 1 +- Сражаться ",
        },
            0, null, "south_east_eden", null, false
        );
    }

    /**
     * This scene and the boss_killed scene share the same option and the same "south_east_eden"
     * argument, so whichever is used leads to the same next step.
     */
    private Situation scene_gabriel_quest_4_win() {
        return new Situation("scene_gabriel_quest_4_win", new String[] {
                "Схватив кусок арматуры, вы протыкаете им нейроморфа",
                "Тот издает неприятный звук и перестает двигаться",
                "Путь в хранилище свободен. Пора забрать коды от Г.А.Б.Р.И.Э.Ля",
        },  new String[] {
                " -+ 1 +- В хранилище ",
        },
            0, null, "south_east_eden", null, false
        );
    }

    /**
     * This is the only scene here whose text array has two lines instead of three. It mirrors the
     * win scene's closing line word for word, so an edit to one should also be made to the other.
     */
    private Situation scene_gabriel_quest_4_boss_killed() {
        return new Situation("scene_gabriel_quest_4_boss_killed", new String[] {
                "В паре метров от входа в хранилище лежит труп нейроморфа, с воткнутой в грудь арматурой",
                "Путь в хранилище свободен. Пора забрать коды от Г.А.Б.Р.И.Э.Ля",
        }, new String[] {
                " -+ 1 +- В хранилище ",
        },
            0, null, "south_east_eden", null, false
        );
    }

    /**
     * From this scene on, the fifth argument changes from "south_east_eden" to "avvakum". Quest_6
     * and both of its outcome scenes keep that value.
     */
    private Situation scene_gabriel_quest_5() {
        return new Situation("scene_gabriel_quest_5", new String[] {
                "Вы нажимаете на кнопку открытия ворот в хранилище...",
                "Неожиданно вас пронзает резкая головная боль",
                "Некое щупальце хватает вас и протаскивает через всю комнату. Придя в себя и попытавшись поднятьсся, вы видите перед собой человека в маске",
                "Он усмехается, когда вы с трудом сдерживаете стон от головной боли. Все вокруг плывет. Вам с трудом удается взять в руки оружие",
                "Однако тут же этот человек рывком преодолевает расстояние до вас и пинком отправляет к стене",
                "Он сдержанно смеется и засовывает руки в карманы. Вы снова встаете, опираясь на стену, и наконец видите своего врага",
                "Мужчина в черном кожаном плаще и странной маске смотрит на вас",
                "- Здравствуй… - говорит он – Ха-ха… Меня зовут Аввакум",
                "- Сиджил послал меня в этот город за парой нужных ему чертежей и этим – после этих слов он поднимает перед собой чемодан с надписью «Г.А.Б.Р.И.Э.Ль»",
            }, new String[] {
                   " -+ 1 +- ... ",
        },
            0, null, "avvakum", null, false
        );
    }

    private Situation scene_gabriel_quest_6() {
        // - Если я не ошибаюсь, ты тоже здесь ради этого, ха-ха. Не повезло, я пришел сюда раньше, а теперь вы мешаете мне спокойно удалиться… 
        // - Хм, ты ведь слышал обо мне? Я вот о тебе знаю достаточно. Сиджил говорил, что у него были весьма положительные надежды на тебя
        // - Я - один из херувимов. Меня насильно превратили в него, но теперь я благодарен. Теперь я живу и думаю на совершенно новом уровне
        // - А люди... вы мне противны теперь. Я серьезно не понимаю, почему ты не хочешь к нам присоединиться - Аввакум говорит крайне манерно
        // - Ладно, вижу, тебя утомляет мой разговор. Тогда нам пришло время наконец сразиться. Умри во славу Ордена Рассвета!
        return new Situation("scene_gabriel_quest_6", new String[] {
                "- Если я не ошибаюсь, ты тоже здесь ради этого, ха-ха. Не повезло, я пришел сюда раньше, а теперь вы мешаете мне спокойно удалиться… ",
                "- Хм, ты ведь слышал обо мне? Я вот о тебе знаю достаточно. Сиджил говорил, что у него были весьма положительные надежды на тебя",
                "- Я - один из херувимов. Меня насильно превратили в него, но теперь я благодарен. Теперь я живу и думаю на совершенно новом уровне",
                "- А люди... вы мне противны теперь. Я серьезно не понимаю, почему ты не хочешь к нам присоединиться - Аввакум говорит крайне манерно",
                "- Ладно, вижу, тебя утомляет мой разговор. Тогда нам пришло время наконец сразиться. Умри во славу Ордена Рассвета!",
            }, new String[] {
                " -+ 1 +- Сражаться ",
        },
            0, null, "avvakum", null, false
        );
    }

    /**
     * This is the only scene here with two options and the only one that passes an Item instead of
     * null, namely "NEO-винтовка" of kind "Weapon" with the value 40.
     */
    private Situation scene_gabriel_quest_6_win() {
        // - А? 
        // Аввакум, пошатнувшись, смотрит на отверстие в своей груди. Оттуда хлещет темно-красная кровь
        // На глазах вашего противника появляется досада. Сплюнув кровью, он падает на колени
        // - ...
        // - Не может быть...
        // - ...
        return new Situation("scene_gabriel_quest_6_win", new String[] {
                "- А? ",
                "Аввакум, пошатнувшись, смотрит на отверстие в своей груди. Оттуда хлещет темно-красная кровь",
                "На глазах вашего противника появляется досада. Сплюнув кровью, он падает на колени",
                "- ...",
                "- Не может быть...",
                "- ...",
            }, new String[] {
                " -+ 1 +- Убить Аввакума ",
                " -+ 1 +- Пощадить ",
        },
            0, new Item("NEO-винтовка", "Weapon", 40), "avvakum", null, false
        );
    }

    /**
     * The mercy branch gives a single option that returns to headquarters and passes no Item.
     */
    private Situation scene_gabriel_quest_6_win_mercy() {
        // - ... 
        // - Ты не собираешься меня убивать?
        // - П-почему?
        // - Это даже все немного усложняет...
        // - Но... спасибо. Спасибо, что позволил мне еще немного пожить...
        // - Ты победил в этой битве. Теперь забирай то, зачем пришел... и уходи
        return new Situation("scene_gabriel_quest_6_win_mercy", new String[] {
                "- ... ",
                "- Ты не собираешься меня убивать?",
                "- П-почему?",
                "- Это даже все немного усложняет...",
                "- Но... спасибо. Спасибо, что позволил мне еще немного пожить...",
                "- Ты победил в этой битве. Теперь забирай то, зачем пришел... и уходи",
            }, new String[] {
                  " -+ 1 +- Вернуться в штаб ",
        },
            0, null, "avvakum", null, false
        );
    }

}
