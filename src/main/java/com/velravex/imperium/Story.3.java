package com.velravex.imperium;

public class Story {

    private static Battle battle;

    static String current_part = "start_story";
    static boolean isLocal = false;

    Situation current_situation = start_story;

    private GlobalAction lampscene_monster_killed = null;

    /// <DREAM>
    private Situation start_scene_6() {
        return new Situation("start_scene_6",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- Знание паролей ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_scene_7() {
        return new Situation("start_scene_7",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- ??? ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_battery() {
        return new Situation("start_choice_battery",
                new String[]{" Плазменная батарея - особая военная технология  "
                        , "Она сравнительно секретна, но вы можете получить знание о ней на своей работе "
                        , "Похоже, в будущем вам предстоит столкнуться с нуждой в этой вещи "
                        , "Знание увеличивает ваш урон на 5 единиц, и дает возможность воссоздать батарейку в будущем "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_diplomacy() {
        return new Situation("start_choice_diplomacy",
                new String[]{" Знание дипломатии поможет вам договариваться с людьми  "
                        , "Решение проблем мирным путем гораздо проще и чище "
                        , "Похоже, в будущем вам предстоит столкнуться с нуждой в этом "
                        , "Знание уменьшает урон на 5 единиц, и открывает новые пути для выполнения задач "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_key() {
        return new Situation("start_choice_key",
                new String[]{" Знание паролей поможет вам открывать некоторые двери  "
                        , "Пароль - секретная информация, но на своей работе вы иногда получали коды к замкам "
                        , "Похоже, в будущем вам предстоит столкнуться с нуждой в этом "
                        , "Знание дает вам возможность использовать заблокированные двери и компьютеры "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_unknown() {
        return new Situation("start_choice_unknown",
                new String[]{" Вы не можете понять, что это такое...  "
                        , "Это выходит за всякую возможность человеческого восприятия "
                        , "То, что может произойти, вам абсолютно неведомо "
                        , "Этот выбор повлияет на вас и ваше приключение никому неизвестным образом "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_finish() {
        return new Situation("start_choice_finish",
                new String[]{" Сделка совершена ", "Вы чувствуете, как соответствующая вашему выбору струна реальности пронзает вас ", "Что-то внутри вас меняется... ", "Ваше сознание постепенно возвращается в материальный мир "},
                new String[]{" -+ 1 +- Начать "}, getTrueRandom(10), null, "dream", null, false);
    }

    /// <LAMP_SCENE>

    private Situation scene_lamp() {
        return new Situation("scene_lamp",
                new String[]{" Вы не понимаете, куда же вас занесло... ",
                        "Вокруг лишь темнота, и лампа перед вами. Неестественно резкие тени падают от стенда, на котором она стоит... ",
                        "Ваше предчувствие не даёт вам притронуться к лампе, а она будто приближается к вам сама...",
                        "Пятясь назад, вы старательно пытаетесь отдалиться от неясной угрозы.",
                        "Кажется, это прекратилось..."},
                new String[]{" -+ 1 +- Выдохнуть "}, 0,
                new Item("Аптечка", "Heal", 40), "lamp_scene", null, false);
    }

    private void lamp_scenes(int choice) {
        // Load the shared state of the lamp monster once, from the server or the local world
        if (!isLocal) {
            // Setting a placeholder before the async fetch stops later calls from starting another
            // fetch while the first is still pending.
            if (lampscene_monster_killed == null) {
                StoryGame.loadScreenStart();
                lampscene_monster_killed = new GlobalAction(false);
                // The loading screen stays up until this listener runs. Until then the placeholder
                // reads as not killed.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions").document("lampscene_monster_killed").get().addOnCompleteListener(task -> {
                    // A fresh object is built from the fetched document, replacing the
                    // placeholder, rather than editing the placeholder in place.
                    lampscene_monster_killed = new GlobalAction();
                    lampscene_monster_killed.hero = getGlobalAction("lampscene_monster_killed", task).hero;
                    lampscene_monster_killed.status = getGlobalAction("lampscene_monster_killed", task).status;
                    StoryGame.loadScreenEnd();
                });
            }
        } else if (lampscene_monster_killed == null){
            // In local mode this placeholder is only a marker that the request was made. The real
            // value is read from client_world at scene_lamp_2.
            lampscene_monster_killed = new GlobalAction(false);
            LocalStoryGame.getServerGlobalAction("lampscene_monster_killed");
        }
        // Dispatch goes by the situation's name string, so each case label must match the name
        // passed to that Situation's constructor exactly.
        switch (current_situation.name) {
            case "scene_lamp":
                current_situation = scene_lamp_1();
                break;
            case "scene_lamp_1":
                current_situation = scene_lamp_2();
                break;
            case "scene_lamp_2":
                if (isLocal) {
                    // Reading the value again here picks up whatever the local world holds by now,
                    // replacing the placeholder.
                    lampscene_monster_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("lampscene_monster_killed");
                }
                // If the shared monster is already dead, this player sees the aftermath instead of
                // the encounter.
                if (lampscene_monster_killed.status) {
                    current_situation = scene_lamp_boss_killed(lampscene_monster_killed);
                } else {
                    current_situation = scene_lamp_3();
                }
                break;
            case "scene_lamp_3":
                // Choice 0 is the first option and means running. Any other value starts the
                // fight.
                if (choice == 0) {
                    current_situation = scene_lamp_run();
                } else {
                    // Battle is static, so every Story instance shares this one encounter.
                    battle = new Battle("Ближний бой", "Щупальце", 10, 20, scene_lamp_fight(), "monster_minion");
                    current_situation = battle.Generate("start", false);
                }
                break;
            // All three endings of the lamp scene lead to the same awakening and save.
            case "scene_lamp_run":
            case "scene_lamp_fight":
            case "scene_lamp_boss_killed":
                // Only the fight ending records the kill. Running or arriving after someone else's
                // kill leaves the shared flag unchanged.
                if (current_situation.name.equals("scene_lamp_fight")) {
                    updateGlobalActionTrue("lampscene_monster_killed");
                }
                current_situation = scene_awakening();
                // The part changes before saving, so the saved character resumes at the awakening
                // part instead of replaying the lamp scene.
                current_part = "start_awakening_and_street_scenes";
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                // Clearing the cached state makes any later entry into the lamp scenes load it
                // again instead of reusing a stale value.
                lampscene_monster_killed = null;
                break;
        }
    }

    private Situation scene_lamp_1() {
        return new Situation("scene_lamp_1",
                new String[]{" Рано расслабляешься... ",
                        " Как только вы выдыхаете, свет от лампы начинает плотнеть... ",
                        "Ослепительный свет вынуждает вас закрыть глаза рукой. Там, впереди, что-то движется..."},
                new String[]{" -+ 1 +- Отступить "}, 0,
                new Item("Кибернетический улучшитель", "Upgrader", 1), "lamp_scene", null, false);
    }

    private Situation scene_lamp_2() {
        return new Situation("scene_lamp_2",
                new String[]{" Многоголосый шёпот, кажется, жаждет что-то вам сообщить ",
                        "Вы не понимаете... Но вот, темнота одерживает верх над светом, и вы медленно отводите руки от глаз "},
                new String[]{" -+ 1 +- Открыть глаза "}, 0,
                null, "lamp_scene", null, false);
    }
}
