package com.velravex.imperium;

/**
 * Builds the scene definitions for the laboratory mission, including the
 * pursuer encounter and its outcomes.
 */
public class Story {

    /**
     * Each scene passes its own method name as the first argument, and every method builds a new
     * Situation on each call with nothing cached.
     */
    private Situation scene_order_lab_mission_lab_6() {
        // The only option string here has the same " -+ 1 +- " prefix as every option in this
        // class, followed by "..." instead of a label.
        Situation s = new Situation("scene_order_lab_mission_lab_6", new String[] {
                "Да, это оно. На столе стоит некое устройство, чем-то напоминающее швейную машинку, и папка с документацией к нему",
                "Отлично, пора уходить... Свет вдруг гаснет",
                "За собой вы слышите тяжелое дыхание. У входа в комнату стоит \"Адам\"",
                "Его странное и тело и механизм, прикрепленный к нему, испещрены черной субстанцией. Гротексное тело, как у нейроморфа, но крупнее, закрывает проход",
                "Из него торчат устройства наподобие катушек Теслы, извергающие электрические разряды. Лицо самого \"Адама\" зависло в болезненной гримасе"
        }, new String[]{" -+ 1 +- ... "}, 0, null, "bunker", null, false);
        return s;
    }

    private Situation scene_order_lab_mission_pursuer() {
        // The hero name is concatenated while this method runs, so the Situation keeps the name as
        // it was then and reflects a later change only if the scene is built again.
        Situation s = new Situation("scene_order_lab_mission_pursuer", new String[]{
                "Из динамика на теле существа вы слышите голос... Голос Сиджила",
                "- Так, так, так. В общем, я несколько изменил мнение о тебе за последнее время, и поэтому решил создать его",
                "- Специально адаптированный для сражений с такими как ты нейроморф. А так же обладающий более человеческим сознанием!",
                "- Я подумал, что использовать для носителя тела \"Адама\" было бы веселой идеей! Да и за годы нашей работы над ним он привык к такому!",
                "- Давай же, Преследователь! Покажи мне и " + getHeroName() + " то, на что ты способен!"
        }, new String[]{" -+ 1 +- Бежать "}, 0, null, "pursuer", null, false);
        return s;
    }

    private Situation scene_order_lab_mission_pursuer_2() {
        // The text array order is the order of the lines, and the single option labels the boss
        // fight that follows.
        Situation s = new Situation("scene_order_lab_mission_pursuer_2", new String[]{
                "- Ха-ха, куда ты? Твои попытки сбежать окажутся тщетными!",
                "Выбежав в одну из дверей, вы включаете фонарик и начинаете бежать к лифту. Оборудование и документы у вас в сумке",
                "А вот и лифт!",
                "... Не работает?",
                "- Пока Преследователь жив, электричество не появится! Сражайся!",
                "Монстр с грохотом мчится за вами. Битвы не избежать..."
        }, new String[]{" -+ 1 +- Босс - Преследователь "}, 0, null, "pursuer", null, false);
        return s;
    }

    private Situation scene_order_lab_mission_pursuer_win() {
        Situation s = new Situation("scene_order_lab_mission_pursuer_win", new String[] {
                "Уклонившись от удара клинка Преследователя, вы хватаете его за руку и вонзаете этот клинок в него самого",
                "Преследователь шатается и падает на колени. Свет в лаборатории загорается",
                "Сиджил снова пытается что-то сказать, но вы разбиваете ногой динамик. Проблема решена",
                "Зайдя в лифт, вы поднимаетесь наверх. К счастью, здесь вас встречают солдаты, а не нейроморфы",
                "- Скорее! У тебя есть еще одно срочное поручение от Нёцаха, так что быстрее лезь в дирижабль",
                "- Он хочет, чтобы ты встретился с ним в Юго-восточном Эдеме. Там сейчас идет сражение",
                "Что же на этот раз?"
        }, new String[]{" -+ 1 +- Продолжить свой путь "}, 0, null, "ruins", null, false);
        return s;
    }

    /**
     * This matches scene_order_lab_mission_pursuer_win line for line except the fifth text line,
     * which names a different sender of the next order, so any edit to the shared lines must be
     * made in both methods.
     */
    private Situation scene_order_lab_mission_pursuer_win_for_revolution() {
        Situation s = new Situation("scene_order_lab_mission_pursuer_win_for_revolution", new String[] {
                "Уклонившись от удара клинка Преследователя, вы хватаете его за руку и вонзаете этот клинок в него самого",
                "Преследователь шатается и падает на колени. Свет в лаборатории загорается",
                "Сиджил снова пытается что-то сказать, но вы разбиваете ногой динамик. Проблема решена",
                "Зайдя в лифт, вы поднимаетесь наверх. К счастью, здесь вас встречают солдаты, а не нейроморфы",
                "- Скорее! У тебя есть еще одно срочное поручение от Айзека, так что скорее иди к дирижаблю",
                "- Он хочет, чтобы ты встретился с ним в Юго-восточном Эдеме. Там сейчас идет сражение",
                "Что же на этот раз?"
        }, new String[]{" -+ 1 +- Продолжить свой путь "}, 0, null, "ruins", null, false);
        return s;
    }
}
