package com.velravex.imperium;

/**
 * Builds the Northern Eden scenes. Each method's first argument repeats the method name, and all
 * scenes pass the same trailing arguments (0, null, "north_eden", null, true, true).
 */
public class Story {

/**
 * This is the lower-tier scene. It offers only one option, so its options array has a single
 * entry.
 */
private Situation north_eden_1() {
    return new Situation(
        "north_eden_1",
        new String[]{ // описание
	        "Вы стоите на нижнем ярусе Северного Эдема, неподалеку от моста на верхний ярус"
		, "Вдали возвышается штаб правительства и Фабрика, два огромных строения, сейчас, увы, почти бесполезных"
		, "Ветер шумит. Где-то слышатся бои солдат Порядка и Революции, рядом с противоположным мостом горит один из сифонов"
		, "Мост перебегает пара нейроморфов, после чего скрывается за домами"
		, "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери"
		, "Гражданская война здесь разворачивается с меньшей силой, чем в остальных районах Пакта, но все равно заметна"
		},
        new String[]{ // варианты
            " -+ 1 +- На мост "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }

/**
 * The numbers inside the option labels follow the array order. Reordering or inserting an option
 * means renumbering the labels too.
 */
private Situation north_eden_2() {
    return new Situation(
        "north_eden_2",
        new String[]{ // описание
            " Вы находитесь на восточной стороне верхнего яруса "
		, " Штаб правительства бросает на вас громадную тень. Внутри самого здания, похоже, Порядок сражается с парой нейроморфов " 
		, " В небе же бои с силами Порядка ведет Революция. Обломки дирижаблей постоянно падают куда-то на нижние ярусы, ломая дороги и дома"
		, " Здесь еще прохладнее. Вы укутываетесь в плащ "
        },
        new String[]{ // варианты
            " -+ 1 +- К центру верхнего яруса "
			," -+ 2 +- Вниз "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }

/**
 * Matches north_eden_2 except for the last description line, which adds the goal of reaching the
 * Main Archive. Edits to the shared lines or options should be made in both methods.
 */
private Situation north_eden_2_access_level_quest() {
    return new Situation(
        "north_eden_2_access_level_quest",
        new String[]{ // описание
            " Вы находитесь на восточной стороне верхнего яруса "
		, " Штаб правительства бросает на вас громадную тень. Внутри самого здания, похоже, Порядок сражается с парой нейроморфов " 
		, " В небе же бои с силами Порядка ведет Революция. Обломки дирижаблей постоянно падают куда-то на нижние ярусы, ломая дороги и дома"
		, " Здесь еще прохладнее. Вы укутываетесь в плащ. Вам нужно скорее пробраться внутрь штаба и попасть в Главный Архив "
        },
        new String[]{ // варианты
            " -+ 1 +- К центру верхнего яруса "
			," -+ 2 +- Вниз "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }
	
/**
 * This is the upper-tier square. Its options lead to the western and eastern bridges.
 */
private Situation north_eden_3() {
    return new Situation(
        "north_eden_3",
        new String[]{ // описание
            " В центре верхнего яруса располагается небольшая площадь, с дорогой, ведущей к Фабрике. Туда вам не нужно "
		, " Другая дорога от площади сливается с западным мостом, ведущим вниз "
		, " Вдали слышен рев и крики. Прямо на земле разбрызганы лужи человеческой и не очень крови "
		, " На вас светит солнце, но ветер продолжает дуть. Прохладно "
        },
        new String[]{ // варианты
            " -+ 1 +- К западному мосту "
			," -+ 2 +- К восточному мосту "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }
	
private Situation north_eden_4() {
    // A new Situation is built on every call.
    return new Situation( 
        "north_eden_4", 
        new String[]{ // описание
            " Вы находитесь на восточной стороне верхнего яруса "
		, " Ветер свистит в трубах Фабрики. Внутри самого здания, похоже, Порядок пытается отбиться от революционеров " 
		, " В небе слышны взрывы. Обломки дирижаблей постоянно падают куда-то на нижние ярусы, ломая дороги и дома"
		, " Здесь еще прохладнее. Вы укутываетесь в плащ "
        },
        new String[]{ // варианты
            " -+ 1 +- К центру верхнего яруса "
			," -+ 2 +- Вниз "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }
}
