package com.velravex.imperium;

public class Story
{
    /**
     * Static, so the current part is shared by every Story instance and stays set across
     * instances.
     */
    static String current_part = "start_story";

    static boolean isLocal;

    /**
     * Taken from the static start_story when the instance is created, so that field must be set
     * before any Story is constructed.
     */
    Situation current_situation = Story.start_story;

    /**
     * Each factory builds a new Situation on every call. Its name string must match a case label
     * in the transition switch, or the scene can never be left.
     */
    private Situation scene_hospital_escape_2_fight()
    {
        Situation scene;
        scene = new Situation("scene_hospital_escape_2_fight",
                new String[] { " Ваша вторая попытка противостоять силам закона оказывается гораздо лучше первой ",
                "Скрывшись за густой растительностью, вы неожиданно оказываетесь сбоку от противников ",
                "Выпустив всю обойму, вы обнаруживаете, что из трех охранников остался один ",
                "Перейдя в ближний бой, вы неожиданно для себя красиво завершаете сражение ",
                "Теперь ничто не угрожает вам, и вы скорее уходите дальше в лес, надеясь найти спасение " },
                new String[] {" -+ 1 +- " + "Отправиться в путь "},
                0, null, "shield", null, false);
        return scene;
    }

    private Situation scene_hospital_escape_2_run()
    {
        Situation scene;
        scene = new Situation("scene_hospital_escape_2_run",
                new String[] {"Скрывшись в густых зарослях, вы заставляете своих преследователей потерять вас из виду ",
                "Слышится предупредительный выстрел, но вы отчаянно продолжаете бежать ",
                "Либо сейчас, либо уже никогда. Эта мысль придаёт вам сил ",
                "И вот, вы наконец останавливаетесь и смотрите обратно. Никого вокруг нет ",
                "Этот побег прошёл удачно, но нужно поскорее убираться отсюда " },
                new String[] {" -+ 1 +- " + "Отправиться в путь "},
                0, null, "shield", null, false);
        return scene;
    }

    private Situation scene_hospital_escape_final()
    {
        Situation scene;
        scene = new Situation("scene_hospital_escape_final",
                new String[] {" Вы оглядываетесь... ",
                        "Стоя посреди огромного нетронутого леса, вы вдруг вспоминаете что-то... ",
                        "Вы вспоминаете это чувство. Хотя, кажется, не испытывали его раньше. Или просто не помните этого... ",
                        "Чувство свободы ",
                        "Что ж, вы понимаете, что ваше приключение начинается сейчас. Это придаёт вам уверенности " },
                new String[] {" -+ 1 +- " + "Начать приключение "},
                0, null, "forest", null, false);
        return scene;
    }

    private Situation scene_forest()
    {
        Situation scene;
        scene = new Situation("scene_forest",
                new String[] {" ... ",
                        "Ветер развевает ваши волосы на ветру, придавая ощущение лёгкости. Вы спокойно идёте вперед ",
                        "Лес начал редеть ещё метров тысячу назад, но только сейчас вы вышли на открытую территорию ",
                        "Впереди - скалистая местность с несколькими немного заросшими тропинками. А за горами можно увидеть огни города ",
                        "Вдохнув воздуха и собравшись с силами, вы спешно начинаете идти по одной из тропинок " },
                new String[] {" -+ 1 +- " + "Оглядеться "},
                0, null, "forest", null, false);
        return scene;
    }

    /**
     * Steps the river and factory chain forward by the name of the current scene. A name with no
     * case leaves current_situation unchanged. In the talk scenes, answer 0 takes the first branch
     * and any other value takes the second.
     */
    private void river_and_abandoned(int answer)
    {
        switch (current_situation.name)
        {
            case "scene_river": current_situation = scene_start_abandoned(); break;
            case "scene_start_abandoned": current_situation = scene_abandoned_1(); break;
            case "scene_abandoned_1": current_situation = scene_abandoned_2(); break;
            case "scene_abandoned_2": current_situation = scene_abandoned_fight(); break;
            case "scene_abandoned_fight": current_situation = scene_abandoned_sigil(); break;
            case "scene_abandoned_sigil": current_situation = scene_abandoned_sigil_talk(); break;
            case "scene_abandoned_sigil_talk": if (answer==0) { current_situation = scene_abandoned_sigil_talk_answer_1(); } else { current_situation = scene_abandoned_sigil_talk_answer_2(); } break;
            // Answer 0 returns to the main talk scene, so the player can cycle between the talk
            // scenes until the final branch is chosen.
            case "scene_abandoned_sigil_talk_answer_1": if (answer==0) { current_situation = scene_abandoned_sigil_talk(); } else { current_situation = scene_abandoned_sigil_talk_answer_2(); } break;
            case "scene_abandoned_sigil_talk_answer_2": if (answer==0) { current_situation = scene_abandoned_sigil_talk(); } else { current_situation = scene_abandoned_sigil_talk_final(); } break;
            // The last talk step moves the story into the "station" part. The part and the scene
            // are updated before saving, so a save made here resumes at "scene_station" and does
            // not replay the factory.
            case "scene_abandoned_sigil_talk_final":
                current_part = "station";
                current_situation = scene_station();
                // isLocal picks which game holds the hero and does the saving. Both branches write
                // the same part and scene names, so the two save paths stay interchangeable.
                if (!isLocal)
                {
                    StoryGame.hero.save_part = "station";
                    StoryGame.hero.save_scene = "scene_station";
                    StoryGame.saveCharacter();
                }
                else
                {
                    LocalStoryGame.hero.save_part = "station";
                    LocalStoryGame.hero.save_scene = "scene_station";
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }

    private Situation scene_start_abandoned()
    {
        Situation scene;
        scene = new Situation("scene_start_abandoned",
                new String[] {" Похоже, не в этот раз... ",
                        "Оживленно вдохнув, вы осознаете, что до сих пор живы, и находитесь на суше",
                        "Вокруг вы видите не очень-то чистый берег, находящийся перед зданием заброшенного еще очень давно завода ",
                        "Интересно, почему его до сих пор не восстановили? ",
                        "Чтобы найти временное укрытие и разгадать эту тайну, вы начинаете двигаться в сторону завода " },
                new String[] {" -+ 1 +- " + "Осмотреть дверь "},
                0, null, "clock", null, false);
        return scene;
    }

    private Situation scene_abandoned_1()
    {
        Situation scene;
        scene = new Situation("scene_abandoned_1",
                new String[] {" Вы оказываетесь в большом, совсем неосвещенном помещении ",
                        "Одновременно идя и пытаясь привыкнуть в темноте, вы обнаруживаете свечение в одном из коридоров ",
                        "Похоже, это охранный дрон... ",
                        "И зачем он здесь? ",
                        "Решив не иметь дела с дроном, вы следуете дальше " },
                new String[] {" -+ 1 +- " + "Осмотреться "},
                0, null, "clock", null, false);
        return scene;
    }
}
