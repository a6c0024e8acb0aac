package com.velravex.imperium;

/**
 * Each private method builds one scene as a new Situation on every call, so no scene object is
 * shared between calls.
 */
public class Story {

	/**
	 * The first Situation argument repeats the method name. Keep the two in step when renaming a
	 * scene. The option labels follow the " -+ N +- text " pattern, numbered from 1.
	 */
	private Situation scene_smugglers_quest() {
		return new Situation("scene_smugglers_quest",
				new String[] { 
				"Войдя на вокзал и достав из-за пояса пистолет, вы выстреливаете в одного из революционеров, охраняющих вход в поезд ",
				"Сразу же забежав за колонну, вы уклоняетесь от выстрелов и совершаете кувырок",
				"Очень удачный кувырок. Встав с земли почти мгновенно, вы снова стреляете, нейтрализуя еще одного охранника",
				"Однако спустя мгновение попадают и в вас. К счастью, бронежилет значительно замедлил пулю, поэтому та почти не нанесла ранений",
				"Еще один выстрел. Ваш противник падает. Путь свободен, можно идти дальше" }
				, new String[] { " -+ 1 +- Войти в поезд " }, -10, null, "central_eden", null, false);
	}
	private Situation scene_smugglers_quest_2() {
		return new Situation("scene_smugglers_quest_2",
				new String[] { 
				"Вдохнув воздуха, вы забегаете в поезд. Зазевавшийся солдат не успевает ничего предпринять перед тем, как вы вырубаете его ударом руки",
				"Теперь необходимо добраться до вагона с взрывоопасным оружием. Прикладом винтовки вы разбиваете стекло двери и открываете ее с другой стороны",
				"Где-то над поездом пролетают вертолеты Революции, ведя огонь по противникам. Сглотнув слюну, вы проходите через еще один вагон с забитыми окнами",
				"Достаточно темно. Включив фонарик, вы смотрите на квест-карту. До цели осталась пара вагонов" }
				, new String[] { " -+ 1 +- Идти дальше " }, 0, null, "revolutioner", null, false);
	}
	/**
	 * This scene passes -20, the largest negative value among these scenes. The others pass -10 or
	 * 0.
	 */
	private Situation scene_smugglers_quest_3() {
		return new Situation("scene_smugglers_quest_3",
				new String[] { 
				"Хм...",
				"Где-то впереди, кажется, к вам идет еще один революционер. Что за...",
				"Молниеносно приблизившись к вам, он наносит сокрушительный удар рукой",
				"Вас отбрасывает минимум на метр вглубь вагона. Вытунув вас оттуда, революционер закидывает вас на крышу и встает в боевую стойку",
				"Вы с трудом поднимаетесь. Ясно, Революция обзавелась боевыми экзоскелетами. Это все усложняет" }
				, new String[] { " -+ 1 +- Сражаться " }, -20, null, "revolutioner", null, false);
	}
	/**
	 * This scene and the boss-killed scene both hand out an Item named "Меха-меч". The item here
	 * carries 28.
	 */
	private Situation scene_smugglers_quest_3_win() {
		return new Situation("scene_smugglers_quest_3_win",
				new String[] { 
				"Заблокировав удар, вы скользите по крыше поезда. Не упасть в данной ситуации трудновато",
				"Выпустив пару пуль в противника, вы осторожно отпрыгиваете в сторону. Революционер пробивает крышу вагона своим кулаком",
				"Достав кинжал, он скрещивает с вами клинки. Поняв, что в силе вам его не опередить, вы снова уходите в сторону ",
				"Успев в нужное мгновение среагировать, вы хватаете винтовку и прикладом ударяете по затылку врага. Тот, пошатнувшись, падает с уже едущего поезда",
				"Попытавшись удержаться, он, однако, не справляется - уже поврежденный за бой экзоскелет ломается, оставив в поезде лишь воткнутный меха-меч",
				"Нужно скорее остановить поезд" }, new String[] { " -+ 1 +- Пройти дальше " }, 0,
				new Item("Меха-меч", "Weapon", 28), "central_eden", null, false);
	}
	/**
	 * This Item reuses the name "Меха-меч" but carries 26 rather than 28, so the two scenes give
	 * different values.
	 */
	private Situation scene_smugglers_quest_3_boss_killed() {
		return new Situation("scene_smugglers_quest_3_boss_killed",
				new String[] { 
				"В следующем вагоне вы замечаете пару пятен крови и дыр в потолке. Здесь явно проходило сражение",
				"Рядом лежит обломок экзоскелета и меха-меч от него. Вы поднимаете находку и идете дальше",
				"Похоже, больше тяжелых преград на вашем пути не будет" }, new String[] { " -+ 1 +- Пройти дальше " }, 0,
				new Item("Меха-меч", "Weapon", 26), "central_eden", null, false);
	}

	}
