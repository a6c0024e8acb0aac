package com.velravex.imperium;

/*
 * Builders for the Netzach branch of situations. getHeroName() is declared
 * in another part of this class.
 */
public class Story {

private Situation way_with_netzach_generator_entity_win() {
    // The first argument repeats the builder's own method name. The same holds in every builder
    // here.
    return new Situation("way_with_netzach_generator_entity_win", new String[]{"Вас оглушает. Ворота прогибаются вашу в сторону под действием ударной волны, но еще стоят","Объект пронзительно ревет, но затем постепенно стихает. Нёцах, скрестив руки, ждет смерти существа","Наконец он сообщает вам, что можно идти. Вы оборачиваетесь и начинаете топать вслед за ним по очередному коридору ","Тихий неразборчивый шепот доносится до вас..."}, new String[]{" -+ 1 +- Продолжить свой путь "}, 0, null, "corridor", null, false);
};

private Situation way_with_netzach_crossroad() {
    return new Situation("way_with_netzach_crossroad", new String[]{"Вы спрашиваете Нёцаха, почему этот коридор такой длинный","- Это не простой коридор. Это - скрытый способ свалить отсюда. И он ведет на достаточное расстояние от лаборатории","- Когда мы выйдем, отправимся в Аванпост. Конечно, если ты согласишься помогать. А если нет... я раздавлю ногой твою ненавистную рожу","Дипломат из него явно сомнительный","- А вот и развилка. Теперь нам придется разделиться. Ты, как я заметил, очень удачливый, поэтому не думаю, что тебе нужна моя помощь","- В той стороне находится один из наших блокпостов. Пойди туда и найди доступы к радиовышке, тогда я вызову вертолет"}, new String[]{" -+ 1 +- А куда пойдешь ты? "}, 0, null, "corridor", null, false);
};

private Situation way_with_netzach_crossroad_2() {
    return new Situation("way_with_netzach_crossroad_2", new String[]{"- Я должен буду к этой радиовышке попасть, а вокруг, должно быть, немало чертовых нейроморфов","- Иди уже. "}, new String[]{" -+ 1 +- К блокпосту "}, 0, null, "corridor", null, false);
};

private Situation way_with_netzach_outpost() {
    // Unlike the corridor builders, this one passes "outpost_2" where the others pass "corridor".
    return new Situation("way_with_netzach_outpost", new String[]{" Похоже, здесь никого нет... ","После нападения нейроморфов этот блокпост был покинут, но возможно, в местном архиве есть пароль от радиовышки ","Вы поднимаетесь по лестнице к лифту, чтобы попасть к архиву ","Двери открываются... ","Пройдя в центр комнаты, вы оглядываетесь в поисках терминала. Да, он здесь и работает","Некий шорох заставляет вас испуганно обернуться","- Здравствуй"}, new String[]{" -+ 1 +- ... "}, 0, null, "outpost_2", null, false);
};

private Situation way_with_netzach_isaac() {
    // This is the only builder in this part that passes an Action. The others pass null in that
    // position.
    return new Situation("way_with_netzach_isaac", new String[]{"- Меня зовут Айзек. Я - глава Министерства Образования ","- Я находился здесь, когда начался весь этот ужас, и планировал забрать кое-что из этого архива, прежде чем уходить","- Мой начальник давно рассказывает о тебе. Но я бы не советовал тебе доверять ему","- И да, убери пушку, если мы планируем поговорить. Раз уж мы встретились, у меня есть предложение"}, new String[]{" -+ 1 +- Предложение? ", " -+ 2 +- Начальник? "}, 0, null, "isaac", new Action("Знакомство с Революцией", "Ваше приключение привело к вас к достаточно любезному главе Министерства Образования. Айзек, похоже, очень значимое лицо в кругу революционеров, готовящих восстание. К чему оно может привести, еще неизвестно"), false);
};

private Situation way_with_netzach_isaac_question_1() {
    // getHeroName() is called while this Situation is being built, so the name is fixed into the
    // text at that moment. A name changed later only appears in situations built after the change.
    return new Situation("way_with_netzach_isaac_question_1", new String[]{"- Хе-хе, только между нами, ладно? Я собираю восстание вместе с еще одной значимой особой ","- Да, ты ведь пока не добрался до нее... Подожди, рано или поздно она встанет на твоем пути","- Но нам не стоит сражаться. Знай, этот лживый мир не приведет ни к чему хорошему, и мы только хотим предотвратить катастрофу","- А что насчет тебя... Ты стратегически важен, "+getHeroName()+". И своим вступлением ты внесешь огромный вклад в Революцию","- Уже скоро мы начнем действовать. И да, на всякий случай... Ты всегда можешь связаться с нами"}, new String[]{" -+ 1 +- Вступить в Революцию ", " -+ 2 +- Начальник? "}, 0, null, "isaac", null, false);
};

}
