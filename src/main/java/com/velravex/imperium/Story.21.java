package com.velravex.imperium;

/**
 * Each private method builds one Situation. Its first argument repeats the method's name as a
 * string, so renaming a method does not rename its situation unless that string is edited as well.
 */
public class Story {

    private Situation scene_first_fight_with_entity_run() {
        String situation_name = "scene_first_fight_with_entity_run";
        // Only one choice is offered here. It is written in the " -+ 1 +- " form that every option
        // in this class uses.
        return new Situation(situation_name,
                new String[]{" Не успеваете вы отойти от шока, как появляется новая угроза ", "Несколько странных теней, которых вы, кажется, уже видели до этого... ",
                        "Они движутся прямо за вами. Одно из них рывком приближается к вам и ударяет, но вы уклоняетесь ",
                        "Вокруг здания, на котором вы стоите, слышно оживленное сражение. Посмотрев в небо, вы замечаете военный дирижабль ",
                        "Еще один монстр выпрыгивает откуда-то сбоку, но вместо атаки только преграждает вам путь ", "Вы оборачиваетесь. Еще пара тварей, напоминающих больших черных ракообразных, смотрят на вас  ",
                        "Неожиданно крыша под вами ломается, и оттуда вылезает несколько манипуляторов ", "Издалека вы слышите некий свист. Едва успев отпрыгнуть, вы видите, как ракета врезается в один из них "},
                new String[]{" -+ 1 +- Прийти в себя  "},
                -5, null, "monster_minion_2", null, false);
    }

    private Situation scene_first_fight_with_entity_run_2() {
        String situation_name = "scene_first_fight_with_entity_run_2";
        // This follows the same argument layout as the first run scene. Only the text, the number
        // (-10 here against -5 there) and the sixth argument ("flame" instead of
        // "monster_minion_2") differ.
        return new Situation(situation_name,
                new String[]{" Вы сплевываете кровью. Ваше плечо, похоже, несколько ранено ",
                        "Встать не получается. Перевернувшись, вы отчаянно пытаетесь подняться ",
                        "Кажется, что никогда вам еще не было так тяжело. С трудом встав с земли, вы тут же снова падаете ",
                        "Слишком мало сил... ", "Слышно, как по дирижаблю открывают ответный огонь. Похоже, попали ",
                        "Что здесь вообще происходит? Откуда эти монстры?  ", "Резкий грохот прерывает всякую вашу мысль. Тонны горящих обломков разлетаются по округе, но по вам, к счастью, не попадают ",
                        "Все же поднявшись, вы, окруженные огнем, бежите, куда глаза глядят "},
                new String[]{" -+ 1 +- Передохнуть "},
                -10, null, "flame", null, false);
    }

    private Situation scene_first_fight_with_entity_trail() {
        String situation_name = "scene_first_fight_with_entity_trail";
        // The trail scene and the house scene both pass 0 and "forest" in the same positions, so
        // these two scenes differ only in their text and their choice.
        return new Situation(situation_name,
                new String[]{" Вы опираетесь о дерево и начинаете сильно кашлять ", "Легкие сильно болят - кроме неожиданно интенсивного бега вы еще и надышались дымом",
                        "Чуть не рухнув на землю от усталости, вы все же находите в себе силы идти дальше", "Собственно, к чему вы бежите? Кто сказал, что там безопаснее?",
                        "Пройдя еще немного, вы обнаруживаете на земле следы ботинок и кусок оборванного плаща Нёцаха", "Хм, он был здесь? Если так, то лучше все-таки пойти за ним"},
                new String[]{" -+ 1 +- Пойти по следам "},
                0, null, "forest", null, false);
    }

    private Situation scene_first_fight_with_entity_house() {
        String situation_name = "scene_first_fight_with_entity_house";
        return new Situation(situation_name,
                new String[]{" Через минут пятнадцать ходьбы вы обнаруживаете отдельно стоящее двухэтажное здание ", "Дорога от него уходит далеко вглубь плотного тумана. Пожалуй, стоит обыскать дом, к тому же следы ведут туда ",
                        "Зайдя внутрь, вы вдруг ощущаетет отвратительный, ни на что не похожий запах. Возможно, так гниют те твари ", "Если они могут быть здесь, лучше быть на чеку. Достав винтовку и прижав ее к груди, вы ступаете в темноту коридоров ",
                        "Коридор, в который вы вошли, выводит вас в кое-как освещенное парой окон помещение. В центре стоит большой стол ", "Следы на пыльном полу вели сюда. Вы подходите ближе и замечаете выделяющуюся на фоне остальной мукулатуры записную книжку ",
                        "Мог ли кто-то оставить ее вам? "},
                new String[]{" -+ 1 +- Взять книгу "},
                0, null, "forest", null, false);
    }
}
