package com.velravex.imperium;

public class Story {

	private static Battle battle;
	static String current_part = "start_story";
	static boolean isLocal;
	Situation current_situation = Story.start_story;

	private Situation scene_fall_of_zeppelin_fire_in_gun() {
		// isLocal picks which game's hero is read, here and in every other isLocal branch.
		var health = !isLocal ? StoryGame.hero.health : LocalStoryGame.hero.health;
		// This changes only the local copy; the hero's health is read here and never written back.
		health += (-1);
		// damage is 1 minus current health, e.g. health 30 gives -29; a hero at 1 health gets 0.
		var damage = (-1) * health;

		return new Situation("scene_fall_of_zeppelin_fire_in_gun",
				new String[] {
						"Наведя прицел на пушку дирижабля Нёцаха, вы нажимаете на кнопку \"Огонь\" ",
						"Ионный снаряд попадает в цель. Оружие искрится, и вдруг, окончательно сломавшись, открывает спонтанный огонь",
						"Заднюю половину вашего судна в тот же миг отрубает лазером, а сама пушка взрывается, отделив крыло от дирижабля Нёцаха",
						"Пошатнувшись, вы падаете на пол и хватаетесь за терминал, пытаясь удержаться ",
						"Дирижабль Нёцаха, похоже, теряет управление, и ударяется об ваш ",
						"Пара солдат с криками падают вниз. Нёцах, громко ругаясь матом, хватает вас за рубашку, пытаясь удержаться ",
						"- Какого [РУГАТЕЛЬСТВО УДАЛЕНО] ты вытворяешь? [РУГАТЕЛЬСТВО УДАЛЕНО], что нам теперь делать?",
						"Взрыв заглушает все крики министра. Диржиабль ударяется о землю, а вас оглушает грохотом",
						"Последним, что вы успеваете увидеть, оказывается лишь огонь, дым и оборванный плащ Нёцаха...",
						"Болезненно выдохнув, вы сплевываете кровью и теряете сознание..." },
				new String[] { " -+ 1 +- ... " }, damage, null, "flame", null, false);
	}

	private Situation scene_fall_of_zeppelin_fire_in_wing() {
		var health = !isLocal ? StoryGame.hero.health : LocalStoryGame.hero.health;
		health += (-1);
		// Same derivation as the gun scene: damage is 1 minus current health, e.g. 30 gives -29.
		var damage = (-1) * health;

		return new Situation("scene_fall_of_zeppelin_fire_in_wing",
				new String[] {
						"Наведя прицел на корпус дирижабля Нёцаха, вы нажимаете на кнопку \"Огонь\"",
						" Ионный снаряд попадает в цель. В бронированном корпусе судна образовывается крупная дыра",
						" Дирижабль шатается, и похоже, частично теряет управление",
						" Нёцах снова выстреливает по вам. Сильный грохот чуть не оглушает вас",
						" Ваше судно наклоняется. За этим следует столкновение с дирижаблем противника, из-за чего оба начинают быстро терять высоту",
						"Пара солдат с криками падают вниз. Нёцах, громко ругаясь матом, хватает вас за рубашку, пытаясь удержаться ",
						"- Какого [РУГАТЕЛЬСТВО УДАЛЕНО] ты вытворяешь? [РУГАТЕЛЬСТВО УДАЛЕНО], что нам теперь делать?",
						"Взрыв заглушает все крики министра. Диржиабль ударяется о землю, а вас оглушает грохотом",
						"Последним, что вы успеваете увидеть, оказывается лишь огонь, дым и оборванный плащ Нёцаха...",
						"Болезненно выдохнув, вы сплевываете кровью и теряете сознание..." },
				new String[] { " -+ 1 +- ... " }, damage, new Item("Кибернетический улучшитель", "Upgrader", 1), "flame", null,
				false);
	}

	/**
	 * Advances the chapter by one scene, keyed on the name of the scene now shown. Any name not
	 * listed leaves the scene unchanged.
	 */
	private void first_fight_with_entity(int choose) {
		// The saved scene is always the chapter's first scene, whichever scene is current, so a
		// resume restarts the chapter.
		if (!isLocal) {
			StoryGame.hero.save_part = "first_fight_with_entity";
			StoryGame.hero.save_scene = "scene_first_fight_with_entity_start";
		} else {
			LocalStoryGame.hero.save_part = "first_fight_with_entity";
			LocalStoryGame.hero.save_scene = "scene_first_fight_with_entity_start";
		}
		switch (current_situation.name) {
		case "scene_first_fight_with_entity_start":
			current_situation = scene_first_fight_with_entity_start_2();
			break;
		case "scene_first_fight_with_entity_start_2":
			// Only 0 picks the fight; any other value takes the peaceful branch. Both lead to the
			// same run scene.
			if (choose == 0) {
				current_situation = scene_first_fight_with_entity_fight();
			} else {
				current_situation = scene_first_fight_with_entity_not_fight();
			}
			break;
		case "scene_first_fight_with_entity_fight":
			current_situation = scene_first_fight_with_entity_run();
			break;
		case "scene_first_fight_with_entity_not_fight":
			current_situation = scene_first_fight_with_entity_run();
			break;
		case "scene_first_fight_with_entity_run":
			current_situation = scene_first_fight_with_entity_run_2();
			break;
		case "scene_first_fight_with_entity_run_2":
			current_situation = scene_first_fight_with_entity_trail();
			break;
		case "scene_first_fight_with_entity_trail":
			current_situation = scene_first_fight_with_entity_house();
			break;
		case "scene_first_fight_with_entity_house":
			current_situation = scene_first_fight_with_entity_house_2();
			break;
		case "scene_first_fight_with_entity_house_2":
			// The win scene is built now and handed to the battle, which then supplies the scenes
			// until the win scene returns here.
			battle = new Battle("Ближний бой", "Щупальце", 20, 40, scene_first_fight_with_entity_house_win(),
					"monster_minion_2");
			// The battle is kept in the static field so it outlives this call.
			current_situation = battle.Generate("start", false);
			break;
		case "scene_first_fight_with_entity_house_win":
			current_situation = scene_first_fight_with_entity_house_win_2();
			break;
		case "scene_first_fight_with_entity_house_win_2":
			current_situation = scene_first_fight_with_entity_lab();
			break;
		case "scene_first_fight_with_entity_lab":
			current_situation = scene_first_fight_with_entity_lab_2();
			break;
		case "scene_first_fight_with_entity_lab_2":
			current_situation = scene_first_fight_with_entity_lab_3();
			break;
		case "scene_first_fight_with_entity_lab_3":
			current_situation = scene_first_fight_with_entity_ghost();
			break;
		case "scene_first_fight_with_entity_ghost":
			battle = new Battle("Ближний бой", "Щупальце", 25, 100, scene_first_fight_with_entity_ghost_win(),
					"ghost_of_the_stairs");
			current_situation = battle.Generate("start", false);
			break;
		case "scene_first_fight_with_entity_ghost_win":
			if (!isLocal) {
				StoryGame.hero.inventory.add(new Item("Бронежилет C-0", "Armor", 10));
			} else {
				LocalStoryGame.hero.inventory.add(new Item("Бронежилет C-0", "Armor", 10));
			}
			// The part and the armor change before saveCharacter is called below.
			current_part = "way_with_netzach";
			current_situation = way_with_netzach_start();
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
}
