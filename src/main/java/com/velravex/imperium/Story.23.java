package com.velravex.imperium;

public class Story{
    static String current_part = "start_story";
    Situation current_situation = start_story;
    static boolean isLocal;
    private static Battle battle;
    private Situation scene_first_fight_with_entity_lab_2(){
        String[] sit = new String[] {"Не успеваете вы и сдвинуться, как начинаете чувствовать приближающуюся опасность. Нейроморф. Где-то рядом",
                "Затаив дыхание, вы тихо начинаете шагать вдоль стен, осторожно смотря за углы. Хрип существа усиливается",
                "А вот и лестница. От нее вас отделяет всего метров десять",
                "Вы делаете шаг навстречу двери. Услышав это, монстр кричит и начинает мчаться в вашу сторону где-то за стенами",
                "Здорово перепугавшись, вы бежите в сторону двери. Нейроморф выпрыгивает откуда-то из угла, и задевает вас клешней",
                "Рухнув на пол, вы перекатываетесь вбок, уклоняясь от атаки. Затем, выхватив кинжал, втыкаете его в грудь монстра",
                "Кровь твари брызгает на вас, а она сама шатается и падает. Подавив в себе тошноту, вы оборачиваетесь и идете дальше"};
        String[] ans = new String[] {" -+ 1 +- Спускаться вниз "};
        // The first argument is the scene's name, matched by string in the story's switch
        // dispatch, so it must stay identical to the case label that continues from this scene.
        return new Situation("scene_first_fight_with_entity_lab_2", sit, ans, 0, null, "forest", null, false);
    }
    private Situation scene_first_fight_with_entity_lab_3(){
        String[] sit = new String[] {"Стоит надеяться на то, что вас здесь не съедят, а Нёцах не застрелит вас при первой возможности",
                "Кажется, внизу никого нет - слишком тихо",
                "Вы спускаетесь еще пару минут. Наконец, дойдя до -6 этажа, вы встречаете Нёцаха",
                "Он, прислонившись к стене, цинично смотрит на вас и жестом говорит быть тише. Рядом явно какая-то угроза...",
                "Тишина...", "...", "Вдруг из вашего кармана выпадает гильза. Черт возьми"};
        String[] ans = new String[] {" -+ 1 +- ... "};
        return new Situation("scene_first_fight_with_entity_lab_3", sit, ans, 0, null, "forest", null, false);
    }
    private Situation scene_first_fight_with_entity_ghost(){
        String[] s = new String[] {"Пронзительный крик оглушает вас. На стенах появляются трещины, небольшие щупальца на полу начинают беспорядочно двигаться",
                "Нёцах отбегает от двери в тот самый момент, как она громко слетает с петель. Оттуда, из темноты, к вам вылезает невиданный ранее монстр",
                "Человекоподобное, неестественно крупное, с огромным зубастым ртом, покрытое слизью и не имеющее ног - тело, переходящее в хвост, уходит далеко внутрь коридора",
                "Взмахом когтистой лапы существо пытается ударить по Нёцаху, но тот парирует атаку ионным копьем. Второй удар, однако, отбрасывает его к стене",
                "Внизу лестницы также слышен шум. Вторая тварь, выползшая оттуда, набрасывается на вас",
                "С трудом увернувшись, вы достаете оружие. Эта схватка будет тяжелой"};
        String[] ans = new String[] {" -+ 1 +- Босс - Призрак лестницы "};
        return new Situation("scene_first_fight_with_entity_ghost", s, ans, 0, null, "ghost_of_the_stairs", null, false);
    }
    private Situation scene_first_fight_with_entity_ghost_win(){
        String[] s = new String[] {"Прокрутив в руках разводной ключ, вы грациозно разбиваете череп монстру", "Его громадное тело под собственным весом ломает под собой пару лестничных пролетов, однако вам удается устоять",
                "Нёцах, довольно посмотрев на трупы существ, приказывает вам следовать за ним"};
        String[] a = new String[] {" -+ 1 +- Продолжить свой путь "};
        // This scene carries a reward item, Upgrader with count 1; the other scenes here pass null
        // in that position.
        return new Situation("scene_first_fight_with_entity_ghost_win", s, a, 0, new Item("Кибернетический улучшитель", "Upgrader", 1), "ghost_of_the_stairs", null, false);
    }

    // Advances the outpost mission to its next scene; answer picks the branch at the sigil choice.
    private void outpost_mission(int answer){
        // The save point is always the mission's first scene, whatever scene is current, so
        // reloading mid-mission replays the outpost mission from its start.
        if(!isLocal){
            StoryGame.hero.save_part = "outpost_mission";
            StoryGame.hero.save_scene = "outpost_mission_start";
        } else {
            LocalStoryGame.hero.save_part = "outpost_mission";
            LocalStoryGame.hero.save_scene = "outpost_mission_start";
        }
        // Dispatch goes by the situation's name string, so each factory's name must match its case
        // label exactly. A name with no case leaves current_situation unchanged.
        switch (current_situation.name){
            case "outpost_mission_start":
                current_situation = outpost_mission_start_fight();
                break;
            case "outpost_mission_start_fight":
                current_situation = outpost_mission_elevator_1();
                break;
            case "outpost_mission_elevator_1":
                current_situation = outpost_mission_elevator_2();
                break;
            case "outpost_mission_elevator_2":
                current_situation = outpost_mission_guard();
                break;
            case "outpost_mission_guard":
                // The win situation is built now and handed to the battle; its name is the one the
                // outpost_mission_guard_win case below expects.
                battle = new Battle("Дальний бой", "Ракетомёт", 30, 100, outpost_mission_guard_win(), "guard");
                current_situation = battle.Generate("start", false);
                break;
            case "outpost_mission_guard_win":
                current_situation = outpost_mission_sigil();
                break;
            case "outpost_mission_sigil":
                current_situation = outpost_mission_sigil_2();
                break;
            case "outpost_mission_sigil_2":
                current_situation = outpost_mission_sigil_3();
                break;
            case "outpost_mission_sigil_3":
                // Only answer 0 leads to the scan branch; any other value, negative ones included,
                // takes the not-scan branch.
                if (answer == 0) {
                    current_situation = outpost_mission_scan();
                } else {
                    current_situation = outpost_mission_not_scan();
                }
                break;
            case "outpost_mission_scan":
                current_situation = outpost_mission_scan_2();
                break;
            case "outpost_mission_not_scan":
                current_situation = outpost_mission_not_scan_2();
                break;
            // Both branches join again here, so the ending scenes are shared by either choice.
            case "outpost_mission_scan_2":
            case "outpost_mission_not_scan_2":
                current_situation = outpost_mission_end();
                break;
            case "outpost_mission_end":
                current_situation = outpost_mission_end_2();
                break;
            case "outpost_mission_end_2":
                // The part and the lab mission's opening scene are set before the save call, so
                // the save runs with Story already moved on to the next mission.
                current_part = "order_lab_mission";
                current_situation = scene_order_lab_mission_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }
}
