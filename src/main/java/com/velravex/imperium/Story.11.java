package com.velravex.imperium;

import android.util.Log;

/**
 * Holds the player's current scene and moves it forward. Each branch method picks the next scene
 * by the current scene's name and the chosen action.
 */
public class Story {
    /**
     * Names the story part in progress. The station branch sets it to "fall_of_zeppelin" when that
     * part ends.
     */
    static String current_part = "start_story";
    static boolean isLocal;
    Situation current_situation = Story.start_story;

    /**
     * This builds a new Situation each time it is called. Its name is the key used to pick the
     * next scene.
     */
    private Situation scene_abandoned_sigil_talk_final() {
        Situation one = new Situation(
                "scene_abandoned_sigil_talk_final",
                new String[]{
                        " - Вот и отлично! ",
                        " Наш ждут великие дела, Джон! Не будем медлить! ",
                        " Я дам тебе карту местности ",
                        " Передав сверток, Сиджил вдруг куда-то пропадает ",
                        " Что бы это ни было, это - начало вашего приключения..."
                },
                new String[]{
                        " -+ 1 +- Начать приключение... "
                },
                79,
                new Item("Аптечка", "Heal", 40),
                "sigil",
                new Action("Договор с Сиджилом",
                        "Ваше приключение привело к вас к некоему доктору по имени Сиджил, который приглашает вас в рискованную, но весьма выгодную для вас аферу. В прочем, его эксцентричность не вызывает доверие"),
                false
        );
        return one;
    }

// ========== Ветка "Станция" ==========

    private Situation scene_station() {
        // The name must equal a case label in station(). Otherwise this scene can never be left.
        Situation one = new Situation(
                "scene_station",
                new String[]{
                        " Вы приближаетесь к Станции - аэропорту для дирижаблей ",
                        " Он предназначен для членов правительства, однако по словам Сиджила, здесь плохая охрана ",
                        " Видимо, по мнению Министерства Безопасности, она достаточно засекречена от простого народа ",
                        " Вы задумываетесь о действиях Министерства Безопасности. Она кажется вам довольно странной ",
                        " Когда кто-то в последний раз нарушал вообще закон, не считая вас с Сиджилом? Ни у кого нет и мысли об этом! ",
                        " Незаметно выйдя из леса на территорию Станции, вы подходите к работнику и спрашиваете о рейсе ",
                        " Тот удивленно смотрит на вас и сообщает, что он доступен только для нескольких человек, ",
                        " А вас, очевидно, нет среди них ",
                        " Притворившись, что перепутали что-то, вы отходите в сторону и задумываетесь "
                },
                new String[]{
                        " -+ 1 +- Оглядеть дирижабли ", // zeppelins
                        " -+ 2 +- Попробовать договориться " // scene_station_diplomacy
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
        return one;
    }

    private void station(int action){
        Log.i("current_situation",current_situation.name + current_situation.text.toString());
        // The case labels must match exactly the name passed to each scene's constructor. A name
        // with no matching case leaves current_situation unchanged.
        switch (current_situation.name) {
            case "scene_station":
            // The repeat visit offers the same two options, so it shares this handling.
            case "scene_station_2":
                switch (action) {
                    // Action 0 is the option shown as "1". Every other value, including negative
                    // or out-of-range ones, is handled as the second option.
                    case 0: current_situation = scene_station_air(); break;
                    default:
                        // Which outcome you get depends on an exact string match in
                        // Character.actions_list. If that entry's text changes, diplomacy always
                        // fails.
                        if (Character.actions_list.contains("Знание дипломатии")) {
                            current_situation = scene_station_diplomacy_success();
                        } else current_situation = scene_station_diplomacy_fail();

                    break;
                } break;
            case "scene_station_air":
               switch (action){
                    case 0: current_situation = scene_station_2(); break;
                    default:
                        current_situation = scene_station_warehouse();
                        break;
                } break;
            case "scene_station_diplomacy_success":
            // These scenes show a single option, so the action is ignored and both lead to the
            // same airship scene.
            case "scene_station_basement": current_situation = scene_station_air_2(); break;
            case "scene_station_diplomacy_fail":
                current_situation = scene_station_2(); break;
            case "scene_station_warehouse":
                switch (action){
                case 0: current_situation = scene_station_warehouse_2(); break;
                // Any action other than 0 leads to the explosion path.
                default: current_situation = scene_station_boom(); break;
            } break;
            // Single-option scenes in the warehouse chain move forward no matter which action is
            // chosen.
            case "scene_station_warehouse_2" : current_situation = scene_station_warehouse_run(); break;
            case "scene_station_warehouse_run" : current_situation = scene_station_basement(); break;
            case "scene_station_boom" : current_situation = scene_station_boom_2(); break;
            case "scene_station_boom_2" :
            case "scene_station_air_2":
                // The part and scene are updated before saving, so the save records the new part
                // and not the station.
                current_part = "fall_of_zeppelin";
                current_situation = scene_fall_of_zeppelin_start();
                // isLocal decides which game class stores the character.
                if (!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
        }
    }

    private Situation scene_station_air() {
        Situation one = new Situation(
                "scene_station_air",
                new String[]{
                        " Три больших воздушных судна стоят на взлётной площадке ",
                        " Вы оцениваете ситуацию... ",
                        " Дирижабль можно было бы захватить силой, но это очень опасно для людей вокруг ",
                        " Однако вы могли бы изучить другие пути к цели... ",
                        " Попасть на склад незаметно вполне возможно, однако риск быть пойманным тоже есть... ",
                        " Возможно, стоит решать проблемы мирным путем? " +
                                "Или же рискнуть собой и другими? ",
                        " От склада и взлетной площадки вас отделяет невысокий бетонный забор "
                },
                new String[]{
                        " -+ 1 +- Вернуться ",
                        " -+ 2 +- Пробраться дальше "
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
        return one;
    }

    private Situation scene_station_diplomacy_success() {
        Situation one = new Situation(
                "scene_station_diplomacy_success",
                new String[]{
                        " Второй раз подойдя к работнику, вы начинаете с ним разговор ",
                        " Похоже, ваша ложь оказывается весьма убедительна. Дипломатия пригодилась ",
                        " Вам открывают ворота прямо ко взлетной полосе ",
                        " Теперь можно двигаться дальше! "
                },
                new String[]{
                        " -+ 1 +- К дирижаблю "
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
        return one;
    }

    private Situation scene_station_diplomacy_fail() {
        Situation one = new Situation(
                "scene_station_diplomacy_fail",
                new String[]{
                        " Второй раз подойдя к работнику, вы начинаете с ним разговор ",
                        " Он бросает на вас неприятный подозрительный взгляд. Пожалуй, эти попытки договориться стоит прекратить... ",
                        " Вы спешно отходите в сторону и оцениваете ситуацию "
                },
                new String[]{
                        " -+ 1 +- Оглядеться "
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
        return one;
    }
}
