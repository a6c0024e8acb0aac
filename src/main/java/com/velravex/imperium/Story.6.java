package com.velravex.imperium;

public class Story {
    private static Battle battle;
    static String current_part = "start_story";
    static boolean isLocal;
    Situation current_situation = Story.start_story;

    /**
     * Dispatch goes by Situation.name, so each case label must match the name string passed to
     * that scene's constructor. An unmatched name leaves the current situation unchanged.
     */
    private void start_run_from_police(int cases_value){//Перебежки по мостам от полиции
        switch (current_situation.name) {
            case "primdistrict_scene_run":
                current_situation = scene_bridge();
                break;
            case "scene_bridge":
                current_situation = scene_bridge_2();
                break;
            case "scene_bridge_2":
                // Choices are zero-based: 0 is the first option, jumping into the river. Any other
                // value starts the fight.
                if (cases_value == 0) {
                    current_situation = scene_river();
                    // In every branch current_part switches to the next chapter before the save
                    // call.
                    current_part = "river_and_abandoned";
                    // isLocal chooses which game class holds the hero and does the saving; the
                    // same split is used in scene_river.
                    if (!isLocal)
                        StoryGame.saveCharacter();
                    else
                        LocalStoryGame.saveCharacter();
                } else {
                    // The battle carries scene_fight_with_robot as its follow-up scene, whose name
                    // the case below handles to move on to the river.
                    battle = new Battle("Ближний бой", "Клешня", 10, 30, scene_fight_with_robot(), "robot");
                    current_situation = battle.Generate("start", false);
                }
                break;
            case "scene_fight_with_robot":
                current_situation = scene_river();
                current_part = "river_and_abandoned";
                if (!isLocal)
                    StoryGame.saveCharacter();
                else
                    LocalStoryGame.saveCharacter();
                break;
        }
    }

    private void start_fight_against_police(int cases_value) {
        switch (current_situation.name) {
            // This scene offers only one option, so cases_value is ignored and any input leads to
            // the hospital.
            case "primdistrict_scene_fight_2": {
                current_situation = scene_police_lose();
                current_part = "hospital";
                if (!isLocal)
                    StoryGame.saveCharacter();
                else
                    LocalStoryGame.saveCharacter();
                break;
            }
            case "primdistrict_scene_fight": {
                // 0 is the surrender option. Fighting on leads to primdistrict_scene_fight_2,
                // which also ends in surrender.
                if (cases_value == 0) {
                    current_situation = scene_police_lose();
                    current_part = "hospital";
                    if (!isLocal)
                        StoryGame.saveCharacter();
                    else
                        LocalStoryGame.saveCharacter();
                } else {
                    current_situation = primdistrict_scene_fight_2();
                }
                break;
            }
        }
    }

    /**
     * This scene has one option, so any input advances to scene_bridge_2.
     */
    private Situation scene_bridge() {
        return new Situation("scene_bridge",new String[]{
                " Тяжело поднявшись на ноги, вы оглядываетесь по сторонам ",
                "Похоже, вы скатились со склона прямо под мост, а полицейские этого не заметили ",
                "Здесь полностью тихо - слышно только шум реки. Рядом стоит сломанный торговый автомат "
        }, new String[]{
                " -+ 1 +- Оценить ситуацию "
        }, 0, null, "shield", null, false);
    }

    private Situation scene_river() {
        int delta_health;
        String  character_name;
        if (!isLocal) {
            // The delta is 1 minus the hero's health, so health plus delta is always 1; e.g.
            // health 40 gives -39.
            delta_health = (StoryGame.hero.health - 1) * -1;
            character_name =  StoryGame.hero.name;
        } else {
            delta_health = (LocalStoryGame.hero.health - 1) * -1;
            character_name =  LocalStoryGame.hero.name;
        }
        return new Situation("scene_river", new String[]{
                " Вдохнув побольше воздуха, вы прыгаете в реку ",
                "Прямо за своей спиной вы слышите грохот. Похоже, вы приняли решение вовремя",
                "Однако правильное ли это решение? Как раз подумав об этом, вы сталкиватесь с непонятным обломком ",
                "От неожиданности выдохнув, вы начинаете захлебываться. Очень жаль, " + character_name
        }, new String[]{
                " -+ 1 +- Завершить игру "
        },
                delta_health,
                null,
                "clock",
                null,
                false);
    }

