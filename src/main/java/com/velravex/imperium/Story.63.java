package com.velravex.imperium;

public class Story{
    /**
     * This is static, so it is shared by every Story. Each battle start in this quest overwrites
     * it.
     */
    private static Battle battle;

    /**
     * This is static, so the current part is shared across Story instances rather than held per
     * object.
     */
    static String current_part = "start_story";
    static boolean isLocal;

    /**
     * Every new Story begins at the shared start scene.
     */
    Situation current_situation = Story.start_story;

    private Item keycard_5 = new Item("Квест-карта №5","Quest Item",3);

    private GlobalAction revolution_end_quest = new GlobalAction();

    private void revolution_end_quest(){
        // Dispatch is by exact name: each case label must match the name string its Situation was
        // built with. A name with no case leaves current_situation unchanged, and a null name
        // throws NullPointerException.
        switch (current_situation.name){

            case "scene_revolution_end_quest": current_situation = scene_revolution_end_quest_2(); break;
            case "scene_revolution_end_quest_2": current_situation = scene_revolution_end_quest_3(); break;
            case "scene_revolution_end_quest_3": current_situation = scene_revolution_end_quest_4(); break;
            case "scene_revolution_end_quest_4": current_situation = scene_revolution_end_quest_5(); break;
            case "scene_revolution_end_quest_5": current_situation = scene_revolution_end_quest_6(); break;
            case "scene_revolution_end_quest_6": current_situation = scene_revolution_end_quest_7(); break;
            // The win scene is built before the fight and handed to Battle. Its name must have its
            // own case below for the story to move on afterwards.
            case "scene_revolution_end_quest_7": current_situation = (battle = new Battle("Ближний бой", "Меха-меч", 50, 120, scene_revolution_end_quest_7_win(), "revolutioner")).Generate("start", false); break;
            case "scene_revolution_end_quest_7_win": current_situation = scene_revolution_end_quest_8(); break;
            case "scene_revolution_end_quest_8": current_situation = scene_revolution_end_quest_9(); break;
            case "scene_revolution_end_quest_9": current_situation = scene_revolution_end_quest_10(); break;
            case "scene_revolution_end_quest_10": current_situation = scene_revolution_end_quest_11(); break;
            case "scene_revolution_end_quest_11": current_situation = scene_revolution_end_quest_12(); break;
            case "scene_revolution_end_quest_12": current_situation = scene_revolution_end_quest_13(); break;
            case "scene_revolution_end_quest_13": current_situation = scene_revolution_end_quest_14(); break;
            // Here the battle's win scene is scene 15, whose case starts a second fight. Scenes 14
            // to 16 therefore chain two battles back to back.
            case "scene_revolution_end_quest_14": current_situation = (battle = new Battle("Дальний бой", "Длань свободы", 50, 120, scene_revolution_end_quest_15(), "true_hero_hod")).Generate("start", false); break;
            case "scene_revolution_end_quest_15": current_situation = (battle = new Battle("Дальний бой", "Длань свободы", 50, 140, scene_revolution_end_quest_16(), "true_hero_hod")).Generate("start", false); break;
            case "scene_revolution_end_quest_16": current_situation = scene_revolution_end_quest_17(); break;
            case "scene_revolution_end_quest_17": current_situation = scene_revolution_end_quest_18(); break;
            case "scene_revolution_end_quest_18": current_situation = scene_revolution_end_quest_19(); break;
            case "scene_revolution_end_quest_19": current_situation = (battle = new Battle("Дальний бой", "Длань свободы", 60, 300, scene_revolution_end_quest_win(), "true_hero_hod")).Generate("start" ,false); break;
            // Final step of the quest. The global flag is set, the quest card is removed, the
            // faction is destroyed, and only then does the story switch to the next part.
            case "scene_revolution_end_quest_win": {
                updateGlobalActionTrue("order_revolution_end_quest");
                // The hero lives in a different game class depending on the static isLocal mode.
                // The card must be removed from the one that is active.
                if (!isLocal) StoryGame.hero.inventory.remove(keycard_5);
                else LocalStoryGame.hero.inventory.remove(keycard_5);
                destroyFraction("Революция");
                current_situation = scene_order_hq_spawn();
                // Part and situation are changed together, so the next scene is read under the
                // "order_hq" part.
                current_part = "order_hq";
                break;
            }

        }
    }

