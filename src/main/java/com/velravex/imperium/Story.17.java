package com.velravex.imperium;

public class Story {
    private static Battle battle;
    static String current_part = "start_story";//progress
    /**
     * Chooses whether the hero and saves come from StoryGame or LocalStoryGame.
     */
    static boolean isLocal;
    Situation current_situation = Story.start_story;

    /**
     * This uses the same argument position as the delta in the helicopter scene, so the fight
     * takes 35 health.
     */
    private Situation scene_mountain_fight() {
        return new Situation("scene_mountain_fight", new String[]{" Выбежав из-за укрытия, вы выстреливаете ", "Солдаты, которых вы застали в расплох, не сразу обнаруживают вас в темноте ",
                "Ещё парой выстрелов вы оставляете себе двух соперников ", "Вы сталкиваетесь взглядом с одним из противников. Он выглядит раздражённо ",
                "Неожиданно проведенная по вам очередь сбивает вас с ног. Резкая боль в животе пронзает тело ",
                "Кое-как смотря сквозь слезы от боли, вы на удивление точно попадаете по одному из врагов и падаете в укрытие ",
                "Выкатившись с другой его стороны, вы превозмогаете боль снова стреляете. Бой завершен... ",
                "Вертолет взлетает. Ваша попытка забраться на него может быть для вас последней, но какова альтернатива? "},
                new String[]{" -+ 1 +- Бежать к вертолету "}, -35, null, "mountain", null, false);
    }

    /**
     * The health change is worked out when the scene is built, from the current hero. For example,
     * health 40 gives (40 - 1) * -1 = -39, and health 1 gives 0.
     */
    private Situation scene_mountain_4_helicopter() {
        // health change that leaves the hero with exactly 1 health
        int delta = ((!isLocal ? StoryGame.hero.health : LocalStoryGame.hero.health) - 1) * -1;
        return new Situation("scene_mountain_4_hel", new String[]{" Вы немного отходите назад, а затем начинаете бежать ",
                "Преодолев боль, вы разгоняетесь и вам удаётся схватиться за вертолет ",
                "Тот взлетает. Вы с трудом держитесь, а высота всё растет... ",
                "Ваша попытка залезть внутрь не удаётся. Посмотрев вниз, вы замечаете штук десять странных теней, движущихся по земле... ",
                "В них есть что-то подозрительное... Вы вспоминаете об образах из видений, и волна страха заставляет вас ослабить хватку ",
                "Ваши пальцы постепенно соскальзывают, а разум мутнеет. Ощущение реальности пропадает... ",
                "Очередные иллюзии окружают вас со всех сторон. Не в силах больше держаться, вы падаете... ",
                "... ", "Приди в себя, " + getHeroName() + ". От тебя, быть может, зависит не только твоя судьба... "},
                new String[]{" -+ 1 +- Проснуться "}, delta, null, "mountain", null, false);
    }

    /**
     * Moves the story on by the name of the current situation. Choice 0 is the first listed
     * option, and any other value takes the second branch. Names not listed here leave
     * current_situation unchanged.
     */
    private void fall_of_zeppelin(int choice) {
        switch (current_situation.name) {
            case "scene_fall_of_zeppelin_start":
                current_situation = scene_fall_of_zeppelin_call();
                return;
            case "scene_fall_of_zeppelin_call":
                // Choice 0 matches option 1, "Сдаться". Any other choice refuses.
                if (choice == 0) {
                    current_situation = scene_fall_of_zeppelin_surrender();
                    return;
                } else {
                    current_situation = scene_fall_of_zeppelin_disagree();
                }
                return;
            case "scene_fall_of_zeppelin_surrender":
                current_situation = scene_fall_of_zeppelin_surrender_2();
                return;
            case "scene_fall_of_zeppelin_surrender_2":
                // The battle is kept in a static field, and its "start" situation replaces the
                // current one. The surrender fight scene is passed in, and it is handled later by
                // its own case below.
                battle = new Battle("Ближний бой", "Ионное копье", 30, 80, scene_fall_of_zeppelin_surrender_fight(), "netzach");
                current_situation = battle.Generate("start", false);
                return;
            case "scene_fall_of_zeppelin_surrender_fight":
                current_situation = scene_fall_of_zeppelin_surrender_fight_2();
                return;
            case "scene_fall_of_zeppelin_surrender_fight_2":
                // The part is switched before saving, so the save records the new part and the
                // next input is handled by the outpost mission.
                current_part = "outpost_mission";
                current_situation = outpost_mission_start();
                StoryGame.saveCharacter();
                if (!isLocal) {StoryGame.saveCharacter();} else {LocalStoryGame.saveCharacter();}
                return;
            case "scene_fall_of_zeppelin_disagree":
                // After refusing once, choice 0 still leads to surrender.
                if (choice == 0) {
                    current_situation = scene_fall_of_zeppelin_surrender();
                    return;
                } else {
                    current_situation = scene_fall_of_zeppelin_disagree_2();
                }
                return;
            case "scene_fall_of_zeppelin_disagree_2":
                if (choice == 0) {
                    current_situation = scene_fall_of_zeppelin_fire_in_gun();
                    return;
                } else {
                    current_situation = scene_fall_of_zeppelin_fire_in_wing();
                }
                return;
            // Both fire outcomes lead to the same next part and save.
            case "scene_fall_of_zeppelin_fire_in_gun":
            case "scene_fall_of_zeppelin_fire_in_wing":
                current_part = "first_fight_with_entity";
                current_situation = scene_first_fight_with_entity_start();
                if (!isLocal) {StoryGame.saveCharacter();} else {LocalStoryGame.saveCharacter();}
                return;
        }
    }

    private Situation scene_fall_of_zeppelin_start() {
        return new Situation("scene_fall_of_zeppelin_start", new String[]{"...", " Кажется, полет проходит неплохо ",
                "Вы смотрите на панель управления судном. До цели еще полтора часа полета",
                "Вы смотрите в окно. Внизу - огромное озеро, с редкими островами. Судя по волнам, ветер снаружи достаточно сильный ",
                "Это соответсвует показаниям датчиков ",
                "Вы уже успеваете расслабленно выдохнуть, как вдруг слышите некое постороннее гудение... "},
                new String[]{" -+ 1 +- Проверить радар "}, 0, null, "zeppelin_2", null, false);
    }

    private Situation scene_fall_of_zeppelin_call() {
        return new Situation("scene_fall_of_zeppelin_call", new String[]{" Вдруг на одном из дисплеев появляется какое-то изображение. Вам звонят?",
                "Немного обдумав то, кто может вам звонить, вы отвечаете. На экране включается трансляция",
                "Неизвестный человек в темно-зеленом плаще и дорогим боевым снаряжением смотрит будто сквозь экран. Прямо на вас",
                "- Кхм... здравствуй - мужчина раздраженно здоровается и продолжает - Похоже, ты не совсем осознаешь, в какое дело влез",
                "- Мы знаем о тебе. И я, Нёцах, верховынй министр Порядка, не стану терпеть подобный хаос, будь уверен в этом",
                "- Рекомендую тебе сдаться сейчас, это, быть может, спасет тебе жизнь, и упростит мне сегодняшнюю работу"},
                new String[]{" -+ 1 +- Сдаться ", " -+ 2 +- Отклонить предложение "}, 0, null, "netzach", null, false);
    }
}
