package com.velravex.imperium;

/**
 * Each method builds a new Situation on every call and keeps no state, so callers never share an
 * instance. The first argument always repeats the method's own name.
 */
public class Story {
    /**
     * Passes the same "monster_minion_2" argument as scene_mountain_run_2, and both carry no item.
     * Both texts mention a monster behind the player or the soldier.
     */
    private Situation scene_mountain_run_win() {
        return new Situation(
                "scene_mountain_run_win",
                new String[]{
                        "Повернувшись, вы уклоняетесь от удара и выстреливаете. Монстр пятится, а после, словно призрак, исчезает ",
                        "Почувствовав движение за спиной, вы оборачиваетесь и с трудом уклоняетесь от атаки. В эту же секунду у вас из ниоткуда появляется странная идея... ",
                        "Времени думать о ней и ее происхождении нет, так что вы сразу хватаете из сумки одну из колб, взятых в комплексе, и ударяете ей по твари ",
                        "...",
                        "Издав предсмертный рёв, монстр в конвульсиях падает на землю. Его черное аморфное тело, однако, еще пытается ползти "
                },
                new String[]{" -+ 1 +- Оглянуться "},
                0,
                null,
                "monster_minion_2",
                null,
                false
        );
    }

    
    /**
     * The two option labels read "warn" and "stay silent". Their order, 1 then 2, matches the
     * order of scene_mountain_warn and scene_mountain_silence below.
     */
    private Situation scene_mountain_run_2() {
        return new Situation(
                "scene_mountain_run_2",
                new String[]{
                        " Вы оглядыватесь и смотрите на напуганного солдата",
                        "Неожиданно еще один монстр появляется за его спиной. "
                },
                new String[]{
                        " -+ 1 +- Предупредить ",
                        " -+ 2 +- Промолчать "
                },
                0,
                null,
                "monster_minion_2",
                null,
                false
        );
    }

    
    /**
     * Apart from the text lines, every argument equals the one in scene_mountain_silence: the same
     * rifle Item with 15, "mountain", null and false. Changing one branch's arguments alone makes
     * the two choices differ in more than wording.
     */
    private Situation scene_mountain_warn() {
        return new Situation(
                "scene_mountain_warn",
                new String[]{
                        " Вы предупреждаете его об опасности, но это его не спасает ",
                        "Монстр, схватив бедягу за шею, поднимает его над землей и пронзает своей конечностью ",
                        "Вы с трудом сдерживаете тошноту от увиденного ",
                        "Кое-как собравшись, вы готовитесь сражаться ",
                        "Тварь рывком добирается до вас, но вы проскакиваете под ее щупальцем и хватаете с земли винтовку ",
                        "После первой же очереди ваш противник падает на землю, однако затем вновь исчезает... ",
                        "На этот раз заранее отскочив, вы достаёте еще одну колбу и бросаете ей в монстра ",
                        "Тот шатается, и вы успешно добиваете его. Переведя дух, вы снимаете свою окровавленную кофту "
                },
                new String[]{" -+ 1 +- Оглядеться "},
                0,
                new Item("Винтовка", "Weapon", 15),
                "mountain",
                null,
                false
        );
    }

    
    /**
     * Keep the Item and "mountain" in step with scene_mountain_warn; both texts end with picking
     * up the rifle.
     */
    private Situation scene_mountain_silence() {
        return new Situation(
                "scene_mountain_silence",
                new String[]{
                        " Вы молчите... ",
                        "Монстр, схватив бедягу за шею, поднимает его над землей и пронзает своей конечностью ",
                        "Пока он это делает, вы достаёте колбу и бросаете её ",
                        "Попав в монстра, вы заставляете его взреветь и сильно пошатнуться ",
                        "Вы завершаете сражение выстрелом из своего пистолета ",
                        "Самое время заменить его на что-то посерьёзнее... Вы поднимаете с трупа солдата винтовку "
                },
                new String[]{" -+ 1 +- Оглядеться "},
                0,
                new Item("Винтовка", "Weapon", 15),
                "mountain",
                null,
                false
        );
    }

    
    /**
     * Carries no item, unlike the two scenes before it, which share its "mountain" argument.
     */
    private Situation scene_mountain_2() {
        return new Situation(
                "scene_mountain_2",
                new String[]{
                        " Вокруг вас постепенно наступает тишина... ",
                        "Вы быстро уходите от места сражения, и наконец останавливаетесь у какой-то дороги ",
                        "Переведя дух, вы осматриваетесь. Огни Центрального Эдема до сих пор виднеются вдали ",
                        "Вам нет смысла идти туда - вероятнее всего, вас поймают. Нужно найти другой путь... ",
                        "Откуда-то издалека до вас доходит звук выстрелов. Похоже, ещё одна стычка со странными тварями ",
                        "Но что это вообще такое? Что это за создания? Такое ощущение, будто вы когда-то знали ответ, но забыли его... ",
                        "На этот раз не поддавшись внезапному приступу тревоги, вы решаете идти дальше",
                        "Где-то в небе вы замечаете падающий вертолет"
                },
                new String[]{" -+ 1 +- К месту крушения "},
                0,
                null,
                "mountain",
                null,
                false
        );
    }

}
