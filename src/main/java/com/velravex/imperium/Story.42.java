package com.velravex.imperium;

/**
 * Each scene comes from its own factory method, and the name string passed in always matches that
 * method's name.
 */
public class Story {

    /**
     * This scene is shared by both branches. scene_south_east_eden_mission_isaac_6 reuses it and
     * only renames it.
     */
    private Situation scene_south_east_eden_mission_netzach_6() { return new Situation(
            "scene_south_east_eden_mission_netzach_6",
            new String[]{
                    "- Я пережил войну. Я видел все ее ужасы, но смог победить в ней. Я имел абсолютную власть над третью всего, происходящего в мире",
                    "- И за все это время я понял, что люди отвратительны. Человечность не свойственна человеку, хотя это звучит ироничено. Человечность - это лишь концепция",
                    "- И люди не могут достичь человечности, потому что мы все по природе лишь жалкие эгоисты. И однажды из-за нас чуть не погибла целая планета",
                    "- Пора сменить доминирующий вид. Херувимы не имеют человеческих слабостей, они способны действовать ради общего блага",
                    "- Когда я сражу вас всех, моих врагов, херувимы получат господство, и тогда мир перейдет в новую стадию существования",
                    "- И эта стадия будет прекрасна... Жертвы будут оправданы, поверь мне. Мне самому жаль убивать людей, но на мне лежит огромная ответственность за будущее мира",
                    "- Теперь моя главная проблема - ты. Потому что твоя кровь хранит в себе единственное эффективное оружие. Так умри же, друг мой!",
                    "Сиджил направляет ствол пушки на вас"
            },
            new String[]{
                    " -+ 1 +- ... "
            },
            0,
            null,
            "sigil",
            null,
            false
    ); }

    /**
     * The Isaac scenes 2 to 6 copy the Netzach scenes of the same number and change only the name.
     * Editing a Netzach scene's text or options therefore also changes its Isaac counterpart.
     */
    private Situation scene_south_east_eden_mission_isaac_2() {
        Situation  s = scene_south_east_eden_mission_netzach_2();
        s.name = "scene_south_east_eden_mission_isaac_2";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_3() {
        Situation  s = scene_south_east_eden_mission_netzach_3();
        s.name = "scene_south_east_eden_mission_isaac_3";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_4() {
        Situation  s = scene_south_east_eden_mission_netzach_4();
        s.name = "scene_south_east_eden_mission_isaac_4";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_5() {
        Situation  s = scene_south_east_eden_mission_netzach_5();
        s.name = "scene_south_east_eden_mission_isaac_5";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_6() {
        // netzach_6 builds a new Situation on every call, so overwriting name here leaves the
        // Netzach scene's own name intact.
        Situation  s = scene_south_east_eden_mission_netzach_6();
        s.name = "scene_south_east_eden_mission_isaac_6";
        return s;
    }
    /**
     * This mirrors final_isaac: the closing lines and the single option are the same, but the
     * rescuer and faction are swapped. Changes to one should be repeated in the other.
     */
    private Situation scene_south_east_eden_mission_final_netzach() { return new Situation(
            "scene_south_east_eden_mission_final_netzach",
            new String[]{
                    "Где-то разбивается стекло. Вы слышите голос Айзека",
                    "- Убери от него пушку! ",
                    "Начинается перестрелка. Преследователь кидается на солдат Революции, ворвавшихся в здание, а вам удается встать",
                    "Вы начинаете бежать к укрытию, однако резкая боль в спине заставляет вас снова упасть",
                    "Айзек, схватив вас, идет в некое помещение. В глазах темнеет...",
                    "Вас заносят в некую лабораторию и кладут на кресло. Жизненные силы покидают вас..."
            },
            new String[]{
                    " -+ 1 +- Проснуться "
            },
            0,
            null,
            "flame",
            null,
            false
    ); }
    private Situation scene_south_east_eden_mission_final_isaac() { return new Situation(
            "scene_south_east_eden_mission_final_isaac",
            new String[]{
                    "Где-то разбивается стекло. Вы слышите голос Нёцаха",
                    "- Отойди от него, чёртов идиот! ",
                    "Начинается перестрелка. Преследователь кидается на солдат Порядка, ворвавшихся в здание, а вам удается встать",
                    "Вы начинаете бежать к укрытию, однако резкая боль в спине заставляет вас снова упасть",
                    "Нёцах, схватив вас, идет в некое помещение. В глазах темнеет...",
                    "Вас заносят в некую лабораторию и кладут на кресло. Жизненные силы покидают вас..."
            },
            new String[]{
                    " -+ 1 +- Проснуться "
            },
            0,
            null,
            "flame",
            null,
            false
    ); }
}
