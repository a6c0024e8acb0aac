package com.velravex.imperium;

public class Story {

    /**
     * Each factory builds a new Situation on every call, passes an id equal to its own method name
     * and "outpost" as the shared group value, and offers one option numbered 1. Keep the id equal
     * to the method name when renaming either.
     */
    private Situation outpost_mission_for_revolution_start(){
        return new Situation(
                "outpost_mission_for_revolution_start",
                new String[]{
                        " Вдали уже виднеется Аванпост ",
                        "Огромное строение, окруженное стеной с турелями, в свете заката смотрится довольно жутко ",
                        "Неужели Айзек хочет, чтобы вы пробрались туда? Теперь это выглядит непросто ",
                        "В прочем, он обещал вам безопасность, а пути назад все равно нет ",
                        "Остановившись на взлетной площадке, вы спускаетесь туда. Ваш транспорт уже окружают солдаты ",
                        "Когда вы выйдете, времени на планирование действий будет очень мало. А без боя, похоже, не обойтись "
                },
                new String[]{
                        " -+ 1 +- Сражаться "
                },
                0, null, "outpost", null, false
        );
    }
    /**
     * This is the only step of the four that passes -20 in the slot where the others pass 0.
     */
    private Situation outpost_mission_for_revolution_start_fight(){
        return new Situation(
                "outpost_mission_for_revolution_start_fight",
                new String[]{
                        " Зарядив винтовку, вы резко открываете дверь и выпрыгиваете на землю, попутно стреляя в одного из солдат ",
                        "Тот падает. По вам также открывают огонь, но не вовремя - вы успеваете спрятаться за укрытие ",
                        "Кувырком выбравшись из него, вы посылаете еще пару пуль во врагов. Остается только один... ",
                        "Достав из-за пояса кинжал, вы наносите колящий удар, но не попадаете. Солдат, мгновенно отреагировав, ударом отбрасывает вас ",
                        "Довольно быстро поднявшись, вы скрещиваете с ним клинки, а второй рукой, выхватив у врага пистолет, стреляете ему в грудь ",
                        "На ваши руки брызгает кровь. Что... что это было? Вы хладнокровно ранили нескольких человек, даже не обдумывая это ",
                        "Солдат падает на пол. Подняв его и закрыв рану его же рукой, чтобы замедлить кровотечение, вы спешно отправляетесь дальше"
                },
                new String[]{
                        " -+ 1 +- Зайти в здание "
                },
                -20, null, "outpost", null, false
        );
    }
    /**
     * The hero's name is joined into the line when this method runs, so the returned Situation
     * keeps the name current at that moment; a later change to the name shows only in Situations
     * built after it.
     */
    private Situation outpost_mission_for_revolution_elevator_1(){
        return new Situation(
                "outpost_mission_for_revolution_elevator_1",
                new String[]{
                        " Успев вбежать в двери одного из зданий Аванпоста до того, как они аварийно закроются, вы смотрите на коридор ",
                        "Вдруг вместо звуков сирены из динамика вы слышите голос. Голос Айзека ",
                        "- Хм, я погляжу, все идет очень даже хорошо! Но советую поторопиться, " + getHeroName(),
                        "- И да, будь осторожен, ладно? Нам нельзя тебя потерять!",
                        "Из-за угла выбегает очередной солдат, однако вы, будучи готовыми, стреляете первым"
                },
                new String[]{
                        " -+ 1 +- К лифту "
                },
                0, null, "outpost", null, false
        );
    }
    /**
     * All four outpost steps pass null and false in the same slots, so a change to one of them is
     * not carried to the rest.
     */
    private Situation outpost_mission_for_revolution_elevator_2(){
        return new Situation(
                "outpost_mission_for_revolution_elevator_2",
                new String[]{
                        " Сквозь перестрелки пробравшись дальше, вы выходите к лифту ",
                        "Он, однако, заблокирован ",
                        "Из динамика снова слышится голос Айзека ",
                        "- Я полагаю, что лифт может быть заблокирован! Если так, верни его в штатный режим на терминале в серверном помещении!",
                        "Глянув на план этажа, прикрепленный к стене, вы отправляетесь к серверной ",
                        "Подходя туда, вы, однако, встречаетесь с еще одним солдатом ",
                        "Совершив рывок влево, вы уклоняетесь от пуль и успеваете приблизиться к нему ",
                        "Кулак пролетает в сантиметре от вашей головы. Ухватив врага за руку, вы перекидываете его через себя  ",
                        "Солдат еще одним ударом сбивает вас с ног. Откатившись, вы достаете винтовку и ударяете прикладом по голове солдата",
                        "Тот теряет сознание. Путь к серверной теперь должен быть свободен. Стоит надеяться на это... "
                },
                new String[]{
                        " -+ 1 +- К серверной "
                },
                0, null, "outpost", null, false
        );
    }
}
