package com.velravex.imperium;

/**
 * Each private method builds one scene as a new Situation from its id, text lines, options and
 * background name. This region holds the laboratory mission scenes.
 */
public class Story {

	//region LABORATORY

	private Situation scene_order_lab_mission_lab_2() {
		// The id string is exactly the method name. Keep both in step when renaming a scene.
		String sName = "scene_order_lab_mission_lab_2";

		String[] linesDefault = {
				// тексты сцены
				"Здесь, под землей, абсолютно тихо. Никаких свидетельств того, что наверху сейчас идет жестокое сражение",
				"Однако некоторое ощущение напряженности вас не покидает. Что-то в этом месте и вас не так...",
				"Не стоит медлить. Вы проходите дальше, пытаясь найти нужную комнату ",
		};
		// Each option line follows the pattern " -+ N +- text", with N counting up from 1 in list
		// order.
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Продолжить поиски ",
		};
		String linesBackground = "bunker";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_3() {
		String sName = "scene_order_lab_mission_lab_3";

		String[] linesDefault = {
				// тексты сцены
				"...",
				"Ч-что это?",
				"Непонятное существо, прикрепленное множеством проводов к различным устройствам ",
				"Оно напоминает торс человека, серьезно поврежденный - отдельные куски плоти расположены по всему скелету ",
				"Все они соединены проводами к уже неработающим датчикам ",
				"К голове приставлено несколько металлических пластин, уже начавших ржаветь. На одной из них виднеется надпись \"Адам\" ",
		};
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Продолжить поиски ",
		};
		// Scenes 3, 4, 5 and 5_adam share the "adam" background. The others here use "bunker".
		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_4() {
		String sName = "scene_order_lab_mission_lab_4";

		String[] linesDefault = {
				// тексты сцены
				"Это жуткое зрелище вызывает у вас очередной приступ...",
				"Все в ваших глазах расплывается... Где-то рядом с вами появляется несколько человекоподобных теней",
				"Они смотрят на \"Адама\" и выполняют какие-то движения руками, будто записывают что-то в блокноты",
				"Довольно резко видение обрывается. Кажется, вы слышали неподалеку какой-то звук. А может, он вам привиделся... ",
				"Следующая дверь требует сканирования отпечатка руки, однако сам сканер не работает. Нужно подать на него ток ",
				"А вот и рубильник. Стоит надеяться, что когда вы включите электричество, ничего плохого не произойдет",
		};
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Включить электричество ",
		};
		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_5() {
		String sName = "scene_order_lab_mission_lab_5";

		String[] linesDefault = {
				// тексты сцены
				"С задержкой в пару секунд несколько ламп в помещении снова загораются. Сканер также начинает работать",
				"Неожиданно вы слышите тяжелый, болезненный вдох. \"Адам\", медленно шевелясь, с трудом поворачивает голову на вас",
				"Он обездвижен и прикован к механизму, поэтому вряд ли опасен. Скорее, он вызывает жалость...",
				"Нужно торопиться. Неизвестно, что сейчас происходит наверху и как много у вас времени ",
		};
		// Two options here, and only here, and this region has two scene-5 follow-ups, _5_scanner
		// and _5_adam. The adam scene offers only "Сканер", so both choices end at the scanner
		// scene.
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Сканер ",
				" -+ 2 +- \"Адам\" ",
		};
		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_5_adam() {
		String sName = "scene_order_lab_mission_lab_5_adam";

		// задержка печати текста для этой сцены
		TypeWriter.mDelay = 50;

		// The delay set above is written to a static field, so it stays at 50 for every scene
		// built after this one until another scene assigns it again. The scanner scene assigns 35.
		String[] linesDefault = {
				// тексты сцены
				"- М-мне боль...но...",
				"- Элек...трич-чест-т-т-во... з-з-зач-ч-чем",
				"- П-п-прош-шу... от-тключ-ч-чи е-е-его",
				"От голоса \"Адама\" вам не по себе. И вы... не можете отключить электричество, иначе не пройдете дальше ",
				"Вы сглатываете слюну и поворачиваетесь к сканеру",
		};

		String[] linesOptions = {
				// список опций
				" -+ 1 +- Сканер ",
		};

		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_5_scanner() {
		String sName = "scene_order_lab_mission_lab_5_scanner";

		// задержка печати текста для этой сцены
		TypeWriter.mDelay = 35;

		// This overwrites the delay of 50 left by the adam scene, so both paths through scene 5
		// continue at 35.
		String[] linesDefault = {
				// тексты сцены
				"Вы с жалостью смотрите на бедное существо. Кто и зачем его сотворил... виновны ли вы в этом? Вы не помните",
				"Одно ясно - лаборатория и происходившее в ней связано с вами. Но зачем все это?",
				"Подойдя к сканеру, вы прикладываете к нему левую ладонь. Индикатор загорается зеленым, и дверь дальше открывается",
				"Похоже, эта комната вам и нужна ",
		};
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Осмотреть оборудование ",
		};
		String linesBackground = "bunker";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	//endregion

} // class Story
