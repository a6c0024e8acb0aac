package com.velravex.imperium;

/**
 * Static fields are shared by every Story instance; only current_situation and hospital belong to
 * one object.
 */
public class Story
{
	//текущая битва
	private static Battle battle;

	//текущая часть истории
	static String current_part = "start_story";

	//режим игры
	static boolean isLocal;

	//текущая сцена
	Situation current_situation = start_story;

	private boolean hospital = false;


	private Situation scene_hospital_die()
	{
		String scene_name = "scene_hospital_die";
		String description[] ={" Вероятно, ваш выбор неправилен ",
			"Согнувшись от резкой боли, вы хватаетесь за рану ",
			"Побег не удался, друг мой. Похоже, ты не тот самый избранный ",
			"Ваше многообещающее приключение заканчивается, не оправдав ожиданий "};

		String actions[] = {" -+ 1 +- Закончить игру "};
		int player_choice = -1000;

		return new Situation(scene_name, description, actions, player_choice, null, "shield", null, false);

	}

	private Situation scene_hospital_awakening()
	{
		String scene_name = "scene_hospital_awakening";
		String description[] ={" ... ",
			" Не успеваете вы открыть глаза, как кто-то будит вас ",
			"Этот кто-то, не дождавшись вашего пробуждения, хватает вас за руку и ",
			"ведёт к выходу из комнаты. Здание, в котором вы находитесь, напоминает больницу ",
			"Вас ведут по коридору, приложив к спине дуло ружья. "};

		String actions[] = {" -+ 1 +- Послушно идти ",
			" -+ 2 +- Вырваться "};
		int player_choice = 0;

		return new Situation(scene_name, description, actions, player_choice, null, "shield", null, false);

	}

	/**
	 * Advances one step, choosing the next scene by the current scene's name. Where a scene offers
	 * two actions, player_choice 0 takes the first and any other value the second. A name with no
	 * case leaves the scene unchanged.
	 */
	private void hospital ( int player_choice )
	{
		//установка локации и точки сохранения
		if (!isLocal){

			// The save point is rewritten on every step and always names scene_police_lose, so a
			// reload resumes at the entry of this part, not at the scene reached.
			StoryGame.hero.location = "hospital";
			StoryGame.hero.save_part = "hospital";
			StoryGame.hero.save_scene = "scene_police_lose";

		} else {

			LocalStoryGame.hero.location = "hospital";
			LocalStoryGame.hero.save_part = "hospital";
			LocalStoryGame.hero.save_scene = "scene_police_lose";

		}

		//переход к следующей сцене
		switch (current_situation.name) {

			case "scene_police_lose":

				current_situation = scene_hospital_awakening();

				break;

			case "scene_hospital_awakening":

				if (player_choice == 0) {

					current_situation = scene_hospital_cab_1();

				} else {

					current_situation = scene_hospital_die();

				}

				break;

			// The death scene has no successor; it stays current on every further call.
			case "scene_hospital_die":

				break;

			case "scene_hospital_cab_1":

				current_situation = scene_hospital_cab_2();

				break;

			case "scene_hospital_cab_2":

				current_situation = scene_hospital_cab_3();

				break;

			case "scene_hospital_cab_3":

				current_situation = scene_hospital_escape_1();

				break;

			case "scene_hospital_escape_1":

				if (player_choice == 0){

					// The battle is kept in a static field so it outlives this call. The fight
					// scene passed in has its own case below, which rejoins the main path at
					// scene_hospital_escape_2.
					battle = new Battle("Ближний бой", "Клешня", 10, 30, scene_hospital_escape_fight (), "shield");
					current_situation = battle.Generate("start", false);

				} else {

					current_situation = scene_hospital_escape_chem();

				}

				break;

			case "scene_hospital_escape_chem":

				if (player_choice == 0){

					current_situation = scene_hospital_escape_chem_wait();

				} else {

					current_situation = scene_hospital_escape_chem_electr();

				}

				break;

			// Waiting, fighting and the electrical branch all merge into the same next scene.
			case "scene_hospital_escape_chem_wait":
			case "scene_hospital_escape_fight":
			case "scene_hospital_escape_chem_electr_2":

				current_situation = scene_hospital_escape_2();

				break;

			case "scene_hospital_escape_chem_electr":

				current_situation = scene_hospital_escape_chem_electr_2();

				break;

			case "scene_hospital_escape_2":

				if (player_choice == 0){

					current_situation = scene_hospital_escape_2_fight ();

				} else {

					current_situation = scene_hospital_escape_2_run ();

				}

				break;

			case "scene_hospital_escape_2_fight":
			case "scene_hospital_escape_2_run":

				// Both the fight and the run raise the level by one, so the choice does not change
				// the reward.
				if (!isLocal){

					StoryGame.hero.level++;

				} else {

					LocalStoryGame.hero.level++;

				}

				current_situation = scene_hospital_escape_final();

				break;

			case "scene_hospital_escape_final":

				current_situation = scene_forest();

				break;

			case "scene_forest":

				// current_part is set before the save, so the save happens with the story already
				// moved to the mountain part.
				current_part = "mountain";

				current_situation = scene_mountain();

				if(!isLocal){

					StoryGame.saveCharacter();

				} else {

					LocalStoryGame.saveCharacter();

				}

				break;

		}


	}

