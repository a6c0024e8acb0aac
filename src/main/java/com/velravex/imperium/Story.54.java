package com.velravex.imperium;

public class Story {

    static String current_part = "start_story";

    private static Battle battle;

    private GlobalAction order_smugglers_quest_boss_killed = new GlobalAction();

    static boolean isLocal;

    Situation current_situation = start_story;

    private Item keycard_1 = new Item("Квест-карта №1", "Quest Item", 1);

    private void smugglers_quest() {

        if (!isLocal) {
            // The assignment happens in the completion callback once the read finishes. A failed
            // read leaves the field holding its previous value.
            StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions")
                    .document("order_smugglers_quest_boss_killed").get().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            order_smugglers_quest_boss_killed = getGlobalAction("order_smugglers_quest_boss_killed", task);
                        }
                    });
        } else {
            LocalStoryGame.getServerGlobalAction("order_smugglers_quest_boss_killed");
            order_smugglers_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts")
                    .get("order_smugglers_quest_boss_killed");
            // A missing entry is replaced so the status check below never reads a null action.
            if (order_smugglers_quest_boss_killed == null) {
                order_smugglers_quest_boss_killed = new GlobalAction(false);
            }
        }

        // Each call advances exactly one scene, keyed by the current situation's name. A name not
        // listed leaves current_situation unchanged.
        switch (current_situation.name) {
            case "scene_smugglers_quest":
                current_situation = scene_smugglers_quest_2();
                break;
            case "scene_smugglers_quest_2":
                // If the boss is already recorded as killed on this server or local store, the
                // fight is skipped.
                if (order_smugglers_quest_boss_killed.status) {
                    current_situation = scene_smugglers_quest_3_boss_killed();
                } else {
                    current_situation = scene_smugglers_quest_3();
                }
                break;
            case "scene_smugglers_quest_3":
                // The win scene is built before the fight and handed to the battle, which returns
                // the opening combat situation in its place.
                battle = new Battle("Ближний бой", "Боевой кастет", 50, 110,
                        scene_smugglers_quest_3_win(), "revolutioner");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_smugglers_quest_3_win":
                current_situation = scene_smugglers_quest_4();
                break;
            case "scene_smugglers_quest_4":
                // This is recorded before the branch, so the kill counts whichever ending follows.
                // Later visits then take the boss_killed path at step 2.
                updateGlobalActionTrue("order_smugglers_quest_boss_killed");
                // The better ending requires that this entry is already in the character's action
                // list.
                if (Character.actions_list.contains("Плазменная батарейка")) {
                    current_situation = scene_smugglers_quest_5();
                } else {
                    current_situation = scene_smugglers_quest_5_lose();
                }
                break;
            // Both endings lead to the same point. They switch the story part to the headquarters
            // and take back the quest keycard.
            case "scene_smugglers_quest_6":
            case "scene_smugglers_quest_5_lose":
                current_situation = scene_order_hq_spawn();
                current_part = "order_hq";
                // Removes the keycard from the hero of whichever game mode is active.
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_1);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_1);
                }
                break;
            case "scene_smugglers_quest_5":
                current_situation = scene_smugglers_quest_6();
                // This is only reached through the good ending, so the smugglers quest is marked
                // done only there.
                updateGlobalActionTrue("order_quest_smugglers");
                break;
        }
    }

    private Situation scene_sigil_documents_quest_5() {
        return new Situation("scene_sigil_documents_quest_5", new String[]{
                "Вы смотрите на один из документов. Это отчет об исследовании нейроморфов",
                "[Цель эксперимента] Исследование генерации империум-волны без использования сифона [\\Цель эксперимента]",
                "[Предисловие] Под империум-волной подразумевается любая радио-волна, пригодная для эффективного контроля нейроморфа [\\Предисловие]",
                "[Предисловие] Для генерации империум-волны будет рассмотрена естественная мембрана нейроморфа (далее - просто мембрана)  [\\Предисловие]",
                "[Предварительный опыт] Искуственное использование мембраны дало минимальный результат лишь при подключении к внешнему источнику энергии [\\Предварительный опыт]",
                "[Ход эксперимента] Испытуемому существу номер █████ встроен портативный реактор холодного ядерного синтеза, подающий энергию напрямую мембране [\\Ход эксперимента]",
                "[Результат] Ткани тела испытуемого существа номер █████ оказались восприимчивы к подобному методу использования мембраны. Империум-волна эффективна [\\Результат]",
                "[Итог] Предложено использование технологии для модернизации Объекта в целях уменьшения затрат на производство экзоскелета модели \"Длань спасения\" [\\Итог]"
        }, new String[]{" -+ 1 +- Продолжить чтение "}, 0, null, "south_east_eden", null, true, true);
    }

    private Situation scene_sigil_documents_quest_6() {
        return new Situation("scene_sigil_documents_quest_6", new String[]{
                "Отложив в сторону отчет, вы смотрите на большой лист с неким чертежом",
                "Последняя одобренная версия экзоскелета модели \"Длань спасения\"",
                "[Примечание] В следствии прошедших экспериментов включено несколько режимов работы мембраны и встроенных сифонов Объекта [\\Примечание]",
                "[Примечание] Реактор, находящийся в нашем распоряжении, признан недостаточным для генерации империум-волны масштаба Earth-Control [\\Примечание]",
                "Требуется одобрение верховного министра науки, д-ра Сиджила. Поле для заполнения: X",
                "Поле для примечаний: приказываю отправить проект на доработку. Генералы нашей армии сообщили о использовании противоядия в военных целях против нас",
                "Кровеносная система Объекта должна быть модернизирована для максимального уменьшения ущерба от любых подобных оружий",
                "Остальные изменения полностью одобрены. Приступайте за работу, скоро я вернусь и помогу вам...",
                "На чертеже изображено огромное строение с четырьмя \"лапами\" и \"хвостом\" с сифоном. Туловище и броня оборудованы пулеметами и лазерными установками",
                "Невероятно..."
        }, new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "south_east_eden", null, true, true);
    }
}
