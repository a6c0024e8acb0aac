package com.velravex.imperium;

// Private factory methods that each build a Situation for the access-level quest scenes,
// with their texts, options and rewards.
public class Story {

    /**
     * Each scene's id string matches its factory method name. Keep the two in step when renaming
     * either one. The option label uses the " -+ 1 +- " layout shared by every scene here.
     */
    private Situation scene_access_level_quest_3() {
        return new Situation(
                "scene_access_level_quest_3",
                new String[]{"Механические ворота в Главный Архив перед вами. Вокруг, кажется, никого",
                        "Из-за отсутствия электричества ворота нельзя открыть. Вы оглядываетесь в поисках чего-то, что может помочь вам",
                        "Отлично, электро-генератор. Возможно, если починить его, ворота снова станут открываться"},
                new String[]{" -+ 1 +- Изучить электро-генератор "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    /**
     * This scene and scene_access_level_quest_4 open with the same first text line and differ only
     * in the second. Edit that shared sentence in both places.
     */
    private Situation scene_access_level_quest_4_lose() {
        return new Situation(
                "scene_access_level_quest_4_lose",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                             "Увы, вы не знакомы с подобной технологией. Вы еще раз смотрите на квест-карту. Да, это знание требовалось..."},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    private Situation scene_access_level_quest_4() {
        return new Situation(
                "scene_access_level_quest_4",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                             "К счастью, вы разбираетесь в том, как устроена данная технология"},
                new String[]{" -+ 1 +- Починить генератор "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    private Situation scene_access_level_quest_5() {
        return new Situation(
                "scene_access_level_quest_5",
                new String[]{"Достав из сумки пару необходимых запчастей, вы заменяете их и перезапускаете генератор. Свет на этаже загорается",
                             "Слышно гудение. Ворота медленно открываются, выбрасывая из под себя искры"},
                new String[]{" -+ 1 +- Внутрь архива "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    /**
     * This is the only scene here that passes "guard" where the others pass "central_eden". It is
     * also the one whose text leads into the fight.
     */
    private Situation scene_access_level_quest_6() {
        return new Situation(
                "scene_access_level_quest_6",
                new String[]{"Вы уже проходите внутрь архива, как вдруг слышите за собой металлический грохот и приказ стоять на месте",
                             "Вы оборачиваетесь. Перед вами стоит боевой робот-страж, с пилой на одной из рук, в сопровождении нескольких солдат. Они держат вас на прицеле",
                             "Плохо дело... Сглотнув слюну, вы резко подаетесь вбок и стреляете в одного из противников. Тот падает",
                             "Страж выстреливает в вас, но вы прячетесь от снарядов за одной из колонн. Выбежав с другой ее стороны, вы стреляете в еще одного солдата",
                             "Остался только страж... Битвы не избежать"},
                new String[]{" -+ 1 +- Сражаться "},
                0,
                null,
                "guard",
                null,
                false
        );
    }

    /**
     * It shares the item name and type with the reward in scene_access_level_quest_6_boss_killed,
     * but the number is 30 here against 28 there.
     */
    private Situation scene_access_level_quest_6_win() {
        return new Situation(
                "scene_access_level_quest_6_win",
                new String[]{"Уклонившись от пилы в самый последний момент, вы хватаете руку робота и ударяете ей же по нему",
                             "Пила входит в голову робота на пару десятков сантиметров, после чего останавливается",
                             "Загремев, робот падает, а вы отсоединяете от него оружие ",
                             "Можно двигаться дальше. Пройдя дальше вглубь Архива, вы находите шкаф с ключ-картами",
                             "То, что вы искали, находится здесь. Пора возвращаться"},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                new Item("Циркулярный меч", "Weapon", 30),
                "central_eden",
                null,
                false
        );
    }

    /**
     * This is the only call here with ten arguments. The extra trailing true selects a different
     * Situation constructor overload than the nine-argument calls above. Its Item repeats the name
     * and type from the win scene but carries 28 instead of 30.
     */
    private Situation scene_access_level_quest_6_boss_killed() {
        return new Situation(
                "scene_access_level_quest_6_boss_killed",
                new String[]{"Вы заходите внутрь архива и случайно наступаете на что-то механического. Это обломок боевого робота",
                             "Впереди также валяется отвалившийся кусок колонны. Пройдя мимо всего этого, вы находите шкаф с ключ-картами",
                             "То, что вы искали, находится здесь. Пора возвращаться"},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                new Item("Циркулярный меч", "Weapon", 28),
                "central_eden",
                null,
                true,
                true
        );
    }
}
