package com.velravex.imperium;

/**
 * Each method builds a new Situation on every call. None is cached, so two calls never return the
 * same object.
 */
public class Story
{
	private Situation scene_order_end_quest_7_win(){
		// The first argument repeats the method name exactly, as in every scene here, so renaming
		// one side means renaming the other. getHeroName() runs when this Situation is built, so
		// the line shows whatever name is current at that call.
		return new Situation("scene_order_end_quest_7_win", new String[] {
				"Пригнувшись под лезвие противника, вы хватаете обломок турели и обрушиваете его роботу на голову",
				"- " + getHeroName() + ", надеюсь, с тобой все в порядке! Скорее двигайся к башне, Ханиэль нам сильно мешает!"
		},
		new String[] {" -+ 1 +- Идти дальше "},0,null,"outpost",null, false);
	}
	
	/**
	 * Each scene offers exactly one choice, written as " -+ 1 +- " followed by its label. The
	 * arguments after it stay 0, null, a scene tag, null and false throughout.
	 */
	private Situation scene_order_end_quest_8(){
		return new Situation("scene_order_end_quest_8", new String[] {
				"Вбежав в лифт в башню, вы нажимаете на кнопку верхнего этажа",
				"Двери лифта закрываются...",
				"Вот и пункт управления. Выстрелив в стоящего здесь солдата из пистолета со снотворным, вы проводите ключ-картой по терминалу",
				"[ЗАПУСК ПОДАВЛЕНИЯ СИСТЕМ АНГЕЛА]"
		},
		new String[] {" -+ 1 +- ... "},0,null,"outpost",null, false);
	}
	
	private Situation scene_order_end_quest_9(){
		return new Situation("scene_order_end_quest_9", new String[] {
				"На дисплее рядом с вами появляется лицо Нёцаха",
				"- Не смей идти дальше, идиот. Ты не сможешь мне противостоять, кем бы ты ни был",
				"- Уверяю тебя, если ты не прекратишь, мне придется стереть тебя в порошок",
				"[ПОДАВЛЕНИЕ СИСТЕМ АНГЕЛА ПОЛНОСТЬЮ ЗАВЕРШЕНО]",
				"Поврежденный Ханиэль падает с неба, частично руша главный корпус Аванпоста"		
		},
		new String[] {" -+ 1 +- К Нёцаху "},0,null,"outpost",null, false);
	}
	
	private Situation scene_order_end_quest_10(){
		return new Situation("scene_order_end_quest_10", new String[] {
				"Пробежав сквозь масштабное сражение двух фракций, вы добираетесь до верхнего этажа главного корпуса",
				"Вход в кабинет Нёцаха перед вами. Вы прикрепляете к двери бомбу и отходите. Пять... четыре... три... два... один...",
				"Дверь слетает с петель и падает. В просторном, богато обустроенном помещении, стоит Нёцах..."
		},
		new String[] {" -+ 1 +- ... "},0,null,"outpost",null, false);
	}	
	
	/**
	 * From this scene on the tag argument is "netzach_boss" instead of "outpost", and scenes 11 to
	 * 16 all keep it.
	 */
	private Situation scene_order_end_quest_11(){
		return new Situation("scene_order_end_quest_11", new String[] {
				"- О, все-таки ты дошел… Я сожалею, что не убил тебя с самого начала. Ты оказался куда большей проблемой, чем мы с Сиджилом думали",
				"- И почему? Неужели ты считаешь свое жалкое свободолюбие достойным существования?",
				"- Достойным мешать моей идеальной кампании? Я создал мир, где все счастливы и понимают друг друга даже без твоей \"свободы\""
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}
	
	private Situation scene_order_end_quest_12(){
		return new Situation("scene_order_end_quest_12", new String[] {
				"- Но нет, ты спрятал в себе единственную уязвимость моего плана и хранил ее в тайне многие годы, а теперь Пакт тонет в войне, как когда-то давно..."
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}
	
	private Situation scene_order_end_quest_13(){
		return new Situation("scene_order_end_quest_13", new String[] {
				"- Все, что я любил, было уничтожено из-за \"свободы\"",
				"- И \"свобода\" могла покончить с человечеством, если бы не я, у которого оказалось достаточно воли и силы, чтобы сделать правильный выбор за всех остальных",
				"- Посмотри, как хрупка утопия. Одна лишь глупость Ход вместе с твоим появлением разрушили все, что я создал за свою жизнь ",
				"- И теперь свобода, как вирус, поглощает некогда прекрасный Пакт. А ваша победа… если она возможна, она усугубит положение еще сильнее "
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}
	
	private Situation scene_order_end_quest_14(){
		return new Situation("scene_order_end_quest_14", new String[] {
				"- Я не позволю вам всем идти против правильного решения. Вы все будете уничтожены моими силами",
				"- Вы будете разорваны на части, утоплены и сожжены на глазах друг у друга, и тогда, быть может, весь мир наконец убедится в том... ",
				"- ...ЧТО В ЭТОЙ ИСТОРИИ ГЕРОЙ - Я!"
		},
		new String[] {" -+ 1 +- Финальный босс - Нёцах "},0,null,"netzach_boss",null, false);
	}	
	
	private Situation scene_order_end_quest_15(){
		return new Situation("scene_order_end_quest_15", new String[] {
				"- Я высвобожу всю свою силу, если понадобится! Я сделаю все, чтобы этот бой завершил эту войну в мою пользу!",
				"Поле боя охвачено огнем"
		},
		new String[] {" -+ 1 +- Сражаться "},0,null,"netzach_boss",null, false);
	}
	
	/**
	 * This ends with the same closing line as scene 15, "Поле боя охвачено огнем", so edits to one
	 * may need copying to the other.
	 */
	private Situation scene_order_end_quest_16(){
		return new Situation("scene_order_end_quest_16", new String[] {
				"- Разве ты не понимаешь? Одна твоя решительность тебя не спасёт! ",
				"Поле боя охвачено огнем"
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}	
}
