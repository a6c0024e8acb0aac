package com.velravex.imperium;

// Builds the outpost mission situations.
public class Story {

    /**
     * Only this builder passes "guard" rather than "outpost" and a nonzero fourth argument (-10);
     * all the others here pass 0.
     */
    private Situation outpost_mission_guard() {
        // Every builder here uses its own method name as the id string and returns a new Situation
        // on each call.
        return new Situation("outpost_mission_guard",
                new String[]{
                        " От серверной вас отделяет одно большое помещение. Найдя терминал, вы открываете путь в него",
                        "Слышен металлический звон. Ворота, подрожав, перестают открываться ",
                        "Неожиданно звон повторяется, но уже с большей силой. Механическая рука, чуть больше человеческой, сама открывает ворота и хватает вас ",
                        "Вы прилетаете в стену. Довольно болезненно. Робот, развернувшись, движется к вам",
                        "- Так, похоже, ты там столкнулся со Стражем! Да уж, я боялся этого. Но постарайся пройти через него! ",
                        "Судя по всему, вас ждет еще одно сражение "},
                new String[]{" -+ 1 +- Босс - Страж "},
                -10,
                null,
                "guard",
                null,
                false);
    }

    /**
     * Its text describes the guard's defeat and the elevator being activated; its single option
     * leads to floor -9.
     */
    private Situation outpost_mission_guard_win() {
        return new Situation("outpost_mission_guard_win",
                new String[]{
                        " Часть руки Стража с прикрепленным лезвием отлетает в сторону. Уклонившись от выстрела, вы хватаете ее",
                        "Ваш противник прыжком оказывается у вас и наносит невероятной силы удар. Вы, однако, успеваете увернуться ",
                        "Прокрутившись, вы пронзаете лезвием голову робота. Тот, издав неприятный механический звук, перестает двигаться ",
                        "Вы сплевываете кровью и смотрите на свои раны. Такими темпами ваше приключение не будет долгим",
                        "Но двери в серверное помещение перед вами. Войдя туда, вы находите терминал и активируете лифт ",
                        "- Блестяще, друг мой! Теперь беги к лифту и спускайся на -9 этаж "},
                new String[]{" -+ 1 +- На -9 этаж "},
                0,
                null,
                "outpost",
                null,
                false);
    }

    /**
     * getHeroName() is called every time this method runs, so the name is fixed into the text when
     * the Situation is built, not when it is shown.
     */
    private Situation outpost_mission_sigil() {
        return new Situation("outpost_mission_sigil",
                new String[]{
                        " Двери лифта открываются... ",
                        "Выйдя в просторное помещение с круглым потолком, вы вдруг встречаете Сиджила ",
                        "- Вот и ты... Я рад тебя видеть, друг мой. Идём скорее, нам нужно выполнить последнюю часть плана ",
                        "Вы отправляетесь вслед за ним. В это время он продолжает говорить ",
                        "- Знаешь, из тебя получился отличный герой! Думаю, в недалеком будущем мы снова сможем сотрудничать",
                        "- Однако, вероятно, это будет непросто для нас обоих...",
                        "- Вот и то, к чему мы шли. Дело за тобой, " + getHeroName(),
                        "Вы видите перед собой некий терминал с подключенным к нему устройством, одеваемым на голову"},
                new String[]{" -+ 1 +- Подойти ближе "},
                0,
                null,
                "outpost",
                null,
                false);
    }

    /**
     * This continues the scene from outpost_mission_sigil with the same trailing arguments, and it
     * also offers a single option numbered 1.
     */
    private Situation outpost_mission_sigil_2() {
        return new Situation("outpost_mission_sigil_2",
                new String[]{
                        "- Я полагаю, подробности о том, почему завершать наше приключение будешь ты, сейчас не слишком важны ",
                        "- Ты еще не готов. Но не волнуйся. Вскоре все наладится, будь уверен",
                        "- Надень на голову этот сканер и запусти на терминале сканирование. Это откроет нам доступы к базам данных Пакта"},
                new String[]{" -+ 1 +- Надеть сканер "},
                0,
                null,
                "outpost",
                null,
                false);
    }

}
