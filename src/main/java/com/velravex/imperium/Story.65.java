package com.velravex.imperium;

public class Story {

    /**
     * Shared by every Story instance and replaced each time a fight starts, so only the latest
     * fight is kept.
     */
    private static Battle battle;

    /**
     * Static, so every instance sees the same part. The final win of this quest switches it to
     * "revolution_hq".
     */
    static String current_part = "start_story";
    Situation current_situation = start_story;

    /**
     * Chooses which hero is changed, either StoryGame.hero or LocalStoryGame.hero.
     */
    static boolean isLocal;

    private Item keycard_16 = new Item("Квест-карта №16", "Quest Item", 3);

    /**
     * Advances one step of the quest by the name of the current situation. A name with no case
     * leaves current_situation unchanged, so each situation's name must equal its case label
     * exactly.
     */
    private void order_end_quest()
    {
        switch (current_situation.name)
        {
            case "scene_order_end_quest": current_situation = scene_order_end_quest_2(); break;
            case "scene_order_end_quest_2": current_situation = scene_order_end_quest_3(); break;
            case "scene_order_end_quest_3": current_situation = scene_order_end_quest_4(); break;
            case "scene_order_end_quest_4": current_situation = scene_order_end_quest_5(); break;
            case "scene_order_end_quest_5": current_situation = scene_order_end_quest_6(); break;
            case "scene_order_end_quest_6": current_situation = scene_order_end_quest_7(); break;
            // The win situation is built before the fight starts, and the player is placed in the
            // battle's "start" situation.
            case "scene_order_end_quest_7": battle = new Battle("Ближний бой", "Меха-меч", 50, 90, scene_order_end_quest_7_win(), "guard"); current_situation = battle.Generate("start", false); break;
            case "scene_order_end_quest_7_win": current_situation = scene_order_end_quest_8(); break;
            case "scene_order_end_quest_8": current_situation = scene_order_end_quest_9(); break;
            case "scene_order_end_quest_9": current_situation = scene_order_end_quest_10(); break;
            case "scene_order_end_quest_10": current_situation = scene_order_end_quest_11(); break;
            case "scene_order_end_quest_11": current_situation = scene_order_end_quest_12(); break;
            case "scene_order_end_quest_12": current_situation = scene_order_end_quest_13(); break;
            case "scene_order_end_quest_13": current_situation = scene_order_end_quest_14(); break;
            // Winning this fight leads to scene 15, and that case at once starts a second, harder
            // fight (health 120, then 140).
            case "scene_order_end_quest_14": battle = new Battle("Дальний бой", "XK-оружейный комплекс", 50, 120, scene_order_end_quest_15(), "netzach_boss"); current_situation = battle.Generate("start", false); break;
            case "scene_order_end_quest_15": battle = new Battle("Дальний бой", "XK-оружейный комплекс", 50, 140, scene_order_end_quest_16(), "netzach_boss"); current_situation = battle.Generate("start", false); break;
            case "scene_order_end_quest_16": current_situation = scene_order_end_quest_17(); break;
            case "scene_order_end_quest_17": current_situation = scene_order_end_quest_18(); break;
            case "scene_order_end_quest_18": current_situation = scene_order_end_quest_19(); break;
            // This is the last fight, with health 300 against the earlier 120 and 140. Winning it
            // leads to the quest's final step.
            case "scene_order_end_quest_19": battle = new Battle("Дальний бой", "XK-оружейный комплекс", 60, 300, scene_order_end_quest_win(), "netzach_boss"); current_situation = battle.Generate("start", false); break;
            // The quest is flagged done, keycard_16 is taken from the hero chosen by isLocal, and
            // the "Порядок" faction is destroyed, all before play moves on to revolution_hq.
            case "scene_order_end_quest_win": updateGlobalActionTrue("order_end_quest"); if(!isLocal) {StoryGame.hero.inventory.remove(keycard_16);} else { LocalStoryGame.hero.inventory.remove(keycard_16); } destroyFraction("Порядок"); current_situation = scene_revolution_hq_spawn(); current_part = "revolution_hq"; break;
        }
    }

    /**
     * The first argument must match a case label in order_end_quest, or the quest cannot advance
     * from this scene.
     */
    private Situation scene_order_end_quest() { return new Situation("scene_order_end_quest", new String[]{"С вами свзяывается Айзек",
            "- Здравствуй, " + getHeroName() + ". Надеюсь, ты готов. Пришло время освободить этот мир от гнета Порядка",
            "К вам подлетает дрон. Из его динамика снова доносится голос главы Порядка",
            "- Садись на военный дирижабль к нашим солдатам, и летите прямо в Аванпост",
            "- Когда долетите, ты должен будешь выключить стража Нёцаха, Ханиэля, с помощью специальной ключ-карты",
            "- Мы выкупили ее у Рейда. Думаю, Алан уже доставила ключ-карту в дирижабль"}, new String[]{" -+ 1 +- К дирижаблю "}, 0, null, "north_eden", null, false); }

    private Situation scene_order_end_quest_2() { return new Situation("scene_order_end_quest_2", new String[]{"Дирижабль стоит на восточном мосту. Подойдя к нему, вы машете революционерам рукой и заходите внутрь"},
            new String[]{" -+ 1 +- В Аванпост "}, 0, null, "north_eden", null, false); }

    private Situation scene_order_end_quest_3() { return new Situation("scene_order_end_quest_3", new String[]{"Аванпост. Даже здесь, в небе, от него несет неким необъяснимым ощущением военизированности",
            "С вашего и нескольких других дирижаблей открывается огонь по турелям на стенах Аванпоста ",
            "Ужасный грохот заставляет вас прикрыть уши руками. Снаряды взрываются где-то неподалеку от вашего судна"}, new String[]{" -+ 1 +- ... "}, 0, null, "outpost", null, false); }

    private Situation scene_order_end_quest_4() { return new Situation("scene_order_end_quest_4", new String[]{"За стеклом вы видите огромного железного дрона, по форме напоминающего птицу. На одной из его сторон выгравировано изображение розы ",
            "Это Ханиэль. Как только вы понимаете это, он разворачивается в воздухе и таранит вас дирижабль",
            "- Чёрт возьми, мы теряем высоту!"}, new String[]{" -+ 1 +- ... "}, 0, null, "outpost", null, false); }

    private Situation scene_order_end_quest_5() { return new Situation("scene_order_end_quest_5", new String[]{"...",
            "Вы живы. Революционерам удалось посадить дирижабль более-менее мягко, не смотря на размеры пробоины и повреждения от огня",
            "Аванпост примерно в двухстах метрах от вас. Нужно торопиться"}, new String[]{" -+ 1 +- Двигаться к Аванпосту "}, 0, null, "outpost", null, false); }

    private Situation scene_order_end_quest_6() { return new Situation("scene_order_end_quest_6", new String[]{"Айзек звонит вам",
            "- Так, я вижу, все пошло не совсем по плану, однако... Неважно, сейчас ты должен пробиться к северо-западной башне и отключить Ханиэля"},
            new String[]{" -+ 1 +- К северо-западной башне "}, 0, null, "outpost", null, false); }

    private Situation scene_order_end_quest_7() { return new Situation("scene_order_end_quest_7", new String[]{"Вы вместе с отрядом революционеров пробираетесь через пробоину в стене на территорию Аванпоста",
            "Неподалеку от вас со стены падает большая турель, заставляя землю дрожать",
            "Навстречу вам движется робот-страж"}, new String[]{" -+ 1 +- Сражаться "}, 0, null, "outpost", null, false); }
}
