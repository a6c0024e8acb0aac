package com.velravex.imperium;

/**
 * Keeps the player's place in the narrative; each situation method builds a new Situation whenever
 * it is called.
 */
public class Story {
    /**
     * current_part and isLocal are static and shared by all Story instances, while
     * current_situation belongs to each instance.
     */
    static String current_part = "start_story";
    static boolean isLocal;
    Situation current_situation = Story.start_story;

    // Moves the story on from the current situation; i is the index of the chosen option
    private void way_with_netzach(int i) {
        // Cases match the name strings passed to each Situation; a name with no case falls to
        // default and leaves the situation unchanged.
        switch (current_situation.name) {
            case ("way_with_netzach_start"):
                current_situation = way_with_netzach_talk_with_netzach();
                break;
            case ("way_with_netzach_talk_with_netzach"):
                current_situation = way_with_netzach_generator();
                break;
            case ("way_with_netzach_generator"):
                current_situation = way_with_netzach_generator_entity();
                break;
            case ("way_with_netzach_generator_entity"):
                current_situation = way_with_netzach_generator_entity_win();
                break;
            case ("way_with_netzach_generator_entity_win"):
                current_situation = way_with_netzach_crossroad();
                break;
            case ("way_with_netzach_crossroad"):
                current_situation = way_with_netzach_crossroad_2();
                break;
            case ("way_with_netzach_crossroad_2"):
                current_situation = way_with_netzach_outpost();
                break;
            case ("way_with_netzach_outpost"):
                current_situation = way_with_netzach_isaac();
                // Recorded when the meeting starts, whichever way it ends.
                Character.actions_list.add("Встреча с Айзеком");
                break;
            case ("way_with_netzach_isaac"):
                // Only index 0 picks the first option; any other value, including an out-of-range
                // one, takes the second.
                if (i == 0) {
                    current_situation = way_with_netzach_isaac_question_1();
                } else {
                    current_situation = way_with_netzach_isaac_question_2();
                }
                break;
            // Questions 1 and 2 lead to each other, so the player can loop between them until
            // choosing agree or disagree.
            case ("way_with_netzach_isaac_question_1"):
                if (i == 0) {
                    current_situation = way_with_netzach_isaac_agree();
                } else {
                    current_situation = way_with_netzach_isaac_question_2();
                }
                break;
            case ("way_with_netzach_isaac_question_2"):
                if (i == 0) {
                    current_situation = way_with_netzach_isaac_question_1();
                } else {
                    current_situation = way_with_netzach_isaac_disagree();
                }
                break;
            // Agreeing skips way_with_netzach_end and joins the shared ending at end_2, recording
            // the pact on the way.
            case ("way_with_netzach_isaac_agree"):
                current_situation = way_with_netzach_end_2();
                Character.actions_list.add("Договор с Айзеком");
                break;
            case ("way_with_netzach_isaac_disagree"):
                current_situation = way_with_netzach_end();
                break;
            case ("way_with_netzach_end"):
                current_situation = way_with_netzach_end_2();
                break;
            case ("way_with_netzach_end_2"):
                current_situation = way_with_netzach_end_3();
                break;
            case ("way_with_netzach_end_3"):
                current_situation = way_with_netzach_end_4();
                break;
            case ("way_with_netzach_end_4"):
                current_situation = way_with_netzach_end_5();
                break;
            case ("way_with_netzach_end_5"):
                current_situation = way_with_netzach_end_6();
                break;
            case ("way_with_netzach_end_6"):
                current_situation = way_with_netzach_end_7();
                break;
            case ("way_with_netzach_end_7"):
                current_situation = way_with_netzach_end_8();
                break;
            case ("way_with_netzach_end_8"):
                current_situation = way_with_netzach_end_9();
                break;
            case ("way_with_netzach_end_9"):
                // This text must match the entry added on leaving way_with_netzach_isaac_agree
                // exactly, or every run takes the disagree ending.
                if (Character.actions_list.contains("Договор с Айзеком")) {
                    current_situation = way_with_netzach_end_10_agree();
                } else {
                    current_situation = way_with_netzach_end_10_disagree();
                }
                break;
            case ("way_with_netzach_end_10_agree"):
                // current_part is set before saving so the saved character resumes in the new
                // part; isLocal picks which game class writes the save.
                current_part = "outpost_mission_for_revolution";
                current_situation = outpost_mission_for_revolution_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            case ("way_with_netzach_end_10_disagree"):
                // Same order as the agree ending: set the part first, then save.
                current_part = "order_lab_mission";
                current_situation = scene_order_lab_mission_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            default:
                break;
        }
    }

    private Situation way_with_netzach_start() {
        String[] text = {" Вместе с Нёцахом вы идете по полуразрушенному затемненному коридору. Он молчит"};
        String[] options = {" -+ 1 +- Спросить, куда вы идете "};
        // This name must equal a case label in way_with_netzach, or the story cannot advance from
        // here.
        return new Situation("way_with_netzach_start", text, options, 80, null, "corridor", null, false);
    }

    private Situation way_with_netzach_talk_with_netzach() {
        String[] text = {"- Прямо к Объекту. Взорвем тут все к чертям и дело с концом - Нёцах отвечает вам недружелюбно ",
                "- Если мои суждения верны, тварь залезла в локальный энергогенератор. Я собираюсь снять с него ограничение мощности и запустить ",
                "- Тогда генератор перегреется и убьет Объект, а это нам и надо... ",
                "- Почему мы должны делать все за Министерство Науки?",
                "Впереди виден тусклый свет. Ваш напарник просит вас идти тише "};
        String[] options = {" -+ 1 +- К генератору "};
        return new Situation("way_with_netzach_talk_with_netzach", text, options, 0, null, "corridor", null, false);
    }

    private Situation way_with_netzach_generator() {
        String[] text = {" Вы выходите к помещению со множеством компьютеров и терминалов, большинство из которых выключены или сломаны ",
                "Стена напротив вас стеклянная, и открывает вид на механизм генератора ",
                "Нёцах достает из сумки ключ-карту и вставляет в один из терминалов. Затем он набирает на консоли некую команду",
                "За стеклянной стеной загорается свет. Генератор запущен "};
        String[] options = {" -+ 1 +- ... "};
        return new Situation("way_with_netzach_generator", text, options, 0, null, "generator", null, false);
    }

    private Situation way_with_netzach_generator_entity() {
        String[] text = {"- Теперь нам нужно уходи... - резкий грохот заглушает слова Нёцаха",
                "Стеклянная стена ломается, и несколько механических манипуляторов хватают вашего напарника ",
                "Швырнув его куда-то на нижний ярус, Объект сильнее вылазит из тени к вам",
                "Огромное, странной формы существо, отдаленно напоминающее членистоногое, открывает огромный зубастый рот и несколько глаз",
                "Объект смотрит на вас, жутко улыбаясь. Но... вы замечаете в его взгляде нечто знакомое",
                "Пол трескается. Помещение наклоняется, после чего вы падаете вниз к Нёцаху ",
                "Тот, схватив вас за руку, предотвращает вашу гибель от падения ",
                "- Бежим отсюда! ",
                "Перед вами открываются ворота. Вбежав туда, вы тут же нажимаете на рядом стоящем терминале кнопку их закрытия"};
        String[] options = {" -+ 1 +- В укрытие "};
        return new Situation("way_with_netzach_generator_entity", text, options, -10, null, "entity", null, false);
    }

}
