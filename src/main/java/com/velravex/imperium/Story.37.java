package com.velravex.imperium;

public class Story {
    static String current_part = "start_story";
    static boolean isLocal = false;
    Situation current_situation = Story.start_story;
    private boolean metro = false;
    private boolean hospital = false;
    /**
     * Shared by all instances and replaced at the start of each fight.
     */
    private static Battle battle;

    /**
     * Advances the mission one scene, keyed on the name of the current scene. The choice is read
     * only at the branch scenes; a name with no case leaves the scene unchanged unless both flags
     * are set.
     */
    private void south_east_eden_mission (int choice) {
        switch(current_situation.name) {
            case "scene_south_east_eden_mission_start":
                current_situation = scene_south_east_eden_mission_start_2();
                break;
            case "scene_south_east_eden_mission_start_2":
                current_situation = scene_south_east_eden_mission_start_3();
                break;
            case "scene_south_east_eden_mission_start_3":
            // Both the normal and the revolution paths meet here, and both use the same
            // hospital-or-metro choice: 0 picks the hospital, anything else the metro.
            case "scene_south_east_eden_mission_start_3_for_revolution":
                if (choice == 0) current_situation = scene_south_east_eden_mission_hospital();
                else current_situation = scene_south_east_eden_mission_metro();
                break;
            case "scene_south_east_eden_mission_start_for_revolution":
                current_situation = scene_south_east_eden_mission_start_2_for_revolution();
                break;
            case "scene_south_east_eden_mission_start_2_for_revolution":
                current_situation = scene_south_east_eden_mission_start_3_for_revolution();
                break;
            case "scene_south_east_eden_mission_hospital":
                current_situation = scene_south_east_eden_mission_hospital_2();
                break;
            case "scene_south_east_eden_mission_hospital_2":
                // The win scene is built before the fight starts and handed to the battle, so the
                // battle's outcome leads back into this dispatcher through that scene's name.
                battle = new Battle("Ближний бой", "Щупальце", 25, 40, scene_south_east_eden_mission_hospital_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_south_east_eden_mission_hospital_win":
                hospital = true;
                // Winning the hospital fight leads to the metro, and winning the metro fight leads
                // to the hospital, so either order visits both before the check after the switch
                // overrides the next scene.
                current_situation = scene_south_east_eden_mission_metro();
                break;
            case "scene_south_east_eden_mission_metro":
                current_situation = scene_south_east_eden_mission_metro_2();
                break;
            case "scene_south_east_eden_mission_metro_2":
                // Players with this action skip the metro fight entirely.
                if (Character.actions_list.contains("Знание паролей")) {
                    current_situation = scene_south_east_eden_mission_metro_2_password();
                } else {
                    current_situation = scene_south_east_eden_mission_metro_3();
                }
                break;
            case "scene_south_east_eden_mission_metro_password":
                metro = true;
                current_situation = scene_order_lab_mission_lab_5_scanner();
                break;
            case "scene_south_east_eden_mission_metro_3":
                battle = new Battle("Ближний бой", "Щупальце", 25, 40, scene_south_east_eden_mission_metro_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_south_east_eden_mission_metro_win":
                metro = true;
                current_situation = scene_south_east_eden_mission_hospital();
                break;
            case "scene_south_east_eden_mission_third_var_1":
            case "scene_south_east_eden_mission_third_var_2":
                // Clearing both flags here is required because the check after the switch runs on
                // every call; left set, it would send every later step back to the third stage.
                metro = false;
                hospital = false;
                if (choice == 0) current_situation = scene_south_east_eden_mission_netzach();
                else current_situation = scene_south_east_eden_mission_isaac();
                break;
            case "scene_south_east_eden_mission_third_for_revolution":
                metro = false;
                hospital = false;
                // The revolution variant swaps the meaning of the choice, so 0 leads to Isaac here
                // but to Netzach in the other third-stage scenes.
                if (choice == 0) current_situation = scene_south_east_eden_mission_isaac();
                else current_situation = scene_south_east_eden_mission_netzach();
                break;
            case "scene_south_east_eden_mission_netzach":
                current_situation = scene_south_east_eden_mission_netzach_2();
                break;
            case "scene_south_east_eden_mission_netzach_2":
                current_situation = scene_south_east_eden_mission_netzach_3();
                break;
            case "scene_south_east_eden_mission_netzach_3":
                current_situation = scene_south_east_eden_mission_netzach_4();
                break;
            case "scene_south_east_eden_mission_netzach_4":
                current_situation = scene_south_east_eden_mission_netzach_5();
                break;
            case "scene_south_east_eden_mission_netzach_5":
                current_situation = scene_south_east_eden_mission_netzach_6();
                break;
            case "scene_south_east_eden_mission_netzach_6":
                current_situation = scene_south_east_eden_mission_final_netzach();
                break;
            case "scene_south_east_eden_mission_isaac":
                current_situation = scene_south_east_eden_mission_isaac_2();
                break;
            case "scene_south_east_eden_mission_isaac_2":
                current_situation = scene_south_east_eden_mission_isaac_3();
                break;
            case "scene_south_east_eden_mission_isaac_3":
                current_situation = scene_south_east_eden_mission_isaac_4();
                break;
            case "scene_south_east_eden_mission_isaac_4":
                current_situation = scene_south_east_eden_mission_isaac_5();
                break;
            case "scene_south_east_eden_mission_isaac_5":
                current_situation = scene_south_east_eden_mission_isaac_6();
                break;
            case "scene_south_east_eden_mission_isaac_6":
                current_situation = scene_south_east_eden_mission_final_isaac();
                break;
            case "scene_south_east_eden_mission_final_netzach":
                current_situation = scene_order_hq_spawn();
                // The part is switched together with the scene so the next step is dispatched by
                // the headquarters part, not by this mission.
                current_part = "order_hq";
                // The hero's location and resume scene are written before saving, so a reload
                // starts at the headquarters spawn instead of inside this mission.
                if (!isLocal) {
                    StoryGame.hero.location = "order_hq";
                    StoryGame.hero.save_scene = "scene_order_hq_spawn";
                    StoryGame.saveCharacter();
                }
                else {
                    LocalStoryGame.hero.location = "order_hq";
                    LocalStoryGame.hero.save_scene = "scene_order_hq_spawn";
                    LocalStoryGame.saveCharacter();
                }
                break;
            case "scene_south_east_eden_mission_final_isaac":
                current_situation = scene_revolution_hq_spawn();
                current_part = "revolution_hq";
                if (!isLocal) {
                    StoryGame.hero.location = "revolution_hq";
                    StoryGame.hero.save_part = "revolution_hq";
                    StoryGame.hero.save_scene = "scene_revolution_hq_spawn";
                    StoryGame.saveCharacter();
                }
                else {
                    LocalStoryGame.hero.location = "revolution_hq";
                    LocalStoryGame.hero.save_part = "revolution_hq";
                    LocalStoryGame.hero.save_scene = "scene_revolution_hq_spawn";
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
        // Once both the metro and the hospital are cleared, the story moves on to the third stage
        if (metro && hospital) {
            if (Character.actions_list.contains("Встреча с Айзеком")) current_situation = scene_south_east_eden_mission_third_var_1();
            else current_situation = scene_south_east_eden_mission_third_var_2();
        }
    }

    /**
     * Entry scene of the mission. It offers a single option, and the dispatcher sends it to the
     * second scene whatever the choice. It is the only scene shown here that passes an item.
     */
    private Situation scene_south_east_eden_mission_start() {
        return (new Situation("scene_south_east_eden_mission_start",
                new String[]{"Вы пролетаете над Юго-восточным Эдемом",
                        "Этот город является центром всех коммуникационных технологий Пакта. Здесь находится множество организаций Министрества Науки, также контролируется телевидение и радиосвязь",
                        "По всему городу расположены странного вида высокие антенны - сифоны. Нёцах предупредил вас о том, что они играют большую роль в управлении нейроморфами",
                        "А вот и он сам. Бросив злобный взгляд, верховный министр направляется в вашу сторону",
                        "- Вот и ты... Поскорее бы эта история закончилась, потому что меня дико раздражает взаимодействие с тобой!",
                        "Вы сообщаете ему обо всем, что произошло в лаборатории. Нёцах, нахмурившись, слушает вас",
                        "- Собственно, как и мы и предполагали... Чёртов Сиджил устроил все это и теперь перешел в активное наступление!",
                        "- Раз уж так, то он наверняка попытается помешать нам создать оружие против нейроморфов",
                        },
                new String[]{" -+ 1 +- ... "}, 0,
                new Item("Аптечка", "Heal", 40),
                "south_east_eden", null, false));
    }

    /**
     * The one option leads on to the third scene, where the player chooses a route.
     */
    private Situation scene_south_east_eden_mission_start_2() {
        return (new Situation("scene_south_east_eden_mission_start_2",
                new String[]{"- Видишь то высокое здание в центре города? Это Государственный Центр Биотехнологий, или же ГЦБ, фактически главный штаб Министерства Науки",
                        "- Там есть все необходимое для достижения нашей цели, не считая то, что ты притащил из лаборатории",
                        "- И вероятнее всего, этот [РУГАТЕЛЬСТВО УДАЛЕНО] тоже находится там и ждет нас",
                        "- Там мы создадим оружие и заодно убьем Сиджила. Но сначала нужно добраться до туда",
                        "- Это будет не так то просто - мы уже часов 8 пытаемся пробиться к ГЦБ, но сопротивление нейроморфов крайне сильно",
                        "Нёцах вздыхает",
                        "- Что ж, иди и помоги нам! ",
                },
                new String[]{" -+ 1 +- К ГЦБ "}, 0, null,
                "south_east_eden", null, false));
    }
}
