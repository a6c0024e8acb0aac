package com.velravex.imperium;

/**
 * Builds the scene situations for the first fight with an entity in the house
 * and the arrival at the laboratory.
 */
public class Story {

	// ==================== Scene 'First Fight With Entity: House' (1/3) ====================

	/**
	 * Continuation of battle with entity
	 * @return Scene 'First Fight With Entity: House':2
	 */
	private Situation scene_first_fight_with_entity_house_2()
	{
		String scene_intro = " Прикоснувшись к книге, вы за мгновение успеваете понять, что что-то не так ";
		String entrance = "Очередная непонятная тварь, опрокинув шкаф, ревет и прыгает прямо на вас ";
		String start_answer = "Вы успеваете уклониться и достать оружие. Без боя не обойтись ";
		// Options use the " -+ n +- " label form shared by every scene here.
		String question = " -+ 1 +- Сражаться "; 
		// Of the scenes in this class, only this one passes -5 in the numeric slot; the others
		// pass 0. Like the others, it uses "monster_minion_2".
		Situation scene_interactive = new Situation("scene_first_fight_with_entity_house_2", new String[]{scene_intro, entrance, start_answer}, 
				new String[]{question}, -5, null, "monster_minion_2", null, false);
		return scene_interactive;
	}

	// ==================== Scene 'First Fight With Entity: House' (2/3) ====================

	/**
	 * Win of battle with entity
	 * @return Scene 'First Fight With Entity: House':3
	 */
	private Situation scene_first_fight_with_entity_house_win()
	{
		String scene_intro = " Монстр швыряет вас на пол и пытается пробить голову своей лапой, но вы уклоняетесь ";
		String middle = "Ухватив обломок шкафа, вы со всей силы ударяете им по голове твари. Пока та пребывает в замешательстве, вы заряжаете винтовку ";
		String start_answer = "Очередь из выстрелов завершает сражение. По стенам помещения брызгает черная кровь вместе с мелкими осколками хитина ";
		String question = " -+ 1 +- Взять книгу ";
		// This passes the same "monster_minion_2" string as the fight scene before it.
		Situation scene_interactive = new Situation("scene_first_fight_with_entity_house_win", new String[]{scene_intro, middle, start_answer},
				new String[]{question}, 0, null, "monster_minion_2", null, false);
		return scene_interactive;
	}

	// ==================== Scene 'First Fight With Entity: House' (3/3) ====================

	/**
	 * Win of battle with entity: part 2
	 * @return Scene 'First Fight With Entity: House':4
	 */
	private Situation scene_first_fight_with_entity_house_win_2()
	{
		// Register action 'Researching hybrid neuromorphs, part 1'
		Character.actions_list.add("Исследование гибридных нейроморфов, часть 1");
		// The registration above runs on every call of this method, before any text is built, so
		// it does not wait for the scene to be shown.
		String scene_intro = " Подняв с пола аптечку и записную книжку, вы открываете ее ";
		// getHeroName() is read here and again for middle_9, each time this scene is built.
		String middle_2 = "\"" + getHeroName() + ", я знаю, что ты нашел это. Ты был бесполезен до этого момента, но сейчас можешь здорово помочь мне\"";
		String middle_3 = "\"Неподалеку от этого места расположен один из корпусов местной лаборатории, откуда те твари, я думаю, и сбежали\"";
		String middle_4 = "\"И сейчас нам нужно прекратить их нашествие. Ах да, полагаю, ты вообще-то не проинформирован о происходящем\"";
		String middle_5 = "\"Эти существа - так называемые нейроморфы, а точнее - одна из их форм. Когда-то давно ты имел с ними дело, но забыл это\"";
		String middle_6 = "\"Пару лет назад Министерство Науки создало Объект - высшую из возможных форму нейроморфа, способную контролировать низших особей телепатией\"";
		String middle_7 = "\"Они говорили, что их исследование поможет людям достичь нового этапа цивилизации. Как видишь, это пошло не по плану\"";
		String middle_8 = "\"Объект, несмотря на размеры, перемещается достаточно быстро, но сейчас мы загнали его в угол\"";
		String middle_9 = "\"Спустись внутрь лаборатории, и помоги мне спасти этот чертов мир, " + getHeroName() + "\"";
		String middle_10 = "На следующей странице находится несколько схематичных изображений строения нейроморфов";
		String question = " -+ 1 +- В лабораторию ";
		String items_list = "Аптечка";
		String action_id = "Исследование гибридных нейроморфов, часть 1";
		String action_description = "По вашим предположениям, нейроморфы ранее как минимум частично были людьми, но теперь имеют обезображенные признаки неких членистоногих существ. Очевидно, их создают искусственно, но кто и зачем это делает, совершенно не ясно";
		// The action id repeats the text registered in Character.actions_list at the top of this
		// method, and the paragraphs keep their listed order; middle_2 follows scene_intro
		// directly, as there is no middle_1.
		Situation scene_interactive = new Situation("scene_first_fight_with_entity_house_win_2", new String[]{scene_intro, middle_2, middle_3, middle_4, middle_5, middle_6, 
				middle_7, middle_8, middle_9, middle_10}, new String[]{question}, 0, new Item(items_list, "Heal", 40), "forest", new Action(action_id, action_description), false);
		return scene_interactive;
	}

	// ==================== Scene 'First Fight With Entity: Lab' ====================

	/**
	 * Arrival at the laboratory
	 * @return Scene 'First Fight With Entity: Lab'
	 */
	private Situation scene_first_fight_with_entity_lab()
	{
		String scene_intro = "Выйдя из здания, вы начинаете спешно идти по дороге. Вокруг довольно тихо, за исключением взрывов и выстрелов вдалеке";
		String entrance = "Наконец вы обнаруживаете лабораторию - огромное многоэтажное здание, которое, похоже, так же имеет множество этажей под землей";
		String start_answer = "Пройдя через двор, вы толкаете одну из входных дверей. Внутри достаточно темно, но вам удается разглядеть следы на полу";
		String middle = "Теперь необходимо найти какой-нибудь спуск вниз. Однако лифт, как вы замечаете, сломан, и стоит надеяться на наличие лестницы";
		String question = " -+ 1 +- Искать лестницу ";
		Situation scene_interactive = new Situation("scene_first_fight_with_entity_lab", new String[]{scene_intro, entrance, start_answer, middle}, 
				new String[]{question}, 0, null, "forest", null, false);
		return scene_interactive;
	}

}
