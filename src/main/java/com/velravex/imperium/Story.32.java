package com.velravex.imperium;

/**
 * Each method builds a new Situation on every call. Its id string is the same as the method name,
 * and each scene offers exactly one option, so a rename must change both the method and the id.
 */
public class Story {

    private Situation outpost_mission_for_revolution_guard() {
        // This is the only scene here that passes -10 and "guard" where the others pass 0 and a
        // place string. The ids and option texts stay as they are so they match the scenes around
        // it.
        return new Situation("outpost_mission_for_revolution_guard",
                new String[]{" От серверной вас отделяет одно большое помещение. Найдя терминал, вы открываете путь в него",
                        "Слышен металлический звон. Ворота, подрожав, перестают открываться ",
                        "Неожиданно звон повторяется, но уже с большей силой. Механическая рука, чуть больше человеческой, сама открывает ворота и хватает вас ",
                        "Вы прилетаете в стену. Довольно болезненно. Робот, развернувшись, двигается к вам",
                        "- Так, похоже, ты там столкнулся со Стражем! Да уж, я боялся этого. Но постарайся пройти через него! ",
                        "Судя по всему, вас ждет еще одно сражение "
                },
                new String[]{" -+ 1 +- Босс - Страж "
                },
                -10, null, "guard", null, false);
    }

    private Situation outpost_mission_for_revolution_guard_win() {
        // After the boss scene, this one goes back to 0 and "outpost", like the scenes that follow
        // it.
        return new Situation("outpost_mission_for_revolution_guard_win",
                new String[]{" Часть руки Стража с прикрепленным лезвием отлетает в сторону. Уклонившись от выстрела, вы хватаете ее",
                        "Ваш противник прыжком оказывается у вас и наносит невероятной силы удар. Вы, однако, успеваете увернуться ",
                        "Прокрутившись, вы пронзаете лезвием голову робота. Тот, издав неприятный механический звук, перестает двигаться ",
                        "Вы сплевываете кровью и смотрите на свои раны. Такими темпами ваше приключение не будет долгим",
                        "Но двери в серверное помещение перед вами. Войдя туда, вы находите терминал и активируете лифт ",
                        "- Ха, так и знал, что ты справишься! Но знаешь, вообще-то ты выглядишь жутко "
                },
                new String[]{" -+ 1 +- На -9 этаж "
                },
                0, null, "outpost", null, false);
    }

    private Situation outpost_mission_for_revolution_isaac() {
        // getHeroName() is read while this method builds the text, so a name set later shows only
        // in Situations built after that.
        return new Situation("outpost_mission_for_revolution_isaac",
                new String[]{" Двери лифта открываются... ",
                        "Выйдя в просторное помещение с круглым потолком",
                        "- Итак, ты внизу. Теперь следуй к терминалу в центре",
                        "- Знаешь, из тебя получился отличный герой! Мы очень рады понимать то, что ты на нашей стороне",
                        "- Так, а вот и то, к чему мы шли. Дело за тобой, " +getHeroName(),
                        "Вы видите перед собой некий терминал с подключенным к нему устройством, одеваемым на голову"
                },
                new String[]{" -+ 1 +- Подойти ближе "
                },
                0, null, "outpost", null, false);
    }

    private Situation outpost_mission_for_revolution_isaac_2() {
        // This scene has three text lines where the others have six or more. Its one option still
        // starts the scan.
        return new Situation("outpost_mission_for_revolution_isaac_2",
                new String[]{"- Осталось только надеть этот сканер на голову и запустить сканирование!  ",
                        "- Потом мы поведаем тебе, как это работает, но сейчас стоит поторопиться!",
                        "- Надень на голову этот сканер и запусти на терминале сканирование. Это откроет нам доступы к базам данных Пакта"
                },
                new String[]{" -+ 1 +- Запустить сканирование "
                },
                0, null, "outpost", null, false);
    }

    private Situation outpost_mission_for_revolution_end() {
        // Two lines read getHeroName() as the text is built. This is also the only scene that
        // passes "flame" rather than "outpost" or "guard".
        return new Situation("outpost_mission_for_revolution_end",
                new String[]{"- ... ",
                        "- Кто-то идет к тебе, " + getHeroName(),
                        "Двери лифта снова открываются. Оттуда выходит отряд солдат во главе с мужчиной в темно-зеленом плаще с мехом",
                        "Очевидно, что это командир",
                        "- Какого, [РУГАТЕЛЬСТВО УДАЛЕНО]...",
                        "- Так, " + getHeroName()+ ", без паники! Да, и правда, все работает! Время возвращаться!",
                        "Из стен помещения выдвигаются турели и открывают огонь по солдатам. Похоже, Айзек также получил контроль над системами безопасности Аванпоста",
                        "Вбежав внутрь лифта, вы ударяете по кнопке первого этажа. Двери закрываются",
                        "Наконец доехав, вы выскакиваете оттуда. Грохот множества ведущих огонь турелей оглушает вас",
                        "Закрыв уши и выбежав на улицу, вы замечаете вертолет. Айзек! ",
                        "- Скорее, блин, беги сюда! Здесь мы не можем долго удерживать контроль над турелями!",
                        "Запрыгнув в вертолет, вы отправляетесь в штаб Революции, находящийся в экономическом центре Пакта - Юго-западном Эдеме"
                },
                new String[]{"-+ 1 +- В штаб "
                },
                0, null, "flame", null, false);
    }
}
