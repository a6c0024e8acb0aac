package com.velravex.imperium;

/**
 * Builders for the outpost mission situations.
 */
public class Story {

    /**
     * Builds the scene that ends on a choice about starting the scan. It is the only builder here
     * with two options; the others offer one.
     */
    private Situation outpost_mission_sigil_3() {
        // getHeroName() is joined into the text when this method runs. A Situation built earlier
        // keeps the name it was built with. The first argument repeats the method name, as in
        // every builder in this class.
        Situation sit = new Situation(
                "outpost_mission_sigil_3",
                new String[] {
                        "- ... ",
                        "- Кто-то идет сюда ",
                        "Двери лифта снова открываются. Оттуда выходит отряд солдат во главе с мужчиной в темно-зеленом плаще с мехом",
                        "Очевидно, что это командир",
                        "- Какого, [РУГАТЕЛЬСТВО УДАЛЕНО], черта ты здесь устроил, Сиджил?",
                        "- Нёцах... ",
                        "- Да. А это кто? - грозный голос Нёцаха отражается от стен помещения - Ох, [РУГАТЕЛЬСТВО УДАЛЕНО]",
                        "- Ты серьезно, Сиджил? Да, ты провернул великую аферу. И я догадывался, что ты замешан во всем этом [РУГАТЕЛЬСТВО УДАЛЕНО]",
                        "- Слушай, ты, " + getHeroName() + ". Я, верховный министр Порядка, приказываю тебе снять эту штуку с головы и лечь на пол",
                        "Сиджил вдруг перебивает Нёцаха своей атакой. Тот, снова выругавшись, нападает в ответ ",
                        "- Ты не знаешь, к чему это приведет, " + getHeroName() + ". Но даже не смей запускать сканирование",

                },
                new String[] {"-+ 1 +- Запустить сканирование",
                        "-+ 2 +- Не запускать"},
                0,
                null,
                "netzach",
                null,
                false
        );
        return sit;
    }

    /**
     * Builds the scene where a wall opens and Sigil escapes through it. Its last line and its
     * single "Оглядеться" option match outpost_mission_not_scan word for word.
     */
    private Situation outpost_mission_scan() {
        Situation sit = new Situation(
                "outpost_mission_scan",
                new String[] {
                        "- ... ",
                        "- Нет! ",
                        "Одна из стен помещения поднимается, открывая путь куда-то дальше",
                        "Сиджил, выхватив шоковую рапиру, наносит своему противнику весьма удачный удар",
                        "Нёцах, схватившись за рану, отступает, а ваш бывший напарник, взглянув на вас, убегает в открывшийся проход",
                        "Откуда-то сверху, из темноты, спускаются несколько боевых дронов. Они открывают огонь по солдатам",
                        "По вам попадает несколько пуль. Упав на пол от боли, вы пытаетесь уползти к более безопасному месту"
                },
                new String[] {"-+ 1 +- Оглядеться"},
                0,
                null,
                "flame",
                null,
                false
        );
        return sit;
    }

    /**
     * No line calls getHeroName(), so this text does not depend on the player's name. Its speaker
     * argument is "netzach", the same value as outpost_mission_sigil_3.
     */
    private Situation outpost_mission_scan_2() {
        Situation sit = new Situation(
                "outpost_mission_scan_2",
                new String[] {
                        "Нёцах подходит к вам",
                        "Схватившись за вашу рубашку, он поднимает вас над землей",
                        "- [РУГАТЕЛЬСТВО УДАЛЕНО].",
                        "Ваш взгляд мутнеет, появляется сильное чувство тошноты. Стоит надеяться, что вы не умрете",
                        "Но что это было? Вы с трудом поворачиваете глаза в сторону несущего вас Нёцаха. Тот смотрит вперед одновременно злым и огорченным взглядом",
                        "Включается свет. Вы внутри лифта. Поднимаетесь наверх. Кажется, двери открылись ",
                        "Резкая боль. Вас метнули об стену",
                        "- Чёртов Сиджил сбежал! И что... что ты здесь забыл? Почему ты вообще здесь? Ладно, обсудим это позже",
                        "- Просто лежи здесь и постарайся не сдохнуть. Раз уж появился, то хотя бы не будь бесполезным"
                },
                new String[] {"-+ 1 +- Полежать"},
                0,
                null,
                "netzach",
                null,
                false
        );
        return sit;
    }

    /**
     * The drone attack line and the closing line are copied from outpost_mission_scan. If these
     * scenes are meant to read the same, change both texts together. Both pass "flame" where the
     * other builders pass "netzach".
     */
    private Situation outpost_mission_not_scan() {
        Situation sit = new Situation(
                "outpost_mission_not_scan",
                new String[] {
                        "- ... ",
                        "Сиджил и Нёцах скрещивают свои оружия. Их звон эхом разносится вокруг",
                        "Вы оборачиваетесь. Нёцах, мельком взглянув на вас, левой рукой хватает из-за спины одноручный гранатомет, и, отскочив, выстреливает по врагу",
                        "Сколько у него вообще оружия с собой?",
                        "Ваш бывший напарник, отлетев примерно на метр, давится собственной кровью. Тут вы замечаете, что вместе с ней он выплевывает некую черную субстанцию",
                        "- Это... не может быть концом, друзья мои! - несмотря на ужасное ранение, он улыбается ",
                        "Откуда-то сверху, из темноты, спускаются несколько боевых дронов. Они открывают огонь по солдатам",
                        "- Искренне извиняюсь, друг мой - Сиджил оглядывается на вас - Я объясню все позже. - Договорив это, он сплевывает черную жидкость",
                        "По вам попадает несколько пуль. Упав на пол от боли, вы пытаетесь уползти к более безопасному месту"
                },
                new String[] {"-+ 1 +- Оглядеться"},
                0,
                null,
                "flame",
                null,
                false
        );
        return sit;
    }

}