	private Situation scene_hospital_cab_1 ()
	{
		String scene_name = "scene_hospital_cab_1";
		String description[] = {" Вас вводят в некий кабинет ",
			"Пройдя между столов, вы садитесь на кресло, к которому вас быстро фиксируют ",
			"Вы незаметно стараетесь нащупать возможность выбраться ",
			"Сотрудник, стоящий перед вами, включает проектор с каким-то тестированием "};

		String actions[] = {" -+ 1 +- Отвечать на вопросы "};
		int player_choice = 0;

		return new Situation(scene_name, description, actions, player_choice, null, "shield", null, false);

	}

	private Situation scene_hospital_cab_2 ()
	{
		String scene_name = "scene_hospital_cab_2";
		String description[] = {" Вы лицезреете на изображении с проектора некое подобие теста Роршаха ",
			"Вы отвечаете на вопросы. Кажется, ваши описания клякс на экране удовлетворительны ",
			"Однако следующий слайд кажется вам странным... ",
			"Волна спутанных мыслей, родившихся словно из ниоткуда, сбивает вас с толку ",
			"Вас накрывает волной тревоги. Вы пытаетесь высвободиться, будучи не в состоянии сдерживать свой страх ",
			"Доктор, видя это, бёрет в руки шприц с успокоительным, а вы дергаётесь всё сильнее "};

		String actions[] = {" -+ 1 +- Выбить шприц из рук "};
		int player_choice = 0;

		return new Situation(scene_name, description, actions, player_choice, null, "shield", null, false);

	}

	private Situation scene_hospital_cab_3 ()
	{
		String scene_name = "scene_hospital_cab_3";
		String description[] = {" Почувствовав прилив адреналина, вы чудом вырываетесь ",
			"Оглушив доктора быстрым ударом, вы хватаете шприц ",
			"Шприц представляет из себя устройство, похожее на пистолет ",
			"Внутри вы видете несколько капсул с медикаментами. Для перестрелок такое подойдет "};

		String actions[] = {" -+ 1 +- Оглядеться "};
		int player_choice = 0;

		return new Situation(scene_name, description, actions, player_choice, new Item("Пистолет со снотворным", "Weapon", 10), "shield", null, false);

	}

	private Situation scene_hospital_escape_1 ()
	{
		String scene_name = "scene_hospital_escape_1";

		String hero_current_weapon;

		if(!isLocal){

			// Requires the hero to have a current weapon; a null current_weapon throws
			// NullPointerException here. The name is read when the scene is built, so the text
			// shows the weapon held at that moment.
			hero_current_weapon = StoryGame.hero.current_weapon.name;

		} else {

			hero_current_weapon = LocalStoryGame.hero.current_weapon.name;

		}

		String description[] = {"Услышав шум, в кабинет заходит охранник",
			"Видя вас, он тут же поднимает пистолет и стреляет, однако вы уклоняетесь ",
			"Это ваш шанс! Нет времени долго решать, вы выиграли всего пару секунд ",
			"В вашем распоряжении " + hero_current_weapon + " и целый стол химических реактивов "};

		String actions[] = {" -+ 1 +- Вступить в бой ",
			" -+ 2 +- Смешать реактивы "};
		int player_choice = 0;

		return new Situation(scene_name, description, actions, player_choice, null, "shield", null, false);

	}


}
