package com.velravex.imperium;

// This file shows part of the class Story. It holds private scene builders that
// create the South-East Eden mission situations, each returning a new Situation.
public class Story {

    /**
     * Branch point of the mission. The options list Isaac first and Netzach second, in the same
     * order as the closing line that explains the choice: agreeing to tell Isaac means joining the
     * Revolution, and refusing means staying with Netzach. If either changes, keep the options and
     * that line in the same order.
     */
    private Situation scene_south_east_eden_mission_third_for_revolution(){
        // The id string matches the method name exactly, as in every builder here, so a rename
        // should change both.
        return new Situation("scene_south_east_eden_mission_third_for_revolution",
                new String[]{"- Третий сифон... - В ваших глазах темнеет... - Третий сифон... Находится... [КООРДИНАТЫ УДАЛЕНЫ]",
                        "Вы выдыхаете. Видение рассеивается... Теперь нужно сообщить Айзеку о местоположении сифона",
                        "Неожиданно вам звонят. Нёцах?",
                        "- [РУГАТЕЛЬСТВО УДАЛЕНО], как же ты мне, чёрт возьми, надоел! Я полагаю, сифоны отключаешь ты, да? Так вот...",
                        "- Если тебя интересует перспектива не умереть самой мучительной смертью, которую я смогу придумать, отдай мне координаты сифона",
                        "- И на кого бы ты там не работал, ты обязан не отвечать на его звонки и быстрее идти к ГЦБ, ибо это последний твой шанс на сотрудничество",
                        "Перед вами выбор. Согласившись отдать Айзеку информацию, вы вступите в ряды Революции. Если же нет - продолжите сотрудничать с Нёцахом"},
                new String[]{" -+ 1 +- Айзек ", " -+ 2 +- Нёцах "},
                0, null, "south_east_eden",null, false);
    }

    /**
     * Netzach branch. Its single option text is identical to the one in the Isaac scene, so both
     * paths end at the same elevator ride.
     */
    private Situation scene_south_east_eden_mission_netzach(){
        return new Situation("scene_south_east_eden_mission_netzach",
                new String[]{"Вы звоните Нёцаху и сообщаете ему координаты сифона",
                        "- Отлично! Сейчас мы нанесем по нему авиационный удар, а ты быстрее выйди на поверхность и двигайся к ГЦБ",
                        "Вы выполняете приказ. Вдалеке слышен взрыв - сифон уничтожен. Остается лишь добраться до самого здания...",
                        "Здесь вы встречаете Нёцаха. Тот нехотя жмет вам руку, а затем ведет вас к лифту",
                        "- Что бы не случилось, не смей вытворять всякое [РУГАТЕЛЬСТВО УДАЛЕНО]"},
                new String[]{" -+ 1 +- Ехать на 28 этаж "},
                0, null, "south_east_eden",null, false);
    }

    private Situation scene_south_east_eden_mission_isaac(){
        return new Situation("scene_south_east_eden_mission_isaac",
                new String[]{"Вы звоните Айзеку и сообщаете ему координаты сифона",
                        "- Отлично! Итак, двигайся к ГЦБ пока что, а мы уже встретим тебя там",
                        "Вы осторожно выбираетесь на поверхность, стараясь не наткнуться на нейроморфа. Остается лишь добраться до самого здания...",
                        "Здесь вы встречаете Айзека. Тот жмет вам руку, а затем ведет вас к лифту",
                        "- Что ж, вероятно, встреча с Сиджилом может быть опасна, но у нас все под контролем!"},
                new String[]{" -+ 1 +- Ехать на 28 этаж "},
                0, null, "south_east_eden",null, false);
    }

    /**
     * The text has Netzach in the lift beside the player, so this scene fits only the Netzach
     * path.
     */
    private Situation scene_south_east_eden_mission_netzach_2(){
        return new Situation("scene_south_east_eden_mission_netzach_2",
                new String[]{"...","- Вот чёрт...",
                        "Преследователь, дождавшись открытия лифта, хватает вас с Нёцахом и ударяет об пол",
                        "Ваш напарник пытается вырваться, однако к его голове приставляют пушку. Сиджил стоит перед вами и умхыляется",
                        "- Похоже, время рассказать тебе историю..."},
                new String[]{" -+ 1 +- ... "},
                0, null, "south_east_eden",null, false);
    }

}