    /**
     * The first constructor argument is the name matched in revolution_end_quest(). Renaming it
     * breaks the transition out of this scene.
     */
    private Situation scene_revolution_end_quest(){
        return new Situation("scene_revolution_end_quest", new String[]{
                "С вами свзяывается Нёцах",
                "- Здравствуй, " + getHeroName() + ". Настало время завершить наши сражения с Революцией",
                "К вам подлетает дрон. Из его динамика снова доносится голос главы Порядка",
                "- Проберись к Айзеку и Ход под предлогом переговоров. Я буду сопровождать тебя",
                "- После же... я нейтрализую их. Но если что-то пойдет не по плану, это будешь должен сделать ты"},
                new String[] {
                        " -+ 1 +- В Юго-западный Эдем ",
                        },
                0, null, "south_west_eden", null, false);
    }
    private Situation scene_revolution_end_quest_2(){
        return new Situation("scene_revolution_end_quest_2", new String[]{
                "Вы садитесь в вертолет и взлетаете. Дрон лежит на сидении возле вас"},
                new String[] {
                        " -+ 1 +- ... ",
                        },
                0, null, "south_west_eden", null, false);
    }
    private Situation scene_revolution_end_quest_3(){
        return new Situation("scene_revolution_end_quest_3", new String[]{
                "Юго-западный Эдем. Куда более красивое место, чем ранее виденные вами города. Несмотря на то, что это город революционеров",
                "Похоже, Ход и правда заботится о своем народе, и заботится, предоставляя жизнь в свободном и обеспеченном мире ",
                "Как жаль, что ее план в долгосрочной перспективе недееспособен...",
                "Вертолет садится. Вы выходите на площадку и двигаетесь в сторону ворот штаба"},
                new String[] {
                        " -+ 1 +- В штаб Революции ",
                        },
                0, null, "flame", null, false);
    }
    private Situation scene_revolution_end_quest_4(){
        return new Situation("scene_revolution_end_quest_4", new String[]{
                "Вас пропускают. Вы заходите в лифт и нажимаете на кнопку предпоследнего этажа - там и находится кабинет лидера Революции",
                "Через дисплей с вами вдруг связывается Ход ",
                "- Так, ну, вы вроде знаете, какой у меня кабинет. Надеюсь, наши переговоры принесут достойные потерь плоды... Ах да, точно..."},
                new String[] {
                        " -+ 1 +- ... ",
                        },
                0, null, "art_robot", null, false);
    }
    private Situation scene_revolution_end_quest_5(){
        return new Situation("scene_revolution_end_quest_5", new String[]{
                "Камера на лифте сканирует вас и замечает оружие. Ход неприятно удивляется",
                "- И зачем тебе оружие на союзной территории? Это как минимум не дипломатично! Эх, так я и думала",
                "- Так я и думала… Серьезно, вы думали, мы поверим тебе и Нёцаху?",
                "- У него нет ничего, кроме своей двинутой философии, и он не стал бы лезть в бой, чтобы союзничать с нами, я уверена в этом!"},
                new String[] {
                        " -+ 1 +- ... ",
                        },
                0, null, "art_robot", null, false);
    }
    private Situation scene_revolution_end_quest_6(){
        return new Situation("scene_revolution_end_quest_6", new String[]{
                "- А ты… Мы ведь были друзьями когда-то… Почему ты хочешь помочь ему убить меня? ",
                "- ... Почему вы все хотите только убивать? \"Сефира\" хотела спасти мир, а не разрушить!",
                "Двери лифта открываются"},
                new String[] {
                        " -+ 1 +- Выйти из лифта ",
                        },
                0, null, "south_west_eden", null, false);
    }
}
