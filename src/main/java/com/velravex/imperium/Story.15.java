package com.velravex.imperium;

/**
 * Each method builds a fresh Situation whose first argument repeats the method name.
 */
public class Story {

    private Situation scene_mountain_3() {
        // Array lengths must equal the number of assigned slots; an unassigned slot stays null.
        String[] sit_strings = new String[6];
        sit_strings[0] = " Через некоторое время вы добираетесь до места крушения ";
        sit_strings[1] = "Здесь вы обнаруживаете несколько трупов военных и монстров. Тошнотворное зрелище ";
        sit_strings[2] = "Похоже, этих вояк должны были эвакуировать отсюда ";
        sit_strings[3] = "Неужели эти твари могут сбивать вертолеты? Всё хуже, чем кажется ";
        sit_strings[4] = "Оглядевшись, вы находите явно не человеческие следы. Целая стая монстров двигалась к городу! ";
        sit_strings[5] = "В той стороне, судя по звукам, идёт оживленный бой. Вам лучше уходить ";

        String[] button_strings = new String[2];
        button_strings[0] = " -+ 1 +- Осмотреть трупы ";
        button_strings[1] = " -+ 2 +- Осмотреть монстров ";

        // A new Item is created on every call, so building this scene twice yields two separate
        // items.
        return new Situation("scene_mountain_3",
                sit_strings, button_strings, 0, new Item("Аптечка", "Heal", 40),
                "mountain", null, false);
    }

    private Situation scene_mountain_3_peoples() {
        String[] sit_strings = new String[15];
        sit_strings[0] = " Слегка отвернувшись, вы подходите к одному из трупов ";
        sit_strings[1] = "Видимо, бронежилеты ничего не могут противопоставить силе странных тварей ";
        sit_strings[2] = "На одной из рук солдата блестит черная кровь существа. Взяв её в пробирку, вы продолжаете осмотр ";
        sit_strings[3] = "Вы обнаруживаете рацию. Как только вы берете её в руки, она вдруг включается ";
        sit_strings[4] = "Вздрогнув, вы чуть было ее не бросаете, но тут же из рации слышится какой-то знакомый голос... ";
        sit_strings[5] = " - Эм, меня кто-нибудь слышит? ";
        // The hero name is read once, when the scene is built; a later rename will not show in
        // this Situation.
        sit_strings[6] = " - Шучу. Я знаю, что ты здесь, " + getHeroName();
        sit_strings[7] = " - Ха, не волнуйся. Меня зовут доктор Сиджил, и я хотел бы помочь тебе... ";
        sit_strings[8] = " - Если ты поможешь мне, конечно. Знаешь, я сейчас тоже в розыске, но если мы сработаемся, нам обоим будет хорошо ";
        sit_strings[9] = " - У меня есть предложение! Ты проберешься на одну из военных баз и получишь доступы к паре баз данных ";
        sit_strings[10] = " - А я в это время организую твоё успешное выполнение вышесказанного ";
        sit_strings[11] = " - Обещаю сравнительную безопасность ";
        sit_strings[12] = " - Кто не рискует, тот не пьёт шампанское, верно? Ха-ха! ";
        sit_strings[13] = " - Прости за спонтанность, тебе там не сладко, наверное...";
        sit_strings[14] = " - И да, полагаю, другого выбора нет. Либо так, либо тебя найдут или даже съедят";

        String[] button_strings = new String[1];
        button_strings[0] = " -+ 1 +- Согласиться ";

        return new Situation("scene_mountain_3_peoples",
                sit_strings, button_strings, 0, null, "mountain", null, false);
    }

    private Situation scene_mountain_3_agree() {
        // Runs when the Situation is built, not when it is shown, so calling this method records
        // the deal. The text must match the Action name below.
        Character.actions_list.add("Договор с Сиджилом");

        String[] sit_strings = new String[5];
        sit_strings[0] = " - Вот и отлично! ";
        sit_strings[1] = " Наш ждут великие дела, Джон! Не будем медлить! ";
        sit_strings[2] = " Я скажу тебе координаты ";
        sit_strings[3] = " 38.52.12, 77.03.21 ";
        sit_strings[4] = " Думаю, ты сможешь найти неподалеку транспорт. Встретимся на месте, " + getHeroName();

        String[] button_strings = new String[1];
        button_strings[0] = " -+ 1 +- Осмотреть монстров ";

        return new Situation("scene_mountain_3_agree",
                sit_strings, button_strings, 0, null, "mountain",
                new Action("Договор с Сиджилом",
                        "Ваше приключение привело к вас к некоему доктору по имени Сиджил, который приглашает вас в рискованную, но весьма выгодную для вас аферу. В прочем, его эксцентричность не вызывает доверие"),
                false);
    }

    private Situation scene_mountain_3_agree_monsters() {
        // Same entry as in scene_mountain_3_agree. Reaching both scenes appends it twice unless
        // actions_list drops duplicates.
        Character.actions_list.add("Договор с Сиджилом");

        String[] sit_strings = new String[5];
        sit_strings[0] = " - Вот и отлично! ";
        sit_strings[1] = " Наш ждут великие дела, Джон! Не будем медлить! ";
        sit_strings[2] = " Я скажу тебе координаты ";
        sit_strings[3] = " 38.52.12, 77.03.21 ";
        sit_strings[4] = " Думаю, ты сможешь найти неподалеку транспорт. Встретимся на месте, " + getHeroName();

        String[] button_strings = new String[1];
        button_strings[0] = " -+ 1 +- Отыскать транспорт ";

        // Same text as scene_mountain_3_agree, but with "monster_minion" instead of "mountain" and
        // a different button.
        return new Situation("scene_mountain_3_agree_monsters",
                sit_strings, button_strings, 0, null, "monster_minion",
                new Action("Договор с Сиджилом",
                        "Ваше приключение привело к вас к некоему доктору по имени Сиджил, который приглашает вас в рискованную, но весьма выгодную для вас аферу. В прочем, его эксцентричность не вызывает доверие"),
                false);
    }

}
