package com.velravex.imperium;

public class Story {
	/**
	 * Selects which game class holds the hero: false reads StoryGame.hero, true reads
	 * LocalStoryGame.hero.
	 */
	static boolean isLocal;

	

	/**
	 * Opening of the documents quest; the dialogue line takes the hero's name from getHeroName()
	 * and offers only the fight choice.
	 */
	private Situation scene_sigil_documents_quest_3() {		
		char[] heroNameLetters;
		// The selected class must already have a hero with a name, or the lookup below throws
		// before any scene is built.
		if(!Story.isLocal){
			heroNameLetters = StoryGame.hero.name.toCharArray();	
		} else {
			heroNameLetters = LocalStoryGame.hero.name.toCharArray();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < heroNameLetters.length; i++) {
			sb.append(heroNameLetters[i]);
			if (i < heroNameLetters.length - 1 ) {
				sb.append("-");
			}
		}
		return new Situation(
				"scene_sigil_documents_quest_3",
				new String[] {
						"Вы заходите внутрь кабинета... Здесь и должны быть нужные документы",
						"Достав из кармана сумки квест-карту, вы еще раз читаете инструкцию, прежде чем начать поиски",
						"Неожиданно дверь захлопывается...",
						"- З-д-р-а-в-с-т-в-у-й, " + getHeroName() + "...",
						"Преследователь стоит перед вами. Его лезвия, сверкая, испускают электрические разряды",
						"Лицо Адама, уже серьезно изуродованное, но такое же недвижимое, смотрит на вас полными боли глазами" },
				new String[] { " -+ 1 +- Сражаться ",  },
				0,
				null, "pursuer", null,	true,true);
		
	}
	
	/**
	 * Variant where the pursuer is already dead; it passes the same Item and "south_east_eden" as
	 * scene_sigil_documents_quest_win, so both routes hand over the same result.
	 */
	private Situation scene_sigil_documents_quest_3_boss_killed() {		
		return new Situation(
				"scene_sigil_documents_quest_3_boss_killed",
				new String[] {
						"Вы заходите внутрь кабинета... Здесь и должны быть нужные документы",
						"Стены помещения забрызганы кровью нейроморфа. В стену воткнуто лезвие с прикрепленным непонятным устройством",
						"Кто-то сражался здесь с Преследователем и победил...",
						"Но где сам нейроморф? Неужели и на этот раз он не погиб окончательно?",
						"Вы подходите к столу и берете бронированный чемоданчик",
						"Здесь также находится оружие, напоминающее пистолет со снотворным, но выглядещее куда более опасно. Вы берете его", 
						"Затем вы открываете панель для ввода пароля"},
				new String[] { " -+ 1 +- Сражаться ", },
				0,
				new Item("Инъектор", "Weapon", 25), "south_east_eden", 
				null,	true,true);
		
	}
	
	private Situation scene_sigil_documents_quest_win() {		
		return new Situation(
				"scene_sigil_documents_quest_win",
				new String[] {
						"С трудом уклонившись от рассекающего удара Преследователя, вы выпускаете в него всю обойму винтовки",
						"Забрызгав стену кровью, Преследователь падает на пол. Стоит надеяться, что в последний раз",
						"Вытерев свои руки об рубашку, вы подходите к столу и берете бронированный чемоданчик",
						"Здесь также находится оружие, напоминающее пистолет со снотворным, но выглядещее куда более опасно. Вы берете его", 
						"Затем вы открываете панель для ввода пароля"},
				new String[] { " -+ 1 +- Ввести пароль ", },
				0,
				new Item("Инъектор", "Weapon", 25), "south_east_eden", 
				null,	true,true);
		
	}
	
	/**
	 * Failed password outcome; it passes no item and the same "south_east_eden" as the success
	 * scene.
	 */
	private Situation scene_sigil_documents_quest_4_lose() {		
		return new Situation(
				"scene_sigil_documents_quest_4_lose",
				new String[] {
						"Вы... не знаете пароль",
						"Снова достав квест-карту, вы проверяете требование. И правда, для выполнения необходимо знание паролей"},
				new String[] { " -+ 1 +- Вернуться в штаб ",  },
				0,
				null, "south_east_eden", 
				null,	true,true);
		
	}
	
	/**
	 * Successful password outcome; unlike the failure scene it offers a second choice to view the
	 * documents.
	 */
	private Situation scene_sigil_documents_quest_4() {		
		return new Situation(
				"scene_sigil_documents_quest_4",
				new String[] {
						"Вы вспоминаете возможный подходящий пароль и вводите его. Отлично, вы угадали",
						"Слышен приятный щелчок замка. Вы открываете чемоданчик и достаете оттуда документы"},
				new String[] { " -+ 1 +- Вернуться в штаб ",  " -+ 2 +- Просмотреть документы "},
				0,
				null, "south_east_eden", 
				null,	true,true);
		
	}
	

	
}
