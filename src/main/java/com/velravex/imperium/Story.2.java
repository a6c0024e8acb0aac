package com.velravex.imperium;

public class Story {
    /**
     * Static, so all Story instances share it. It starts at "start_story" and becomes
     * "lamp_scenes" once a gift is taken in start_choice_finish.
     */
    static String current_part = "start_story";
    static boolean isLocal;

    static Situation start_story;
    /**
     * Copies whatever start_story holds when a Story is constructed. start_story must be assigned
     * before then, or the switch on current_situation.name will throw.
     */
    Situation current_situation = start_story;

    /**
     * Advances the prologue state machine by the current situation's name. A selected value of 0
     * means the first option, and any other value takes the "Далее" branch. An unrecognised name
     * leaves current_situation unchanged.
     */
    private void start_story(int selected){
        switch (current_situation.name){
            case "start_story":
                current_situation = start_scene_1();
                break;
            case "start_scene_1":
                current_situation = start_scene_2();
                break;
            case "start_scene_2":
                current_situation = start_scene_3();
                break;
            case "start_scene_3":
                current_situation = start_scene_4();
                break;
            // Scenes 4 to 7 each offer one gift. Declining cycles 4, 5, 6, 7 and back to 4, so the
            // player can loop until one is chosen.
            case "start_scene_4":
                if (selected == 0)
                    current_situation = start_choice_battery();
                else current_situation = start_scene_5();
                break;
            case "start_scene_5":
                if (selected == 0)
                    current_situation = start_choice_diplomacy();
                else current_situation = start_scene_6();
                break;
            case "start_scene_6":
                if (selected == 0)
                    current_situation = start_choice_key();
                else current_situation = start_scene_7();
                break;
            case "start_scene_7":
                if (selected == 0)
                    current_situation = start_choice_unknown();
                else current_situation = start_scene_4();
                break;
            // Each choice_* scene confirms its gift. Accepting leads to start_choice_finish with
            // the gift attached, and declining moves on to the next offer scene.
            case "start_choice_battery":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    // The action is attached after start_choice_finish() returns, because that
                    // situation is built fresh on each call.
                    current_situation.action = new Action("Плазменная батарейка",
                            "Плазменная батарея была изобретена " +
                                    "учёными Прайм-дистрикт пару лет назад, специально для особого оружия " +
                                    "министерства Порядка. Воспользуйтесь своими знаниями!");
                    // Character.actions_list is static, so the gift name is recorded for every
                    // user of Character.
                    Character.actions_list.add("Плазменная батарейка");
                    // isLocal decides which game's hero receives the stat change. This gift adds 5
                    // to damage, the diplomacy gift subtracts 5, and the key gift changes nothing.
                    if(isLocal)
                        LocalStoryGame.hero.damage += 5;
                    else
                        StoryGame.hero.damage += 5;//ПРОКАЧКА ГГ
                }
                else current_situation = start_scene_5();
                break;
            case "start_choice_diplomacy":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    current_situation.action = new Action("Знание дипломатии",
                            "Кроме познаний в технических науках, вы также хорошо владеете " +
                                    "дипломатией и актерским мастерством. Очевидно, это может пригодиться...");
                    Character.actions_list.add("Знание дипломатии");
                    if(isLocal)
                        LocalStoryGame.hero.damage -= 5;
                    else
                        StoryGame.hero.damage -= 5;//ПРОКАЧКА ГГ
                }
                else current_situation = start_scene_6();
                break;
            case "start_choice_key":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    current_situation.action = new Action("Знание паролей",
                            "Будучи весьма уважаемым работником Реактора, вы осведомлены о некоторых способах" +
                                    " пользоваться высоким уровнем доступа");
                    Character.actions_list.add("Знание паролей");
                }
                else current_situation = start_scene_7();
                break;
            case "start_choice_unknown":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    current_situation.action = new Action("???",
                            "В своём видении вы пошли на рискованную " +
                                    "сделку, выбрав в качестве \"дара\" нечто совершенно неизвестное...");
                    Character.actions_list.add("???");
                    if(isLocal)
                        LocalStoryGame.hero.damage += getTrueRandom(4);
                    else
                        StoryGame.hero.damage += getTrueRandom(4);//ПРОКАЧКА ГГ
                }
                else current_situation = start_scene_4();
                break;
            // Switches to the lamp part and then saves the character, so the stat change from the
            // accepted gift is included in the save.
            case "start_choice_finish":
                current_part = "lamp_scenes";
                current_situation = scene_lamp();
                if(!isLocal)
                StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
            default:
        }
    }

    /**
     * Each scene is built anew on every call. Its options are labelled " -+ N +- ", with option 1
     * arriving as selected 0.
     */
    private Situation start_scene_1(){
        return new Situation("start_scene_1",
                new String[]{" Вопреки порочной человеческой природе, ни одного разногласия ",
                        "На руинах убитого войной мира был построен мир, основанный на повиновении",
                        "Кто-то из самой вершины власти, имена которых многие не знали, свободно " +
                                "транслировали свои идеи всем подчиненным ",
                        "Но то тайное средство, что делало остальных порядочными, они на себе не применили ",
                        "Раскола не произошло только потому, что большинство лидеров было убито парой " +
                                "других достаточно быстро "},
                new String[]{" -+ 1 +- ... "}, 0, null, "flame", null, false);
    }

    private Situation start_scene_2(){
        return new Situation("start_scene_2",
                new String[]{" Власть осталась в руках неких троих  ",
                        "Каждый из них контролировал три важнейшие сферы - Науку, Порядок и Экономику ",
                        "В прочем, каждый из них знал, что есть еще один человек, их влиянию не подверженный... ",
                        "Ваша история начинается через год после того, как министерство порядка начало собирать солдат ",
                        "С кем они собрались воевать?",
                        "К счастью или горю этого мира, вас это не затронуло ",
                        "Вы - обычный честный гражданин, у которого есть только странное воспоминание... "},
                new String[]{" -+ 1 +- ... "}, 0, null, "flame", null, false);
    }

    private Situation start_scene_3(){
        return new Situation("start_scene_3",
                new String[]{" Перед тем, как ваша история начнется, решим кое-что еще  ",
                        "Дар Судьбы ожидает вас... Ваше путешествие обязано привести к успеху ",
                        "Ваше сознание чувствует нечто извне... ",
                        "Струны реальности вокруг сшиваются в лист и ручку пред вами ",
                        "Что-то извне пытается помочь вам. Осталось лишь согласиться"},
                new String[]{" -+ 1 +- Посмотреть на договор "}, 0, null, "dream", null, false);
    }

    /**
     * Reached both from start_scene_3 and by declining in start_scene_7 or start_choice_unknown,
     * which restarts the offer cycle.
     */
    private Situation start_scene_4(){
        return new Situation("start_scene_4",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- Плазменная батарейка ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_scene_5(){
        return new Situation("start_scene_5",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- Знание дипломатии ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }
}
