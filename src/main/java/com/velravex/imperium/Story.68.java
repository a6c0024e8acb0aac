package com.velravex.imperium;

/**
 * Each method builds a new Situation on every call. The first argument always repeats the method's
 * own name, so a rename must change both.
 */
public class Story {

    /**
     * Every scene in this chain ends with the same 0, null, "flame", null, false. Changing them in
     * one scene alone sets that scene apart from its neighbours.
     */
    private Situation scene_apocalypse_end_quest_3(){
        return
            new Situation(
                "scene_apocalypse_end_quest_3",
                new String[] {
                    "Непал. Кажется, ранее так называлось совсем другое место, куда более далекое от Пакта",
                    "Ваш дирижабль садится примерно в километре от границы колонии - далее лететь будет слишком опасно ",
                    "Со стороны Непала слышен рев нейроморфов. Другие дирижабли вашей фракции бомбардируют их с неба" },
                new String[] {
                    " -+ 1 +- Продвигаться к Непалу " },
                0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_4(){
        return
            new Situation(
                "scene_apocalypse_end_quest_4",
                new String[] {
                    "Отряд, вышедший из вашего дирижабля, открывает огонь по монстрам и медленно продвигается к городу",
                    "В небе слышны взрывы. Жестокое сражение разворачивается и там, и здесь, на земле",
                    "Сняв винтовку с предохранителя, вы начинаете двигаться за своим отрядом" },
                new String[] {
                    " -+ 1 +- ... " }, 0, null, "flame", null, false
            );
    }

    /**
     * The lead line "..." picks up the "..." choice label of the previous scene.
     */
    private Situation scene_apocalypse_end_quest_5(){
        return
            new Situation(
                "scene_apocalypse_end_quest_5",
                new String[] {
                    "...",
                    "Окна домов в городе закрыты металлическими решетками. По крышам, крича, скачут нейроморфы, нападая на ваш и другие отряды",
                    "Нужно двигаться быстрее. Вероятнее всего, Сиджил сейчас находится у Реактора, где также расположена главная лаборатория колонии" },
                new String[] {
                    " -+ 1 +- Двигаться к Реактору " }, 0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_6(){
        return
            new Situation(
                "scene_apocalypse_end_quest_6",
                new String[] {
                    "Откуда-то с неба с грохотом падает обломок дирижабля, руша крышу и стены одного из домов. Краем глаза вы замечаете там испуганных людей",
                    "Метко выстрелив в голову пробегающего нейроморфа пулей с противоядием, вы заставляете его упасть и дрожать в конвульсиях",
                    "- Далее ты идешь сам! Мы должны защищать вход! - кричит вам один из солдат. Вы открываете ворота Реактора и движитесь через коридор к лифту" },
                new String[] {
                    " -+ 1 +- ... " }, 0, null, "flame", null, false
            );
    }

    /**
     * Two scenes share the number 7 and differ only in the opponent text. Their ids carry distinct
     * suffixes, so neither replaces the other.
     */
    private Situation scene_apocalypse_end_quest_7_avvakum(){
        return
            new Situation(
                "scene_apocalypse_end_quest_7_avvakum",
                new String[] {
                    "Из лифта в вашу сторону выходит Аввакум...",
                    "- Мне очень жаль, ха-ха... Но я хочу взять реванш",
                    "- Я не смог защитить Сиджила в первый раз. Позволь же мне попытаться исправить это, или хотя бы с честью умереть!" },
                new String[] {
                    " -+ 1 +- Сражаться " }, 0, null, "flame", null, false
            );
    }

    /**
     * The last line ends with a trailing space inside the quotes. It is part of the displayed
     * text.
     */
    private Situation scene_apocalypse_end_quest_7_pursuer(){
        return
            new Situation(
                "scene_apocalypse_end_quest_7_pursuer",
                new String[] {
                    "Из лифта в вашу сторону выходит существо, напоминающее Преследователя...",
                    "Из динамика на его теле доносится голос",
                    "- На основе всех предыдущих поражений Преследователя... Я доработал его! Ха-ха-ха-ха-ха!",
                    "По телу монстра раздвигаются части брони, а лезвия загораются пламенем...",
                    "- Встречай же Финального Преследователя!.. Да, согласен, не слишком оригинально " },
                new String[] {
                    " -+ 1 +- Сражаться " }, 0, null, "flame", null, false
            );
    }

    /**
     * This scene also shares the number 7. Its suffix keeps its id distinct from the other two.
     */
    private Situation scene_apocalypse_end_quest_7_win(){
        return
            new Situation(
                "scene_apocalypse_end_quest_7_win",
                new String[] {
                    "Отскочив в сторону, вы запускаете в противника всю обойму пуль с противоядием. Тот почти мгновенно падает замертво",
                    "На этот раз это был ваш последний бой..." },
                new String[] {
                    " -+ 1 +- Идти дальше " }, 0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_8(){
        return
            new Situation(
                "scene_apocalypse_end_quest_8",
                new String[] {
                    "Вбежав в лифт, вы нажимаете на кнопку нижнего этажа",
                    "Двери лифта закрываются..." },
                new String[] {
                    " -+ 1 +- ... " }, 0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_9(){
        return
            new Situation(
                "scene_apocalypse_end_quest_9",
                new String[] {
                    "На дисплее рядом с вами появляется лицо Сиджила",
                    "- Лифт контролировался системами Г.А.Б.Р.И.Э.Ля... Значит, вы все-таки получили доступ к нему",
                    "- Что ж, сомневаюсь, что это помешает моему плану...",
                    "Двери открываются..." },
                new String[] {
                    " -+ 1 +- Выйти из лифта " }, 0, null, "flame", null, false
            );
    }

    /**
     * This scene ends on a fight choice, like the two 7 scenes. The scene that shows the result is
     * not defined here.
     */
    private Situation scene_apocalypse_end_quest_10(){
        return
            new Situation(
                "scene_apocalypse_end_quest_10",
                new String[] {
                    "Выйдя из лифта, вы проходите по мостикам, приближаясь все ближе к сердцу реактора",
                    "К вам навстречу по мостику идет еще один член Ордена. Вы оба останавливаетесь в паре метров друг от друга" },
                new String[] {
                    " -+ 1 +- Сражаться " }, 0, null, "flame", null, false
            );
    }

}
