package com.velravex.imperium;

public class Story {

    // текущая часть квеста
    static String current_part="start_story";
    /**
     * Static, so every Story instance shares it. When true, the key-card checks read
     * LocalStoryGame.hero instead of StoryGame.hero.
     */
    static boolean isLocal=false;

    // начинаем всегда со старта
    Situation current_situation=start_story;

    /**
     * Only contains() looks at these items, so a match depends on Item equality, not on holding
     * these exact instances.
     */
    private Item keycard_2=new Item("Квест-карта №2","Quest Item", 1);
    private Item keycard_4=new Item("Квест-карта №4","Quest Item", 2);
    private Item keycard_10=new Item("Квест-карта №10","Quest Item", 1);
    private Item keycard_12=new Item("Квест-карта №12","Quest Item", 1);
    private Item keycard_raid=new Item("Адрес встречи","Quest Item", 3);

    // Локация
    // Юго-восточный Эдем

    private void south_east_eden(int situation_code){


        // Dispatch is on the current situation's name. A name not listed here leaves
        // current_situation and current_part unchanged.
        switch (current_situation.name) {
            case "south_east_eden_1":

                // Code 0 leaves for central Eden and switches current_part. Every other code,
                // including negative or out-of-range ones, goes to the bridge.
                switch (situation_code) {
                    case 0:
                        current_part="central_eden";
                        current_situation=central_eden_5();
                        break;
                    default:
                        current_situation=south_east_eden_2();
                        break;
                }
                break;

            case "south_east_eden_2":

                // Label order inside a switch does not matter: 0 still picks the case below and
                // everything else picks default.
                switch (situation_code) {
                    default:
                        current_situation=south_east_eden_1();
                        break;
                    case 0:
                        current_situation=south_east_eden_3();
                        // The checks run in sequence and each later match overwrites the earlier
                        // one. A hero with several cards ends up in the raid quest first, then
                        // Gabriel, then documents. With no card, south_east_eden_3 stays.
                        if(!isLocal){
                        // проверяем квест-карты игрока, и если есть подходящая - переходим во вспомогательный квест
                        if (StoryGame.hero.inventory.contains(keycard_10) || StoryGame.hero.inventory.contains(keycard_2)){
                            // Unlike the other two branches, this does not set current_part, which
                            // keeps its previous value.
                            current_situation=south_east_eden_3_mission_documents();
                        }
                        if (StoryGame.hero.inventory.contains(keycard_4) || StoryGame.hero.inventory.contains(keycard_12)){
                            current_situation=scene_gabriel_quest();
                            current_part="gabriel_quest";
                        }

                        if (StoryGame.hero.inventory.contains(keycard_raid)){
                            current_situation=scene_raid_quest();
                            current_part="raid_quest";
                        }
                        }else{
                            // Same order and overrides as the StoryGame branch, so both modes pick
                            // the same quest for the same cards.
                            if (LocalStoryGame.hero.inventory.contains(keycard_10) || LocalStoryGame.hero.inventory.contains(keycard_2)){
                                current_situation=south_east_eden_3_mission_documents();
                            }
                            if (LocalStoryGame.hero.inventory.contains(keycard_4) || LocalStoryGame.hero.inventory.contains(keycard_12)){
                                current_situation=scene_gabriel_quest();
                                current_part="gabriel_quest";
                            }

                            if (LocalStoryGame.hero.inventory.contains(keycard_raid)){
                                current_situation=scene_raid_quest();
                                current_part="raid_quest";
                            }
                        }
                        break;
                }
                break;
            case "south_east_eden_3":

                switch (situation_code) {
                    case 0:
                        current_situation=south_east_eden_2();
                        break;
                    default:
                        current_situation=south_east_eden_4();
                        break;
                }
                break;
            case "south_east_eden_4":

                switch (situation_code) {
                    case 0:
                        current_situation=south_east_eden_3();
                        break;
                    default:
                        current_situation=south_east_eden_5();
                        break;
                }
                break;
            case "south_east_eden_5":
                // Any code returns here, since this spot has only one way out.
                current_situation=south_east_eden_4();
                break;

            //вспомогательный квест с документами Сиджила
            case "south_east_eden_3_mission_documents":
                // Every code enters the documents quest, matching the single option that
                // south_east_eden_3_mission_documents offers.
                switch (situation_code) {
                    default:
                        current_situation=scene_sigil_documents_quest();
                        current_part="sigil_documents_quest";
                        break;
                }
                break;
        }
    }

    private Situation south_east_eden_1() {
        // Each call builds a new Situation, so changes to a returned object do not carry over to
        // the next visit.
        return new Situation(
                "south_east_eden_1",
                new String[]{"Вы стоите на вокзале. Вдали виднеется ГЦБ",
                        "Дирижабль Порядка бомбардирует улицы Юго-восточного Эдема бомбами с био-оружием, и нейроморфы с криками разбегаются, разбивая окна домов и запрыгивая туда",
                        "Ветер шумит. Один из домов рядом с ГЦБ горит, извергая облака дыма",
                        "Революционеры, прыгая по крышам, отстреливают солдат Порядка и сбивают их вертолеты",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "По некоторым из них выстреливают из гранатометов революционеры, наоборот, кричащие о реальном положении вещей и возможности вступить в ряды Революции",
                        "Гражданская война здесь разворачивается с максимально возможной силой"},
                new String[]{"В Центральный Эдем"," -+ 2 +- К мосту "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    private Situation south_east_eden_2() {
        return new Situation(
                "south_east_eden_2",
                new String[]{" Вы находитесь на мосту, идущему вдоль Юго-восточного Эдема прямо к ГЦБ ",
                        "Около вас лежат обломки взорванного танка. Вы смотрите вниз. Нейроморф, подобный Преследователю, атакует отряд солдат Порядка ",
                        "Над вами пролетает несколько вертолетов, движущихся к одному из небоскребов",
                        "Облака дыма поднимаются над городом "},
                new String[]{" -+ 1 +- К ГЦБ ", " -+ 2 +- К вокзалу "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    private Situation south_east_eden_3() {
        return new Situation(
                "south_east_eden_3",
                new String[]{"ГЦБ мрачно возвышается над городом ",
                        "Мимо здания пролетает дирижабль, отправляющий ракету к ближайшей станции метро ",
                        "Крупный нейроморф пробегает в паре десятков метров от вас, и, запрыгнув на боевого робота, начинает с ним сражение",
                        "У входа в ГЦБ пробегают несколько солдат Революции, после чего скрываются за воротами "},
                new String[]{" -+ 1 +- К мосту ", " -+ 2 +- К площади "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    /**
     * Same text as south_east_eden_3 plus one reminder line. Its name differs, so the switch
     * routes it to the documents quest instead of the square.
     */
    private Situation south_east_eden_3_mission_documents() {
        return new Situation(
                "south_east_eden_3_mission_documents",
                new String[]{"ГЦБ мрачно возвышается над городом ",
                        "Мимо здания пролетает дирижабль, отправляющий ракету к ближайшей станции метро ",
                        "Крупный нейроморф пробегает в паре десятков метров от вас, и, запрыгнув на боевого робота, начинает с ним сражение",
                        "У входа в ГЦБ пробегают несколько солдат Революции, после чего скрываются за воротами ",
                        "Вы снова возвращаетесь сюда. Достаньте документы Сиджила и выполните свое задание "},
                new String[]{" -+ 1 +- Внутрь ГЦБ "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

}
