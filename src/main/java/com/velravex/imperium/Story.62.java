package com.velravex.imperium;

// Factory methods that build the scene situations for the jubilation quest, one method per scene.
public class Story {

	/**
	 * Opening scene of the chain. Each id string repeats its method name, and the scenes run from
	 * scene_jubilation_quest through scene_jubilation_quest_7, so keep names and ids matched when
	 * adding or renumbering scenes.
	 */
	private Situation
	scene_jubilation_quest() {
		// Every scene here offers exactly one choice, written as " -+ 1 +- " followed by its
		// label. Keep that layout when adding options.
		return new Situation(
			"scene_jubilation_quest",
			new String[]
			{
				"Вокруг штаба правительства летают вертолеты Революции, обстреливающие наступающих солдат Порядка",
				"Ветер шумит. Вы должны завершить это жестокое сражение победой революционеров",
				"У вас есть все нужные программы для взлома сифона"
			},
			new String[]
			{
				" -+ 1 +- Осмотреться "
			},
			0, null, "north_eden", null, false
		);
	}


	private Situation
	scene_jubilation_quest_2() {
		return new Situation(
			"scene_jubilation_quest_2",
			new String[]
			{
				"К сифону проще всего будет подобраться по мосту, на котором сражение идет с меньшей интенсивностью",
				"Рядом с вами стоит бронированная машина. Вы садитесь в нее и давите на педаль газа",
				"До сифона около 200-та метров... Вы включаете автоматический режим для турели на крыше машины"
			},
			new String[]
			{
				" -+ 1 +- ... "
			},
			0, null, "north_eden", null, false
		);
	}


	private Situation
	scene_jubilation_quest_3() {
		// This is the only scene in the chain that passes -20 as the integer argument, matching
		// the text where the shell hits the car. All other scenes pass 0.
		return new Situation(
			"scene_jubilation_quest_3",
			new String[]
			{
				"Что за...",
				"Взрывной снаряд врезается в вашу машину, заставив вас несколько раз перевернуться. К счастью, вы использовали ремень",
				"Дверь, крутясь, взлетает в небо и после с силой вонзается в землю"
			},
			new String[]
			{
				" -+ 1 +- Оглядеться "
			},
			-20, null, "flame", null, false
		);
	}


	/**
	 * Both robot scenes pass "art_robot" as the string argument. The other scenes pass
	 * "north_eden", or "flame" in scene 3.
	 */
	private Situation
	scene_jubilation_quest_4() {
		return new Situation(
			"scene_jubilation_quest_4",
			new String[]
			{
				"В метрах тридцати от вас стоит большой артиллерийский робот",
				"Он наводит на вас прицел и снова выстреливает, однако вы успеваете отбежать",
				"Придется сражаться..."
			},
			new String[]
			{
				" -+ 1 +- Сражаться "
			},
			0, null, "art_robot", null, false
		);
	}


	private Situation
	scene_jubilation_quest_5() {
		return new Situation(
			"scene_jubilation_quest_5",
			new String[]
			{
				"Робот, шатаясь, отставляет ногу назад и готовится к очередному выстрелу",
				"На вас направляется множество лазеров. С вашего расстояния до робота слышен его механический голос",
				"[КАЛИБРОВКА САМОНАВОДЯЩИХСЯ РАКЕТ МОДЕЛИ Z2]",
				"Все ясно..."
			},
			new String[]
			{
				" -+ 1 +- ... "
			},
			0, null, "art_robot", null, false
		);
	}


	private Situation
	scene_jubilation_quest_6() {
		return new Situation(
			"scene_jubilation_quest_6",
			new String[]
			{
				"Ракеты взлетают в небо, а затем разворачиваются и направляются в вашу сторону",
				"Вовремя среагировав, вы начинаете бежать в сторону меняющего позицию артиллерийского робота",
				"Проскользив под его двигающейся ногой, вы заставляете ракеты столкнуться с ним",
				"Грохот оглушает вас. В паре десятков сантиметров от вас пролетает обломок робота",
				"Вы выдыхаете. Бой завершен"
			},
			new String[]
			{
				" -+ 1 +- Взломать сифон "
			},
			0, null, "north_eden", null, false
		);
	}


	/**
	 * Final scene of the chain. Its single option returns to headquarters.
	 */
	private Situation
	scene_jubilation_quest_7() {
		return new Situation(
			"scene_jubilation_quest_7",
			new String[]
			{
				"У башни с сифоном есть лифт, ведущий наверх. Вы забегаете туда и спешно ударяете по кнопке верхнего этажа",
				"Двери закрываются...",
				"В пункте управления никого. Подбежав к терминалу, вы вставляете в него флешку и запускаете процесс взлома системы...",
				"Слегка механизированный голос Алан поздравляет вас с удачным завершением операции. Революция получает управление над сифоном",
				"Миссия выполнена. Нужно возвращаться в штаб"
			},
			new String[]
			{
				" -+ 1 +- Вернуться в штаб "
			},
			0, null, "north_eden", null, false
		);
	}

}