    /**
     * Offers two options, read as 0 and non-zero in start_run_from_police, and carries a weapon
     * item.
     */
    private Situation scene_bridge_2() {
        return new Situation("scene_bridge_2", new String[]{
                " Не успеваете вы отвлечься, как что-то пугает вас ",
                "Торговый автомат, зазвенев, немного видоизменился и пошел в вашу сторону ",
                "Система безопасности оказалась серьезнее, чем кажется. Вовремя отреагировав, вы прячетесь за обломок ",
                "Перед вами - быстрая река, непонятно куда текущая. А от робота вас отделяет только массивный камень ",
                "Вдруг вы обнаруживаете старый разводной ключ. Это здорово может помочь "
        }, new String[]{
                " -+ 1 +- Прыгнуть в реку ",
                " -+ 2 +- Сразиться с торговым автоматом "
        },0,
                new Item("Разводной ключ", "Weapon", 10),
                "robot", null, false);
    }

    private Situation primdistrict_scene_fight() {
        return new Situation("primdistrict_scene_fight", new String[]{
                "Вы быстро находите на земле подходящий камень",
                "Метким броском вы разбиваете шлем одного из полицейских, но те в ответ открывают огонь из своих орудий ",
                "Сплюнув кровью, вы пытаетесь вырваться из хватки стража закона. Это вам удаётся. ",
                " Однако не выдержав еще один выстрел, вы падаете и уже не можете драться "
        },
                new String[]{
                        " -+ 1 +- Сдаться ",
                        " -+ 2 +- Сражаться до последнего "
                } ,0, null,"shield", null, false);
    }

    /**
     * The -25 health change repeats in scene_police_lose, so fighting on costs 25 more than
     * surrendering at once.
     */
    private Situation primdistrict_scene_fight_2() {
        return new Situation("primdistrict_scene_fight_2", new String[]{
                " Вы не успеваете собраться, как получаете пинок в живот ",
                "После неудачной попытки встать вас самих поднимают и видя, что вы добиты, связывают Вы не способны противостоять своим противникам. Вам лишь остаётся ожидать того, что теперь вас ждет А что теперь вас ждет? Вы не знаете, что случается с такими, как вы "
        },
                new String[]{
                        " -+ 1 +- Сдаться "
                }  ,-25, null,"shield", null, false);
    }

    private Situation scene_fight_with_robot() {
        return new Situation("scene_fight_with_robot", new String[]{
                " Замахнувшись оружием, вы с силой ударяете по верхней части робота ",
                "Тот покачивается и падает на спину, издав неприятное механическое пищание",
                "Оглядев робота, вы отрываете от его руки плазмотрон. Возможно пригодится ",
                "Однако через пару секунд в небе появляется дрон, и вы, испугавшись, пятитесь назад "
        },
                new String[]{
                        " -+ 1 +- ... "
                }, 0,
                new Item("Фрагмент плазмотрона", "Fragment", 0),
                "robot", null, false);

    }

    private Situation scene_police_lose() {
        return new Situation("scene_police_lose", new String[]{
                " Вы поднимаете руки вверх ",
                "Полицейские, не сводя с вас оружия, приказывают пройти в машину ",
                "Вам, увы, не хватает сил, чтобы до нее добраться - вы падаете на землю от ранений и головной боли ",
                "Свет гаснет. Но это еще не конец... "
        }, new String[]{
                " -+ 1 +- Открыть глаза "
        }, -25,
                null,
                "shield",
                null,
                false);
    }
}
