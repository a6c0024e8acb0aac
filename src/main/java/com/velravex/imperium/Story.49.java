package com.velravex.imperium;

public class Story {
    static String current_part = "start_story";
    static boolean isLocal;
    Situation current_situation = Story.start_story;
    private Item keycard_1 = new Item("Квест-карта №1", "Quest Item", 1);
    private Item keycard_3 = new Item("Квест-карта №3", "Quest Item", 2);
    private Item keycard_5 = new Item("Квест-карта №5", "Quest Item", 3);
    private Item keycard_6 = new Item("Квест-карта №6", "Quest Item", 3);
    private Item keycard_15 = new Item("Квест-карта №15", "Quest Item", 3);


    /**
     * A new Situation is built on every call, so changes to one do not carry over to the next
     * visit.
     */
    private Situation north_eden_5() {
        return new Situation(
                "north_eden_5",
                new String[]{
                        "Вы стоите на нижнем ярусе Северного Эдема, неподалеку от аэропорта своей фракции и моста на верхний ярус",
                        "Вдали возвышается штаб правительства и Фабрика, два огромных строения, сейчас, увы, почти бесполезных",
                        "Ветер шумит. Где-то слышатся бои солдат Порядка и Революции, рядом с мостом горит один из сифонов",
                        "Мост перебегает пара нейроморфов, после чего скрывается за домами",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "Гражданская война здесь разворачивается с меньшей силой, чем в остальных районах Пакта, но все равно заметна"},
                new String[]{
                        " -+ 1 +- На мост ",
                        "В Центральный Эдем"},
                0,
                null, "north_eden", null, true, true);
    }

    // Moves to the next situation of Central Eden depending on the chosen option n
    private void central_eden(int n) {
        // The option index n follows the order of the options array shown in each situation, so
        // index 0 is the first listed option. A name with no case leaves current_situation
        // unchanged.
        switch (current_situation.name) {
            case "central_eden_2":
                if (n == 0) current_situation = central_eden_1();
                else current_situation = central_eden_3();
                break;
            case "central_eden_3":
                if (n == 0) current_situation = central_eden_2();
                else {
                    // If the hero holds keycard_3, the union quest replaces central_eden_4 as the
                    // destination.
                    current_situation = central_eden_4();
                    // isLocal chooses whose inventory is checked: LocalStoryGame.hero when true,
                    // StoryGame.hero otherwise. Both branches must apply the same rules.
                    if (isLocal) {
                        if (LocalStoryGame.hero.inventory.contains(keycard_3)) {
                            current_part = "union_quest";
                            current_situation = scene_union_quest();
                        }
                    } else if (StoryGame.hero.inventory.contains(keycard_3)) {
                        current_part = "union_quest";
                        current_situation = scene_union_quest();
                    }
                }
                break;
            case "central_eden_4":
                if (n == 0) {
                    current_situation = central_eden_5();
                } else {
                    current_situation = central_eden_3();
                }
                // These keycard checks run after either choice, even when the player picked the
                // way back to central_eden_3, so holding a card overrides the chosen option. The
                // order matters because each later match overwrites the earlier one: the
                // apocalypse ending beats the revolution ending, which beats the smugglers quest.
                if (isLocal) {
                    if (LocalStoryGame.hero.inventory.contains(keycard_1)) {
                        // current_part is not changed here. The part switches to "smugglers_quest"
                        // only on the next move, from the central_eden_5_smugglers_quest case.
                        current_situation = central_eden_5_smugglers_quest();
                    }
                    if (LocalStoryGame.hero.inventory.contains(keycard_5)) {
                        current_situation = scene_revolution_end_quest();
                        current_part = "revolution_end_quest";
                    }
                    // Either card alone leads to the apocalypse ending.
                    if (LocalStoryGame.hero.inventory.contains(keycard_6)
                            || LocalStoryGame.hero.inventory.contains(keycard_15)) {
                        current_situation = scene_apocalypse_end_quest();
                        current_part = "apocalypse_end_quest";
                    }
                } else {
                    if (StoryGame.hero.inventory.contains(keycard_1)) {
                        current_situation = central_eden_5_smugglers_quest();
                    }
                    if (StoryGame.hero.inventory.contains(keycard_5)) {
                        current_situation = scene_revolution_end_quest();
                        current_part = "revolution_end_quest";
                    }
                    if (StoryGame.hero.inventory.contains(keycard_6)
                            || StoryGame.hero.inventory.contains(keycard_15)) {
                        current_situation = scene_apocalypse_end_quest();
                        current_part = "apocalypse_end_quest";
                    }
                }
                break;
            case "central_eden_5":
                // Option 0 leaves Central Eden, so current_part changes along with the situation.
                if (n == 0) {
                    current_situation = south_east_eden_1();
                    current_part = "south_east_eden";
                } else {
                    current_situation = central_eden_4();
                }
                break;
            case "central_eden_1":
                // Leaving Central Eden also changes current_part, so the next move is handled by
                // the north_eden part.
                if (n == 0) {
                    current_part = "north_eden";
                    current_situation = north_eden_5();
                } else {
                    current_situation = central_eden_2();
                }
                break;
            // Every option leads to the smugglers quest here, since n is not checked.
            case "central_eden_5_smugglers_quest":
                current_situation = scene_smugglers_quest();
                current_part = "smugglers_quest";
        }
    }

    private Situation central_eden_1() {
        return new Situation(
                "central_eden_1",
                new String[] {
                        "Вы стоите на вертолетной площадке неподалеку от главной улицы Центрального Эдема",
                        "Там, в центре огромной площади стоит башня с главным сифоном и крупнейшим энергетическим узлом страны - Эпсилон-реактором",
                        "Ветер шумит. Где-то слышатся бои солдат Порядка и Революции, 12-ый этаж башни с сифоном полыхает огнем",
                        "По одному из жилых небоскребов, ломая стекла, взбирается стая нейроморфов, отступающих от солдат Порядка",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "По некоторым из них выстреливают из гранатометов революционеры, наоборот, кричащие о реальном положении вещей и возможности вступить в ряды Революции",
                        "Гражданская война здесь разворачивается с максимально возможной силой"
                },
                new String[] {"В Северный Эдем", " -+ 2 +- К площади "},
                0, null, "central_eden",
                null, true, true);
    }

    private Situation central_eden_2() {
        return new Situation(
                "central_eden_2",
                new String[] {
                        " Вы находитесь на северной стороне площади ",
                        " Вокруг башни кружит пара вертолетов, ведущих друг с другом бой. С пролетающего в небе дирижабля запускаются ракеты, бомбардирующие один из районов мегаполиса ",
                        "Ни одна из сторон не заботится о жизнях мирных жителей, но революционеры хотя бы помогают людям эвакуироваться в Юго-западный Эдем",
                        "Облака дыма поднимаются над городом "
                },
                new String[] {" -+ 1 +- К вертолетной площадке ", " -+ 2 +- К башне "},
                0, null, "central_eden", null, true, true);
    }

}
