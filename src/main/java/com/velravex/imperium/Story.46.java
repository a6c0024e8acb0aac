package com.velravex.imperium;

// Builders for the revolution headquarters scenes.
// Each method returns a Situation for one location, with its narrative lines and choices.
public class Story {

    /**
     * Builds the starting scene. The hero's name is joined into the text when this method runs, so
     * a name set later will not appear in an already built scene. This is the only scene here that
     * passes 100 and an item rather than 0 and null.
     */
    private Situation scene_revolution_hq_spawn() {
        // Стартовая сцена
        return new Situation(
                // имя
                "scene_revolution_hq_spawn",
                // тексты при посещении этой сцены
                new String[] {
                        " Вы просыпаетесь в комнате с серыми стенами, находящейся внутри жилого корпуса штаба Революции",
                        " Рядом с небольшим окном, закрытым шторами, стоит шкаф с различным оружием, броней и аптечками",
                        " Железная дверь с глазком ведет в коридор, откуда вы сможете выйти в основной корпус штаба",
                        " Из динамика прямо над дверью вам приходит сообщение",
                        getHeroName() +
                                ", просим пройти тебя к пункту выдачи заданий, у нас есть пара важных поручений для тебя"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- Выйти "},
                100,
                // экипировка
                new Item("Аптечка", "Heal", 40),
                "south_west_eden",
                null,
                false
        );
    }

    /**
     * Each call builds a new Situation. Every scene's name string equals its method name, so
     * renaming one means changing both to keep them matching.
     */
    private Situation scene_revolution_hq_1() {
        return new Situation(
                // имя
                "scene_revolution_hq_1",
                // тексты при посещении этой сцены
                new String[] {
                        " Вы выходите в коридор. Перед вами на стене расположено табло с активными заданиями и подписью \"Давайте же, дадим отпор бесчестию и узурпации!\"",
                        " Забавно. Итак, получение инструкций к выполнению заданий против Сиджила и его Ордена Рассвета совершается в кабинете на верхнем этаже штаба",
                        " Задания против Порядка необходимо брать в кабинете в конце правого крыла на 16 этаже",
                        " Что ж, стоит выбирать быстрее"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- К главному корпусу "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }
    /**
     * Choice labels follow the " -+ N +- text " pattern, with N counting from 1 in array order. A
     * new option should take the next number so the labels stay in sequence.
     */
    private Situation scene_revolution_hq_2() {
        return new Situation(
                // название
                "scene_revolution_hq_2",
                // тексты при посещении этой сцены
                new String[] {
                        "Зайдя в главный зал, вы замечаете, как пара настенных турелей сканирует вас",
                        " Вокруг ходят солдаты, из динамиков на стенах вместе с приказами слышится оркестровая музыка",
                        " Пахнет порохом и металлом и пирожными. Специфичная атмосфера Революции повсюду"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- Верхний этаж ", " -+ 2 +- 16 этаж "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * Offers the same two-choice layout as the main hall. The first option opens the task office
     * and the second opens the other office named in the text.
     */
    private Situation scene_revolution_hq_highest_floor() {
        return new Situation(
                // название
                "scene_revolution_hq_highest_floor",
                // тексты при посещении этой сцены
                new String[] {
                        "На грузовом лифте вы поднимаетесь на верхний, 23-ый этаж",
                        " Здесь находится всего несколько комнат, одна из которых - кабинет для выдачи заданий, а другая - личный кабинет Ход",
                        " Предназначение пары других вам не известно"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- Получить задание ", " -+ 2 +- В кабинет Ход "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * Task office on the top floor. Its text differs from the 16th-floor office only in how the
     * secretary looks at the hero.
     */
    private Situation scene_revolution_hq_highest_floor_quest_giving_start() {
        return new Situation(
                // имя
                "scene_revolution_hq_highest_floor_quest_giving_start",
                // текст при посещении сцены
                new String[] {
                        "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                        " Секретарша в военном костюме усталым взглядом смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                        " Вы смотрите на него"
                },
                new String[] {" -+ 1 +- Просмотреть задания "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }


    /**
     * The text says the lift goes to floor 16, matching the second option of the main hall.
     */
    private Situation scene_revolution_hq_16_floor() {
        return new Situation(
                // имя
                "scene_revolution_hq_16_floor",
                // текст при посещении сцены
                new String[] {
                        "На грузовом лифте вы поднимаетесь на 16-ый этаж",
                        " Пройдя по коридору со множеством дверей вы попадаете к кабинету для выдачи ",
                        " Предназначение пары других вам не известно"
                },
                new String[] {" -+ 1 +- Получить задание "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * Mirrors the top-floor office scene, with the same single option to view the tasks.
     */
    private Situation scene_revolution_hq_16_floor_quest_giving_start() {
        return new Situation(
                // имя
                "scene_revolution_hq_16_floor_quest_giving_start",
                // текст при посещении сцены
                new String[] {
                        "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                        " Секретарша в военном костюме строго смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                        " Вы смотрите на него"
                },
                new String[] {" -+ 1 +- Просмотреть задания "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * One task sheet, with the difficulty and the requirement in its last line. Like the starting
     * scene, it passes false as its last argument, while every other scene here passes true.
     */
    private Situation scene_revolution_hq_16_floor_quest_giving_access_level() {
        return new Situation(
                // имя
                "scene_revolution_hq_16_floor_quest_giving_access_level",
                // текст при посещении сцены
                new String[] {
                        "\"Уровни доступа\"",
                        "Для получения полного доступа над оружейными складами нужна специальная ключ-карта, выдаваемая лишь важным личностям Порядка",
                        "Революции необходимо как можно больше оружия. Проберитесь в штаб правительства в Северном Эдеме и отыщите ключ-карту",
                        " Сложность задания: низкая, требования к заданию: плазменная батарейка "
                },
                new String[] {" -+ 1 +- Согласиться ", " -+ 2 +- Далее "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                false
        );
    }
}
