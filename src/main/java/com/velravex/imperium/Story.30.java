package com.velravex.imperium;

/**
 * Drives the story as a state machine. Each step reads current_situation.name and replaces
 * current_situation with the next scene. current_part and isLocal are static, so every Story
 * instance sees the same values.
 */
public class Story {
    /**
     * Only the battle started most recently is kept here. Starting a new battle replaces it.
     */
    private static Battle battle;
    static String current_part = "start_story";
    /**
     * Chooses which game's hero is read and saved. When true, that is LocalStoryGame, otherwise
     * StoryGame. Every hero access in this class branches on it.
     */
    static boolean isLocal;
    Situation current_situation = start_story;

    /**
     * Moves one scene forward through the outpost part. A name missing from the switch leaves
     * current_situation unchanged, so the next call sees the same scene again.
     */
    private void outpost_mission_for_revolution() {
        // The save point is reset to this part's first scene on every step. A reload therefore
        // restarts the part from the beginning, not from the scene that was reached.
        if (!isLocal) {
            StoryGame.hero.save_part = "outpost_mission_for_revolution";
            StoryGame.hero.save_scene = "outpost_mission_for_revolution_start";
        } else {
            LocalStoryGame.hero.save_part = "outpost_mission_for_revolution";
            LocalStoryGame.hero.save_scene = "outpost_mission_for_revolution_start";
        }
        switch (current_situation.name) {
            case "outpost_mission_for_revolution_start":
                current_situation = outpost_mission_for_revolution_start_fight();
                break;
            case "outpost_mission_for_revolution_start_fight":
                current_situation = outpost_mission_for_revolution_elevator_1();
                break;
            case "outpost_mission_for_revolution_elevator_1":
                current_situation = outpost_mission_for_revolution_elevator_2();
                break;
            case "outpost_mission_for_revolution_elevator_2":
                current_situation = outpost_mission_for_revolution_guard();
                break;
            case "outpost_mission_for_revolution_guard":
                // The win scene is created here, before the fight begins, and passed to Battle.
                // The current scene then becomes whatever Battle returns for "start".
                battle = new Battle("Дальний бой", "Ракетомёт", 30, 100, outpost_mission_for_revolution_guard_win(), "guard");
                current_situation = battle.Generate("start", false);
                break;
            case "outpost_mission_for_revolution_guard_win":
                current_situation = outpost_mission_for_revolution_isaac();
                break;
            case "outpost_mission_for_revolution_isaac":
                current_situation = outpost_mission_for_revolution_isaac_2();
                break;
            case "outpost_mission_for_revolution_isaac_2":
                current_situation = outpost_mission_for_revolution_end();
                break;
            // Leaving the part sets current_part first and then moves to the first scene of the
            // lab mission. The character is saved only after both have changed.
            case "outpost_mission_for_revolution_end":
                current_part = "order_lab_mission";
                current_situation = scene_order_lab_mission_start_for_revolution();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }

    private Situation way_with_netzach_isaac_question_2() {
        return new Situation(
                "way_with_netzach_isaac_question_2",
                new String[]{"- Так как Министество Образования под контролем Министерства Науки, мой начальник - господин Сиджил",
                        "- Мм? Ты странно отреагировал на это. Хотя не удивлюсь, если он наплел тебе всякой чепухи",
                        "- Сиджил очень странный человек. И по некоторым моим данным... Он внес довольно важный вклад в создание этих тварей",
                        "Айзек показывает пальцем на лежащий в углу комнаты труп нейроморфа",
                        "- Да уж... Ну, если ты рассмотришь мое предложение, я смогу подробно объяснить тебе сложившуюся ситуацию"},
                new String[]{" -+ 1 +- Предложение? ", " -+ 2 +- Попрощаться "}, 0,
                null, "isaac", null, false);
    }

    private Situation way_with_netzach_isaac_agree() {
        return new Situation(
                "way_with_netzach_isaac_agree",
                new String[]{"- Ох... Я так рад этому! - Айзек протягивает вам руку - Что ж, раз уж так, у нас есть дело прямо сейчас",
                        "- Мы с тобой должны отключить некоторые системы безопасности, чтобы организовать себе штаб в Юго-западном Эдеме",
                        "Для этого нужно попасть в Аванпост. Я предоставлю тебе вертолет, и ты отправишься туда. Я буду где-то рядом, так что не волнуйся",
                        "Айзек смотрит на вас"},
                new String[]{" -+ 1 +- К Аванпосту "}, 0, null, "isaac",
                new Action("Договор с Айзеком",
                        "Айзек пригласил вас вступить в ряды Революции, и вы согласились на это, предав Нёцаха"), false);
    }

    private Situation way_with_netzach_isaac_disagree() {
        return new Situation(
                "way_with_netzach_isaac_disagree",
                new String[]{"- Что ж, раз уж ты не заинтересован, то так и быть, уходи",
                        "- Пока что мы еще не враги. Вот терминал"},
                new String[]{" -+ 1 +- Получить доступы "}, 0, null, "isaac", null, false);
    }

    private Situation way_with_netzach_end() {
        return new Situation(
                "way_with_netzach_end",
                new String[]{"Найдя на терминале документ с паролем, вы отправляете его Нёцаху и хватаете рацию",
                        "Министр Порядка сообщает вам о том, что вертолет будет ждать вас неподалеку, в лесу"},
                new String[]{" -+ 1 +- Отправиться туда "}, 0, null, "outpost_2", null, false);
    }

    private Situation way_with_netzach_end_2() {
        return new Situation(
                "way_with_netzach_end_2",
                new String[]{"Неожиданно вас настигает видение...",
                        "Вы проваливаетесь в темноту. Темноту, заполненную лишь белым, почти непрозначным туманом",
                        "Нечто, излучающее свет, виднеется сквозь него. Оно говорит, и его голос слышен отовсюду, и даже из вашей собственной головы",
                        "- Ты - одна из последних надежд этого мира",
                        "- Ты не имеешь права на поражение..."},
                new String[]{" -+ 1 +- ... "}, 0, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_3() {
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        // Half the hero's health with the sign flipped, plus one, using integer division. Health
        // 100 gives -49, health 7 gives -2, and health 0 or 1 gives 1.
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_3",
                new String[]{"Объект..."},
                new String[]{" -+ 1 +- ... "}, result, null, "entity", null, false);
    }

    private Situation way_with_netzach_end_4() {
        // Same formula as way_with_netzach_end_3. Health is read when this scene is built, so a
        // change between scenes shows up here.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_4",
                new String[]{"Сиджил..."},
                new String[]{" -+ 1 +- ... "}, result, null, "sigil", null, false);
    }

    private Situation way_with_netzach_end_5() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_5",
                new String[]{"Нёцах..."},
                new String[]{" -+ 1 +- ... "}, result, null, "netzach_epic", null, false);
    }

    private Situation way_with_netzach_end_6() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_6",
                new String[]{"Айзек..."},
                new String[]{" -+ 1 +- ... "}, result, null, "isaac", null, false);
    }

    private Situation way_with_netzach_end_7() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_7",
                new String[]{"Ты столкнулся с каждым из них..."},
                new String[]{" -+ 1 +- ... "}, result, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_8() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_8",
                new String[]{"Теперь лишь остается сделать правильный выбор..."},
                new String[]{" -+ 1 +- ... "}, result, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_9() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_9",
                new String[]{"И победить..."},
                new String[]{" -+ 1 +- ... "}, result, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_10_disagree() {
        // Passes a fixed 100 where the vision scenes pass the health-derived value.
        return new Situation(
                "way_with_netzach_end_10_disagree",
                new String[]{"Вы просыпаетесь. Нужно срочно идти к Нёцаху",
                        "Еще минут пятнадцать прошагав по лесу, вы находите его",
                        "- [РУГАТЕЛЬСТВО УДАЛЕНО]... Где тебя носило? Сейчас же садись в вертолет, у нас еще куча дел с тобой"},
                new String[]{" -+ 1 +- Продолжить приключение "}, 100, null, "outpost_2", null, false);
    }

    private Situation way_with_netzach_end_10_agree() {
        // Passes a fixed 100, the same as way_with_netzach_end_10_disagree.
        return new Situation(
                "way_with_netzach_end_10_agree",
                new String[]{"Вы просыпаетесь. Нужно идти к вертолету",
                        "Перед вами еще одна непростая часть пути"},
                new String[]{" -+ 1 +- Продолжить приключение "}, 100, null, "outpost_2", null, false);
    }
}
