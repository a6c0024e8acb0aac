package com.velravex.imperium;

public class Story {

    /**
     * Static, so every Story instance shares one current part; raid_quest switches it to
     * "revolution_hq" or "central_eden".
     */
    static String current_part = "start_story";
    /**
     * Chooses which hero gets changed: false (the default) means StoryGame.hero, true means
     * LocalStoryGame.hero.
     */
    static boolean isLocal;

    Situation current_situation = start_story;

    /**
     * The failed raid branch removes this same instance from the hero's inventory.
     */
    private Item keycard_12 = new Item("Квест-карта №12", "Quest Item", 1);

    /**
     * Each scene method builds a new Situation on every call, so text like getHeroName() below is
     * read when the scene is entered.
     */
    private Situation scene_union_quest_4() { return new Situation("scene_union_quest_4",new String[]{"Вы открываете дверь в диспетчерскую. Похоже, местные революционеры эвакуировались. Это замечательно","Подойдя к терминалу, однако, вы замечаете, что всякий сигнал отсутсвует ","[ОТЧЕТ ОБ ОШИБКЕ] СИГНАЛ ОТСУТСТВУЕТ. ПЕРЕГАЗРУЗИТЕ ИСТОЧНИК СИГНАЛА [\\ОТЧЕТ ОБ ОШИБКЕ]","Похоже, придется перезагружать системы радио-вышки. Сделать это, однако, можно только на терминале в ней самой","Время подняться туда"},new String[]{" -+ 1 +- На крышу "},0,null,"central_eden",null,false); }
    private Situation scene_union_quest_5() { return new Situation("scene_union_quest_5",new String[]{"По лестнице вы поднимаетесь на крышу переговорного пункта. Отсюда можно добраться до лифта в радио-вышке","Ветер свистит"},new String[]{" -+ 1 +- К радио-вышке "},0,null,"central_eden",null,false); }
    private Situation scene_union_quest_6() { return new Situation("scene_union_quest_6",new String[]{"Некий нарастающий шум отвлекает вас. Вы оборачиваетесь. В нескольких метрах от вас парит вертолет революционеров","- Здравствуй, " + getHeroName() + "! - из динамика на вертолете слышится голос Айзека - Знаешь, я до сих пор хочу завербовать тебя","- Однако я не собираюсь вот так просто отдавать вам, Порядку, важный стратегический объект, ясно?","- Уйди с нашей территории, иначе мне придется избавиться от тебя!"},new String[]{" -+ 1 +- Сражаться "},0,null,"helicopter",null,false); }
    private Situation scene_union_quest_6_boss_killed() { return new Situation("scene_union_quest_6_boss_killed",new String[]{"Вы проходите мимо воткнутого в крышу горящего крыла вертолета. Повсюду валяются обломки","Здесь явно проходило сражение. Подойдя к обломкам, вы обнаруживаете отвалившийся гранатомет","Он немного поврежден, но может пригодиться"},new String[]{" -+ 1 +- К радио-вышке "},0,new Item("XM-99","Weapon",40),"helicopter",null,false); }
    /**
     * Same item name as the boss-killed branch, but the last argument is 45 here and 40 there.
     */
    private Situation scene_union_quest_6_win() { return new Situation("scene_union_quest_6_win",new String[]{"Вы пригибаетесь. Поврежденный вертолет теряет управление и падает на крышу переговорного пункта","В паре сантиметров от вашей шеи пролетает лопасть одного из его винтов. Обломки вертолета горят","Подойдя к обломкам, вы обнаруживаете отвалившийся гранатомет. Он немного поврежден, но может пригодиться"},new String[]{" -+ 1 +- К радио-вышке "},0,new Item("XM-99","Weapon",45),"helicopter",null,false); }
    private Situation scene_union_quest_7() { return new Situation("scene_union_quest_7",new String[]{"Вы поднимаетесь на лифте и запускаете перезапуск систем на терминале. Сделав это, вы сразу отправляетесь обратно","Добравшись до диспетчерской, вы включаете один из каналов связи. Все работает","Время убедить революционеров в том, что они должны сообщить Ход о переговорах"},new String[]{" -+ 1 +- Начать переговоры "},0,null,"central_eden",null,false); }
    private Situation scene_union_quest_8() { return new Situation("scene_union_quest_8",new String[]{"- ...","- Мы поняли вас. Госпожа Ход, так и быть, свяжется с вашим лидером","- А сейчас отзовите солдат Порядка от нашей территории","Задание выполнено. Можно возвращаться"},new String[]{" -+ 1 +- Вернуться в штаб "},0,null,"central_eden",null,false); }
    private Situation scene_union_quest_8_lose() { return new Situation("scene_union_quest_8_lose",new String[]{"- ...","- Нет. Мы только порекомендуем вам отозвать войска от нашей территории","- До связи, идиоты из Порядка","Похоже, дипломат из вас весьма сомнительный","Задание провалено. Нужно возвращаться в штаб"},new String[]{" -+ 1 +- Вернуться в штаб "},0,null,"central_eden",null,false); }

    /**
     * Moves to the next scene based on the current scene's name; a name not listed leaves the
     * situation unchanged.
     */
    private void raid_quest() {
        switch(current_situation.name) {
            case "scene_raid_quest":
                current_situation = scene_raid_quest_2();
                break;
            case "scene_raid_quest_2":
                // Whether the player has the "Знание дипломатии" action decides between the
                // success and lose branches.
                if(Character.actions_list.contains("Знание дипломатии")) current_situation = scene_raid_quest_3();
                else current_situation = scene_raid_quest_3_lose();
                break;
            case "scene_raid_quest_3_lose":
                current_situation = scene_revolution_hq_spawn();
                current_part = "revolution_hq";
                // Failing the raid returns the player to the revolution HQ and takes away the
                // quest card.
                if (!isLocal) StoryGame.hero.inventory.remove(keycard_12); else LocalStoryGame.hero.inventory.remove(keycard_12);
                break;
            case "scene_raid_quest_3":
                current_situation = scene_raid_quest_4();
                break;
            case "scene_raid_quest_4":
                current_situation = scene_raid_quest_5();
                break;
            case "scene_raid_quest_5":
                // The part, the situation and the hero's location are all switched to central_eden
                // together so they agree.
                current_part = "central_eden";
                current_situation = central_eden_5();
                if (!isLocal) StoryGame.hero.location = "central_eden"; else LocalStoryGame.hero.location = "central_eden";
                break;
        }
    }


}
