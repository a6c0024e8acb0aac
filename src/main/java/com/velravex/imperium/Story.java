package com.velravex.imperium;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import java.util.ArrayList;
import java.util.Random;

public class Story
{
    private static Battle battle;
    static Situation start_story;


    /**
     * Chooses whether death recovery and saving go through LocalStoryGame or StoryGame.
     */
    static boolean isLocal = false;

    Situation past;
    Situation current_situation = Story.start_story;

     static String current_part = "start_story";
    /**
     * While true, go() sends choices to the battle instead of the part handlers.
     */
    static boolean fighting;
    static Situation next_scene;

    private GlobalAction lampscene_monster_killed = null;

    private boolean metro = false;

    private boolean hospital = false;

    private Item keycard_1  = new Item("Квест-карта №1", "Quest Item", 1);
    private Item keycard_2  = new Item("Квест-карта №2", "Quest Item", 1);
    private Item keycard_3  = new Item("Квест-карта №3", "Quest Item", 2);
    private Item keycard_4  = new Item("Квест-карта №4", "Quest Item", 2);
    private Item keycard_5  = new Item("Квест-карта №5", "Quest Item", 3);
    private Item keycard_6  = new Item("Квест-карта №6", "Quest Item", 3);

    private Item keycard_10 = new Item("Квест-карта №10", "Quest Item", 1);
    private Item keycard_12 = new Item("Квест-карта №12", "Quest Item", 1);
    private Item keycard_13 = new Item("Квест-карта №13", "Quest Item", 2);
    private Item keycard_14 = new Item("Квест-карта №14", "Quest Item", 2);
    private Item keycard_15 = new Item("Квест-карта №15", "Quest Item", 3);
    private Item keycard_16 = new Item("Квест-карта №16", "Quest Item", 3);

    private Item keycard_raid = new Item("Адрес встречи", "Quest Item", 3);

    private GlobalAction apocalypse_end_quest = new GlobalAction();

    private GlobalAction revolution_end_quest = new GlobalAction();

    private ArrayList<Situation> order_quests_highest_floor = new ArrayList<>();
    private ArrayList<Situation> order_quests_18_floor = new ArrayList<>();
    private GlobalAction order_quest_sigil_documents = new GlobalAction();
    private GlobalAction quest_gabriel = new GlobalAction();
    private GlobalAction order_quest_smugglers = new GlobalAction();
    private GlobalAction order_quest_union = new GlobalAction();
    private int order_a = 0;
    private int order_i = 0;

    private ArrayList<Situation> revolution_quests_highest_floor = new ArrayList<>();
    private ArrayList<Situation> revolution_quests_16_floor = new ArrayList<>();
    private GlobalAction revolution_quest_sigil_documents = new GlobalAction();
    private GlobalAction revolution_quest_access_level = new GlobalAction();
    private GlobalAction revolution_quest_jubilation = new GlobalAction();
    private GlobalAction revolution_quest_order_end = new GlobalAction();
    private int revolution_a = 0;
    private int revolution_i = 0;

    private GlobalAction order_sigil_documents_quest_boss_killed = new GlobalAction();
    private GlobalAction revolution_sigil_documents_quest_boss_killed = new GlobalAction();
    private GlobalAction order_smugglers_quest_boss_killed = new GlobalAction();
    private GlobalAction revolution_quest_access_level_boss_killed = new GlobalAction();
    private GlobalAction quest_gabriel_monster_1_killed = new GlobalAction();
    private GlobalAction quest_gabriel_monster_2_killed = new GlobalAction();

    private GlobalAction order_union_quest_boss_killed = new GlobalAction();

    private GlobalAction avvakum_killed = new GlobalAction();

    private Situation die =
            new Situation("die",
                    new String[] {
                            " В ваших глазах темнеет... Приключение закончено ",
                            " Судьба вашего мира незавидна... " },
                    new String[] {
                            " -+ 1 +- Начать заново "
                    }, 0, null, "dream", null, false
            );
    /**
     * Returns 0..max inclusive for max >= 0, e.g. max 3 gives 0 to 3. max = -1 makes nextInt(0)
     * throw IllegalArgumentException.
     */
    private int getRandom (int max) {
        return (new Random()).nextInt(Math.abs(max + 1));
    }
    /**
     * Flips the sign with even odds, so max 2 gives a value from -2 to 2. Zero can come from
     * either branch.
     */
    private int getTrueRandom (int max) {
        int random = getRandom(max);

        random *= (getRandom(1) == 0? -1 : 1);

        return random;
    }

    Story() {
        // Replaces the shared static start scene; this instance and those created later start
        // from the rebuilt scene.
        start_story =
                new Situation("start_story", new String[]
                        {
                                " Какое-то время назад... ",
                                "Всю Землю сотрясла ужасная война ",
                                "Она стала концом той человеческой истории, которую мы знаем ",
                                "Никто точно не помнит, что произошло потом... ",
                                "Однако остатки людей каким-то образом смогли скооперироваться "
                        }, new String[]
                        {                    // Controls //
                                " -+ 1 +- ... "
                        }, 0, null, "flame", null, false);
        current_situation = start_story;

        // A scene already held by StoryGame.current takes precedence over the start scene.
        if (StoryGame.current != null) {
            this.current_situation = StoryGame.current;
        }
    }

    private Situation fraction_lose() {
        // The fourth argument is 1 - health, e.g. health 10 gives -9.
        return (new Situation("lose_game",
                new String[] {
                        " Ваша фракция терпит поражение... ",
                        "Похоже, героем в этой истории стал кто-то другой..."
                },
                new String[] {
                        " -+ 1 +- ... "
                }, ((!isLocal ? StoryGame.hero : LocalStoryGame.hero).health - 1) * -1, null, "dream", null, false
                )
        );
    }

    /**
     * Handles one player choice. The choice is 1-based, so `a` is the 0-based option index every
     * part handler receives, e.g. choice 1 gives a = 0.
     */
    void go(int choice) {
        int a = choice - 1;

        // Recorded before any branch below replaces current_situation, so `past` always holds the
        // scene the choice was made in.
        past = current_situation;

        // Death recovery: clears the fight, restores health, and points back at the saved part and
        // scene. The recursive call then dispatches from that save point with fighting already
        // false.
        if (current_situation.name.equals("die")) {
            fighting = false;

            if (!isLocal) {
                // The cast truncates, so max_health 15 restores 11, not 11.25.
                StoryGame.hero.health = (int) (StoryGame.hero.max_health * 0.75);

                current_part = StoryGame.hero.save_part;

                // Only the name is overwritten, and set back once the choice is handled. The part
                // handlers choose the next scene by name, so this makes the saved scene the one the
                // choice applies to.
                current_situation.name = StoryGame.hero.save_scene;
            } else {
                LocalStoryGame.hero.health = (int) (LocalStoryGame.hero.max_health * 0.75);

                current_part = LocalStoryGame.hero.save_part;

                current_situation.name = LocalStoryGame.hero.save_scene;
            }

            go(choice);
            die.name = "die";
            return;
        }

        // Outside a fight, `current_part` picks the handler. A part with no matching case leaves
        // the scene unchanged.
        if (!fighting) {
            // The losing scene is built and the character saved before the part handler runs.
            if (current_situation.name.equals("fraction_lose")) {
                current_situation = fraction_lose();

                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
            }
            // Every value assigned to current_part, including restored save_part values, must
            // match one of these labels exactly.
            switch (current_part) {
                case "start_story":
                    start_story(a);
                    break;

                case "lamp_scenes":
                    lamp_scenes(a);
                    break;

                case "start_awakening_and_street_scenes":
                    start_awakening_and_street_scenes(a);
                    break;

                case "start_run_from_police":
                    start_run_from_police(a);
                    break;

                case "start_fight_against_police":
                    start_fight_against_police(a);
                    break;

                case "hospital":
                    hospital(a);
                    break;

                case "river_and_abandoned":
                    river_and_abandoned(a);
                    break;

                case "station":
                    station(a);
                    break;

                case "mountain":
                    mountain(a);
                    break;

                case "fall_of_zeppelin":
                    fall_of_zeppelin(a);
                    break;

                case "first_fight_with_entity":
                    first_fight_with_entity(a);
                    break;

                case "outpost_mission":
                    outpost_mission(a);
                    break;

                case "way_with_netzach":
                    way_with_netzach(a);
                    break;

                case "outpost_mission_for_revolution":
                    outpost_mission_for_revolution();
                    break;

                case "order_lab_mission":
                    order_lab_mission(a);
                    break;

                case "south_east_eden_mission":
                    south_east_eden_mission(a);
                    break;

                case "order_hq":
                    order_hq(a);
                    break;

                case "revolution_hq":
                    revolution_hq(a);
                    break;

                case "north_eden":
                    north_eden(a);
                    break;

                case "central_eden":
                    central_eden(a);
                    break;

                case "south_east_eden":
                    south_east_eden(a);
                    break;

                case "sigil_documents_quest":
                    sigil_documents_quest(a);
                    break;

                case "smugglers_quest":
                    smugglers_quest();
                    break;

                case "access_level_quest":
                    access_level_quest();
                    break;

                case "gabriel_quest":
                    gabriel_quest(a);
                    break;

                case "union_quest":
                    union_quest();
                    break;

                case "raid_quest":
                    raid_quest();
                    break;

                case "jubilation_quest":
                    jubilation_quest();
                    break;

                case "revolution_end_quest":
                    revolution_end_quest();
                    break;

                case "order_end_quest":
                    order_end_quest();
                    break;

                case "apocalypse_end_quest":
                    apocalypse_end_quest();
                    break;
            }
        } else {
            // Only the first option (a == 0) passes true to Generate. Every other choice passes
            // false.
            if (a == 0) {
                current_situation = battle.Generate(current_situation.name, true);
            } else {
                current_situation = battle.Generate(current_situation.name, false);
            }

            // The fight ends once Generate returns the scene named like Battle.next_scene. Until
            // then every choice goes to the battle.
            if (current_situation.name.equals(Battle.next_scene.name)) {
                fighting = false;
            }
        }

        // Checked after every step, including a dispatched handler or a battle round. Health must
        // drop below zero; exactly 0 does not switch to the death scene.
        if ((!isLocal ? StoryGame.hero : LocalStoryGame.hero).health < 0) {
            current_situation = die;
        }
    }

    /**
     * Advances the prologue state machine by the current situation's name. A selected value of 0
     * means the first option, and any other value takes the "Далее" branch. An unrecognised name
     * leaves current_situation unchanged.
     */
    private void start_story(int selected){
        switch (current_situation.name){
            case "start_story":
                current_situation = start_scene_1();
                break;
            case "start_scene_1":
                current_situation = start_scene_2();
                break;
            case "start_scene_2":
                current_situation = start_scene_3();
                break;
            case "start_scene_3":
                current_situation = start_scene_4();
                break;
            // Scenes 4 to 7 each offer one gift. Declining cycles 4, 5, 6, 7 and back to 4, so the
            // player can loop until one is chosen.
            case "start_scene_4":
                if (selected == 0)
                    current_situation = start_choice_battery();
                else current_situation = start_scene_5();
                break;
            case "start_scene_5":
                if (selected == 0)
                    current_situation = start_choice_diplomacy();
                else current_situation = start_scene_6();
                break;
            case "start_scene_6":
                if (selected == 0)
                    current_situation = start_choice_key();
                else current_situation = start_scene_7();
                break;
            case "start_scene_7":
                if (selected == 0)
                    current_situation = start_choice_unknown();
                else current_situation = start_scene_4();
                break;
            // Each choice_* scene confirms its gift. Accepting leads to start_choice_finish with
            // the gift attached, and declining moves on to the next offer scene.
            case "start_choice_battery":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    // The action is attached after start_choice_finish() returns, because that
                    // situation is built fresh on each call.
                    current_situation.action = new Action("Плазменная батарейка",
                            "Плазменная батарея была изобретена " +
                                    "учёными Прайм-дистрикт пару лет назад, специально для особого оружия " +
                                    "министерства Порядка. Воспользуйтесь своими знаниями!");
                    // Character.actions_list is static, so the gift name is recorded for every
                    // user of Character.
                    Character.actions_list.add("Плазменная батарейка");
                    // isLocal decides which game's hero receives the stat change. This gift adds 5
                    // to damage, the diplomacy gift subtracts 5, and the key gift changes nothing.
                    if(isLocal)
                        LocalStoryGame.hero.damage += 5;
                    else
                        StoryGame.hero.damage += 5;//ПРОКАЧКА ГГ
                }
                else current_situation = start_scene_5();
                break;
            case "start_choice_diplomacy":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    current_situation.action = new Action("Знание дипломатии",
                            "Кроме познаний в технических науках, вы также хорошо владеете " +
                                    "дипломатией и актерским мастерством. Очевидно, это может пригодиться...");
                    Character.actions_list.add("Знание дипломатии");
                    if(isLocal)
                        LocalStoryGame.hero.damage -= 5;
                    else
                        StoryGame.hero.damage -= 5;//ПРОКАЧКА ГГ
                }
                else current_situation = start_scene_6();
                break;
            case "start_choice_key":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    current_situation.action = new Action("Знание паролей",
                            "Будучи весьма уважаемым работником Реактора, вы осведомлены о некоторых способах" +
                                    " пользоваться высоким уровнем доступа");
                    Character.actions_list.add("Знание паролей");
                }
                else current_situation = start_scene_7();
                break;
            case "start_choice_unknown":
                if (selected == 0) {
                    current_situation = start_choice_finish();
                    current_situation.action = new Action("???",
                            "В своём видении вы пошли на рискованную " +
                                    "сделку, выбрав в качестве \"дара\" нечто совершенно неизвестное...");
                    Character.actions_list.add("???");
                    if(isLocal)
                        LocalStoryGame.hero.damage += getTrueRandom(4);
                    else
                        StoryGame.hero.damage += getTrueRandom(4);//ПРОКАЧКА ГГ
                }
                else current_situation = start_scene_4();
                break;
            // Switches to the lamp part and then saves the character, so the stat change from the
            // accepted gift is included in the save.
            case "start_choice_finish":
                current_part = "lamp_scenes";
                current_situation = scene_lamp();
                if(!isLocal)
                StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
            default:
        }
    }

    /**
     * Each scene is built anew on every call. Its options are labelled " -+ N +- ", with option 1
     * arriving as selected 0.
     */
    private Situation start_scene_1(){
        return new Situation("start_scene_1",
                new String[]{" Вопреки порочной человеческой природе, ни одного разногласия ",
                        "На руинах убитого войной мира был построен мир, основанный на повиновении",
                        "Кто-то из самой вершины власти, имена которых многие не знали, свободно " +
                                "транслировали свои идеи всем подчиненным ",
                        "Но то тайное средство, что делало остальных порядочными, они на себе не применили ",
                        "Раскола не произошло только потому, что большинство лидеров было убито парой " +
                                "других достаточно быстро "},
                new String[]{" -+ 1 +- ... "}, 0, null, "flame", null, false);
    }

    private Situation start_scene_2(){
        return new Situation("start_scene_2",
                new String[]{" Власть осталась в руках неких троих  ",
                        "Каждый из них контролировал три важнейшие сферы - Науку, Порядок и Экономику ",
                        "В прочем, каждый из них знал, что есть еще один человек, их влиянию не подверженный... ",
                        "Ваша история начинается через год после того, как министерство порядка начало собирать солдат ",
                        "С кем они собрались воевать?",
                        "К счастью или горю этого мира, вас это не затронуло ",
                        "Вы - обычный честный гражданин, у которого есть только странное воспоминание... "},
                new String[]{" -+ 1 +- ... "}, 0, null, "flame", null, false);
    }

    private Situation start_scene_3(){
        return new Situation("start_scene_3",
                new String[]{" Перед тем, как ваша история начнется, решим кое-что еще  ",
                        "Дар Судьбы ожидает вас... Ваше путешествие обязано привести к успеху ",
                        "Ваше сознание чувствует нечто извне... ",
                        "Струны реальности вокруг сшиваются в лист и ручку пред вами ",
                        "Что-то извне пытается помочь вам. Осталось лишь согласиться"},
                new String[]{" -+ 1 +- Посмотреть на договор "}, 0, null, "dream", null, false);
    }

    /**
     * Reached both from start_scene_3 and by declining in start_scene_7 or start_choice_unknown,
     * which restarts the offer cycle.
     */
    private Situation start_scene_4(){
        return new Situation("start_scene_4",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- Плазменная батарейка ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_scene_5(){
        return new Situation("start_scene_5",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- Знание дипломатии ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    /// <DREAM>
    private Situation start_scene_6() {
        return new Situation("start_scene_6",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- Знание паролей ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_scene_7() {
        return new Situation("start_scene_7",
                new String[]{"На договоре есть несколько пунктов, которые можно выбрать "},
                new String[]{" -+ 1 +- ??? ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_battery() {
        return new Situation("start_choice_battery",
                new String[]{" Плазменная батарея - особая военная технология  "
                        , "Она сравнительно секретна, но вы можете получить знание о ней на своей работе "
                        , "Похоже, в будущем вам предстоит столкнуться с нуждой в этой вещи "
                        , "Знание увеличивает ваш урон на 5 единиц, и дает возможность воссоздать батарейку в будущем "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_diplomacy() {
        return new Situation("start_choice_diplomacy",
                new String[]{" Знание дипломатии поможет вам договариваться с людьми  "
                        , "Решение проблем мирным путем гораздо проще и чище "
                        , "Похоже, в будущем вам предстоит столкнуться с нуждой в этом "
                        , "Знание уменьшает урон на 5 единиц, и открывает новые пути для выполнения задач "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_key() {
        return new Situation("start_choice_key",
                new String[]{" Знание паролей поможет вам открывать некоторые двери  "
                        , "Пароль - секретная информация, но на своей работе вы иногда получали коды к замкам "
                        , "Похоже, в будущем вам предстоит столкнуться с нуждой в этом "
                        , "Знание дает вам возможность использовать заблокированные двери и компьютеры "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_unknown() {
        return new Situation("start_choice_unknown",
                new String[]{" Вы не можете понять, что это такое...  "
                        , "Это выходит за всякую возможность человеческого восприятия "
                        , "То, что может произойти, вам абсолютно неведомо "
                        , "Этот выбор повлияет на вас и ваше приключение никому неизвестным образом "},
                new String[]{" -+ 1 +- Согласиться ", " -+ 2 +- Далее "}, 0, null, "dream", null, false);
    }

    private Situation start_choice_finish() {
        return new Situation("start_choice_finish",
                new String[]{" Сделка совершена ", "Вы чувствуете, как соответствующая вашему выбору струна реальности пронзает вас ", "Что-то внутри вас меняется... ", "Ваше сознание постепенно возвращается в материальный мир "},
                new String[]{" -+ 1 +- Начать "}, getTrueRandom(10), null, "dream", null, false);
    }

    /// <LAMP_SCENE>

    private Situation scene_lamp() {
        return new Situation("scene_lamp",
                new String[]{" Вы не понимаете, куда же вас занесло... ",
                        "Вокруг лишь темнота, и лампа перед вами. Неестественно резкие тени падают от стенда, на котором она стоит... ",
                        "Ваше предчувствие не даёт вам притронуться к лампе, а она будто приближается к вам сама...",
                        "Пятясь назад, вы старательно пытаетесь отдалиться от неясной угрозы.",
                        "Кажется, это прекратилось..."},
                new String[]{" -+ 1 +- Выдохнуть "}, 0,
                new Item("Аптечка", "Heal", 40), "lamp_scene", null, false);
    }

    private void lamp_scenes(int choice) {
        // Load the shared state of the lamp monster once, from the server or the local world
        if (!isLocal) {
            // Setting a placeholder before the async fetch stops later calls from starting another
            // fetch while the first is still pending.
            if (lampscene_monster_killed == null) {
                StoryGame.loadScreenStart();
                lampscene_monster_killed = new GlobalAction(false);
                // The loading screen stays up until this listener runs. Until then the placeholder
                // reads as not killed.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions").document("lampscene_monster_killed").get().addOnCompleteListener(task -> {
                    // A fresh object is built from the fetched document, replacing the
                    // placeholder, rather than editing the placeholder in place.
                    lampscene_monster_killed = new GlobalAction();
                    lampscene_monster_killed.hero = getGlobalAction("lampscene_monster_killed", task).hero;
                    lampscene_monster_killed.status = getGlobalAction("lampscene_monster_killed", task).status;
                    StoryGame.loadScreenEnd();
                });
            }
        } else if (lampscene_monster_killed == null){
            // In local mode this placeholder is only a marker that the request was made. The real
            // value is read from client_world at scene_lamp_2.
            lampscene_monster_killed = new GlobalAction(false);
            LocalStoryGame.getServerGlobalAction("lampscene_monster_killed");
        }
        // Dispatch goes by the situation's name string, so each case label must match the name
        // passed to that Situation's constructor exactly.
        switch (current_situation.name) {
            case "scene_lamp":
                current_situation = scene_lamp_1();
                break;
            case "scene_lamp_1":
                current_situation = scene_lamp_2();
                break;
            case "scene_lamp_2":
                if (isLocal) {
                    // Reading the value again here picks up whatever the local world holds by now,
                    // replacing the placeholder.
                    lampscene_monster_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("lampscene_monster_killed");
                }
                // If the shared monster is already dead, this player sees the aftermath instead of
                // the encounter.
                if (lampscene_monster_killed.status) {
                    current_situation = scene_lamp_boss_killed(lampscene_monster_killed);
                } else {
                    current_situation = scene_lamp_3();
                }
                break;
            case "scene_lamp_3":
                // Choice 0 is the first option and means running. Any other value starts the
                // fight.
                if (choice == 0) {
                    current_situation = scene_lamp_run();
                } else {
                    // Battle is static, so every Story instance shares this one encounter.
                    battle = new Battle("Ближний бой", "Щупальце", 10, 20, scene_lamp_fight(), "monster_minion");
                    current_situation = battle.Generate("start", false);
                }
                break;
            // All three endings of the lamp scene lead to the same awakening and save.
            case "scene_lamp_run":
            case "scene_lamp_fight":
            case "scene_lamp_boss_killed":
                // Only the fight ending records the kill. Running or arriving after someone else's
                // kill leaves the shared flag unchanged.
                if (current_situation.name.equals("scene_lamp_fight")) {
                    updateGlobalActionTrue("lampscene_monster_killed");
                }
                current_situation = scene_awakening();
                // The part changes before saving, so the saved character resumes at the awakening
                // part instead of replaying the lamp scene.
                current_part = "start_awakening_and_street_scenes";
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                // Clearing the cached state makes any later entry into the lamp scenes load it
                // again instead of reusing a stale value.
                lampscene_monster_killed = null;
                break;
        }
    }

    private Situation scene_lamp_1() {
        return new Situation("scene_lamp_1",
                new String[]{" Рано расслабляешься... ",
                        " Как только вы выдыхаете, свет от лампы начинает плотнеть... ",
                        "Ослепительный свет вынуждает вас закрыть глаза рукой. Там, впереди, что-то движется..."},
                new String[]{" -+ 1 +- Отступить "}, 0,
                new Item("Кибернетический улучшитель", "Upgrader", 1), "lamp_scene", null, false);
    }

    private Situation scene_lamp_2() {
        return new Situation("scene_lamp_2",
                new String[]{" Многоголосый шёпот, кажется, жаждет что-то вам сообщить ",
                        "Вы не понимаете... Но вот, темнота одерживает верх над светом, и вы медленно отводите руки от глаз "},
                new String[]{" -+ 1 +- Открыть глаза "}, 0,
                null, "lamp_scene", null, false);
    }

    private Situation scene_lamp_3() {
        return new Situation("scene_lamp_3",
                new String[]{" В паре сантиметров от вашего лица горит две белоснежные точки ",
                        "Это... глаза? Вы, застигнутые врасплох, стараетесь не шевелиться. "},
                new String[]{" -+ 1 +- Бежать ",
                        " -+ 2 +- Атаковать "},
                0, null, "monster_minion", null, false);
    }

    /**
     * action must not be null; a null action.hero is written into the text as "null".
     */
    private Situation scene_lamp_boss_killed(GlobalAction action) {
        return new Situation("scene_lamp_boss_killed",
                new String[]{" На белом полу растекается черная жидкость ",
                        "Едкий запах заставляет вас пройти дальше, обходя странную лужу ",
                        "Похоже, здесь была драка ",
                        "Таинственная тварь была убита игроком " + action.hero},
                new String[]{" -+ 1 +- Осмотреть лужу "},
                0, null, "monster_minion", null, false);
    }

    private Situation scene_lamp_run() {
        // A local copy of health, so the decrement below never changes the hero's own health
        // field.
        int health;
        if (!isLocal) {
            health = StoryGame.hero.health;
        } else {
            health = LocalStoryGame.hero.health;
        }
        health--;
        // The value passed is the negative of one less than current health, e.g. health 7 gives
        // -6, and health 1 gives 0.
        int damage = -health;
        return new Situation("scene_lamp_run",
                new String[]{" Собрав волю в кулак, вы осмеливаетесь двинуться ",
                        "Сзади слышно мерзотное бульканье непонятного происхождения. Но о происхождении вы знать и не хотите",
                        "Странная конечность, вроде щупальца, хватает вашу руку и тащит назад. Из него не вырваться..."},
                new String[]{" -+ 1 +- Позвать на помощь "},
                damage, null, "monster_minion", null, false);
    }

    private Situation scene_lamp_fight() {
        return new Situation("scene_lamp_fight",
                new String[]{" Собрав волю в кулак, вы ударяете им по горящим глазам неизвестного создания ",
                        "Мерзотное бульканье заставляет вас пошатнуться. Жуткая боль прошивает ваше тело, и не в силах удержаться, вы падаете на колени ",
                        "Вашу голову обвивает странного вида конечность. Хорошо, что в ваши последние секунды темнота не даёт вам увидеть монстра..."},
                new String[]{" -+ 1 +- Позвать на помощь "},
                -10, null, "monster_minion", null, false);
    }

    private Situation scene_awakening() {
        return new Situation("scene_awakening",
                new String[]{" Вы просыпаетесь в холодном поту ",
                        "Интересно - в последний раз вы видели сон пару лет назад. Любопытно, это стоит обсудить на работе с коллегами! ",
                        "Вы, еще не отошедшие от увиденного, встаете с кровати дрожащими ногами и начинаете одеваться "},
                new String[]{" -+ 1 +- Оглядеться "},
                100, new Item("Ключ от реактора", "Key", 0), "clock", null, false);
    }

    /**
     * Moves to the next scene by matching the current scene name. The case labels must equal the
     * names passed to the Situation constructors exactly. A name with no case leaves
     * current_situation unchanged. choice 0 takes the first option; any other value takes the
     * second.
     */
    private void start_awakening_and_street_scenes(int choice) {
        switch (current_situation.name) {
            case "scene_awakening":
                current_situation = scene_awakening_room();
                break;
            case "scene_awakening_room":
                current_situation = scene_awakening_corridor();
                break;
            case "scene_awakening_corridor":
                current_situation = scene_awakening_entrance();
                break;
            case "scene_awakening_entrance":
                current_situation = near_starthome();
                break;
            // The upper tier has a single option, which returns to the street by the house.
            case "primdistrict_higher_floor":
                current_situation = near_starthome();
                break;
            case "near_starthome":
                // 0 follows "На площадь" and anything else follows "На верхний ярус", matching the
                // option order in near_starthome.
                if (choice==0) {
                    current_situation = primdistrict_square();
                } else {
                    current_situation = primdistrict_higher_floor();
                }
                break;
            case "primdistrict_square":
                if (choice==0) {
                    current_situation = primdistrict_bridge();
                } else {
                    current_situation = near_starthome();
                }
                break;
            case "primdistrict_bridge":
                if (choice==0) {
                    current_situation = exit_fromdistrict();
                } else {
                    current_situation = end_of_district();
                }
                break;
            case "end_of_district":
                current_situation = primdistrict_square();
                break;
            // Choice 0 leaves the district; any other value returns to the square instead of the
            // bridge.
            case "exit_fromdistrict":
                if (choice==0) {
                    current_situation = existing_from_location();
                } else {
                    current_situation = primdistrict_square();
                }
                break;
            case "existing_from_location":
                current_situation = scene_primdistrict_illusion();
                break;
            case "scene_primdistrict_illusion":
                current_situation = scene_primdistrict_before_police();
                break;
            // Both branches switch the story part before saving, so the save runs with the new
            // part already set.
            case "scene_primdistrict_before_police":
                if (choice==0) {
                    current_situation = primdistrict_scene_run();
                    // Keep this assignment ahead of the save call below.
                    current_part = "start_run_from_police";
                    if (!isLocal) {
                        StoryGame.saveCharacter();
                    } else {
                        LocalStoryGame.saveCharacter();
                    }
                } else {
                    current_situation = primdistrict_scene_fight();
                    current_part = "start_fight_against_police";
                    if (!isLocal) {
                        StoryGame.saveCharacter();
                    } else {
                        LocalStoryGame.saveCharacter();
                    }
                }
                break;
        }
    }
    private Situation scene_awakening_room() {
        return new Situation("scene_awakening_room",
                new String[]{" Вы стоите посреди своей спальной комнаты ",
                        " Здесь вы чувствуете себя в безопасности, и постепенно успокаиваетесь",
                        " Стены вашей комнаты покрыты серыми обоями, на одной из них висит картина "},
                new String[]{" -+ 1 +- Выйти в коридор "},
                0, null, "clock", null, false);
    }

    private Situation scene_awakening_corridor() {
        return new Situation("scene_awakening_corridor",
                new String[]{" Лампочка в коридоре светит очень слабо, надо будет ее заменить",
                        " Встав перед железной дверью из квартиры, вы надеваете пальто ",
                        " Подъезд, в отличии от вашей квартиры, очень светлый "},
                new String[]{" -+ 1 +- Спуститься вниз "},
                0, null, "clock", null, false);
    }

    private Situation scene_awakening_entrance() {
        return new Situation("scene_awakening_entrance",
                new String[]{" Дойдя до лифта, вы пересекаетесь с соседом ",
                        " Он бодро здоровается с вами, но ваш настрой позволяет ответить лишь едва заметной улыбкой ",
                        " В лифте вы замечаете яркий мотивационный плакат ",
                        " \" Человек, находящийся на самой вершине горы, не упал туда с неба! \"",
                        " \" Главный министр экономики напоминает, что благодарна вам за ваш честный труд! Ура! \" "},
                new String[]{" -+ 1 +- Выйти на улицу  "},
                0, null, "clock", null, false);
    }

    private Situation near_starthome() {
        return new Situation("near_starthome",
                new String[]{" На улице играет инструментальная музыка ",
                        " Ясное небо над головой и легкий ветер чуть бодрят вас ",
                        " Ваш дом располагается рядом с площадью, откуда идет мост к Эпсилон-реактору",
                        " Дорога налево же ведет к подъему на верхний ярус Прим Дистрикт"},
                new String[]{" -+ 1 +- На площадь ",
                        "-+ 2 +- На верхний ярус"},
                0, null, "clock", null, true, true);
    }

    private Situation primdistrict_square(){
        String[] des0 = {" Достаточно большая площадь с памятником главному министру Науки перед вами",
                " Стоящий в героической позе, медный гигант возвышается над рядом стоящими зданиями",
                " Возможно, для этого эти здания не многоэтажные ",
                " Мост идет с ниже расположенных районов до расположенного вдали Эпсилон-реактора "};
        // Each choice string carries its own visible number in the text. Nothing here derives it
        // from the array index, so reordering or adding options means renumbering the strings by
        // hand.
        String[] ch0 = {" -+ 1 +- К мосту ",
                " -+ 2 +- Вернуться "};
        // In every scene of this group the first argument repeats the factory's method name, so
        // keep the two in step when renaming a scene.
        return new Situation("primdistrict_square",des0,ch0,0,null,"clock",null, true, true);
    }
    private Situation primdistrict_higher_floor(){
        String[] des0 = {" Поднявшись по внущительных размеров лестнице, вы оказываетесь у склада",
                " Он принадлежит местной научно-исследовательской лаборатории ",
                " Повернувшись назад, вы замечаете площадь и медную статую на ней ",
                " Возможно, пора возвращаться "};
        String[] ch0 = {" -+ 1 +- Вернуться "};
        return new Situation("primdistrict_higher_floor",des0,ch0,0,null,"clock",null, true, true);
    }
    private Situation primdistrict_bridge(){
        String[] des0 = {" С моста открывается отличный вид на нижние районы города ",
                " Прим Дистрикт расположен выше остальных, здесь живут в основном работники реактора",
                " Спустившись вниз по мосту, можно попасть в остальные районы ",
                " Если же двинуться в противоположном направлении, дорона приведет к реактору "};
        String[] ch0 = {" -+ 1 +- К реактору ",
                " -+ 2 +- Вниз "
        };
        return new Situation("primdistrict_bridge",des0,ch0,0,null,"clock",null, true, true);
    }
    private Situation exit_fromdistrict(){
        String[] des0 = {" Женский и мужской голос по очереди слышатся из громкоговорителей на столбах ",
                " \" Да здравствует научное сообщество Пакта! Да здравствует министерство Науки! \" ",
                " \" Наука - наилучший путь для того, чтобы сделать человеческий дух героическим! \" ",
                " Ворота на территорию Реактора прямо перед вами ",
                " Пока есть время прогуляться, лучше сделать это "};
        String[] ch0 = {" -+ 1 +- На работу ",
                " -+ 2 +- На площадь "};
        return new Situation("exit_fromdistrict",des0,ch0,0,null,"clock",null, true, true);
    }

    /**
     * Unlike the scenes around it, this one passes "shield" rather than "clock" in the same
     * argument position.
     */
    private Situation end_of_district(){
        String[] des0 = {" Ворота к нижним районам сейчас закрыты ",
                " Просто так выйти не получится, нужно спросить разрешение у администрации ",
                " В прочем, для вас там нет ничего интересного " };
        String[] ch0 = {" -+ 1 +- На площадь "};
        return new Situation("end_of_district",des0,ch0,0,null,"shield",null, true,true);
    }

    private Situation existing_from_location(){
        String[] des0 = {" Вокруг прохожие спешат на свои работы, как и вы",
                "Вы проходите через ворота и по дороге начинаете идти к зданию ",
                "Вдруг кто-то окликает вас сзади. Вы не понимаете, кто это был, и старательно смотрите по сторонам"};
        String[] ch0 = {" -+ 1 +- Вглядеться в толпу "};
        // From here on the factories call the eight-argument Situation constructor ending in
        // false. The scenes above use the nine-argument form ending in true, true. Keep each scene
        // on the overload it uses now when editing.
        return new Situation("existing_from_location",des0,ch0,0,null,"clock", null,false);
    }

    private Situation scene_primdistrict_illusion(){
        String[] des0 = {"Что-то... не так...",
                "Ваш ваш разум мутнеет, а из толпы выплывает черное нечто ",
                "Вы инстинктивно уклоняетесь, пропуская щупальца твари мимо себя ",
                "Вам понадобилось некоторое время на осознание того, что видите галлюцинацию "};
        String[] ch0 = {" -+ 1 +- Преодолеть иллюзию "};
        return new Situation("scene_primdistrict_illusion",des0,ch0,0,null,"monster_ghost", null,false);
    }
    private Situation scene_primdistrict_before_police(){
        String[] des0 = {" Наконец вы приходите в себя, но оглядевшись, замечаете, что есть другая проблема",
                "Вы окружены несколькими стражами закона. Похоже, вы выглядите слишком подозрительно",
                "По вашей спине пробегает холод. Что это? Полицейские - хорошие ребята, так почему так страшно?",
                "Ну уж нет, вы не приблизитесь к ним... Где-то на подсознательном уровне вы чувствуете некую очень странную угрозу"};
        String[] ch0 = {" -+ 1 +- Бежать ",
                " -+ 2 +- Сражаться "};
        return new Situation("scene_primdistrict_before_police",des0,ch0,0,null,"shield",null,false);
    }
    private Situation primdistrict_scene_run(){
        // The trailing comma after the last string is legal in a Java array initializer, and the
        // array still holds four entries.
        String[] des0 = {" Недолго думая, вы разворачиваетесь и убегаете ",
                "Предупредив вас о своих намерениях, полицейские открывают по вам огонь. ",
                "Одна из пуль пролетает прямо у ваших ушей, когда вы забегаете за угол ",
                "Не останавливаясь, вы продолжаете побег, но вдруг подскальзываетесь и катитесь куда-то вниз ",
        };
        String[] ch0 = {" -+ 1 +- Встать "};
        // Every other factory here passes 0 as the fourth argument. Only this scene passes -40, so
        // changing it affects only the run outcome.
        return new Situation("primdistrict_scene_run",des0,ch0,-40,null,"shield", null,false);
    }

    /**
     * Dispatch goes by Situation.name, so each case label must match the name string passed to
     * that scene's constructor. An unmatched name leaves the current situation unchanged.
     */
    private void start_run_from_police(int option){//Перебежки по мостам от полиции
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
                if (option == 0) {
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

    private void start_fight_against_police(int option) {
        switch (current_situation.name) {
            // This scene offers only one option, so option is ignored and any input leads to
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
                if (option == 0) {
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

	private Situation scene_hospital_die()
	{
		String scene_name = "scene_hospital_die";
		String description[] ={" Вероятно, ваш выбор неправилен ",
			"Согнувшись от резкой боли, вы хватаетесь за рану ",
			"Побег не удался, друг мой. Похоже, ты не тот самый избранный ",
			"Ваше многообещающее приключение заканчивается, не оправдав ожиданий "};

		String actions[] = {" -+ 1 +- Закончить игру "};

		return new Situation(scene_name, description, actions, -1000, null, "shield", null, false);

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

		return new Situation(scene_name, description, actions, 0, null, "shield", null, false);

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

		return new Situation(scene_name, description, actions, 0, null, "shield", null, false);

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

		return new Situation(scene_name, description, actions, 0, null, "shield", null, false);

	}

	private Situation scene_hospital_cab_3 ()
	{
		String scene_name = "scene_hospital_cab_3";
		String description[] = {" Почувствовав прилив адреналина, вы чудом вырываетесь ",
			"Оглушив доктора быстрым ударом, вы хватаете шприц ",
			"Шприц представляет из себя устройство, похожее на пистолет ",
			"Внутри вы видете несколько капсул с медикаментами. Для перестрелок такое подойдет "};

		String actions[] = {" -+ 1 +- Оглядеться "};

		return new Situation(scene_name, description, actions, 0, new Item("Пистолет со снотворным", "Weapon", 10), "shield", null, false);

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

		return new Situation(scene_name, description, actions, 0, null, "shield", null, false);

	}

    private Situation scene_hospital_escape_chem() {
        return new Situation("scene_hospital_escape_chem",
                new String[]{" Схватив две колбы, вы смешиваете их содержимое и бросаете в охранника ",
                "Колба разбивается о его шлем, а он сам падает в конвульсиях ",
                "Вы, однако, ничего не чувствуете, кроме едкого запаха химикатов. ",
                "Вдруг дверь аварийно закрывается, а динамики на стенах сообщают о ЧС в кабинете №4922." ,
                "Похоже, вы здесь заперты. Это плохо, нужно срочно выбираться отсюда"
                }, new String[]{" -+ 1 +- Подождать ", " -+ 2 +- Устроить короткое замыкание "}, 0,
                new Item("Аптечка", "Heal", 40), "shield", null, false);
    }
    
    /**
     * The only scene here with a non-zero value (-10) after the choice labels, matching the text
     * where a bullet grazes the player.
     */
    private Situation scene_hospital_escape_fight() {
        return new Situation("scene_hospital_escape_fight",
                new String[]{" Вы вступаете в перестрелку ",
                "Прицелившись, вы отправляете капсулу со снотворным в шею противника ",
                "Тот, уклонившись, отвечает ещё одним выстрелом. Пуля слегка задевает вас ",
                "Второй ваш выстрел оказывается более удачным. Враг шатается и падает ",
                "Сняв с охранника его форму, вы как можно быстрее переодеваетесь и сбегаете"
                }, new String[]{" -+ 1 +- Сбежать из комплекса "}, -10,
                new Item("Бронежилет V-1", "Armor", 5), "shield", null, false);
    }
    
    /**
     * Gives the same Item, with the same name, type and value, as scene_hospital_escape_fight, so
     * both branches end with identical armor.
     */
    private Situation scene_hospital_escape_chem_wait() {
        return new Situation("scene_hospital_escape_chem_wait",
                new String[]{" Вы снимаете с охранника его вещи и одеваете на себя ",
                "Остаётся лишь ждать, пока вас вызволят из этой комнаты ",
                "Главное, чтобы вас приняли за своих. Иначе вам придётся несладко ",
                "Наконец дверь открывает пара людей в белых халатах и один - в бронежилете и с пушкой.",
                "К счастью, вам удаётся более-менее убедительно притворится охранником ",
                "Пока никто ничего не понял, вы быстрым шагом уходите с места преступления "
                }, new String[]{ " -+ 1 +- Сбежать "}, 0,
                new Item("Бронежилет V-1", "Armor", 5), "shield", null, false);
    }
    
    /**
     * Two choices, labelled 1 and 2 in array order; the labels are plain text, so reordering the
     * array without renumbering them makes the printed numbers wrong.
     */
    private Situation scene_hospital_escape_2() {
        return new Situation("scene_hospital_escape_2",
                new String[]{"Притворившись, что ничего не произошло, вы быстрым шагом покидаете комплекс ",
                "Кажется, пока что никто ничего не заподозрил. У вас есть немного времени ",
                "Уже при вашем входе в лес вас замечают. Начинается погоня "
                }, new String[]{ " -+ 1 +- Сражаться ", " -+ 2 +- Убежать " }, 0,
                null, "shield", null, false);
    }
    
    private Situation scene_hospital_escape_chem_electr() {
        return new Situation("scene_hospital_escape_chem_electr",
                new String[]{" Открыв некий ящик, вы осматриваете электропроводку внутри ",
                "К счастью, вы учились на техническую специальность и вам за секунды удается понять, что к чему ",
                "Устроить короткое замыкание во всём здании не составит труда ",
                "Лёгким движением руки вы делаете это ",
                "Свет гаснет. Блокировка двери выключается вместе со всем остальным "
                }, new String[]{ " -+ 1 +- Уйти "}, 0,
                null, "shield", null, false);
    }
    
    /**
     * The closing lines, "... " and the question, are kept as separate entries, so each prints as
     * its own text line.
     */
    private Situation scene_hospital_escape_chem_electr_2() {
        return new Situation("scene_hospital_escape_chem_electr_2",
                new String[]{"В кромешной темноте никто не замечает вас",
                "Осторожно пробираясь сквозь кромешную тьму коридоров, вы ищете выход ",
                "Вдруг перед собой вы замечаете странный, едва заметный силуэт... Он напоминает вам... кляксу из того теста? ",
                "Тревога снова настигает вас. Вы с трудом выдерживаете случившийся приступ головокружения ",
                "Но вот, взяв себя в руки, вы разрушаете очередное видение. Силуэт исчезает, а вы с трудом встаёте ",
                "... ",
                "В прочем, было ли это видением? "
                }, new String[]{ " -+ 1 +- Сбежать из комплекса "}, 0,
                null, "shield", null, false);
    }

    /**
     * Each factory builds a new Situation on every call. Its name string must match a case label
     * in the transition switch, or the scene can never be left.
     */
    private Situation scene_hospital_escape_2_fight()
    {
        return new Situation("scene_hospital_escape_2_fight",
                new String[] { " Ваша вторая попытка противостоять силам закона оказывается гораздо лучше первой ",
                "Скрывшись за густой растительностью, вы неожиданно оказываетесь сбоку от противников ",
                "Выпустив всю обойму, вы обнаруживаете, что из трех охранников остался один ",
                "Перейдя в ближний бой, вы неожиданно для себя красиво завершаете сражение ",
                "Теперь ничто не угрожает вам, и вы скорее уходите дальше в лес, надеясь найти спасение " },
                new String[] {" -+ 1 +- " + "Отправиться в путь "},
                0, null, "shield", null, false);
    }

    private Situation scene_hospital_escape_2_run()
    {
        return new Situation("scene_hospital_escape_2_run",
                new String[] {"Скрывшись в густых зарослях, вы заставляете своих преследователей потерять вас из виду ",
                "Слышится предупредительный выстрел, но вы отчаянно продолжаете бежать ",
                "Либо сейчас, либо уже никогда. Эта мысль придаёт вам сил ",
                "И вот, вы наконец останавливаетесь и смотрите обратно. Никого вокруг нет ",
                "Этот побег прошёл удачно, но нужно поскорее убираться отсюда " },
                new String[] {" -+ 1 +- " + "Отправиться в путь "},
                0, null, "shield", null, false);
    }

    private Situation scene_hospital_escape_final()
    {
        return new Situation("scene_hospital_escape_final",
                new String[] {" Вы оглядываетесь... ",
                        "Стоя посреди огромного нетронутого леса, вы вдруг вспоминаете что-то... ",
                        "Вы вспоминаете это чувство. Хотя, кажется, не испытывали его раньше. Или просто не помните этого... ",
                        "Чувство свободы ",
                        "Что ж, вы понимаете, что ваше приключение начинается сейчас. Это придаёт вам уверенности " },
                new String[] {" -+ 1 +- " + "Начать приключение "},
                0, null, "forest", null, false);
    }

    private Situation scene_forest()
    {
        return new Situation("scene_forest",
                new String[] {" ... ",
                        "Ветер развевает ваши волосы на ветру, придавая ощущение лёгкости. Вы спокойно идёте вперед ",
                        "Лес начал редеть ещё метров тысячу назад, но только сейчас вы вышли на открытую территорию ",
                        "Впереди - скалистая местность с несколькими немного заросшими тропинками. А за горами можно увидеть огни города ",
                        "Вдохнув воздуха и собравшись с силами, вы спешно начинаете идти по одной из тропинок " },
                new String[] {" -+ 1 +- " + "Оглядеться "},
                0, null, "forest", null, false);
    }

    /**
     * Steps the river and factory chain forward by the name of the current scene. A name with no
     * case leaves current_situation unchanged. In the talk scenes, answer 0 takes the first branch
     * and any other value takes the second.
     */
    private void river_and_abandoned(int answer)
    {
        switch (current_situation.name)
        {
            case "scene_river": current_situation = scene_start_abandoned(); break;
            case "scene_start_abandoned": current_situation = scene_abandoned_1(); break;
            case "scene_abandoned_1": current_situation = scene_abandoned_2(); break;
            case "scene_abandoned_2": current_situation = scene_abandoned_fight(); break;
            case "scene_abandoned_fight": current_situation = scene_abandoned_sigil(); break;
            case "scene_abandoned_sigil": current_situation = scene_abandoned_sigil_talk(); break;
            case "scene_abandoned_sigil_talk": if (answer==0) { current_situation = scene_abandoned_sigil_talk_answer_1(); } else { current_situation = scene_abandoned_sigil_talk_answer_2(); } break;
            // Answer 0 returns to the main talk scene, so the player can cycle between the talk
            // scenes until the final branch is chosen.
            case "scene_abandoned_sigil_talk_answer_1": if (answer==0) { current_situation = scene_abandoned_sigil_talk(); } else { current_situation = scene_abandoned_sigil_talk_answer_2(); } break;
            case "scene_abandoned_sigil_talk_answer_2": if (answer==0) { current_situation = scene_abandoned_sigil_talk(); } else { current_situation = scene_abandoned_sigil_talk_final(); } break;
            // The last talk step moves the story into the "station" part. The part and the scene
            // are updated before saving, so a save made here resumes at "scene_station" and does
            // not replay the factory.
            case "scene_abandoned_sigil_talk_final":
                current_part = "station";
                current_situation = scene_station();
                // isLocal picks which game holds the hero and does the saving. Both branches write
                // the same part and scene names, so the two save paths stay interchangeable.
                if (!isLocal)
                {
                    StoryGame.hero.save_part = "station";
                    StoryGame.hero.save_scene = "scene_station";
                    StoryGame.saveCharacter();
                }
                else
                {
                    LocalStoryGame.hero.save_part = "station";
                    LocalStoryGame.hero.save_scene = "scene_station";
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }

    private Situation scene_start_abandoned()
    {
        return new Situation("scene_start_abandoned",
                new String[] {" Похоже, не в этот раз... ",
                        "Оживленно вдохнув, вы осознаете, что до сих пор живы, и находитесь на суше",
                        "Вокруг вы видите не очень-то чистый берег, находящийся перед зданием заброшенного еще очень давно завода ",
                        "Интересно, почему его до сих пор не восстановили? ",
                        "Чтобы найти временное укрытие и разгадать эту тайну, вы начинаете двигаться в сторону завода " },
                new String[] {" -+ 1 +- " + "Осмотреть дверь "},
                0, null, "clock", null, false);
    }

    private Situation scene_abandoned_1()
    {
        return new Situation("scene_abandoned_1",
                new String[] {" Вы оказываетесь в большом, совсем неосвещенном помещении ",
                        "Одновременно идя и пытаясь привыкнуть в темноте, вы обнаруживаете свечение в одном из коридоров ",
                        "Похоже, это охранный дрон... ",
                        "И зачем он здесь? ",
                        "Решив не иметь дела с дроном, вы следуете дальше " },
                new String[] {" -+ 1 +- " + "Осмотреться "},
                0, null, "clock", null, false);
    }

    // Находка винтовки и появление дрона
    private Situation scene_abandoned_2() {
        // The rifle is attached to this scene's Situation. The following fight scene passes null
        // for its item.
        Item rifle = new Item("Винтовка", "Weapon", 15);
        String[] text = {
                " Вдруг на полу вы обнаруживаете винтовку ",
                "Это оружие очевидно лучше разводного ключа, и с ним дрон уже не так страшен... ",
                "..... А вот и он! ",
                "Противно зазвенев, он летит на вас, озаряя коридор зеленоватым светом ",
                "Вы с трудом уклоняетесь и заряжаете оружие " };
        String[] options = {" -+ 1 +- Выстрелить "};
        // A zero in the health slot is the value the non-damaging scenes pass.
        return new Situation("scene_abandoned_2", text, options, 0, rifle, "clock", null, false);
    }

    // Бой с дроном
    private Situation scene_abandoned_fight() {
        String[] text = {
                " Ваш выстрел попадает в корпус дрона, и тот ударяется об стену ",
                "Крутясь в воздухе, ваш враг начинает ответный огонь из встроенного пулемета ",
                "В прочем, беспорядочно летящие пули удачно пролетают мимо ",
                "Вы совершаете контрольный выстрел и быстрым шагом уходите с поля битвы ",
        };
        String[] options = {" -+ 1 +- Светлое помещение "};
        return new Situation("scene_abandoned_fight", text, options, 0, null, "clock", null, false);
    }

    // Знакомство с незнакомцем 1
    private Situation scene_abandoned_sigil() {
        int heroes_health = 0;
        // isLocal is static, so one flag picks the hero source for every Story instance. The
        // chosen game's hero must already be set when this builder runs, or reading health fails.
        if (!isLocal) {
            heroes_health = StoryGame.hero.health;
        } else {
            heroes_health = LocalStoryGame.hero.health;
        }

        // Health is read when the scene is built, not when it is shown. A later change to health
        // is not reflected in this scene.
        int new_heroes_health = heroes_health - 1; // Здоровье героя - 1
        // With health 10, new_heroes_health is 9 and dHealth is -9. This value fills the health
        // slot that the other scenes fill with 0. It scales with current health instead of being a
        // fixed amount.
        int dHealth = new_heroes_health * -1; // Дельта здоровья для плюс-минус

        String[] text = {
                " Вы заходите в куполообразную большую комнату с упавшим потолком ",
                "Тут тихо, однако странное чувство не покидает вас... ",
                "Напрягая слух, вам наконец удается услышать шаги. Увы, слишком поздно ",
                "Лазер, выпущенный откуда-то сбоку, обжигает вам плечо ",
                "Преодолев боль, вы поднимаете винтовку, но ваш оппонент выбивает её из рук ",
                "В полуметре от вас стоит мужчина в плаще и странной шляпе ",
                "Обдумав что-то, он протягивает руку ",

        };
        String[] options = {" -+ 1 +- Поздороваться "};

        // This is the only scene here that uses "sigil2". The talk scenes that follow use "sigil".
        return new Situation("scene_abandoned_sigil", text, options, dHealth, null, "sigil2", null, false);
    }

    // Знакомство с незнакомцем 2
    private Situation scene_abandoned_sigil_talk() {

        String[] text = {
                " - Любопытная встреча - говорит вам незнакомец ",
                String.format(" - Меня зовут доктор Сиджил. А тебя, полагаю, %s", getHeroName()),
                "Вы недоуменно киваете ему в ответ ",
                "- Так вот - резко продолжает он - Мне было известно, что ты придёшь ",
                "- И у меня есть просьба к тебе. ",
                "- У меня есть одно неприятное дело с правительством, и ты мог бы отлично мне помочь ",
                "- Твоя ключ-карта и знания позволят нам получить доступ к секретной базе данных ",
                "- И тогда мы оба исчезнем с радаров полиции и сможем спокойно пожить... ",
                " Сиджил ухмыляется ",
        };
        // Each option's number is part of its label text. Their order here should match the numbers
        // shown.
        String[] options = {" -+ 1 +- Оба? С радаров? ",
                         " -+ 2 +- Что именно нужно сделать? "};

        return new Situation("scene_abandoned_sigil_talk", text, options, 0, null, "sigil", null, false);
    }

    // Знакомство с незнакомцем 3
    private Situation scene_abandoned_sigil_talk_answer_1() {

        String[] text = {
                " - Именно. Я тоже в розыске ",
                " Знаешь, этот мир совсем не такой, каким кажется ",
                " Я лишь пытался спасти людей, но теперь скитаюсь в подобных местах... ",
                " Как жаль, что Он ставит гораздо выше некоторые другие цели... ",
                " Ну, сейчас неважно, кто такой Он, полагаю... ",

        };
        String[] options = {" -+ 1 +- Вернуться к разговору ",
                         " -+ 2 +- Что именно нужно сделать? "};

        return new Situation("scene_abandoned_sigil_talk_answer_1", text, options, 0, null, "sigil", null, false);
    }
    // Знакомство с незнакомцем 4
    private Situation scene_abandoned_sigil_talk_answer_2() {

        String[] text = {
                " - Ты проберешься на одну из военных баз и ключ-картой получишь доступы к базе данных ",
                " А я в это время организую твоё успешное выполнение вышесказанного ",
                " Обещаю сравнительную безопасность ",
                " Кто не рискует, тот не пьёт шампанское, верно? Ха-ха! ",
                " А вообще, другого выбора у вас нет. Либо так, либо... об этом лучше и не думать",

        };
        String[] options = {" -+ 1 +- Вернуться к разговору ",
                         " -+ 2 +- Я согласен "};

        return new Situation("scene_abandoned_sigil_talk_answer_2", text, options, 0, null, "sigil", null, false);
    }

    /**
     * This builds a new Situation each time it is called. Its name is the key used to pick the
     * next scene.
     */
    private Situation scene_abandoned_sigil_talk_final() {
        return new Situation(
                "scene_abandoned_sigil_talk_final",
                new String[]{
                        " - Вот и отлично! ",
                        " Наш ждут великие дела, " + getHeroName() + "! Не будем медлить! ",
                        " Я дам тебе карту местности ",
                        " Передав сверток, Сиджил вдруг куда-то пропадает ",
                        " Что бы это ни было, это - начало вашего приключения..."
                },
                new String[]{
                        " -+ 1 +- Начать приключение... "
                },
                79,
                new Item("Аптечка", "Heal", 40),
                "sigil",
                new Action("Договор с Сиджилом",
                        "Ваше приключение привело к вас к некоему доктору по имени Сиджил, который приглашает вас в рискованную, но весьма выгодную для вас аферу. В прочем, его эксцентричность не вызывает доверие"),
                false
        );
    }

// ========== Ветка "Станция" ==========

    private Situation scene_station() {
        // The name must equal a case label in station(). Otherwise this scene can never be left.
        return new Situation(
                "scene_station",
                new String[]{
                        " Вы приближаетесь к Станции - аэропорту для дирижаблей ",
                        " Он предназначен для членов правительства, однако по словам Сиджила, здесь плохая охрана ",
                        " Видимо, по мнению Министерства Безопасности, она достаточно засекречена от простого народа ",
                        " Вы задумываетесь о действиях Министерства Безопасности. Она кажется вам довольно странной ",
                        " Когда кто-то в последний раз нарушал вообще закон, не считая вас с Сиджилом? Ни у кого нет и мысли об этом! ",
                        " Незаметно выйдя из леса на территорию Станции, вы подходите к работнику и спрашиваете о рейсе ",
                        " Тот удивленно смотрит на вас и сообщает, что он доступен только для нескольких человек, ",
                        " А вас, очевидно, нет среди них ",
                        " Притворившись, что перепутали что-то, вы отходите в сторону и задумываетесь "
                },
                new String[]{
                        " -+ 1 +- Оглядеть дирижабли ", // zeppelins
                        " -+ 2 +- Попробовать договориться " // scene_station_diplomacy
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
    }

    private void station(int option){
        Log.i("current_situation",current_situation.name + current_situation.text.toString());
        // The case labels must match exactly the name passed to each scene's constructor. A name
        // with no matching case leaves current_situation unchanged.
        switch (current_situation.name) {
            case "scene_station":
            // The repeat visit offers the same two options, so it shares this handling.
            case "scene_station_2":
                switch (option) {
                    // Option 0 is the one shown as "1". Every other value, including negative
                    // or out-of-range ones, is handled as the second option.
                    case 0: current_situation = scene_station_air(); break;
                    default:
                        // Which outcome you get depends on an exact string match in
                        // Character.actions_list. If that entry's text changes, diplomacy always
                        // fails.
                        if (Character.actions_list.contains("Знание дипломатии")) {
                            current_situation = scene_station_diplomacy_success();
                        } else current_situation = scene_station_diplomacy_fail();

                    break;
                } break;
            case "scene_station_air":
               switch (option){
                    case 0: current_situation = scene_station_2(); break;
                    default:
                        current_situation = scene_station_warehouse();
                        break;
                } break;
            case "scene_station_diplomacy_success":
            // These scenes show a single option, so the option is ignored and both lead to the
            // same airship scene.
            case "scene_station_basement": current_situation = scene_station_air_2(); break;
            case "scene_station_diplomacy_fail":
                current_situation = scene_station_2(); break;
            case "scene_station_warehouse":
                switch (option){
                case 0: current_situation = scene_station_warehouse_2(); break;
                // Any option other than 0 leads to the explosion path.
                default: current_situation = scene_station_boom(); break;
            } break;
            // Single-option scenes in the warehouse chain move forward no matter which option is
            // chosen.
            case "scene_station_warehouse_2" : current_situation = scene_station_warehouse_run(); break;
            case "scene_station_warehouse_run" : current_situation = scene_station_basement(); break;
            case "scene_station_boom" : current_situation = scene_station_boom_2(); break;
            case "scene_station_boom_2" :
            case "scene_station_air_2":
                // The part and scene are updated before saving, so the save records the new part
                // and not the station.
                current_part = "fall_of_zeppelin";
                current_situation = scene_fall_of_zeppelin_start();
                // isLocal decides which game class stores the character.
                if (!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
        }
    }

    private Situation scene_station_air() {
        return new Situation(
                "scene_station_air",
                new String[]{
                        " Три больших воздушных судна стоят на взлётной площадке ",
                        " Вы оцениваете ситуацию... ",
                        " Дирижабль можно было бы захватить силой, но это очень опасно для людей вокруг ",
                        " Однако вы могли бы изучить другие пути к цели... ",
                        " Попасть на склад незаметно вполне возможно, однако риск быть пойманным тоже есть... ",
                        " Возможно, стоит решать проблемы мирным путем? " +
                                "Или же рискнуть собой и другими? ",
                        " От склада и взлетной площадки вас отделяет невысокий бетонный забор "
                },
                new String[]{
                        " -+ 1 +- Вернуться ",
                        " -+ 2 +- Пробраться дальше "
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
    }

    private Situation scene_station_diplomacy_success() {
        return new Situation(
                "scene_station_diplomacy_success",
                new String[]{
                        " Второй раз подойдя к работнику, вы начинаете с ним разговор ",
                        " Похоже, ваша ложь оказывается весьма убедительна. Дипломатия пригодилась ",
                        " Вам открывают ворота прямо ко взлетной полосе ",
                        " Теперь можно двигаться дальше! "
                },
                new String[]{
                        " -+ 1 +- К дирижаблю "
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
    }

    private Situation scene_station_diplomacy_fail() {
        return new Situation(
                "scene_station_diplomacy_fail",
                new String[]{
                        " Второй раз подойдя к работнику, вы начинаете с ним разговор ",
                        " Он бросает на вас неприятный подозрительный взгляд. Пожалуй, эти попытки договориться стоит прекратить... ",
                        " Вы спешно отходите в сторону и оцениваете ситуацию "
                },
                new String[]{
                        " -+ 1 +- Оглядеться "
                },
                0,
                null,
                "zeppelin_1",
                null,
                false
        );
    }

    /**
     * This is the only scene with two choices. The option labels carry their own numbers, so
     * reordering the array does not renumber them unless the labels are edited too.
     */
    private Situation scene_station_warehouse() {
        // The first argument repeats the method name; keep the two the same when renaming a scene.
        return new Situation("scene_station_warehouse",
                new String[]{
                    " Осмотревшись, вы дожидаетесь подходящего момента и перелезаете через забор ",
                    " Перед вами находятся склад и взлетная площадка,",
                    "а по пути к ней - пара явно взрывоопасных  цистерн",
                    " Просто так дирижабль не захватить, лучше устроить панику и отвлечь внимание персонала взрывом ",
                    " Сколько людей может пострадать? Это хороший вопрос. Очевидно, что предостаточно ",
                    " Кто вы такой, чтобы решать судьбы людей ради себя? Стоит ли это того? ",
                    " Пойдя другим путем, вы попадете на склад.",
                    " Там вас могут схватить, но возможно, вы сможете достичь цели без жертв ",
                    " Слабый прохладный ветерок дует прямо вам в лицо... "
                },
                new String[]{
                    " -+ 1 +- Идти на склад ",
                    " -+ 2 +- Выстрелить в цистерну "},
                0, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_boom() {
        // This scene passes -30 as the fourth argument. The warehouse scene passes -5 and the
        // others pass 0.
        return new Situation("scene_station_boom",
                new String[]{
                    " Достав из-за спины винтовку, вы снимаете ее с предохранителя ",
                    " Медленно отходя подальше, к ограждению, вы готовитесь выстрелить ",
                    " Руки дрожат. Это будет очень решительный поступок ",
                    " Время настало. Заняв нужную позицию, вы стреляете, а затем прячетесь за ограждение ",
                    " Взрыв. Грохот вместе со звоном металла оглушают вас, но вы быстро приходите в себя ",
                    " Кто-то вокруг кричит. Начинает гудеть сирена. Вы отталкиваете пробигающего мимо человека и бежите к дирижаблю ",
                    " Оттуда так же спешно выбегают люди. Впереди идящий вдруг смотрит на вас. ",
                    "...На его глазах вы замечаете некоторую непонятную эмоцию... ",
                    " Растолкав пару мешавшихся вам людей и вбежав в дирижабль, вы запираетесь "
                },
                new String[]{
                    " -+ 1 +- В дирижабль "
                }, -30, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_boom_2() {
        // This scene repeats the closing line of scene_station_boom about locking yourself in.
        return new Situation("scene_station_boom_2",
                new String[]{
                    " К счастью, здесь никого нет... ",
                    " Спешно зайдя в кабину пилота, вы закрываете за собой двери и садитесь за панель управления ",
                    " К счастью, здесь есть крайне технологичный автопилот и инструкция по управлению ",
                    " Протерев лицо рукавом, вы вздыхаете ",
                    " Самая сложная часть плана впереди. Стоит надеяться, что Сиджил поможет вам ",
                    " Ну, зато вы никогда прежде не угоняли дирижабль... "
                },
                new String[]{
                    " -+ 1 +- Продолжить свой путь "
                }, 0, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_warehouse_2() {
        return new Situation("scene_station_warehouse_2",
                new String[]{
                    " Вы проползаете по кустам и оказываетесь у дверей склада ",
                    " Распахнув их, вы оказываетесь в большом помещении со множеством огромных стеллажей. Здесь довольно темно ",
                    " По вашей спине пробегает холод. ",
                    " Очередное видение настигает вас, и пытаясь увернуться от фантомной твари, вы падаете",
                    " Получилось весьма громко. Собравшись, вы оглядываетесь, и видите двух охранников ",
                    " Да, стрельба здесь может привести к плохим последствиям, если кто-то из вас попадет во что-то взрывоопасное ",
                    " Однако есть ли здесь вообще пути для отступления? ",
                    " По вам выстреливают в первый раз, но вы уклоняетесь и скрываетесь за стеллажом "
                },
                new String[]{
                    " -+ 1 +- Бежать "
                }, -5, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_warehouse_run() {
        return new Situation("scene_station_warehouse_run",
                new String[] {" Вы пролезаете сквозь стеллаж и бежите по этому затемненному лабиринту ",
                        " Сделав немаленькую петлю, вы скрываетесь за неким большим ящиком. Здесь вы замечаете дверь ",
                        " Дождавшись нужного момента, вы ныряете в это помещение и запираете дверь на всякий случай ",
                        " Здесь кромешная тьма, и вы с трудом находите выключатель света. ",
                        " Наконец перед вами предстает какой-то старый архив",
                        " Сюда явно давно не заходили ",
                        " Здесь есть еще пара дверей, и стоит надеяться, что хоть одна из них выведет вас к дирижаблю ",
                        " Вы находите на столе аптечку, а затем решаете осмотреть коробки, которые здесь стоят. "
                },
                new String[] {" -+ 1 +- Оценить содержимое "},
                0, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_basement() {
        return new Situation("scene_station_basement",
                new String[] {" Вы осматриваете шкаф на предмет чего-то интересного ",
                        " Здесь стоит пара коробок с какими-то бумагами. ",
                        "Этими бумагами оказываются карты, с зачеркнутыми названиями объектов ",
                        " В другой коробке вы находите папку со множеством исписанных листов. ",
                        " Здесь также есть лист с планом Станции",
                        " Кроме того, к этой папке приложена пара ключей. Еще раз глянув на план, вы находите нужную дверь ",
                        " Выйдя в некое подземное техническое помещение, вы идете по коридору. Вдруг за спиной слышатся шаги... ",
                        " Обернувшись, вы тут же делаете рывок вбок, однако пуля попадает по вам. ",
                        " Сплюнув кровью, вы хватаете винтовку",
                        " На этот раз увернувшись от удара кулаком, вы ударяете по охраннику прикладом. ",
                        " Тот падает, и похоже, бой закончен",
                        " Убедившись, что сильных ранений нет, вы продолжаете идти. К счастью, никто больше не встречается вам на пути"
                },
                new String[]{" -+ 1 +- Пройти дальше "},
                -15, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_air_2() {
        return new Situation("scene_station_air_2",
                new String[] {" Наконец выйдя на взлетную полосу, вы оказываетесь почти у дверей дирижабля. ",
                        " Прошмыгнув туда, вы, к счастью, никого не замечаете ",
                        " Зайдя в кабину пилота, вы закрываете за собой двери и садитесь за панель управления ",
                        " К счастью, здесь есть крайне технологичный автопилот и инструкция по управлению ",
                        " Протерев лицо рукавом, вы вздыхаете ",
                        " Самая сложная часть плана впереди. Стоит надеяться, что Сиджил поможет вам ",
                        " Ну, зато вы никогда прежде не угоняли дирижабль... "
                },
                new String[]{" -+ 1 +- Продолжить свой путь "},
                0, null, "zeppelin_1", null, false);
    }

    private Situation scene_station_2() {
        return new Situation("scene_station_2",
                new String[] {" Вы стоите рядом с воротами Станции "},
                new String[]{" -+ 1 +- Оглядеть дирижабли ",
                        " -+ 2 +- Попробовать договориться "},
                0, null, "zeppelin_1", null, false);
    }
    /**
     * Advances the mountain chapter by one step, chosen by the current situation's name. Option 0
     * takes the first option and any other value takes the second. The option only matters in
     * scene_mountain, scene_mountain_run_2 and scene_mountain_3. A name with no case leaves
     * current_situation unchanged.
     */
    private void mountain(int option) {
        switch (current_situation.name) {
            case "scene_mountain":
                if (option == 0) {
                    current_situation = scene_mountain_wait();
                } else {
                    current_situation = scene_mountain_fight();
                }
                break;
            case "scene_mountain_wait":
                current_situation = scene_mountain_wait_2();
                break;
            case "scene_mountain_wait_2":
                current_situation = scene_mountain_run();
                break;
            case "scene_mountain_run":
                // The win scene is built before the battle and handed to it, and the
                // scene_mountain_run_win case continues the chapter once that scene is current.
                battle = new Battle("Ближний бой", "Щупальце", 15, 20,
                        scene_mountain_run_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_mountain_run_win":
                current_situation = scene_mountain_run_2();
                break;
            case "scene_mountain_run_2":
                if (option == 0) {
                    current_situation = scene_mountain_warn();
                } else {
                    current_situation = scene_mountain_silence();
                }
                break;
            case "scene_mountain_warn":
                current_situation = scene_mountain_2();
                break;
            // The warn and silence choices converge on scene_mountain_2.
            case "scene_mountain_silence":
                current_situation = scene_mountain_2();
                break;
            case "scene_mountain_2":
                current_situation = scene_mountain_3();
                break;
            case "scene_mountain_3":
                if (option == 0) {
                    current_situation = scene_mountain_3_peoples();
                } else {
                    current_situation = scene_mountain_3_monsters();
                }
                break;
            case "scene_mountain_3_peoples":
                // This is an exact string match against the recorded action text, so the wording
                // must be identical for this branch to be taken.
                if (Character.actions_list.contains("Исследование гибридных нейроморфов, часть 1")) {
                    current_situation = scene_mountain_3_agree_monsters();
                } else {
                    current_situation = scene_mountain_3_agree();
                }
                break;
            case "scene_mountain_3_agree":
                current_situation = scene_mountain_3_monsters_deal();
                break;
            // Choosing the monsters first still leads to the peoples scene, so both options reach
            // the same check.
            case "scene_mountain_3_monsters":
                current_situation = scene_mountain_3_peoples();
                break;
            case "scene_mountain_fight":
                current_situation = scene_mountain_4_helicopter();
                break;
            // Both deal endings fall through to the same switch into the outpost mission chapter.
            case "scene_mountain_3_monsters_deal":
            case "scene_mountain_3_agree_monsters":
                // The part and situation are switched before saving, so the save call runs with
                // the new chapter already in place.
                current_part = "outpost_mission";
                current_situation = outpost_mission_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            case "scene_mountain_4_helicopter":
                // The helicopter ending starts a different chapter from the deal endings above, so
                // which chapter the player enters depends on the first choice in scene_mountain.
                current_part = "first_fight_with_entity";
                current_situation = scene_first_fight_with_entity_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }

    /**
     * Two options, in the order the mountain handler reads them: 1 waits behind the rock and
     * 2 attacks the soldiers, which opens scene_mountain_fight.
     */
    private Situation scene_mountain() {
        return new Situation(
                "scene_mountain",
                new String[]{
                        " Тропинка петляет между скал и поднимается всё выше. Тем временем окончательно темнеет ",
                        "Выбравшись на небольшое плато, вы замечаете впереди свет прожекторов. На площадке стоит военный вертолёт ",
                        "Вокруг него ходят несколько вооружённых солдат. Они светят фонарями по камням, будто кого-то ищут ",
                        "Вы успеваете пригнуться за большим валуном. Другого пути здесь нет: тропинка ведёт прямо через площадку ",
                        "Солдат много, но в темноте у вас есть преимущество... "
                },
                new String[]{
                        " -+ 1 +- Переждать ",
                        " -+ 2 +- Напасть "
                },
                0,
                null,
                "mountain",
                null,
                false
        );
    }

    private Situation scene_mountain_wait() {
        return new Situation(
                "scene_mountain_wait",
                new String[]{
                        " Вы решаете не рисковать и прижимаетесь к холодному камню ",
                        "Солдаты переговариваются по рации. Из обрывков фраз вы понимаете, что их вот-вот должны эвакуировать ",
                        "Один из них проходит в паре шагов от вашего укрытия. Вы задерживаете дыхание ",
                        "Луч фонаря скользит по валуну и уходит в сторону. Кажется, пронесло "
                },
                new String[]{" -+ 1 +- Ждать дальше "},
                0,
                null,
                "mountain",
                null,
                false
        );
    }

    private Situation scene_mountain_wait_2() {
        return new Situation(
                "scene_mountain_wait_2",
                new String[]{
                        " Со стороны скал доносится странный скрежет. Солдаты разом оборачиваются на звук ",
                        "Из темноты выползает бесформенная чёрная тень. Длинное щупальце хватает ближайшего солдата и утаскивает его за камни ",
                        "Начинается беспорядочная стрельба. Крики смешиваются с рёвом двигателя вертолёта ",
                        "Часть солдат запрыгивает внутрь, и вертолёт, не дожидаясь остальных, взлетает ",
                        "Оставаться здесь больше нельзя. Пока тварям не до вас, нужно уходить "
                },
                new String[]{" -+ 1 +- Бежать "},
                0,
                null,
                "mountain",
                null,
                false
        );
    }

    /**
     * The single option starts the tentacle fight that the mountain handler builds for this scene.
     */
    private Situation scene_mountain_run() {
        return new Situation(
                "scene_mountain_run",
                new String[]{
                        " Вы выскакиваете из-за укрытия и бежите вниз по тропинке, подальше от площадки ",
                        "Позади не смолкают выстрелы. Неподалёку от вас отставший солдат в панике отстреливается от кого-то в темноте ",
                        "Вдруг прямо перед вами из ниоткуда возникает ещё одна тварь. Её щупальце со свистом рассекает воздух ",
                        "Бежать некуда. Вы крепче сжимаете пистолет "
                },
                new String[]{" -+ 1 +- Сражаться "},
                0,
                null,
                "mountain",
                null,
                false
        );
    }

    /**
     * Passes the same "monster_minion_2" argument as scene_mountain_run_2, and both carry no item.
     * Both texts mention a monster behind the player or the soldier.
     */
    private Situation scene_mountain_run_win() {
        return new Situation(
                "scene_mountain_run_win",
                new String[]{
                        "Повернувшись, вы уклоняетесь от удара и выстреливаете. Монстр пятится, а после, словно призрак, исчезает ",
                        "Почувствовав движение за спиной, вы оборачиваетесь и с трудом уклоняетесь от атаки. В эту же секунду у вас из ниоткуда появляется странная идея... ",
                        "Времени думать о ней и ее происхождении нет, так что вы сразу хватаете из сумки одну из колб, взятых в комплексе, и ударяете ей по твари ",
                        "...",
                        "Издав предсмертный рёв, монстр в конвульсиях падает на землю. Его черное аморфное тело, однако, еще пытается ползти "
                },
                new String[]{" -+ 1 +- Оглянуться "},
                0,
                null,
                "monster_minion_2",
                null,
                false
        );
    }

    /**
     * The two option labels read "warn" and "stay silent". Their order, 1 then 2, matches the
     * order of scene_mountain_warn and scene_mountain_silence below.
     */
    private Situation scene_mountain_run_2() {
        return new Situation(
                "scene_mountain_run_2",
                new String[]{
                        " Вы оглядыватесь и смотрите на напуганного солдата",
                        "Неожиданно еще один монстр появляется за его спиной. "
                },
                new String[]{
                        " -+ 1 +- Предупредить ",
                        " -+ 2 +- Промолчать "
                },
                0,
                null,
                "monster_minion_2",
                null,
                false
        );
    }

    /**
     * Apart from the text lines, every argument equals the one in scene_mountain_silence: the same
     * rifle Item with 15, "mountain", null and false. Changing one branch's arguments alone makes
     * the two choices differ in more than wording.
     */
    private Situation scene_mountain_warn() {
        return new Situation(
                "scene_mountain_warn",
                new String[]{
                        " Вы предупреждаете его об опасности, но это его не спасает ",
                        "Монстр, схватив бедягу за шею, поднимает его над землей и пронзает своей конечностью ",
                        "Вы с трудом сдерживаете тошноту от увиденного ",
                        "Кое-как собравшись, вы готовитесь сражаться ",
                        "Тварь рывком добирается до вас, но вы проскакиваете под ее щупальцем и хватаете с земли винтовку ",
                        "После первой же очереди ваш противник падает на землю, однако затем вновь исчезает... ",
                        "На этот раз заранее отскочив, вы достаёте еще одну колбу и бросаете ей в монстра ",
                        "Тот шатается, и вы успешно добиваете его. Переведя дух, вы снимаете свою окровавленную кофту "
                },
                new String[]{" -+ 1 +- Оглядеться "},
                0,
                new Item("Винтовка", "Weapon", 15),
                "mountain",
                null,
                false
        );
    }

    /**
     * Keep the Item and "mountain" in step with scene_mountain_warn; both texts end with picking
     * up the rifle.
     */
    private Situation scene_mountain_silence() {
        return new Situation(
                "scene_mountain_silence",
                new String[]{
                        " Вы молчите... ",
                        "Монстр, схватив бедягу за шею, поднимает его над землей и пронзает своей конечностью ",
                        "Пока он это делает, вы достаёте колбу и бросаете её ",
                        "Попав в монстра, вы заставляете его взреветь и сильно пошатнуться ",
                        "Вы завершаете сражение выстрелом из своего пистолета ",
                        "Самое время заменить его на что-то посерьёзнее... Вы поднимаете с трупа солдата винтовку "
                },
                new String[]{" -+ 1 +- Оглядеться "},
                0,
                new Item("Винтовка", "Weapon", 15),
                "mountain",
                null,
                false
        );
    }

    /**
     * Carries no item, unlike the two scenes before it, which share its "mountain" argument.
     */
    private Situation scene_mountain_2() {
        return new Situation(
                "scene_mountain_2",
                new String[]{
                        " Вокруг вас постепенно наступает тишина... ",
                        "Вы быстро уходите от места сражения, и наконец останавливаетесь у какой-то дороги ",
                        "Переведя дух, вы осматриваетесь. Огни Центрального Эдема до сих пор виднеются вдали ",
                        "Вам нет смысла идти туда - вероятнее всего, вас поймают. Нужно найти другой путь... ",
                        "Откуда-то издалека до вас доходит звук выстрелов. Похоже, ещё одна стычка со странными тварями ",
                        "Но что это вообще такое? Что это за создания? Такое ощущение, будто вы когда-то знали ответ, но забыли его... ",
                        "На этот раз не поддавшись внезапному приступу тревоги, вы решаете идти дальше",
                        "Где-то в небе вы замечаете падающий вертолет"
                },
                new String[]{" -+ 1 +- К месту крушения "},
                0,
                null,
                "mountain",
                null,
                false
        );
    }

    private Situation scene_mountain_3() {
        // Array lengths must equal the number of assigned slots; an unassigned slot stays null.
        String[] sit_strings = new String[6];
        sit_strings[0] = " Через некоторое время вы добираетесь до места крушения ";
        sit_strings[1] = "Здесь вы обнаруживаете несколько трупов военных и монстров. Тошнотворное зрелище ";
        sit_strings[2] = "Похоже, этих вояк должны были эвакуировать отсюда ";
        sit_strings[3] = "Неужели эти твари могут сбивать вертолеты? Всё хуже, чем кажется ";
        sit_strings[4] = "Оглядевшись, вы находите явно не человеческие следы. Целая стая монстров двигалась к городу! ";
        sit_strings[5] = "В той стороне, судя по звукам, идёт оживленный бой. Вам лучше уходить ";

        String[] button_strings = new String[2];
        button_strings[0] = " -+ 1 +- Осмотреть трупы ";
        button_strings[1] = " -+ 2 +- Осмотреть монстров ";

        // A new Item is created on every call, so building this scene twice yields two separate
        // items.
        return new Situation("scene_mountain_3",
                sit_strings, button_strings, 0, new Item("Аптечка", "Heal", 40),
                "mountain", null, false);
    }

    private Situation scene_mountain_3_peoples() {
        String[] sit_strings = new String[15];
        sit_strings[0] = " Слегка отвернувшись, вы подходите к одному из трупов ";
        sit_strings[1] = "Видимо, бронежилеты ничего не могут противопоставить силе странных тварей ";
        sit_strings[2] = "На одной из рук солдата блестит черная кровь существа. Взяв её в пробирку, вы продолжаете осмотр ";
        sit_strings[3] = "Вы обнаруживаете рацию. Как только вы берете её в руки, она вдруг включается ";
        sit_strings[4] = "Вздрогнув, вы чуть было ее не бросаете, но тут же из рации слышится какой-то знакомый голос... ";
        sit_strings[5] = " - Эм, меня кто-нибудь слышит? ";
        // The hero name is read once, when the scene is built; a later rename will not show in
        // this Situation.
        sit_strings[6] = " - Шучу. Я знаю, что ты здесь, " + getHeroName();
        sit_strings[7] = " - Ха, не волнуйся. Меня зовут доктор Сиджил, и я хотел бы помочь тебе... ";
        sit_strings[8] = " - Если ты поможешь мне, конечно. Знаешь, я сейчас тоже в розыске, но если мы сработаемся, нам обоим будет хорошо ";
        sit_strings[9] = " - У меня есть предложение! Ты проберешься на одну из военных баз и получишь доступы к паре баз данных ";
        sit_strings[10] = " - А я в это время организую твоё успешное выполнение вышесказанного ";
        sit_strings[11] = " - Обещаю сравнительную безопасность ";
        sit_strings[12] = " - Кто не рискует, тот не пьёт шампанское, верно? Ха-ха! ";
        sit_strings[13] = " - Прости за спонтанность, тебе там не сладко, наверное...";
        sit_strings[14] = " - И да, полагаю, другого выбора нет. Либо так, либо тебя найдут или даже съедят";

        String[] button_strings = new String[1];
        button_strings[0] = " -+ 1 +- Согласиться ";

        return new Situation("scene_mountain_3_peoples",
                sit_strings, button_strings, 0, null, "mountain", null, false);
    }

    private Situation scene_mountain_3_agree() {
        // Runs when the Situation is built, not when it is shown, so calling this method records
        // the deal. The text must match the Action name below.
        Character.actions_list.add("Договор с Сиджилом");

        String[] sit_strings = new String[5];
        sit_strings[0] = " - Вот и отлично! ";
        sit_strings[1] = " Наш ждут великие дела, " + getHeroName() + "! Не будем медлить! ";
        sit_strings[2] = " Я скажу тебе координаты ";
        sit_strings[3] = " 38.52.12, 77.03.21 ";
        sit_strings[4] = " Думаю, ты сможешь найти неподалеку транспорт. Встретимся на месте, " + getHeroName();

        String[] button_strings = new String[1];
        button_strings[0] = " -+ 1 +- Осмотреть монстров ";

        return new Situation("scene_mountain_3_agree",
                sit_strings, button_strings, 0, null, "mountain",
                new Action("Договор с Сиджилом",
                        "Ваше приключение привело к вас к некоему доктору по имени Сиджил, который приглашает вас в рискованную, но весьма выгодную для вас аферу. В прочем, его эксцентричность не вызывает доверие"),
                false);
    }

    private Situation scene_mountain_3_agree_monsters() {
        // Same entry as in scene_mountain_3_agree. Reaching both scenes appends it twice unless
        // actions_list drops duplicates.
        Character.actions_list.add("Договор с Сиджилом");

        String[] sit_strings = new String[5];
        sit_strings[0] = " - Вот и отлично! ";
        sit_strings[1] = " Наш ждут великие дела, " + getHeroName() + "! Не будем медлить! ";
        sit_strings[2] = " Я скажу тебе координаты ";
        sit_strings[3] = " 38.52.12, 77.03.21 ";
        sit_strings[4] = " Думаю, ты сможешь найти неподалеку транспорт. Встретимся на месте, " + getHeroName();

        String[] button_strings = new String[1];
        button_strings[0] = " -+ 1 +- Отыскать транспорт ";

        // Same text as scene_mountain_3_agree, but with "monster_minion" instead of "mountain" and
        // a different button.
        return new Situation("scene_mountain_3_agree_monsters",
                sit_strings, button_strings, 0, null, "monster_minion",
                new Action("Договор с Сиджилом",
                        "Ваше приключение привело к вас к некоему доктору по имени Сиджил, который приглашает вас в рискованную, но весьма выгодную для вас аферу. В прочем, его эксцентричность не вызывает доверие"),
                false);
    }

    private Situation scene_mountain_3_monsters() {

        // This title repeats the first argument of the Action below, so keep the two literals
        // identical when editing.
        Character.actions_list.add("Исследование гибридных нейроморфов, часть 1");

        // The array length must equal the number of lines assigned. Adding a line without
        // enlarging it throws ArrayIndexOutOfBoundsException.
        String[] scene = new String[8];
        scene[0] = " Вы подходите к мерзкому аморфному телу, с парой оторванных щупалец ";
        scene[1] = "Твари напоминают какое-то огромное ракообразное, со множеством прочных длинных конечностей по всей первой половине тела ";
        scene[2] = "Выше у твари располагается несколько подвижных щупалец разной длины, с четырьмя шипами на конце каждой ";
        scene[3] = "Вы осматриваете рану существа. Кожа монстра частично напоминает хитин, достаточно прочная и может треснуть ";
        scene[4] = "Из одной такой трещины периодически выплескивается черная жидкость со слабым багровым оттенком. ";
        scene[5] = "Одев перчатки, вы хватаетесь за края трещины и расширяете её. От увиденного у вас ненадолго мутнеет в глазах ";
        scene[6] = "Очевидно человеческое сердце, окутанное некой ветвью из чего-то среднего между хрящами и плотью, прямо перед вашими глазами ";
        scene[7] = "Отведя взгляд в сторону, вы берете образцы в пробирку и отходите подальше ";

        String[] choice = {" -+ 1 +- Осмотреть трупы "};

        Action action = new Action("Исследование гибридных нейроморфов, часть 1",
                "По вашим предположениям, нейроморфы ранее как минимум частично были людьми, но теперь имеют обезображенные признаки " +
                        "неких членистоногих существ. Очевидно, их создают искуственно, но кто и зачем это делает, совершенно не ясно");

        return new Situation("scene_mountain_3_monsters",
                scene, choice, 0, null, "monster_minion", action, false);
    }

    /**
     * Same examination text and Action as scene_mountain_3_monsters. Only the single choice and
     * the situation id differ, so edits to the description belong in both methods.
     */
    private Situation scene_mountain_3_monsters_deal() {

        // Records the same title string that the Action below carries, so the two literals should
        // change together.
        Character.actions_list.add("Исследование гибридных нейроморфов, часть 1");

        // Eight lines, matching scene[0] through scene[7] below.
        String[] scene = new String[8];
        scene[0] = " Вы подходите к мерзкому аморфному телу, с парой оторванных щупалец ";
        scene[1] = "Твари напоминают какое-то огромное ракообразное, со множеством прочных длинных конечностей по всей первой половине тела ";
        scene[2] = "Выше у твари располагается несколько подвижных щупалец разной длины, с четырьмя шипами на конце каждой ";
        scene[3] = "Вы осматриваете рану существа. Кожа монстра частично напоминает хитин, достаточно прочная и может треснуть ";
        scene[4] = "Из одной такой трещины периодически выплескивается черная жидкость со слабым багровым оттенком. ";
        scene[5] = "Одев перчатки, вы хватаетесь за края трещины и расширяете её. От увиденного у вас ненадолго мутнеет в глазах ";
        scene[6] = "Очевидно человеческое сердце, окутанное некой ветвью из чего-то среднего между хрящами и плотью, прямо перед вашими глазами ";
        scene[7] = "Отведя взгляд в сторону, вы берете образцы в пробирку и отходите подальше ";

        String[] choice = {" -+ 1 +- Отыскать транспорт "};

        Action action = new Action("Исследование гибридных нейроморфов, часть 1",
                "По вашим предположениям, нейроморфы ранее как минимум частично были людьми, но теперь имеют обезображенные признаки " +
                        "неких членистоногих существ. Очевидно, их создают искуственно, но кто и зачем это делает, совершенно не ясно");

        // The id repeats the method name, following scene_mountain_3_monsters.
        return new Situation("scene_mountain_3_monsters_deal",
                scene, choice, 0, null, "monster_minion", action, false);
    }

    /**
     * This uses the same argument position as the delta in the helicopter scene, so the fight
     * takes 35 health.
     */
    private Situation scene_mountain_fight() {
        return new Situation("scene_mountain_fight", new String[]{" Выбежав из-за укрытия, вы выстреливаете ", "Солдаты, которых вы застали в расплох, не сразу обнаруживают вас в темноте ",
                "Ещё парой выстрелов вы оставляете себе двух соперников ", "Вы сталкиваетесь взглядом с одним из противников. Он выглядит раздражённо ",
                "Неожиданно проведенная по вам очередь сбивает вас с ног. Резкая боль в животе пронзает тело ",
                "Кое-как смотря сквозь слезы от боли, вы на удивление точно попадаете по одному из врагов и падаете в укрытие ",
                "Выкатившись с другой его стороны, вы превозмогаете боль снова стреляете. Бой завершен... ",
                "Вертолет взлетает. Ваша попытка забраться на него может быть для вас последней, но какова альтернатива? "},
                new String[]{" -+ 1 +- Бежать к вертолету "}, -35, null, "mountain", null, false);
    }

    /**
     * The health change is worked out when the scene is built, from the current hero. For example,
     * health 40 gives (40 - 1) * -1 = -39, and health 1 gives 0.
     */
    private Situation scene_mountain_4_helicopter() {
        // health change that leaves the hero with exactly 1 health
        int delta = ((!isLocal ? StoryGame.hero.health : LocalStoryGame.hero.health) - 1) * -1;
        return new Situation("scene_mountain_4_helicopter", new String[]{" Вы немного отходите назад, а затем начинаете бежать ",
                "Преодолев боль, вы разгоняетесь и вам удаётся схватиться за вертолет ",
                "Тот взлетает. Вы с трудом держитесь, а высота всё растет... ",
                "Ваша попытка залезть внутрь не удаётся. Посмотрев вниз, вы замечаете штук десять странных теней, движущихся по земле... ",
                "В них есть что-то подозрительное... Вы вспоминаете об образах из видений, и волна страха заставляет вас ослабить хватку ",
                "Ваши пальцы постепенно соскальзывают, а разум мутнеет. Ощущение реальности пропадает... ",
                "Очередные иллюзии окружают вас со всех сторон. Не в силах больше держаться, вы падаете... ",
                "... ", "Приди в себя, " + getHeroName() + ". От тебя, быть может, зависит не только твоя судьба... "},
                new String[]{" -+ 1 +- Проснуться "}, delta, null, "mountain", null, false);
    }

    /**
     * Moves the story on by the name of the current situation. Choice 0 is the first listed
     * option, and any other value takes the second branch. Names not listed here leave
     * current_situation unchanged.
     */
    private void fall_of_zeppelin(int choice) {
        switch (current_situation.name) {
            case "scene_fall_of_zeppelin_start":
                current_situation = scene_fall_of_zeppelin_call();
                return;
            case "scene_fall_of_zeppelin_call":
                // Choice 0 matches option 1, "Сдаться". Any other choice refuses.
                if (choice == 0) {
                    current_situation = scene_fall_of_zeppelin_surrender();
                    return;
                } else {
                    current_situation = scene_fall_of_zeppelin_disagree();
                }
                return;
            case "scene_fall_of_zeppelin_surrender":
                current_situation = scene_fall_of_zeppelin_surrender_2();
                return;
            case "scene_fall_of_zeppelin_surrender_2":
                // The battle is kept in a static field, and its "start" situation replaces the
                // current one. The surrender fight scene is passed in, and it is handled later by
                // its own case below.
                battle = new Battle("Ближний бой", "Ионное копье", 30, 80, scene_fall_of_zeppelin_surrender_fight(), "netzach");
                current_situation = battle.Generate("start", false);
                return;
            case "scene_fall_of_zeppelin_surrender_fight":
                current_situation = scene_fall_of_zeppelin_surrender_fight_2();
                return;
            case "scene_fall_of_zeppelin_surrender_fight_2":
                // The part is switched before saving, so the save records the new part and the
                // next input is handled by the outpost mission.
                current_part = "outpost_mission";
                current_situation = outpost_mission_start();
                if (!isLocal) {StoryGame.saveCharacter();} else {LocalStoryGame.saveCharacter();}
                return;
            case "scene_fall_of_zeppelin_disagree":
                // After refusing once, choice 0 still leads to surrender.
                if (choice == 0) {
                    current_situation = scene_fall_of_zeppelin_surrender();
                    return;
                } else {
                    current_situation = scene_fall_of_zeppelin_disagree_2();
                }
                return;
            case "scene_fall_of_zeppelin_disagree_2":
                if (choice == 0) {
                    current_situation = scene_fall_of_zeppelin_fire_in_gun();
                    return;
                } else {
                    current_situation = scene_fall_of_zeppelin_fire_in_wing();
                }
                return;
            // Both fire outcomes lead to the same next part and save.
            case "scene_fall_of_zeppelin_fire_in_gun":
            case "scene_fall_of_zeppelin_fire_in_wing":
                current_part = "first_fight_with_entity";
                current_situation = scene_first_fight_with_entity_start();
                if (!isLocal) {StoryGame.saveCharacter();} else {LocalStoryGame.saveCharacter();}
                return;
        }
    }

    private Situation scene_fall_of_zeppelin_start() {
        return new Situation("scene_fall_of_zeppelin_start", new String[]{"...", " Кажется, полет проходит неплохо ",
                "Вы смотрите на панель управления судном. До цели еще полтора часа полета",
                "Вы смотрите в окно. Внизу - огромное озеро, с редкими островами. Судя по волнам, ветер снаружи достаточно сильный ",
                "Это соответсвует показаниям датчиков ",
                "Вы уже успеваете расслабленно выдохнуть, как вдруг слышите некое постороннее гудение... "},
                new String[]{" -+ 1 +- Проверить радар "}, 0, null, "zeppelin_2", null, false);
    }

    private Situation scene_fall_of_zeppelin_call() {
        return new Situation("scene_fall_of_zeppelin_call", new String[]{" Вдруг на одном из дисплеев появляется какое-то изображение. Вам звонят?",
                "Немного обдумав то, кто может вам звонить, вы отвечаете. На экране включается трансляция",
                "Неизвестный человек в темно-зеленом плаще и дорогим боевым снаряжением смотрит будто сквозь экран. Прямо на вас",
                "- Кхм... здравствуй - мужчина раздраженно здоровается и продолжает - Похоже, ты не совсем осознаешь, в какое дело влез",
                "- Мы знаем о тебе. И я, Нёцах, верховынй министр Порядка, не стану терпеть подобный хаос, будь уверен в этом",
                "- Рекомендую тебе сдаться сейчас, это, быть может, спасет тебе жизнь, и упростит мне сегодняшнюю работу"},
                new String[]{" -+ 1 +- Сдаться ", " -+ 2 +- Отклонить предложение "}, 0, null, "netzach", null, false);
    }

    // The methods here build the zeppelin scenes, each returning a Situation
    // with its text, choices and follow-up.

    private Situation scene_fall_of_zeppelin_surrender() {
        // In every scene here the id equals the method name; keep the two matching when a scene is
        // renamed.
        String id = "scene_fall_of_zeppelin_surrender";

        String[] text = new String[]{
                " -... ",
                "- Великолепно... ",
                "- Честно говоря, я не ожидал такого от тебя ",
                "- Ну что ж, раз уж ты сдаешься, то притормози наш дирижабль, мне бы хотелось поговорить с тобой вживую"
        };

        // Even a scene with a single choice numbers it 1 with the same " -+ n +- " prefix.
        String[] answers = new String[]{
                " -+ 1 +- Выполнить просьбу "
        };

        // Apart from id, text and answers, the surrender and disagree scenes pass the same
        // arguments, with 0, false and null in the item slot.
        return new Situation(id, text, answers, 0, null, "netzach", null, false);
    }

    private Situation scene_fall_of_zeppelin_surrender_2() {
        String id = "scene_fall_of_zeppelin_surrender_2";

        String[] text = new String[]{
                " Дирижабль Нёцаха приближается все ближе к вашему ",
                "Вы слышите, как открывается дверь. Ветер врывается внутрь и сильно шумит ",
                "Обернувшись, вы видите перед собой Нёцаха. Он раздраженно смотрит на вас, сжимая в руке странного вида оружие",
                "Знаешь, я думал, что ты давно мертв. И теперь огорчен, что это не так. Ты всегда был нашей главной проблемой",
                "Что ж, мне нужен этот дирижабль, и я хочу уничтожить тебя, так что... Давай сразимся!"
        };

        String[] answers = new String[]{
                " -+ 1 +- Сражаться "
        };

        return new Situation(id, text, answers, 0, null, "netzach", null, false);
    }

    private Situation scene_fall_of_zeppelin_surrender_fight() {
        String id = "scene_fall_of_zeppelin_surrender_fight";

        String[] text = new String[]{
                "- Чёрт! ",
                "Успев вовремя уклониться от удара, вы хватаете Нёцаха за рубашку и ударяетесь об окно",
                "Стекло трескается. Министр, жестко оттолкнув вас, снова заряжает свое оружие, однако вы успеваете выстрелить в него",
                "Нёцах отбивает пулю. На момент вы замираете от удивления, однако сразу же приходите в себя и ударяете ему в грудь",
                "Воспользовавшись секундным замешательством врага, вы снова хватаете его и ударяете об стекло",
                "Оно разбивается. Не успев что-то предпринять, Нёцах падает вниз, ругаясь на вас матом"
        };

        String[] answers = new String[]{
                " -+ 1 +-  Оглядеться "
        };

        return new Situation(id, text, answers, 0, null, "netzach", null, false);
    }

    private Situation scene_fall_of_zeppelin_surrender_fight_2() {
        String id = "scene_fall_of_zeppelin_surrender_fight_2";

        String[] text = new String[]{
                "Выдохнув, вы замечаете, что вражеский дирижабль теряет высоту - видимо, им гораздо важнее спасти Нёцаха",
                "Вы сплевываете кровью и садитесь за поломанное сидение пилота. Дирижабль еще может долететь до Аванпоста",
                "Уже скоро начнется закат...",
                "Еще раз удостоверившись, что все работает, вы спокойно глядите на небо",
                "Интересно, Сиджил знал о том, что так произойдет?"
        };

        String[] answers = new String[]{
                " -+ 1 +- Продолжить приключение... "
        };

        // A new Item is created on every call, so each built Situation gets its own instance. This
        // is the only scene here that passes an item; the others pass null in that position.
        Item cybernetic = new Item("Кибернетический улучшитель", "Upgrader", 1);

        // Like scene_fall_of_zeppelin_disagree_2, this scene passes "zeppelin_2" as the sixth
        // argument, where the other scenes pass "netzach".
        return new Situation(id, text, answers, 0, cybernetic, "zeppelin_2", null, false);
    }

    private Situation scene_fall_of_zeppelin_disagree() {
        String id = "scene_fall_of_zeppelin_disagree";

        // The hero name is joined into the text when this scene is built, so it holds whatever
        // getHeroName() returns at that moment; a null result would show up as the word "null".
        String[] text = new String[]{
                " -... Насколько же ты самоуверенный... ",
                "- Это было очень опрометчивое решение ",
                "Рядом с вашим дирижаблем появляется еще один, явно военного предназначения ",
                "- Мне не хочется давать тебе еще один шанс, " + getHeroName() + ", но так и быть",
                "- Сдайся сейчас же "
        };

        // Choices are numbered from 1 in the " -+ n +- " form, in the order they are listed, so a
        // new choice takes the next number.
        String[] answers = new String[]{
                " -+ 1 +- Сдаться ",
                " -+ 2 +- Отклонить предложение "
        };

        return new Situation(id, text, answers, 0, null, "netzach", null, false);
    }

    private Situation scene_fall_of_zeppelin_disagree_2() {
        String id = "scene_fall_of_zeppelin_disagree_2";

        String[] text = new String[]{
                " Как только вы говорите Нёцаху о своих намерениях, его корабль выстреливает по вам лазером ",
                "В стене появляется большая пробоина, но дирижабль еще может лететь ",
                "В спешке найдя на панели управления кнопки для управления пушкой, вы нажимаете на одну из них ",
                "Рядом прямо из панели появляется небольшой штурвал с кнопкой на уровне большого пальца, и дисплей с прицелом",
                "Дирижабль Нёцаха перезаряжается. Нужно срочно что-то сделать "
        };

        String[] answers = new String[]{
                " -+ 1 +- Выстрелить в пушку ",
                " -+ 2 +- Выстрелить в корпус "
        };

        return new Situation(id, text, answers, 0, null, "zeppelin_2", null, false);
    }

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

    private Situation scene_first_fight_with_entity_start() {
        // The scene code is the method name spelled exactly. Keep the two in step if either is
        // renamed.
        String code = "scene_first_fight_with_entity_start";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Вы просыпаетесь в кромешной темноте...",
                "Похоже, вы лежите на чем-то вроде медицинского кресла ",
                "Вы прислушиваетесь... Ваше внимание привлекает странный, едва различимый шум ",
                "Боясь пошевелиться, вы почти не дышите. Вдруг в темноте проявляется слабый металлический отблеск ",
                "Атмосфера опасности нарастает... ",
                "Шум усиливается, и теперь вы можете различить в нем некий шепот... ",
                "Эта сущность, чем бы она не была, говорит вам что-то про давнее знакомство. Некоторые её слова вам непонятны ",
                "После недолгого молчания вы дрожащим голосом спрашиваете, что происходит. Сущность из темноты не отвечает ",
                "Наконец вы слышите движение, а инородный голос сообщает вам о желании что-то в вас исправить ",
        };
        // Варианты выбора
        String[] Answers = new String[]{" -+ 1 +- ... "};

        // The fourth argument differs per scene: 80 here, -10 in the second scene and -5 in the
        // last two. In every scene the fifth and seventh arguments are null and the last is false.
        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                80,
                null,
                "entity",
                null,
                false);
    }

    /**
     * This is the only scene with two choices. The number inside each " -+ N +- " label follows
     * the choice's position in the array, 1 then 2.
     */
    private Situation scene_first_fight_with_entity_start_2() {
        String code = "scene_first_fight_with_entity_start_2";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Резкая головная боль пронзает вас ",
                "К вашей руке присоединяется что-то большое и металлическое, а затем прижимает вас к креслу ",
                "Приступ адской боли прошивает ваше тело насквозь. В ваших глазах беспорядочно загораются искры ",
                "В одно единственное мгновение вам удается разглядеть нечто в темноте. Вы видите нечто в худшем смысле слова поразительное ",
                "Похоже, оно огромно. Неизвестного размера протоплазменная тварь, хаотично бурля и треская, смотрит на вас из трещины в стене ",
                "Странной природы плоть твари, хитиновая и одновременно текучая, перетекает из одного состояния в другое, создавая и разрушая глаза, зубы и щупальца  ",
                "Несколько гибких механических манипуляторов, торчащих из стены, тянется к вам, а другой держит вас у кресла ",
                "Впервые в жизни вы слышите смех существа, порожденного явно не этой планетой ",
                "Что за безумец мог создать подобное? ",
        };
        // Варианты выбора
        String[] Answers = new String[]{
                " -+ 1 +- Сопротивляться ",
                " -+ 2 +- Не сопротивляться ",
        };

        // As in the first scene, "entity" is the sixth argument.
        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                -10,
                null,
                "entity",
                null,
                false);
    }

    /**
     * This scene passes "flame" as the sixth argument. It is the only one that does not pass
     * "entity".
     */
    private Situation scene_first_fight_with_entity_not_fight() {
        String code = "scene_first_fight_with_entity_not_fight";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Найдя это единственным способом выжить, вы перестаете сопротивляться ",
                "Боль постепенно слабеет, но вы слышите приближение сущности к вам ",
                "Неожиданно помещение осветляется. Из пролома в стене выпрыгивает какой-то человек и стреляет по монстру из пушки",
                "Лазер тут же отрывает один из манипуляторов и заставляет сущность спрятаться в трещину в стене ",
                "Между ними начинается сражение. Воспользовавшись моментом, вы высвобождаетесь и выпрыгиваете из помещения ",
        };
        // Варианты выбора
        String[] Answers = new String[]{
                " -+ 1 +- Бежать ",
        };

        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                -5,
                null,
                "flame",
                null,
                false);
    }

    /**
     * The answer label here ends with two spaces. Compared as a string, it therefore differs from
     * the one-space "Бежать" label of the not-fight scene.
     */
    private Situation scene_first_fight_with_entity_fight() {
        String code = "scene_first_fight_with_entity_fight";
        // Текст для отображения в окне текста
        String[] text = new String[]{
                " Вы стараетесь не поддаваться псионическому воздействию монстра ",
                "... ",
                "Где-то в пустоте... ",
                "Ваш разум вдруг находит луч надежды... ",
                "... ",
                "Ваш крик сливается с беспорядочным шепотом существа, а мысли всё мутнеют ",
                "Но это не станет концом для вас. Несмотря на ваше состояние, вы чувствуете в себе силы победить ",
                "Вдруг монстр издает жуткий рёв и отступает в трещину в стене. Один из манипуляторов пробивает выход из помещения  ",
                "Еще пара мгновений, и вас вышвырывает из комнаты. Вы приземляетесь на металлическую широкую крышу какого-то здания ",
                "С трудом придя в себя, вы кое-как встаете и начинаете убегать. Шёпот стихает ",
        };
        // Варианты выбора
        String[] Answers = new String[]{
                " -+ 1 +- Бежать  ",
        };

        return new Situation(code, // код сцены для идентификации
                text, // описание сцены
                Answers, // варианты выбора
                -5,
                null,
                "entity",
                null,
                false);
    }

    private Situation scene_first_fight_with_entity_run() {
        String situation_name = "scene_first_fight_with_entity_run";
        // Only one choice is offered here. It is written in the " -+ 1 +- " form that every option
        // in this class uses.
        return new Situation(situation_name,
                new String[]{" Не успеваете вы отойти от шока, как появляется новая угроза ", "Несколько странных теней, которых вы, кажется, уже видели до этого... ",
                        "Они движутся прямо за вами. Одно из них рывком приближается к вам и ударяет, но вы уклоняетесь ",
                        "Вокруг здания, на котором вы стоите, слышно оживленное сражение. Посмотрев в небо, вы замечаете военный дирижабль ",
                        "Еще один монстр выпрыгивает откуда-то сбоку, но вместо атаки только преграждает вам путь ", "Вы оборачиваетесь. Еще пара тварей, напоминающих больших черных ракообразных, смотрят на вас  ",
                        "Неожиданно крыша под вами ломается, и оттуда вылезает несколько манипуляторов ", "Издалека вы слышите некий свист. Едва успев отпрыгнуть, вы видите, как ракета врезается в один из них "},
                new String[]{" -+ 1 +- Прийти в себя  "},
                -5, null, "monster_minion_2", null, false);
    }

    private Situation scene_first_fight_with_entity_run_2() {
        String situation_name = "scene_first_fight_with_entity_run_2";
        // This follows the same argument layout as the first run scene. Only the text, the number
        // (-10 here against -5 there) and the sixth argument ("flame" instead of
        // "monster_minion_2") differ.
        return new Situation(situation_name,
                new String[]{" Вы сплевываете кровью. Ваше плечо, похоже, несколько ранено ",
                        "Встать не получается. Перевернувшись, вы отчаянно пытаетесь подняться ",
                        "Кажется, что никогда вам еще не было так тяжело. С трудом встав с земли, вы тут же снова падаете ",
                        "Слишком мало сил... ", "Слышно, как по дирижаблю открывают ответный огонь. Похоже, попали ",
                        "Что здесь вообще происходит? Откуда эти монстры?  ", "Резкий грохот прерывает всякую вашу мысль. Тонны горящих обломков разлетаются по округе, но по вам, к счастью, не попадают ",
                        "Все же поднявшись, вы, окруженные огнем, бежите, куда глаза глядят "},
                new String[]{" -+ 1 +- Передохнуть "},
                -10, null, "flame", null, false);
    }

    private Situation scene_first_fight_with_entity_trail() {
        String situation_name = "scene_first_fight_with_entity_trail";
        // The trail scene and the house scene both pass 0 and "forest" in the same positions, so
        // these two scenes differ only in their text and their choice.
        return new Situation(situation_name,
                new String[]{" Вы опираетесь о дерево и начинаете сильно кашлять ", "Легкие сильно болят - кроме неожиданно интенсивного бега вы еще и надышались дымом",
                        "Чуть не рухнув на землю от усталости, вы все же находите в себе силы идти дальше", "Собственно, к чему вы бежите? Кто сказал, что там безопаснее?",
                        "Пройдя еще немного, вы обнаруживаете на земле следы ботинок и кусок оборванного плаща Нёцаха", "Хм, он был здесь? Если так, то лучше все-таки пойти за ним"},
                new String[]{" -+ 1 +- Пойти по следам "},
                0, null, "forest", null, false);
    }

    private Situation scene_first_fight_with_entity_house() {
        String situation_name = "scene_first_fight_with_entity_house";
        return new Situation(situation_name,
                new String[]{" Через минут пятнадцать ходьбы вы обнаруживаете отдельно стоящее двухэтажное здание ", "Дорога от него уходит далеко вглубь плотного тумана. Пожалуй, стоит обыскать дом, к тому же следы ведут туда ",
                        "Зайдя внутрь, вы вдруг ощущаетет отвратительный, ни на что не похожий запах. Возможно, так гниют те твари ", "Если они могут быть здесь, лучше быть на чеку. Достав винтовку и прижав ее к груди, вы ступаете в темноту коридоров ",
                        "Коридор, в который вы вошли, выводит вас в кое-как освещенное парой окон помещение. В центре стоит большой стол ", "Следы на пыльном полу вели сюда. Вы подходите ближе и замечаете выделяющуюся на фоне остальной мукулатуры записную книжку ",
                        "Мог ли кто-то оставить ее вам? "},
                new String[]{" -+ 1 +- Взять книгу "},
                0, null, "forest", null, false);
    }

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
		String option = " -+ 1 +- Сражаться "; 
		// Of the scenes in this class, only this one passes -5 in the numeric slot; the others
		// pass 0. Like the others, it uses "monster_minion_2".
		return new Situation("scene_first_fight_with_entity_house_2", new String[]{scene_intro, entrance, start_answer}, 
				new String[]{option}, -5, null, "monster_minion_2", null, false);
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
		String option = " -+ 1 +- Взять книгу ";
		// This passes the same "monster_minion_2" string as the fight scene before it.
		return new Situation("scene_first_fight_with_entity_house_win", new String[]{scene_intro, middle, start_answer},
				new String[]{option}, 0, null, "monster_minion_2", null, false);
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
		String option = " -+ 1 +- В лабораторию ";
		String item_name = "Аптечка";
		String action_name = "Исследование гибридных нейроморфов, часть 1";
		String action_description = "По вашим предположениям, нейроморфы ранее как минимум частично были людьми, но теперь имеют обезображенные признаки неких членистоногих существ. Очевидно, их создают искусственно, но кто и зачем это делает, совершенно не ясно";
		// The action name repeats the text registered in Character.actions_list at the top of this
		// method, and the paragraphs keep their listed order; middle_2 follows scene_intro
		// directly, as there is no middle_1.
		return new Situation("scene_first_fight_with_entity_house_win_2", new String[]{scene_intro, middle_2, middle_3, middle_4, middle_5, middle_6, 
				middle_7, middle_8, middle_9, middle_10}, new String[]{option}, 0, new Item(item_name, "Heal", 40), "forest", new Action(action_name, action_description), false);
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
		String option = " -+ 1 +- Искать лестницу ";
		return new Situation("scene_first_fight_with_entity_lab", new String[]{scene_intro, entrance, start_answer, middle}, 
				new String[]{option}, 0, null, "forest", null, false);
	}

    private Situation scene_first_fight_with_entity_lab_2(){
        String[] sit = new String[] {"Не успеваете вы и сдвинуться, как начинаете чувствовать приближающуюся опасность. Нейроморф. Где-то рядом",
                "Затаив дыхание, вы тихо начинаете шагать вдоль стен, осторожно смотря за углы. Хрип существа усиливается",
                "А вот и лестница. От нее вас отделяет всего метров десять",
                "Вы делаете шаг навстречу двери. Услышав это, монстр кричит и начинает мчаться в вашу сторону где-то за стенами",
                "Здорово перепугавшись, вы бежите в сторону двери. Нейроморф выпрыгивает откуда-то из угла, и задевает вас клешней",
                "Рухнув на пол, вы перекатываетесь вбок, уклоняясь от атаки. Затем, выхватив кинжал, втыкаете его в грудь монстра",
                "Кровь твари брызгает на вас, а она сама шатается и падает. Подавив в себе тошноту, вы оборачиваетесь и идете дальше"};
        String[] ans = new String[] {" -+ 1 +- Спускаться вниз "};
        // The first argument is the scene's name, matched by string in the story's switch
        // dispatch, so it must stay identical to the case label that continues from this scene.
        return new Situation("scene_first_fight_with_entity_lab_2", sit, ans, 0, null, "forest", null, false);
    }
    private Situation scene_first_fight_with_entity_lab_3(){
        String[] sit = new String[] {"Стоит надеяться на то, что вас здесь не съедят, а Нёцах не застрелит вас при первой возможности",
                "Кажется, внизу никого нет - слишком тихо",
                "Вы спускаетесь еще пару минут. Наконец, дойдя до -6 этажа, вы встречаете Нёцаха",
                "Он, прислонившись к стене, цинично смотрит на вас и жестом говорит быть тише. Рядом явно какая-то угроза...",
                "Тишина...", "...", "Вдруг из вашего кармана выпадает гильза. Черт возьми"};
        String[] ans = new String[] {" -+ 1 +- ... "};
        return new Situation("scene_first_fight_with_entity_lab_3", sit, ans, 0, null, "forest", null, false);
    }
    private Situation scene_first_fight_with_entity_ghost(){
        String[] s = new String[] {"Пронзительный крик оглушает вас. На стенах появляются трещины, небольшие щупальца на полу начинают беспорядочно двигаться",
                "Нёцах отбегает от двери в тот самый момент, как она громко слетает с петель. Оттуда, из темноты, к вам вылезает невиданный ранее монстр",
                "Человекоподобное, неестественно крупное, с огромным зубастым ртом, покрытое слизью и не имеющее ног - тело, переходящее в хвост, уходит далеко внутрь коридора",
                "Взмахом когтистой лапы существо пытается ударить по Нёцаху, но тот парирует атаку ионным копьем. Второй удар, однако, отбрасывает его к стене",
                "Внизу лестницы также слышен шум. Вторая тварь, выползшая оттуда, набрасывается на вас",
                "С трудом увернувшись, вы достаете оружие. Эта схватка будет тяжелой"};
        String[] ans = new String[] {" -+ 1 +- Босс - Призрак лестницы "};
        return new Situation("scene_first_fight_with_entity_ghost", s, ans, 0, null, "ghost_of_the_stairs", null, false);
    }
    private Situation scene_first_fight_with_entity_ghost_win(){
        String[] s = new String[] {"Прокрутив в руках разводной ключ, вы грациозно разбиваете череп монстру", "Его громадное тело под собственным весом ломает под собой пару лестничных пролетов, однако вам удается устоять",
                "Нёцах, довольно посмотрев на трупы существ, приказывает вам следовать за ним"};
        String[] a = new String[] {" -+ 1 +- Продолжить свой путь "};
        // This scene carries a reward item, Upgrader with count 1; the other scenes here pass null
        // in that position.
        return new Situation("scene_first_fight_with_entity_ghost_win", s, a, 0, new Item("Кибернетический улучшитель", "Upgrader", 1), "ghost_of_the_stairs", null, false);
    }

    // Advances the outpost mission to its next scene; answer picks the branch at the sigil choice.
    private void outpost_mission(int answer){
        // The save point is always the mission's first scene, whatever scene is current, so
        // reloading mid-mission replays the outpost mission from its start.
        if(!isLocal){
            StoryGame.hero.save_part = "outpost_mission";
            StoryGame.hero.save_scene = "outpost_mission_start";
        } else {
            LocalStoryGame.hero.save_part = "outpost_mission";
            LocalStoryGame.hero.save_scene = "outpost_mission_start";
        }
        // Dispatch goes by the situation's name string, so each factory's name must match its case
        // label exactly. A name with no case leaves current_situation unchanged.
        switch (current_situation.name){
            case "outpost_mission_start":
                current_situation = outpost_mission_start_fight();
                break;
            case "outpost_mission_start_fight":
                current_situation = outpost_mission_elevator_1();
                break;
            case "outpost_mission_elevator_1":
                current_situation = outpost_mission_elevator_2();
                break;
            case "outpost_mission_elevator_2":
                current_situation = outpost_mission_guard();
                break;
            case "outpost_mission_guard":
                // The win situation is built now and handed to the battle; its name is the one the
                // outpost_mission_guard_win case below expects.
                battle = new Battle("Дальний бой", "Ракетомёт", 30, 100, outpost_mission_guard_win(), "guard");
                current_situation = battle.Generate("start", false);
                break;
            case "outpost_mission_guard_win":
                current_situation = outpost_mission_sigil();
                break;
            case "outpost_mission_sigil":
                current_situation = outpost_mission_sigil_2();
                break;
            case "outpost_mission_sigil_2":
                current_situation = outpost_mission_sigil_3();
                break;
            case "outpost_mission_sigil_3":
                // Only answer 0 leads to the scan branch; any other value, negative ones included,
                // takes the not-scan branch.
                if (answer == 0) {
                    current_situation = outpost_mission_scan();
                } else {
                    current_situation = outpost_mission_not_scan();
                }
                break;
            case "outpost_mission_scan":
                current_situation = outpost_mission_scan_2();
                break;
            case "outpost_mission_not_scan":
                current_situation = outpost_mission_not_scan_2();
                break;
            // Both branches join again here, so the ending scenes are shared by either choice.
            case "outpost_mission_scan_2":
            case "outpost_mission_not_scan_2":
                current_situation = outpost_mission_end();
                break;
            case "outpost_mission_end":
                current_situation = outpost_mission_end_2();
                break;
            case "outpost_mission_end_2":
                // The part and the lab mission's opening scene are set before the save call, so
                // the save runs with Story already moved on to the next mission.
                current_part = "order_lab_mission";
                current_situation = scene_order_lab_mission_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }

    private Situation outpost_mission_start() {
        // This is the only scene of the four where the numeric argument is positive (80). The next
        // scene uses -20 and the elevator scenes use 0.
        return new Situation("outpost_mission_start",
                new String[]{" Вдали уже виднеется Аванпост ", "Огромное строение, окруженное стеной с турелями, в свете заката смотрится довольно жутко ",
                        "Неужели Сиджил хочет, чтобы вы пробрались туда? Теперь это выглядит плохой идеей ", "В прочем, он обещал вам безопасность, а пути назад все равно нет ",
                        "Остановившись на взлетной площадке, вы спускаетесь туда. Ваш транспорт уже окружают солдаты ", "Когда вы выйдете, времени на планирование действий будет очень мало. А без боя, похоже, не обойтись "},
                new String[]{" -+ 1 +- Сражаться "},
                80, null, "outpost", null, false);
    }

    /**
     * Every scene here offers exactly one option, always numbered 1 inside the " -+ N +- " marker.
     * The player therefore has no branch until later scenes.
     */
    private Situation outpost_mission_start_fight() {
        return new Situation("outpost_mission_start_fight",
                new String[]{" Зарядив винтовку, вы резко открываете дверь и выпрыгиваете на землю, попутно стреляя в одного из солдат ",
                        "Тот падает. По вам также открывают огонь, но не вовремя - вы успеваете спрятаться за укрытие ",
                        "Кувырком выбравшись из него, вы посылаете еще пару пуль во врагов. Остается только один... ",
                        "Достав из-за пояса кинжал, вы наносите коляющий удар, но не попадаете. Солдат, мгновенно отреагировав, ударом отбрасывает вас ",
                        "Довольно быстро поднявшись, вы скрещиваете с ним клинки, а второй рукой, выхватив у врага пистолет, стреляете ему в грудь ",
                        "На ваши руки брызгает кровь. Что... что это было? Вы хладнокровно ранили нескольких человек, даже не обдумывая это ",
                        "Солдат падает на пол. Подняв его и закрыв рану его же рукой, чтобы замедлить кровотечение, вы спешно отправляетесь дальше"},
                new String[]{" -+ 1 +- Зайти в здание "},
                -20, null, "outpost", null, false);
    }

    private Situation outpost_mission_elevator_1() {
        return new Situation("outpost_mission_elevator_1",
                new String[]{" Успев вбежать в двери одного из зданий Аванпоста до того, как они аварийно закроются, вы смотрите на коридор ",
                        "Вдруг вместо звуков сирены из динамика вы слышите голос. Голос Сиджила ",
                        "- Отлично справляешься, друг мой! Теперь, когда ты внутри, нужно спуститься на -9 этаж",
                        "- И да, будь осторожен, ладно? Мы с тобой почти на финише ",
                        "Из-за угла выбегает очередной солдат, однако вы, будучи готовыми, стреляете первым"},
                new String[]{" -+ 1 +- К лифту "}, 0, null, "outpost", null, false);
    }

    private Situation outpost_mission_elevator_2() {
        // getHeroName() is evaluated when this method runs, so the name is fixed in the text at
        // construction. A later name change appears only if the scene is built again.
        return new Situation("outpost_mission_elevator_2",
                new String[]{" Сквозь перестрелки пробравшись дальше, вы выходите к лифту ",
                        "Он, однако, заблокирован ",
                        "Из динамика снова слышится голос Сиджила ",
                        "- Кхм, " + getHeroName() + ", лифт может быть заблокирован! Если так, верни его в штатный режим на терминале в серверном помещении!",
                        "Глянув на план этажа, прикрепленный к стене, вы отправляетесь к серверной ",
                        "Подходя туда, вы, однако, встречаетесь с еще одним солдатом ",
                        "Совершив рывок влево, вы уклоняетесь от пуль и успеваете приблизиться к нему ",
                        "Кулак пролетает в сантиметре от вашей головы. Ухватив врага за руку, вы перекидываете его через себя  ",
                        "Солдат еще одним ударом сбивает вас с ног. Откатившись, вы достаете винтовку и ударяете прикладом по голове солдата",
                        "Тот теряет сознание. Путь к серверной теперь должен быть свободен. Стоит надеяться на это... "},
                new String[]{" -+ 1 +- К серверной "}, 0, null, "outpost", null, false);
    }

    // Builds the outpost mission situations.

    /**
     * Only this builder passes "guard" rather than "outpost" and a nonzero fourth argument (-10);
     * all the others here pass 0.
     */
    private Situation outpost_mission_guard() {
        // Every builder here uses its own method name as the id string and returns a new Situation
        // on each call.
        return new Situation("outpost_mission_guard",
                new String[]{
                        " От серверной вас отделяет одно большое помещение. Найдя терминал, вы открываете путь в него",
                        "Слышен металлический звон. Ворота, подрожав, перестают открываться ",
                        "Неожиданно звон повторяется, но уже с большей силой. Механическая рука, чуть больше человеческой, сама открывает ворота и хватает вас ",
                        "Вы прилетаете в стену. Довольно болезненно. Робот, развернувшись, движется к вам",
                        "- Так, похоже, ты там столкнулся со Стражем! Да уж, я боялся этого. Но постарайся пройти через него! ",
                        "Судя по всему, вас ждет еще одно сражение "},
                new String[]{" -+ 1 +- Босс - Страж "},
                -10,
                null,
                "guard",
                null,
                false);
    }

    /**
     * Its text describes the guard's defeat and the elevator being activated; its single option
     * leads to floor -9.
     */
    private Situation outpost_mission_guard_win() {
        return new Situation("outpost_mission_guard_win",
                new String[]{
                        " Часть руки Стража с прикрепленным лезвием отлетает в сторону. Уклонившись от выстрела, вы хватаете ее",
                        "Ваш противник прыжком оказывается у вас и наносит невероятной силы удар. Вы, однако, успеваете увернуться ",
                        "Прокрутившись, вы пронзаете лезвием голову робота. Тот, издав неприятный механический звук, перестает двигаться ",
                        "Вы сплевываете кровью и смотрите на свои раны. Такими темпами ваше приключение не будет долгим",
                        "Но двери в серверное помещение перед вами. Войдя туда, вы находите терминал и активируете лифт ",
                        "- Блестяще, друг мой! Теперь беги к лифту и спускайся на -9 этаж "},
                new String[]{" -+ 1 +- На -9 этаж "},
                0,
                null,
                "outpost",
                null,
                false);
    }

    /**
     * getHeroName() is called every time this method runs, so the name is fixed into the text when
     * the Situation is built, not when it is shown.
     */
    private Situation outpost_mission_sigil() {
        return new Situation("outpost_mission_sigil",
                new String[]{
                        " Двери лифта открываются... ",
                        "Выйдя в просторное помещение с круглым потолком, вы вдруг встречаете Сиджила ",
                        "- Вот и ты... Я рад тебя видеть, друг мой. Идём скорее, нам нужно выполнить последнюю часть плана ",
                        "Вы отправляетесь вслед за ним. В это время он продолжает говорить ",
                        "- Знаешь, из тебя получился отличный герой! Думаю, в недалеком будущем мы снова сможем сотрудничать",
                        "- Однако, вероятно, это будет непросто для нас обоих...",
                        "- Вот и то, к чему мы шли. Дело за тобой, " + getHeroName(),
                        "Вы видите перед собой некий терминал с подключенным к нему устройством, одеваемым на голову"},
                new String[]{" -+ 1 +- Подойти ближе "},
                0,
                null,
                "outpost",
                null,
                false);
    }

    /**
     * This continues the scene from outpost_mission_sigil with the same trailing arguments, and it
     * also offers a single option numbered 1.
     */
    private Situation outpost_mission_sigil_2() {
        return new Situation("outpost_mission_sigil_2",
                new String[]{
                        "- Я полагаю, подробности о том, почему завершать наше приключение будешь ты, сейчас не слишком важны ",
                        "- Ты еще не готов. Но не волнуйся. Вскоре все наладится, будь уверен",
                        "- Надень на голову этот сканер и запусти на терминале сканирование. Это откроет нам доступы к базам данных Пакта"},
                new String[]{" -+ 1 +- Надеть сканер "},
                0,
                null,
                "outpost",
                null,
                false);
    }

    /**
     * Builds the scene that ends on a choice about starting the scan. It is the only builder here
     * with two options; the others offer one.
     */
    private Situation outpost_mission_sigil_3() {
        // getHeroName() is joined into the text when this method runs. A Situation built earlier
        // keeps the name it was built with. The first argument repeats the method name, as in
        // every builder in this class.
        return new Situation(
                "outpost_mission_sigil_3",
                new String[] {
                        "- ... ",
                        "- Кто-то идет сюда ",
                        "Двери лифта снова открываются. Оттуда выходит отряд солдат во главе с мужчиной в темно-зеленом плаще с мехом",
                        "Очевидно, что это командир",
                        "- Какого, [РУГАТЕЛЬСТВО УДАЛЕНО], черта ты здесь устроил, Сиджил?",
                        "- Нёцах... ",
                        "- Да. А это кто? - грозный голос Нёцаха отражается от стен помещения - Ох, [РУГАТЕЛЬСТВО УДАЛЕНО]",
                        "- Ты серьезно, Сиджил? Да, ты провернул великую аферу. И я догадывался, что ты замешан во всем этом [РУГАТЕЛЬСТВО УДАЛЕНО]",
                        "- Слушай, ты, " + getHeroName() + ". Я, верховный министр Порядка, приказываю тебе снять эту штуку с головы и лечь на пол",
                        "Сиджил вдруг перебивает Нёцаха своей атакой. Тот, снова выругавшись, нападает в ответ ",
                        "- Ты не знаешь, к чему это приведет, " + getHeroName() + ". Но даже не смей запускать сканирование",

                },
                new String[] {"-+ 1 +- Запустить сканирование",
                        "-+ 2 +- Не запускать"},
                0,
                null,
                "netzach",
                null,
                false
        );
    }

    /**
     * Builds the scene where a wall opens and Sigil escapes through it. Its last line and its
     * single "Оглядеться" option match outpost_mission_not_scan word for word.
     */
    private Situation outpost_mission_scan() {
        return new Situation(
                "outpost_mission_scan",
                new String[] {
                        "- ... ",
                        "- Нет! ",
                        "Одна из стен помещения поднимается, открывая путь куда-то дальше",
                        "Сиджил, выхватив шоковую рапиру, наносит своему противнику весьма удачный удар",
                        "Нёцах, схватившись за рану, отступает, а ваш бывший напарник, взглянув на вас, убегает в открывшийся проход",
                        "Откуда-то сверху, из темноты, спускаются несколько боевых дронов. Они открывают огонь по солдатам",
                        "По вам попадает несколько пуль. Упав на пол от боли, вы пытаетесь уползти к более безопасному месту"
                },
                new String[] {"-+ 1 +- Оглядеться"},
                0,
                null,
                "flame",
                null,
                false
        );
    }

    /**
     * No line calls getHeroName(), so this text does not depend on the player's name. Its speaker
     * argument is "netzach", the same value as outpost_mission_sigil_3.
     */
    private Situation outpost_mission_scan_2() {
        return new Situation(
                "outpost_mission_scan_2",
                new String[] {
                        "Нёцах подходит к вам",
                        "Схватившись за вашу рубашку, он поднимает вас над землей",
                        "- [РУГАТЕЛЬСТВО УДАЛЕНО].",
                        "Ваш взгляд мутнеет, появляется сильное чувство тошноты. Стоит надеяться, что вы не умрете",
                        "Но что это было? Вы с трудом поворачиваете глаза в сторону несущего вас Нёцаха. Тот смотрит вперед одновременно злым и огорченным взглядом",
                        "Включается свет. Вы внутри лифта. Поднимаетесь наверх. Кажется, двери открылись ",
                        "Резкая боль. Вас метнули об стену",
                        "- Чёртов Сиджил сбежал! И что... что ты здесь забыл? Почему ты вообще здесь? Ладно, обсудим это позже",
                        "- Просто лежи здесь и постарайся не сдохнуть. Раз уж появился, то хотя бы не будь бесполезным"
                },
                new String[] {"-+ 1 +- Полежать"},
                0,
                null,
                "netzach",
                null,
                false
        );
    }

    /**
     * The drone attack line and the closing line are copied from outpost_mission_scan. If these
     * scenes are meant to read the same, change both texts together. Both pass "flame" where the
     * other builders pass "netzach".
     */
    private Situation outpost_mission_not_scan() {
        return new Situation(
                "outpost_mission_not_scan",
                new String[] {
                        "- ... ",
                        "Сиджил и Нёцах скрещивают свои оружия. Их звон эхом разносится вокруг",
                        "Вы оборачиваетесь. Нёцах, мельком взглянув на вас, левой рукой хватает из-за спины одноручный гранатомет, и, отскочив, выстреливает по врагу",
                        "Сколько у него вообще оружия с собой?",
                        "Ваш бывший напарник, отлетев примерно на метр, давится собственной кровью. Тут вы замечаете, что вместе с ней он выплевывает некую черную субстанцию",
                        "- Это... не может быть концом, друзья мои! - несмотря на ужасное ранение, он улыбается ",
                        "Откуда-то сверху, из темноты, спускаются несколько боевых дронов. Они открывают огонь по солдатам",
                        "- Искренне извиняюсь, друг мой - Сиджил оглядывается на вас - Я объясню все позже. - Договорив это, он сплевывает черную жидкость",
                        "По вам попадает несколько пуль. Упав на пол от боли, вы пытаетесь уползти к более безопасному месту"
                },
                new String[] {"-+ 1 +- Оглядеться"},
                0,
                null,
                "flame",
                null,
                false
        );
    }

    /**
     * The first argument repeats the method name exactly. Renaming one without the other makes
     * them differ.
     */
    private Situation outpost_mission_not_scan_2()
    {
        return new Situation("outpost_mission_not_scan_2", new String[]{
                "Нёцах подходит к вам", "Схватившись за вашу рубашку, он поднимает вас над землей", "- [РУГАТЕЛЬСТВО УДАЛЕНО].",
                "Ваш взгляд мутнеет, появляется сильное чувство тошноты. Стоит надеяться, что вы не умрете",
                "Но что это было? Вы с трудом поворачиваете глаза в сторону несущего вас Нёцаха. Тот смотрит вперед одновременно злым и огорченным взглядом",
                "Включается свет. Вы внутри лифта. Поднимаетесь наверх. Кажется, двери открылись ",
                "Резкая боль. Вас метнули об стену",
                "- Чёртов Сиджил сбежал! И что... что ты здесь забыл? Почему ты вообще здесь? Ладно, обсудим это позже",
                "- Просто лежи здесь и постарайся не сдохнуть. Раз уж появился, то хотя бы не будь бесполезным"},
                new String[]{"-+ 1 +- Полежать"}, 0, null, "netzach", null, false);
    }

    /**
     * This scene passes 100 where the other two pass 0. Apart from the id and text, that is the
     * only argument that differs among the three.
     */
    private Situation outpost_mission_end()
    {
        return new Situation("outpost_mission_end", new String[]{
                "Вы просыпаетесь. Вы лежите в той же комнате, что и раньше, но теперь уже на кровати",
                "Нёцах сидит напротив вас на кресле, крутя в руках ручной гранатомет. Он выглядит настроенным на серьезный разговор",
                "- ... Я тебя ненавижу",
                "- Ненавижу всем своим сердцем и разумом",
                "- Ты мешался на моем пути с самого начала этой истории. Начала, которое ты сам же стер из своей памяти",
                "- Но сейчас... Ты еще и оказался важным стратегическим объектом. Потому что ты одновременно усугубляешь и упрощаешь проблему ",
                "Нёцах достает альбом с какими-то фотографиями. На них изображены непонятного вида существа, отдаленно напоминающие людей"}, new String[]{
                "-+ 1 +- ..."
        }, 100, null, "netzach", null, false);
    }

    /**
     * Every scene here offers exactly one choice, written in the "-+ 1 +- text" pattern.
     */
    private Situation outpost_mission_end_2()
    {
        return new Situation("outpost_mission_end_2", new String[]{
                "- Однажды мы создали изобретение, которое спасло этот жалкий мир от гибели. Теперь же кто-то знающий использует его для создания монстров",
                "- Для их создания. Мы называем этих тварей гибридными нейроморфами. Вскоре ты узнаешь побольше об этом названии, если хорошо себя покажешь",
                "- Они были созданы в неведении даже Министерства Науки, ибо у нас почти нет свидетельств о таких исследованиях",
                "- Но их, черт возьми, даже не смотря на это очень много, и они сильнее моих солдат! Если не остановим тварей, нам всем конец!",
                "- А Сиджил... [РУГАТЕЛЬСТВО УДАЛЕНО] псих. И я почти уверен, что он причастен ко всему этому",
                "- Нам до сих пор не слишком понятны его цели, но и не слишком-то интересно. Важнее то, что ты поможешь нам решить проблему"
        }, new String[] {
                "-+ 1 +- ..."
        }, 0, null, "netzach", null, false);
    }

    // Moves the story on from the current situation; option is the index of the chosen one
    private void way_with_netzach(int option) {
        // Cases match the name strings passed to each Situation; a name with no case falls to
        // default and leaves the situation unchanged.
        switch (current_situation.name) {
            case ("way_with_netzach_start"):
                current_situation = way_with_netzach_talk_with_netzach();
                break;
            case ("way_with_netzach_talk_with_netzach"):
                current_situation = way_with_netzach_generator();
                break;
            case ("way_with_netzach_generator"):
                current_situation = way_with_netzach_generator_entity();
                break;
            case ("way_with_netzach_generator_entity"):
                current_situation = way_with_netzach_generator_entity_win();
                break;
            case ("way_with_netzach_generator_entity_win"):
                current_situation = way_with_netzach_crossroad();
                break;
            case ("way_with_netzach_crossroad"):
                current_situation = way_with_netzach_crossroad_2();
                break;
            case ("way_with_netzach_crossroad_2"):
                current_situation = way_with_netzach_outpost();
                break;
            case ("way_with_netzach_outpost"):
                current_situation = way_with_netzach_isaac();
                // Recorded when the meeting starts, whichever way it ends.
                Character.actions_list.add("Встреча с Айзеком");
                break;
            case ("way_with_netzach_isaac"):
                // Only index 0 picks the first option; any other value, including an out-of-range
                // one, takes the second.
                if (option == 0) {
                    current_situation = way_with_netzach_isaac_question_1();
                } else {
                    current_situation = way_with_netzach_isaac_question_2();
                }
                break;
            // Questions 1 and 2 lead to each other, so the player can loop between them until
            // choosing agree or disagree.
            case ("way_with_netzach_isaac_question_1"):
                if (option == 0) {
                    current_situation = way_with_netzach_isaac_agree();
                } else {
                    current_situation = way_with_netzach_isaac_question_2();
                }
                break;
            case ("way_with_netzach_isaac_question_2"):
                if (option == 0) {
                    current_situation = way_with_netzach_isaac_question_1();
                } else {
                    current_situation = way_with_netzach_isaac_disagree();
                }
                break;
            // Agreeing skips way_with_netzach_end and joins the shared ending at end_2, recording
            // the pact on the way.
            case ("way_with_netzach_isaac_agree"):
                current_situation = way_with_netzach_end_2();
                Character.actions_list.add("Договор с Айзеком");
                break;
            case ("way_with_netzach_isaac_disagree"):
                current_situation = way_with_netzach_end();
                break;
            case ("way_with_netzach_end"):
                current_situation = way_with_netzach_end_2();
                break;
            case ("way_with_netzach_end_2"):
                current_situation = way_with_netzach_end_3();
                break;
            case ("way_with_netzach_end_3"):
                current_situation = way_with_netzach_end_4();
                break;
            case ("way_with_netzach_end_4"):
                current_situation = way_with_netzach_end_5();
                break;
            case ("way_with_netzach_end_5"):
                current_situation = way_with_netzach_end_6();
                break;
            case ("way_with_netzach_end_6"):
                current_situation = way_with_netzach_end_7();
                break;
            case ("way_with_netzach_end_7"):
                current_situation = way_with_netzach_end_8();
                break;
            case ("way_with_netzach_end_8"):
                current_situation = way_with_netzach_end_9();
                break;
            case ("way_with_netzach_end_9"):
                // This text must match the entry added on leaving way_with_netzach_isaac_agree
                // exactly, or every run takes the disagree ending.
                if (Character.actions_list.contains("Договор с Айзеком")) {
                    current_situation = way_with_netzach_end_10_agree();
                } else {
                    current_situation = way_with_netzach_end_10_disagree();
                }
                break;
            case ("way_with_netzach_end_10_agree"):
                // current_part is set before saving so the saved character resumes in the new
                // part; isLocal picks which game class writes the save.
                current_part = "outpost_mission_for_revolution";
                current_situation = outpost_mission_for_revolution_start();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            case ("way_with_netzach_end_10_disagree"):
                // Same order as the agree ending: set the part first, then save.
                current_part = "order_lab_mission";
                current_situation = scene_order_lab_mission_start();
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

    private Situation way_with_netzach_start() {
        String[] text = {" Вместе с Нёцахом вы идете по полуразрушенному затемненному коридору. Он молчит"};
        String[] options = {" -+ 1 +- Спросить, куда вы идете "};
        // This name must equal a case label in way_with_netzach, or the story cannot advance from
        // here.
        return new Situation("way_with_netzach_start", text, options, 80, null, "corridor", null, false);
    }

    private Situation way_with_netzach_talk_with_netzach() {
        String[] text = {"- Прямо к Объекту. Взорвем тут все к чертям и дело с концом - Нёцах отвечает вам недружелюбно ",
                "- Если мои суждения верны, тварь залезла в локальный энергогенератор. Я собираюсь снять с него ограничение мощности и запустить ",
                "- Тогда генератор перегреется и убьет Объект, а это нам и надо... ",
                "- Почему мы должны делать все за Министерство Науки?",
                "Впереди виден тусклый свет. Ваш напарник просит вас идти тише "};
        String[] options = {" -+ 1 +- К генератору "};
        return new Situation("way_with_netzach_talk_with_netzach", text, options, 0, null, "corridor", null, false);
    }

    private Situation way_with_netzach_generator() {
        String[] text = {" Вы выходите к помещению со множеством компьютеров и терминалов, большинство из которых выключены или сломаны ",
                "Стена напротив вас стеклянная, и открывает вид на механизм генератора ",
                "Нёцах достает из сумки ключ-карту и вставляет в один из терминалов. Затем он набирает на консоли некую команду",
                "За стеклянной стеной загорается свет. Генератор запущен "};
        String[] options = {" -+ 1 +- ... "};
        return new Situation("way_with_netzach_generator", text, options, 0, null, "generator", null, false);
    }

    private Situation way_with_netzach_generator_entity() {
        String[] text = {"- Теперь нам нужно уходи... - резкий грохот заглушает слова Нёцаха",
                "Стеклянная стена ломается, и несколько механических манипуляторов хватают вашего напарника ",
                "Швырнув его куда-то на нижний ярус, Объект сильнее вылазит из тени к вам",
                "Огромное, странной формы существо, отдаленно напоминающее членистоногое, открывает огромный зубастый рот и несколько глаз",
                "Объект смотрит на вас, жутко улыбаясь. Но... вы замечаете в его взгляде нечто знакомое",
                "Пол трескается. Помещение наклоняется, после чего вы падаете вниз к Нёцаху ",
                "Тот, схватив вас за руку, предотвращает вашу гибель от падения ",
                "- Бежим отсюда! ",
                "Перед вами открываются ворота. Вбежав туда, вы тут же нажимаете на рядом стоящем терминале кнопку их закрытия"};
        String[] options = {" -+ 1 +- В укрытие "};
        return new Situation("way_with_netzach_generator_entity", text, options, -10, null, "entity", null, false);
    }

private Situation way_with_netzach_generator_entity_win() {
    // The first argument repeats the builder's own method name. The same holds in every builder
    // here.
    return new Situation("way_with_netzach_generator_entity_win", new String[]{"Вас оглушает. Ворота прогибаются вашу в сторону под действием ударной волны, но еще стоят","Объект пронзительно ревет, но затем постепенно стихает. Нёцах, скрестив руки, ждет смерти существа","Наконец он сообщает вам, что можно идти. Вы оборачиваетесь и начинаете топать вслед за ним по очередному коридору ","Тихий неразборчивый шепот доносится до вас..."}, new String[]{" -+ 1 +- Продолжить свой путь "}, 0, null, "corridor", null, false);
};

private Situation way_with_netzach_crossroad() {
    return new Situation("way_with_netzach_crossroad", new String[]{"Вы спрашиваете Нёцаха, почему этот коридор такой длинный","- Это не простой коридор. Это - скрытый способ свалить отсюда. И он ведет на достаточное расстояние от лаборатории","- Когда мы выйдем, отправимся в Аванпост. Конечно, если ты согласишься помогать. А если нет... я раздавлю ногой твою ненавистную рожу","Дипломат из него явно сомнительный","- А вот и развилка. Теперь нам придется разделиться. Ты, как я заметил, очень удачливый, поэтому не думаю, что тебе нужна моя помощь","- В той стороне находится один из наших блокпостов. Пойди туда и найди доступы к радиовышке, тогда я вызову вертолет"}, new String[]{" -+ 1 +- А куда пойдешь ты? "}, 0, null, "corridor", null, false);
};

private Situation way_with_netzach_crossroad_2() {
    return new Situation("way_with_netzach_crossroad_2", new String[]{"- Я должен буду к этой радиовышке попасть, а вокруг, должно быть, немало чертовых нейроморфов","- Иди уже. "}, new String[]{" -+ 1 +- К блокпосту "}, 0, null, "corridor", null, false);
};

private Situation way_with_netzach_outpost() {
    // Unlike the corridor builders, this one passes "outpost_2" where the others pass "corridor".
    return new Situation("way_with_netzach_outpost", new String[]{" Похоже, здесь никого нет... ","После нападения нейроморфов этот блокпост был покинут, но возможно, в местном архиве есть пароль от радиовышки ","Вы поднимаетесь по лестнице к лифту, чтобы попасть к архиву ","Двери открываются... ","Пройдя в центр комнаты, вы оглядываетесь в поисках терминала. Да, он здесь и работает","Некий шорох заставляет вас испуганно обернуться","- Здравствуй"}, new String[]{" -+ 1 +- ... "}, 0, null, "outpost_2", null, false);
};

private Situation way_with_netzach_isaac() {
    // This is the only builder in this part that passes an Action. The others pass null in that
    // position.
    return new Situation("way_with_netzach_isaac", new String[]{"- Меня зовут Айзек. Я - глава Министерства Образования ","- Я находился здесь, когда начался весь этот ужас, и планировал забрать кое-что из этого архива, прежде чем уходить","- Мой начальник давно рассказывает о тебе. Но я бы не советовал тебе доверять ему","- И да, убери пушку, если мы планируем поговорить. Раз уж мы встретились, у меня есть предложение"}, new String[]{" -+ 1 +- Предложение? ", " -+ 2 +- Начальник? "}, 0, null, "isaac", new Action("Знакомство с Революцией", "Ваше приключение привело к вас к достаточно любезному главе Министерства Образования. Айзек, похоже, очень значимое лицо в кругу революционеров, готовящих восстание. К чему оно может привести, еще неизвестно"), false);
};

private Situation way_with_netzach_isaac_question_1() {
    // getHeroName() is called while this Situation is being built, so the name is fixed into the
    // text at that moment. A name changed later only appears in situations built after the change.
    return new Situation("way_with_netzach_isaac_question_1", new String[]{"- Хе-хе, только между нами, ладно? Я собираю восстание вместе с еще одной значимой особой ","- Да, ты ведь пока не добрался до нее... Подожди, рано или поздно она встанет на твоем пути","- Но нам не стоит сражаться. Знай, этот лживый мир не приведет ни к чему хорошему, и мы только хотим предотвратить катастрофу","- А что насчет тебя... Ты стратегически важен, "+getHeroName()+". И своим вступлением ты внесешь огромный вклад в Революцию","- Уже скоро мы начнем действовать. И да, на всякий случай... Ты всегда можешь связаться с нами"}, new String[]{" -+ 1 +- Вступить в Революцию ", " -+ 2 +- Начальник? "}, 0, null, "isaac", null, false);
};

    /**
     * Moves one scene forward through the outpost part. A name missing from the switch leaves
     * current_situation unchanged, so the next call sees the same scene again.
     */
    private void outpost_mission_for_revolution() {
        // The save point is reset to this part's first scene on every step. A reload therefore
        // restarts the part from the beginning, not from the scene that was reached.
        if (!isLocal) {
            StoryGame.hero.save_part = "outpost_mission_for_revolution";
            StoryGame.hero.save_scene = "outpost_mission_for_revolution_start";
        } else {
            LocalStoryGame.hero.save_part = "outpost_mission_for_revolution";
            LocalStoryGame.hero.save_scene = "outpost_mission_for_revolution_start";
        }
        switch (current_situation.name) {
            case "outpost_mission_for_revolution_start":
                current_situation = outpost_mission_for_revolution_start_fight();
                break;
            case "outpost_mission_for_revolution_start_fight":
                current_situation = outpost_mission_for_revolution_elevator_1();
                break;
            case "outpost_mission_for_revolution_elevator_1":
                current_situation = outpost_mission_for_revolution_elevator_2();
                break;
            case "outpost_mission_for_revolution_elevator_2":
                current_situation = outpost_mission_for_revolution_guard();
                break;
            case "outpost_mission_for_revolution_guard":
                // The win scene is created here, before the fight begins, and passed to Battle.
                // The current scene then becomes whatever Battle returns for "start".
                battle = new Battle("Дальний бой", "Ракетомёт", 30, 100, outpost_mission_for_revolution_guard_win(), "guard");
                current_situation = battle.Generate("start", false);
                break;
            case "outpost_mission_for_revolution_guard_win":
                current_situation = outpost_mission_for_revolution_isaac();
                break;
            case "outpost_mission_for_revolution_isaac":
                current_situation = outpost_mission_for_revolution_isaac_2();
                break;
            case "outpost_mission_for_revolution_isaac_2":
                current_situation = outpost_mission_for_revolution_end();
                break;
            // Leaving the part sets current_part first and then moves to the first scene of the
            // lab mission. The character is saved only after both have changed.
            case "outpost_mission_for_revolution_end":
                current_part = "order_lab_mission";
                current_situation = scene_order_lab_mission_start_for_revolution();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
        }
    }

    private Situation way_with_netzach_isaac_question_2() {
        return new Situation(
                "way_with_netzach_isaac_question_2",
                new String[]{"- Так как Министество Образования под контролем Министерства Науки, мой начальник - господин Сиджил",
                        "- Мм? Ты странно отреагировал на это. Хотя не удивлюсь, если он наплел тебе всякой чепухи",
                        "- Сиджил очень странный человек. И по некоторым моим данным... Он внес довольно важный вклад в создание этих тварей",
                        "Айзек показывает пальцем на лежащий в углу комнаты труп нейроморфа",
                        "- Да уж... Ну, если ты рассмотришь мое предложение, я смогу подробно объяснить тебе сложившуюся ситуацию"},
                new String[]{" -+ 1 +- Предложение? ", " -+ 2 +- Попрощаться "}, 0,
                null, "isaac", null, false);
    }

    private Situation way_with_netzach_isaac_agree() {
        return new Situation(
                "way_with_netzach_isaac_agree",
                new String[]{"- Ох... Я так рад этому! - Айзек протягивает вам руку - Что ж, раз уж так, у нас есть дело прямо сейчас",
                        "- Мы с тобой должны отключить некоторые системы безопасности, чтобы организовать себе штаб в Юго-западном Эдеме",
                        "Для этого нужно попасть в Аванпост. Я предоставлю тебе вертолет, и ты отправишься туда. Я буду где-то рядом, так что не волнуйся",
                        "Айзек смотрит на вас"},
                new String[]{" -+ 1 +- К Аванпосту "}, 0, null, "isaac",
                new Action("Договор с Айзеком",
                        "Айзек пригласил вас вступить в ряды Революции, и вы согласились на это, предав Нёцаха"), false);
    }

    private Situation way_with_netzach_isaac_disagree() {
        return new Situation(
                "way_with_netzach_isaac_disagree",
                new String[]{"- Что ж, раз уж ты не заинтересован, то так и быть, уходи",
                        "- Пока что мы еще не враги. Вот терминал"},
                new String[]{" -+ 1 +- Получить доступы "}, 0, null, "isaac", null, false);
    }

    private Situation way_with_netzach_end() {
        return new Situation(
                "way_with_netzach_end",
                new String[]{"Найдя на терминале документ с паролем, вы отправляете его Нёцаху и хватаете рацию",
                        "Министр Порядка сообщает вам о том, что вертолет будет ждать вас неподалеку, в лесу"},
                new String[]{" -+ 1 +- Отправиться туда "}, 0, null, "outpost_2", null, false);
    }

    private Situation way_with_netzach_end_2() {
        return new Situation(
                "way_with_netzach_end_2",
                new String[]{"Неожиданно вас настигает видение...",
                        "Вы проваливаетесь в темноту. Темноту, заполненную лишь белым, почти непрозначным туманом",
                        "Нечто, излучающее свет, виднеется сквозь него. Оно говорит, и его голос слышен отовсюду, и даже из вашей собственной головы",
                        "- Ты - одна из последних надежд этого мира",
                        "- Ты не имеешь права на поражение..."},
                new String[]{" -+ 1 +- ... "}, 0, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_3() {
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        // Half the hero's health with the sign flipped, plus one, using integer division. Health
        // 100 gives -49, health 7 gives -2, and health 0 or 1 gives 1.
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_3",
                new String[]{"Объект..."},
                new String[]{" -+ 1 +- ... "}, result, null, "entity", null, false);
    }

    private Situation way_with_netzach_end_4() {
        // Same formula as way_with_netzach_end_3. Health is read when this scene is built, so a
        // change between scenes shows up here.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_4",
                new String[]{"Сиджил..."},
                new String[]{" -+ 1 +- ... "}, result, null, "sigil", null, false);
    }

    private Situation way_with_netzach_end_5() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_5",
                new String[]{"Нёцах..."},
                new String[]{" -+ 1 +- ... "}, result, null, "netzach_epic", null, false);
    }

    private Situation way_with_netzach_end_6() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_6",
                new String[]{"Айзек..."},
                new String[]{" -+ 1 +- ... "}, result, null, "isaac", null, false);
    }

    private Situation way_with_netzach_end_7() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_7",
                new String[]{"Ты столкнулся с каждым из них..."},
                new String[]{" -+ 1 +- ... "}, result, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_8() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_8",
                new String[]{"Теперь лишь остается сделать правильный выбор..."},
                new String[]{" -+ 1 +- ... "}, result, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_9() {
        // Same health-based formula as way_with_netzach_end_3, evaluated when this scene is built.
        int heroHealth = (isLocal ? LocalStoryGame.hero.health : StoryGame.hero.health);
        int result = (heroHealth / 2) * -1 + 1;
        return new Situation(
                "way_with_netzach_end_9",
                new String[]{"И победить..."},
                new String[]{" -+ 1 +- ... "}, result, null, "dream", null, false);
    }

    private Situation way_with_netzach_end_10_disagree() {
        // Passes a fixed 100 where the vision scenes pass the health-derived value.
        return new Situation(
                "way_with_netzach_end_10_disagree",
                new String[]{"Вы просыпаетесь. Нужно срочно идти к Нёцаху",
                        "Еще минут пятнадцать прошагав по лесу, вы находите его",
                        "- [РУГАТЕЛЬСТВО УДАЛЕНО]... Где тебя носило? Сейчас же садись в вертолет, у нас еще куча дел с тобой"},
                new String[]{" -+ 1 +- Продолжить приключение "}, 100, null, "outpost_2", null, false);
    }

    private Situation way_with_netzach_end_10_agree() {
        // Passes a fixed 100, the same as way_with_netzach_end_10_disagree.
        return new Situation(
                "way_with_netzach_end_10_agree",
                new String[]{"Вы просыпаетесь. Нужно идти к вертолету",
                        "Перед вами еще одна непростая часть пути"},
                new String[]{" -+ 1 +- Продолжить приключение "}, 100, null, "outpost_2", null, false);
    }

    /**
     * Each factory builds a new Situation on every call, passes an id equal to its own method name
     * and "outpost" as the shared group value, and offers one option numbered 1. Keep the id equal
     * to the method name when renaming either.
     */
    private Situation outpost_mission_for_revolution_start(){
        return new Situation(
                "outpost_mission_for_revolution_start",
                new String[]{
                        " Вдали уже виднеется Аванпост ",
                        "Огромное строение, окруженное стеной с турелями, в свете заката смотрится довольно жутко ",
                        "Неужели Айзек хочет, чтобы вы пробрались туда? Теперь это выглядит непросто ",
                        "В прочем, он обещал вам безопасность, а пути назад все равно нет ",
                        "Остановившись на взлетной площадке, вы спускаетесь туда. Ваш транспорт уже окружают солдаты ",
                        "Когда вы выйдете, времени на планирование действий будет очень мало. А без боя, похоже, не обойтись "
                },
                new String[]{
                        " -+ 1 +- Сражаться "
                },
                0, null, "outpost", null, false
        );
    }
    /**
     * This is the only step of the four that passes -20 in the slot where the others pass 0.
     */
    private Situation outpost_mission_for_revolution_start_fight(){
        return new Situation(
                "outpost_mission_for_revolution_start_fight",
                new String[]{
                        " Зарядив винтовку, вы резко открываете дверь и выпрыгиваете на землю, попутно стреляя в одного из солдат ",
                        "Тот падает. По вам также открывают огонь, но не вовремя - вы успеваете спрятаться за укрытие ",
                        "Кувырком выбравшись из него, вы посылаете еще пару пуль во врагов. Остается только один... ",
                        "Достав из-за пояса кинжал, вы наносите колящий удар, но не попадаете. Солдат, мгновенно отреагировав, ударом отбрасывает вас ",
                        "Довольно быстро поднявшись, вы скрещиваете с ним клинки, а второй рукой, выхватив у врага пистолет, стреляете ему в грудь ",
                        "На ваши руки брызгает кровь. Что... что это было? Вы хладнокровно ранили нескольких человек, даже не обдумывая это ",
                        "Солдат падает на пол. Подняв его и закрыв рану его же рукой, чтобы замедлить кровотечение, вы спешно отправляетесь дальше"
                },
                new String[]{
                        " -+ 1 +- Зайти в здание "
                },
                -20, null, "outpost", null, false
        );
    }
    /**
     * The hero's name is joined into the line when this method runs, so the returned Situation
     * keeps the name current at that moment; a later change to the name shows only in Situations
     * built after it.
     */
    private Situation outpost_mission_for_revolution_elevator_1(){
        return new Situation(
                "outpost_mission_for_revolution_elevator_1",
                new String[]{
                        " Успев вбежать в двери одного из зданий Аванпоста до того, как они аварийно закроются, вы смотрите на коридор ",
                        "Вдруг вместо звуков сирены из динамика вы слышите голос. Голос Айзека ",
                        "- Хм, я погляжу, все идет очень даже хорошо! Но советую поторопиться, " + getHeroName(),
                        "- И да, будь осторожен, ладно? Нам нельзя тебя потерять!",
                        "Из-за угла выбегает очередной солдат, однако вы, будучи готовыми, стреляете первым"
                },
                new String[]{
                        " -+ 1 +- К лифту "
                },
                0, null, "outpost", null, false
        );
    }
    /**
     * All four outpost steps pass null and false in the same slots, so a change to one of them is
     * not carried to the rest.
     */
    private Situation outpost_mission_for_revolution_elevator_2(){
        return new Situation(
                "outpost_mission_for_revolution_elevator_2",
                new String[]{
                        " Сквозь перестрелки пробравшись дальше, вы выходите к лифту ",
                        "Он, однако, заблокирован ",
                        "Из динамика снова слышится голос Айзека ",
                        "- Я полагаю, что лифт может быть заблокирован! Если так, верни его в штатный режим на терминале в серверном помещении!",
                        "Глянув на план этажа, прикрепленный к стене, вы отправляетесь к серверной ",
                        "Подходя туда, вы, однако, встречаетесь с еще одним солдатом ",
                        "Совершив рывок влево, вы уклоняетесь от пуль и успеваете приблизиться к нему ",
                        "Кулак пролетает в сантиметре от вашей головы. Ухватив врага за руку, вы перекидываете его через себя  ",
                        "Солдат еще одним ударом сбивает вас с ног. Откатившись, вы достаете винтовку и ударяете прикладом по голове солдата",
                        "Тот теряет сознание. Путь к серверной теперь должен быть свободен. Стоит надеяться на это... "
                },
                new String[]{
                        " -+ 1 +- К серверной "
                },
                0, null, "outpost", null, false
        );
    }

    private Situation outpost_mission_for_revolution_guard() {
        // This is the only scene here that passes -10 and "guard" where the others pass 0 and a
        // place string. The ids and option texts stay as they are so they match the scenes around
        // it.
        return new Situation("outpost_mission_for_revolution_guard",
                new String[]{" От серверной вас отделяет одно большое помещение. Найдя терминал, вы открываете путь в него",
                        "Слышен металлический звон. Ворота, подрожав, перестают открываться ",
                        "Неожиданно звон повторяется, но уже с большей силой. Механическая рука, чуть больше человеческой, сама открывает ворота и хватает вас ",
                        "Вы прилетаете в стену. Довольно болезненно. Робот, развернувшись, двигается к вам",
                        "- Так, похоже, ты там столкнулся со Стражем! Да уж, я боялся этого. Но постарайся пройти через него! ",
                        "Судя по всему, вас ждет еще одно сражение "
                },
                new String[]{" -+ 1 +- Босс - Страж "
                },
                -10, null, "guard", null, false);
    }

    private Situation outpost_mission_for_revolution_guard_win() {
        // After the boss scene, this one goes back to 0 and "outpost", like the scenes that follow
        // it.
        return new Situation("outpost_mission_for_revolution_guard_win",
                new String[]{" Часть руки Стража с прикрепленным лезвием отлетает в сторону. Уклонившись от выстрела, вы хватаете ее",
                        "Ваш противник прыжком оказывается у вас и наносит невероятной силы удар. Вы, однако, успеваете увернуться ",
                        "Прокрутившись, вы пронзаете лезвием голову робота. Тот, издав неприятный механический звук, перестает двигаться ",
                        "Вы сплевываете кровью и смотрите на свои раны. Такими темпами ваше приключение не будет долгим",
                        "Но двери в серверное помещение перед вами. Войдя туда, вы находите терминал и активируете лифт ",
                        "- Ха, так и знал, что ты справишься! Но знаешь, вообще-то ты выглядишь жутко "
                },
                new String[]{" -+ 1 +- На -9 этаж "
                },
                0, null, "outpost", null, false);
    }

    private Situation outpost_mission_for_revolution_isaac() {
        // getHeroName() is read while this method builds the text, so a name set later shows only
        // in Situations built after that.
        return new Situation("outpost_mission_for_revolution_isaac",
                new String[]{" Двери лифта открываются... ",
                        "Выйдя в просторное помещение с круглым потолком",
                        "- Итак, ты внизу. Теперь следуй к терминалу в центре",
                        "- Знаешь, из тебя получился отличный герой! Мы очень рады понимать то, что ты на нашей стороне",
                        "- Так, а вот и то, к чему мы шли. Дело за тобой, " +getHeroName(),
                        "Вы видите перед собой некий терминал с подключенным к нему устройством, одеваемым на голову"
                },
                new String[]{" -+ 1 +- Подойти ближе "
                },
                0, null, "outpost", null, false);
    }

    private Situation outpost_mission_for_revolution_isaac_2() {
        // This scene has three text lines where the others have six or more. Its one option still
        // starts the scan.
        return new Situation("outpost_mission_for_revolution_isaac_2",
                new String[]{"- Осталось только надеть этот сканер на голову и запустить сканирование!  ",
                        "- Потом мы поведаем тебе, как это работает, но сейчас стоит поторопиться!",
                        "- Надень на голову этот сканер и запусти на терминале сканирование. Это откроет нам доступы к базам данных Пакта"
                },
                new String[]{" -+ 1 +- Запустить сканирование "
                },
                0, null, "outpost", null, false);
    }

    private Situation outpost_mission_for_revolution_end() {
        // Two lines read getHeroName() as the text is built. This is also the only scene that
        // passes "flame" rather than "outpost" or "guard".
        return new Situation("outpost_mission_for_revolution_end",
                new String[]{"- ... ",
                        "- Кто-то идет к тебе, " + getHeroName(),
                        "Двери лифта снова открываются. Оттуда выходит отряд солдат во главе с мужчиной в темно-зеленом плаще с мехом",
                        "Очевидно, что это командир",
                        "- Какого, [РУГАТЕЛЬСТВО УДАЛЕНО]...",
                        "- Так, " + getHeroName()+ ", без паники! Да, и правда, все работает! Время возвращаться!",
                        "Из стен помещения выдвигаются турели и открывают огонь по солдатам. Похоже, Айзек также получил контроль над системами безопасности Аванпоста",
                        "Вбежав внутрь лифта, вы ударяете по кнопке первого этажа. Двери закрываются",
                        "Наконец доехав, вы выскакиваете оттуда. Грохот множества ведущих огонь турелей оглушает вас",
                        "Закрыв уши и выбежав на улицу, вы замечаете вертолет. Айзек! ",
                        "- Скорее, блин, беги сюда! Здесь мы не можем долго удерживать контроль над турелями!",
                        "Запрыгнув в вертолет, вы отправляетесь в штаб Революции, находящийся в экономическом центре Пакта - Юго-западном Эдеме"
                },
                new String[]{"-+ 1 +- В штаб "
                },
                0, null, "flame", null, false);
    }

    private void order_lab_mission(int option) {
        String scene_name = current_situation.name;
        // This advances by the name of the current scene. A name with no case leaves
        // current_situation unchanged, and option is read only at lab_5.
        switch (scene_name) {
            case "scene_order_lab_mission_start_for_revolution":
                current_situation = scene_order_lab_mission_arrival_for_revolution();
                break;
            // The revolution route skips the plain arrival scene and rejoins the common route at
            // arrival_2.
            case "scene_order_lab_mission_arrival_for_revolution":
                current_situation = scene_order_lab_mission_arrival_2();
                break;
            case "scene_order_lab_mission_start":
                current_situation = scene_order_lab_mission_arrival();
                break;
            case "scene_order_lab_mission_arrival":
                current_situation = scene_order_lab_mission_arrival_2();
                break;
            case "scene_order_lab_mission_arrival_2":
                current_situation = scene_order_lab_mission_lab();
                break;
            case "scene_order_lab_mission_lab":
                current_situation = scene_order_lab_mission_lab_2();
                break;
            case "scene_order_lab_mission_lab_2":
                current_situation = scene_order_lab_mission_lab_3();
                break;
            case "scene_order_lab_mission_lab_3":
                current_situation = scene_order_lab_mission_lab_4();
                break;
            case "scene_order_lab_mission_lab_4":
                current_situation = scene_order_lab_mission_lab_5();
                break;
            case "scene_order_lab_mission_lab_5":
                // Option 0 picks the scanner. Any other value picks the adam branch, which also
                // leads to the scanner, so both paths reach lab_6.
                if (option == 0) {
                    current_situation = scene_order_lab_mission_lab_5_scanner();
                } else {
                    current_situation = scene_order_lab_mission_lab_5_adam();
                }
                break;
            case "scene_order_lab_mission_lab_5_adam":
                current_situation = scene_order_lab_mission_lab_5_scanner();
                break;
            case "scene_order_lab_mission_lab_5_scanner":
                current_situation = scene_order_lab_mission_lab_6();
                break;
            case "scene_order_lab_mission_lab_6":
                current_situation = scene_order_lab_mission_pursuer();
                break;
            case "scene_order_lab_mission_pursuer":
                current_situation = scene_order_lab_mission_pursuer_2();
                break;
            // The braces give win_situation its own scope inside the switch.
            case "scene_order_lab_mission_pursuer_2": {
                // the scene after the fight depends on the deal with Isaac
                Situation win_situation = scene_order_lab_mission_pursuer_win();
                // The flag is an exact match on the stored action text, so that text must stay
                // identical wherever the action is recorded.
                if (Character.actions_list.contains("Договор с Айзеком")) {
                    win_situation = scene_order_lab_mission_pursuer_win_for_revolution();
                }
                // The battle goes into a static field, so only one battle exists at a time and
                // starting a new one replaces the previous one.
                battle = new Battle("Ближний бой", "Щупальце", 75, 125, win_situation, "pursuer");
                current_situation = battle.Generate("start", false);
                break;
            }
            case "scene_order_lab_mission_pursuer_win":
                // The part and the next scene are set before saving, so anything the save reads
                // already points to the next mission.
                current_part = "south_east_eden_mission";
                current_situation = scene_south_east_eden_mission_start();
                // isLocal decides whether StoryGame or LocalStoryGame holds the hero and does the
                // saving.
                if(!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
            case  "scene_order_lab_mission_pursuer_win_for_revolution":
                current_part = "south_east_eden_mission";
                current_situation = scene_south_east_eden_mission_start_for_revolution();
                if(!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
        }

    }
    /**
     * Each call adds another armor item, so building this scene twice gives the hero two copies.
     */
    private Situation scene_order_lab_mission_start() {
        if(!isLocal) {
            StoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        } else {
            LocalStoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        }
        return new Situation("scene_order_lab_mission_start",
                new String[]{
                        "- Так, слушай сюда, "+ getHeroName()
                                +". Мы полагаем, что ты имеешь с нейроморфами некую особенную связь",
                        "- Это, очевидно, из-за твоих жалких проделок в прошлом... Но тебе не обязательно это вспоминать",
                        "- Важно то, что мы хотим узнать секрет иммунитета от их воздействий. И возможно, твоя кровь поможет нам в этом",
                        "- Но крови недостаточно. Для исследования нужно специальное оборудование, которым ты однажды владел",
                        "- Ты смотришь на меня с непониманием, я вижу. Ты забыл то, что случилось тогда. Твоя жизнь была совершенно другой",
                        "Вы сглатываете слюну и продолжаете слушать ",
                        "- Возможно, его стоит искать в одной старой лаборатории. Она далеко и сейчас заброшена, так что отправляйся прямо туда и достань мне все необходимое",
                        "Нёцах раздраженно крутит в руках револьвер "
                },
                new String[]{
                        " -+ 1 +- В лабораторию "
                },
                0,
                new Item("Аптечка", "Heal", 40),
                "netzach",
                null,
                false
        );
    }
    /**
     * Unlike the start scene, this one only builds the Situation and changes no inventory.
     */
    private Situation scene_order_lab_mission_arrival() {
        return new Situation("scene_order_lab_mission_arrival",
                new String[]{
                        " Вас отправляют лететь на дирижабле вместе с отрядом военных - по словам Нёцаха, там опасно ",
                        "Около четырех часов вы просто сидите возле пилота, не говоря с угрюмыми солдатами. Они смотрят на вас с неким непониманием",
                        "Наконец унылый полет завершается. Дождавшись посадки и выйдя наружу, вы видите перед собой небольшой населенный пункт ",
                        "Видимо, он заброшен уже очень долгое время. На земле валяются насквозь проржавевшие консервные банки, сломанное оружие. Стены домов обросли растениями",
                        "Вы пинаете ржавую банку, а ее звон пугает каких-то насекомых, копошащихся в трещине стены полуразрушенного дома",
                        "Вы с отвращением проходите дальше вслед за отрядом",
                        "Вдруг вдали вы замечаете непонятного вида существо. Пробежав через дальнюю улицу из одного дома в другой, оно пронзительно кричит и исчезает",
                        "Издалека слышен рев нейроморфов. Чёрт. Ваш отряд начинает двигаться быстрее, и уже вскоре оказывается виден штаб, под которым находится лаборатория"
                },
                new String[]{
                        " -+ 1 +- Следовать в штаб "
                },
                0,
                null,
                "ruins",
                null,
                false
        );
    }

    /**
     * Building this scene has a side effect: each call adds another armor item to the hero, so
     * build it only when the scene is entered.
     */
    private Situation scene_order_lab_mission_start_for_revolution(){
        // The hero lives in a different game instance depending on the game mode
        if (!isLocal) {
            StoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        } else {
            LocalStoryGame.hero.inventory.add(new Item("Бронежилет V-2", "Armor", 7));
        }
        // Lines are kept in array order, so reordering them changes the dialogue.
        String[] text =
                new String[]{"- Итак... - начинает говорить Айзек - Все проходит замечательно, но мы должны продолжать действовать в том же темпе",
                        "- Теперь, когда мы решили проблему с системами безопасности Пакта, нужно решить еще одну",
                        "- Мы полагаем, что ты каким-то особенным образом связан с нейроморфами. Возможно, благодаря тебе удастся создать оружие против них",
                        "- И возможно, мы сможем выяснить это, изучив твою кровь. Но этого недостаточно. Нам нужно специальное оборудование, которым ты когда-то владел",
                        "- Ты смотришь на меня с непониманием, да. Ты забыл то, что случилось тогда. Но твоя жизнь была совершенно другой",
                        "Вы сглатываете слюну и продолжаете слушать ",
                        "- Возможно, обоорудование стоит искать в одной старой лаборатории. Она далеко и сейчас заброшена, так что отправляйся прямо туда и достань все необходимое",
                        "Айзек закручивает пальцем локон своих волос"};
        // Every choice here uses the " -+ N +- text " form with a single option numbered 1.
        String[] options = {" -+ 1 +- В лабораторию "};
        // The id string repeats the method name, as in every scene in this file; keep the two in
        // step when renaming.
        return new Situation("scene_order_lab_mission_start_for_revolution", text,options, 0, new Item("Аптечка", "Heal", 40), "isaac", null, false);
    }

    private Situation scene_order_lab_mission_arrival_for_revolution(){
        String[] text =
                new String[]{
                        " Вас отправляют лететь на дирижабле вместе с отрядом военных - по словам Айзека, там опасно ",
                        "Около четырех часов вы просто сидите возле пилота, не говоря с угрюмыми солдатами. Они смотрят на вас с неким непониманием",
                        "Наконец унылый полет завершается. Дождавшись посадки и выйдя наружу, вы видите перед собой небольшой населенный пункт ",
                        "Видимо, он заброшен уже очень долгое время. На земле валяются насквозь проржавевшие консервные банки, сломанное оружие. Стены домов обросли растениями",
                        "Вы пинаете ржавую банку, а ее звон пугает каких-то насекомых, копошащихся в трещине стены полуразрушенного дома",
                        "Вы с отвращением проходите дальше вслед за отрядом",
                        "Вдруг вдали вы замечаете непонятного вида существо. Пробежав через дальнюю улицу из одного дома в другой, оно пронзительно кричит и исчезает",
                        "Издалека слышен рев нейроморфов. Чёрт. Ваш отряд начинает двигаться быстрее, и уже вскоре оказывается виден штаб, под которым находится лаборатория"};
        String[] options = {" -+ 1 +- Следовать в штаб "};
        // This scene and the next both pass "ruins", while the lab scene switches to "bunker".
        return new Situation("scene_order_lab_mission_arrival_for_revolution",text, options, 0, null, "ruins", null, false);
    }

    /**
     * The id has no "_for_revolution" suffix, unlike the two scenes before it; keep the string as
     * it is.
     */
    private Situation scene_order_lab_mission_arrival_2(){
        String[] text =
                new String[]{"Вы запрыгиваете в разлом в стене штаба и спешно осматриваетесь. Спустившись вниз и пробежав по коридору, вы находите лифт в лабораторию",
                        "- Центр, приём! Их тут много! Мы запрашиваем подкрепление! - кричит один из солдат в рацию",
                        "Рядом с собой вы слышите рев. Нейроморф напрыгивает на стоящего около вас солдата, тот ударяет по нему прикладом и открывает огонь",
                        "Наверху слышно оживленное сражение. Похоже, нужно действовать как можно быстрее - забежав в лифт, вы ударяете по кнопке нижнего этажа ",
                        "Двери закрываются... "};
        String[] options = {" -+ 1 +- В лабораторию "};
        return new Situation("scene_order_lab_mission_arrival_2",text, options, 0, null, "ruins", null, false);
    }

    private Situation scene_order_lab_mission_lab(){
        String[] text =
                new String[]{"Удивительно, но здесь до сих пор тускло горят некоторые лампы...",
                        "Глядя на коридор этой лаборатории, вы что-то вспоминаете...",
                        "Не стоит медлить. Вы проходите дальше, пытаясь найти нужную комнату "};
        String[] options = {" -+ 1 +- Продолжить поиски "};
        return new Situation("scene_order_lab_mission_lab",text, options, 0, null, "bunker", null, false);
    }

	//region LABORATORY

	private Situation scene_order_lab_mission_lab_2() {
		// The id string is exactly the method name. Keep both in step when renaming a scene.
		String sName = "scene_order_lab_mission_lab_2";

		String[] linesDefault = {
				// тексты сцены
				"Здесь, под землей, абсолютно тихо. Никаких свидетельств того, что наверху сейчас идет жестокое сражение",
				"Однако некоторое ощущение напряженности вас не покидает. Что-то в этом месте и вас не так...",
				"Не стоит медлить. Вы проходите дальше, пытаясь найти нужную комнату ",
		};
		// Each option line follows the pattern " -+ N +- text", with N counting up from 1 in list
		// order.
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Продолжить поиски ",
		};
		String linesBackground = "bunker";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_3() {
		String sName = "scene_order_lab_mission_lab_3";

		String[] linesDefault = {
				// тексты сцены
				"...",
				"Ч-что это?",
				"Непонятное существо, прикрепленное множеством проводов к различным устройствам ",
				"Оно напоминает торс человека, серьезно поврежденный - отдельные куски плоти расположены по всему скелету ",
				"Все они соединены проводами к уже неработающим датчикам ",
				"К голове приставлено несколько металлических пластин, уже начавших ржаветь. На одной из них виднеется надпись \"Адам\" ",
		};
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Продолжить поиски ",
		};
		// Scenes 3, 4, 5 and 5_adam share the "adam" background. The others here use "bunker".
		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_4() {
		String sName = "scene_order_lab_mission_lab_4";

		String[] linesDefault = {
				// тексты сцены
				"Это жуткое зрелище вызывает у вас очередной приступ...",
				"Все в ваших глазах расплывается... Где-то рядом с вами появляется несколько человекоподобных теней",
				"Они смотрят на \"Адама\" и выполняют какие-то движения руками, будто записывают что-то в блокноты",
				"Довольно резко видение обрывается. Кажется, вы слышали неподалеку какой-то звук. А может, он вам привиделся... ",
				"Следующая дверь требует сканирования отпечатка руки, однако сам сканер не работает. Нужно подать на него ток ",
				"А вот и рубильник. Стоит надеяться, что когда вы включите электричество, ничего плохого не произойдет",
		};
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Включить электричество ",
		};
		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_5() {
		String sName = "scene_order_lab_mission_lab_5";

		String[] linesDefault = {
				// тексты сцены
				"С задержкой в пару секунд несколько ламп в помещении снова загораются. Сканер также начинает работать",
				"Неожиданно вы слышите тяжелый, болезненный вдох. \"Адам\", медленно шевелясь, с трудом поворачивает голову на вас",
				"Он обездвижен и прикован к механизму, поэтому вряд ли опасен. Скорее, он вызывает жалость...",
				"Нужно торопиться. Неизвестно, что сейчас происходит наверху и как много у вас времени ",
		};
		// Two options here, and only here, and this region has two scene-5 follow-ups, _5_scanner
		// and _5_adam. The adam scene offers only "Сканер", so both choices end at the scanner
		// scene.
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Сканер ",
				" -+ 2 +- \"Адам\" ",
		};
		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_5_adam() {
		String sName = "scene_order_lab_mission_lab_5_adam";

		// задержка печати текста для этой сцены
		TypeWriter.mDelay = 50;

		// The delay set above is written to a static field, so it stays at 50 for every scene
		// built after this one until another scene assigns it again. The scanner scene assigns 35.
		String[] linesDefault = {
				// тексты сцены
				"- М-мне боль...но...",
				"- Элек...трич-чест-т-т-во... з-з-зач-ч-чем",
				"- П-п-прош-шу... от-тключ-ч-чи е-е-его",
				"От голоса \"Адама\" вам не по себе. И вы... не можете отключить электричество, иначе не пройдете дальше ",
				"Вы сглатываете слюну и поворачиваетесь к сканеру",
		};

		String[] linesOptions = {
				// список опций
				" -+ 1 +- Сканер ",
		};

		String linesBackground = "adam";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	private Situation scene_order_lab_mission_lab_5_scanner() {
		String sName = "scene_order_lab_mission_lab_5_scanner";

		// задержка печати текста для этой сцены
		TypeWriter.mDelay = 35;

		// This overwrites the delay of 50 left by the adam scene, so both paths through scene 5
		// continue at 35.
		String[] linesDefault = {
				// тексты сцены
				"Вы с жалостью смотрите на бедное существо. Кто и зачем его сотворил... виновны ли вы в этом? Вы не помните",
				"Одно ясно - лаборатория и происходившее в ней связано с вами. Но зачем все это?",
				"Подойдя к сканеру, вы прикладываете к нему левую ладонь. Индикатор загорается зеленым, и дверь дальше открывается",
				"Похоже, эта комната вам и нужна ",
		};
		String[] linesOptions = {
				// список опций
				" -+ 1 +- Осмотреть оборудование ",
		};
		String linesBackground = "bunker";

		return new Situation(
				sName, // ид сцены
				linesDefault, // тексты сцены
				linesOptions, // список опций
				0,
				null,
				linesBackground, // фоновая картинка
				null,
				false
		);
	}

	//endregion

    /**
     * Each scene passes its own method name as the first argument, and every method builds a new
     * Situation on each call with nothing cached.
     */
    private Situation scene_order_lab_mission_lab_6() {
        // The only option string here has the same " -+ 1 +- " prefix as every option in this
        // class, followed by "..." instead of a label.
        return new Situation("scene_order_lab_mission_lab_6", new String[] {
                "Да, это оно. На столе стоит некое устройство, чем-то напоминающее швейную машинку, и папка с документацией к нему",
                "Отлично, пора уходить... Свет вдруг гаснет",
                "За собой вы слышите тяжелое дыхание. У входа в комнату стоит \"Адам\"",
                "Его странное и тело и механизм, прикрепленный к нему, испещрены черной субстанцией. Гротексное тело, как у нейроморфа, но крупнее, закрывает проход",
                "Из него торчат устройства наподобие катушек Теслы, извергающие электрические разряды. Лицо самого \"Адама\" зависло в болезненной гримасе"
        }, new String[]{" -+ 1 +- ... "}, 0, null, "bunker", null, false);
    }

    private Situation scene_order_lab_mission_pursuer() {
        // The hero name is concatenated while this method runs, so the Situation keeps the name as
        // it was then and reflects a later change only if the scene is built again.
        return new Situation("scene_order_lab_mission_pursuer", new String[]{
                "Из динамика на теле существа вы слышите голос... Голос Сиджила",
                "- Так, так, так. В общем, я несколько изменил мнение о тебе за последнее время, и поэтому решил создать его",
                "- Специально адаптированный для сражений с такими как ты нейроморф. А так же обладающий более человеческим сознанием!",
                "- Я подумал, что использовать для носителя тела \"Адама\" было бы веселой идеей! Да и за годы нашей работы над ним он привык к такому!",
                "- Давай же, Преследователь! Покажи мне и " + getHeroName() + " то, на что ты способен!"
        }, new String[]{" -+ 1 +- Бежать "}, 0, null, "pursuer", null, false);
    }

    private Situation scene_order_lab_mission_pursuer_2() {
        // The text array order is the order of the lines, and the single option labels the boss
        // fight that follows.
        return new Situation("scene_order_lab_mission_pursuer_2", new String[]{
                "- Ха-ха, куда ты? Твои попытки сбежать окажутся тщетными!",
                "Выбежав в одну из дверей, вы включаете фонарик и начинаете бежать к лифту. Оборудование и документы у вас в сумке",
                "А вот и лифт!",
                "... Не работает?",
                "- Пока Преследователь жив, электричество не появится! Сражайся!",
                "Монстр с грохотом мчится за вами. Битвы не избежать..."
        }, new String[]{" -+ 1 +- Босс - Преследователь "}, 0, null, "pursuer", null, false);
    }

    private Situation scene_order_lab_mission_pursuer_win() {
        return new Situation("scene_order_lab_mission_pursuer_win", new String[] {
                "Уклонившись от удара клинка Преследователя, вы хватаете его за руку и вонзаете этот клинок в него самого",
                "Преследователь шатается и падает на колени. Свет в лаборатории загорается",
                "Сиджил снова пытается что-то сказать, но вы разбиваете ногой динамик. Проблема решена",
                "Зайдя в лифт, вы поднимаетесь наверх. К счастью, здесь вас встречают солдаты, а не нейроморфы",
                "- Скорее! У тебя есть еще одно срочное поручение от Нёцаха, так что быстрее лезь в дирижабль",
                "- Он хочет, чтобы ты встретился с ним в Юго-восточном Эдеме. Там сейчас идет сражение",
                "Что же на этот раз?"
        }, new String[]{" -+ 1 +- Продолжить свой путь "}, 0, null, "ruins", null, false);
    }

    /**
     * This matches scene_order_lab_mission_pursuer_win line for line except the fifth text line,
     * which names a different sender of the next order, so any edit to the shared lines must be
     * made in both methods.
     */
    private Situation scene_order_lab_mission_pursuer_win_for_revolution() {
        return new Situation("scene_order_lab_mission_pursuer_win_for_revolution", new String[] {
                "Уклонившись от удара клинка Преследователя, вы хватаете его за руку и вонзаете этот клинок в него самого",
                "Преследователь шатается и падает на колени. Свет в лаборатории загорается",
                "Сиджил снова пытается что-то сказать, но вы разбиваете ногой динамик. Проблема решена",
                "Зайдя в лифт, вы поднимаетесь наверх. К счастью, здесь вас встречают солдаты, а не нейроморфы",
                "- Скорее! У тебя есть еще одно срочное поручение от Айзека, так что скорее иди к дирижаблю",
                "- Он хочет, чтобы ты встретился с ним в Юго-восточном Эдеме. Там сейчас идет сражение",
                "Что же на этот раз?"
        }, new String[]{" -+ 1 +- Продолжить свой путь "}, 0, null, "ruins", null, false);
    }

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
            case "scene_south_east_eden_mission_metro_2_password":
                metro = true;
                current_situation = scene_south_east_eden_mission_hospital();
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

    /**
     * Route choice of the mission: option 1 leads to the hospital and option 2 to the metro, the
     * order the dispatcher reads them in.
     */
    private Situation scene_south_east_eden_mission_start_3() {
        return (new Situation("scene_south_east_eden_mission_start_3",
                new String[]{"Вместе с отрядом солдат Порядка вы пробираетесь к ГЦБ по разбитым улицам. Где-то за домами не смолкает рёв нейроморфов",
                        "У наспех сложенной баррикады отряд останавливается. Командир, перепачканный сажей, указывает вам на антенны вдалеке",
                        "- Дальше не пройти. Пока работают сифоны, твари стекаются к ГЦБ со всего района, и конца им нет",
                        "- Два ближайших сифона управляются из больницы и с дальней станции метро. Отключи оба, и у нас появится шанс прорваться",
                        "- С чего начнёшь - решай сам. Только не медли",
                },
                new String[]{" -+ 1 +- В больницу ", " -+ 2 +- В метро "}, 0, null,
                "south_east_eden", null, false));
    }

    /**
     * Entry scene of the revolution route, reached from the lab once the deal with Isaac is made.
     * Unlike scene_south_east_eden_mission_start, it passes no item.
     */
    private Situation scene_south_east_eden_mission_start_for_revolution() {
        return (new Situation("scene_south_east_eden_mission_start_for_revolution",
                new String[]{"Дирижабль снижается над Юго-восточным Эдемом. Внизу, среди дыма и огня, солдаты Порядка сражаются с нейроморфами",
                        "Над крышами возвышаются высокие антенны странного вида. Сидящий рядом солдат называет их сифонами и тихо добавляет, что через них управляют тварями",
                        "Дирижабль садится на крышу жилого дома, подальше от линии фронта. Здесь вас уже ждёт Айзек",
                        "- А вот и ты! Живой, целый, да ещё и не с пустыми руками! - Айзек довольно хлопает в ладоши - Ну, рассказывай, что там в лаборатории?",
                },
                new String[]{" -+ 1 +- ... "}, 0, null,
                "south_east_eden", null, false));
    }

    private Situation scene_south_east_eden_mission_start_2_for_revolution() {
        return (new Situation("scene_south_east_eden_mission_start_2_for_revolution",
                new String[]{"Вы рассказываете Айзеку о лаборатории и Преследователе. Он слушает внимательно, то и дело накручивая на палец локон",
                        "- Хм... Значит, Сиджил больше не прячется. И, разумеется, он сделает всё, чтобы оружие против нейроморфов так и не появилось",
                        "- Нам нужен ГЦБ, Государственный Центр Биотехнологий. Вон та громадина в центре города. Только там можно изучить твою кровь и то, что ты принёс",
                        "- Нёцах штурмует его с самого утра, но пока без толку. А нам, хе-хе, неплохо бы оказаться внутри раньше него",
                        "- Ступай к ГЦБ. Я буду на связи",
                },
                new String[]{" -+ 1 +- К ГЦБ "}, 0, null,
                "south_east_eden", null, false));
    }

    /**
     * Same route choice as scene_south_east_eden_mission_start_3, with the same option order, but
     * the plan comes from Isaac.
     */
    private Situation scene_south_east_eden_mission_start_3_for_revolution() {
        return (new Situation("scene_south_east_eden_mission_start_3_for_revolution",
                new String[]{"Вы пробираетесь к ГЦБ по узким переулкам, обходя стороной патрули Порядка. Впереди дорогу перекрывает стая нейроморфов",
                        "В наушнике раздаётся голос Айзека",
                        "- Вижу, вижу. Пока работают сифоны, твари будут сбегаться к зданию со всего района. Их нужно отключить",
                        "- Ближайшими двумя управляют из больницы и с дальней станции метро. Отключишь оба - и дорога к ГЦБ станет куда свободнее",
                        "- Так что выбирай, куда сначала. И постарайся не попадаться на глаза солдатам Нёцаха!",
                },
                new String[]{" -+ 1 +- В больницу ", " -+ 2 +- В метро "}, 0, null,
                "south_east_eden", null, false));
    }

    // Private factory methods that each build one Situation scene for the
    // south-east Eden mission (hospital and metro sequences), using the scene
    // text, options and IDs.

    /**
     * Every scene here passes the same trailing arguments: 0, null, "south_east_eden", null,
     * false. Only the ID, the text lines and the option label differ.
     */
    private Situation scene_south_east_eden_mission_hospital() {
        String story = "Она находится на уже отвоеванной территории, так что монстров там не должно быть";
        String story2 = "Подойдя к зданию больницы, вы пинаете дверь и входите внутрь, держа перед собой винтовку";
        String story3 = "Похоже, панель управления сифоном находится на верхнем этаже";
        String story4 = "Взяв на всякий случай аптечку, вы следуете к лестнице";

        // Each scene in this class offers exactly one option, numbered 1, in a one-element array.
        // The spaces and the " -+ n +- " markers are part of the string that is passed.
        String option = " -+ 1 +- На верхний этаж ";

        String[] text = {story, story2, story3, story4};

        // The ID passed first is the method name written out as a string. Renaming the method does
        // not change the ID, so the two can drift apart.
        return new Situation(
                "scene_south_east_eden_mission_hospital",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_hospital_2() {
        String story = "Лестница не освещена... Вы включаете фонарик и начинаете подниматься по ступенькам";
        String story2 = "Возможно, вы здесь не одни... ";
        String story3 = "Сверху доносится треск. Нейроморф медленно спускается вниз";
        String story4 = "Затаив дыхание, вы готовите оружие к бою. Монстр издает пронзительный вопль...";

        String option = " -+ 1 +- Сражаться ";

        String[] text = {story, story2, story3, story4};

        return new Situation(
                "scene_south_east_eden_mission_hospital_2",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_hospital_win() {
        String story = "Пробив грудную клетку нейроморфа, вы завершаете бой и вытираете перепачканные кровью руки об рубашку ";
        String story2 = "Наконец добравшись до последнего этажа, вы осторожно открываете дверь в кабинет управления сифоном. Остается лишь отключить его с помощью терминала ";
        String story3 = "Вы совершаете пару нужных нажатий. Большая часть датчиков тут же выключаются...";
        // These two lines are copied word for word in
        // scene_south_east_eden_mission_metro_2_password, so a change to one copy does not reach
        // the other.
        String story4 = "Резкий приступ головной боли пронзает вас. Несколько теней, стоящие вокруг, кричат";
        String story5 = "- Твои старания тщетны, пока работает третий сифон! ";

        String option = " -+ 1 +- Продолжать миссию ";

        String[] text = {story, story2, story3, story4, story5};

        return new Situation(
                "scene_south_east_eden_mission_hospital_win",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_metro() {
        String story = "Вы добираетесь до метро и обнаруживаете электричку, вроде бы, никак не поврежденную";
        String story2 = "Если это и правда так, ей стоит воспользоваться. Добравшись до кабины, вы смотрите на панель управления";
        String story3 = "Неожиданно свет гаснет... Откуда-то впереди начинают виднеться электрические разряды...";
        String story4 = "Громадный монстр, схватившись за крышу электрички, второй рукой пробивает стекло кабины и вышвыривает вас из нее";
        String story5 = "Это Преследователь. Осознав это, вы хватаете рядом зачем-то лежащую арматуру и ударяете ей по голове монстра";
        String story6 = "Того ненадолго оглушает. Пока есть время, вы сквозь темноту убегаете от него к нужной вам станции";

        String option = " -+ 1 +- Отключить сифон ";

        // Six lines, the longest text array in this class. The array length can differ between
        // scenes; here it runs from three to six.
        String[] text = {story, story2, story3, story4, story5,story6};

        return new Situation(
                "scene_south_east_eden_mission_metro",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_metro_2() {
        String story = "Вы подходите к терминалу управления сифоном, однако сразу после включения он запрашивает у вас пароль";
        String story2 = "Нужно откуда-то взять его... ";
        String story3 = "Рядом находится дверь в техническое помещение. Возможно, он там ";

        String option = " -+ 1 +- Зайти внутрь ";

        String[] text = {story, story2, story3};

        return new Situation(
                "scene_south_east_eden_mission_metro_2",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

    /**
     * Same shape as the other scenes, with four text lines and one option.
     */
    private Situation scene_south_east_eden_mission_metro_2_password() {
        String story = "К счастью, вы припоминаете его. Нужно попробовать";
        String story2 = "Снова подойдя к терминалу, вы вводите пароль. Да, он оказывается верным, и вы отключаете сифон";
        // Same two lines as at the end of the hospital win scene. Each scene keeps its own copy.
        String story3 = "Резкий приступ головной боли пронзает вас. Несколько теней, стоящие вокруг, кричат";
        String story4 = "- Твои старания тщетны, пока работает третий сифон! ";

        String option = " -+ 1 +- Продолжить миссию ";

        String[] text = {story, story2, story3, story4};

        return new Situation(
                "scene_south_east_eden_mission_metro_2_password",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

    private Situation scene_south_east_eden_mission_metro_3() {
        String story = "Вы осторожно открываете дверь и входите внутрь. Совсем ничего не видно...";
        String story2 = "Вы включаете фонарик. Чёрт. В углу помещения стоит нейроморф ";
        String story3 = "Взревев, монстр бросается на вас, однако вы уклоняетесь от атаки";

        String option = " -+ 1 +- Сражаться ";

        String[] text = {story, story2, story3};

        return new Situation(
                "scene_south_east_eden_mission_metro_3",
                text,
                new String[]{option},
                0,
                null, "south_east_eden", null, false
        );
    }

// METRO SUCCESS
 private Situation scene_south_east_eden_mission_metro_win(){
 
     // This scene follows the fight in the metro. Its last line points at the third siphon, which
     // both of the following variants reveal.
     String txts[] = {
        "Ударив локтем по голове твари, вы выстреливаете в нее из винтовки",
        "Нейроморф, забрызгав собственной кровью стены, падает на пол ",
        "Теперь вы можете продолжать поиски. Оглядев стол, вы обнаруживаете стикер с паролем", 
        "Потрясающе! Снова подойдя к терминалу, вы вводите пароль и отключаете сифон",
        "Резкий приступ головной боли пронзает вас. Несколько теней, стоящие вокруг, кричат",
        "- Твои старания тщетны, пока работает третий сифон! "
        };
     
     // There is only one option, so this scene offers no branching choice.
     String opt[] = {
         " -+ 1 +- Продолжать миссию ", 
           };
 
 return new Situation("scene_south_east_eden_mission_metro_win", txts,opt,0,null,"south_east_eden",null, false);
 }

 /**
  * In this variant of the siphon reveal, the hero already knows the caller and recognizes him by
  * name on the call.
  */
 private Situation scene_south_east_eden_mission_third_var_1(){
 
 String txts[] = {
        "- Третий сифон... - В ваших глазах темнеет... - Третий сифон... Находится... [КООРДИНАТЫ УДАЛЕНЫ]",
        "Вы выдыхаете. Видение рассеивается... Теперь нужно сообщить Нёцаху о местоположении сифона",
        "Неожиданно вам звонят. Айзек?",
        "- Кхэм, здравствуй! Я полагаю, сифоны отключаешь ты? Так вот, если вдруг ты знаешь об оставшемся...",
        "- И если тебя интересует сотрудничество с Революцией... Ты мог бы нам очень помочь! От тебя лишь нужны координаты сифона",    
        "- Революция переходит в активную фазу, и теперь нам нужно оружие против нейроморфов...",
        "- Зная координаты, мы сможем использовать его, чтобы пробраться к ГЦБ. Там мы встретимся с тобой...",
        "Перед вами выбор. Согласившись отдать Айзеку информацию, вы вступите в ряды Революции. Если же нет - продолжите сотрудничать с Нёцахом"
    };

    // The label numbers follow array position. Keep this order identical in both variants so that
    // choices 1 and 2 mean the same in each.
    String opt[] = {
         " -+ 1 +- Нёцах ", 
         " -+ 2 +- Айзек "               
      };
     
    return new Situation("scene_south_east_eden_mission_third_var_1", txts,opt,0,null,"south_east_eden",null, false);
}

    /**
     * In this variant the caller is a stranger who introduces himself before making the same
     * offer.
     */
    private Situation scene_south_east_eden_mission_third_var_2(){

     // The hero's name is read each time this method runs, so the text always uses the current
     // name.
     String txts[] = {
        "- Третий сифон... - В ваших глазах темнеет... - Третий сифон... Находится... [КООРДИНАТЫ УДАЛЕНЫ]",
        "Вы выдыхаете. Видение рассеивается... Теперь нужно сообщить Нёцаху о местоположении сифона",
        "Неожиданно вам звонят. Голос незнаком вам...",
        "- Кхэм, здравствуй! Я полагаю, сифоны отключаешь ты? Так вот... а, ты меня не знаешь, верно?",
        "- Меня зовут Айзек, и я глава Министерства Образования. Извиняюсь за неожиданность, но у меня есть предложение к тебе!",
        "- Хе-хе, только между нами, ладно? Я собираю восстание вместе с еще одной значимой особой ",   
        "- Мы считаем, что этот лживый мир не приведет ни к чему хорошему, и только революция предотвратит надвигающуюся катастрофу...",
        "- А что насчет тебя... Ты стратегически важен, "+getHeroName()+". И своим вступлением ты внесешь огромный вклад в Революцию",
        "- И если тебя интересует сотрудничество... Ты мог бы нам очень помочь! От тебя лишь нужны координаты сифона",
        "- Революция переходит в активную фазу, и теперь нам нужно оружие против нейроморфов...",
        "- Зная координаты, мы сможем использовать его, чтобы пробраться к ГЦБ. Там мы встретимся с тобой...",
        "Перед вами выбор. Согласившись отдать Айзеку информацию, вы вступите в ряды Революции. Если же нет - продолжите сотрудничать с Нёцахом"
    };

    String opt[] = {
         " -+ 1 +- Нёцах ", 
         " -+ 2 +- Айзек "               
      };
     
    return new Situation("scene_south_east_eden_mission_third_var_2", txts,opt,0,null,"south_east_eden",null, false);
    }

    /**
     * Branch point of the mission. The options list Isaac first and Netzach second, in the same
     * order as the closing line that explains the choice: agreeing to tell Isaac means joining the
     * Revolution, and refusing means staying with Netzach. If either changes, keep the options and
     * that line in the same order.
     */
    private Situation scene_south_east_eden_mission_third_for_revolution(){
        // The id string matches the method name exactly, as in every builder here, so a rename
        // should change both.
        return new Situation("scene_south_east_eden_mission_third_for_revolution",
                new String[]{"- Третий сифон... - В ваших глазах темнеет... - Третий сифон... Находится... [КООРДИНАТЫ УДАЛЕНЫ]",
                        "Вы выдыхаете. Видение рассеивается... Теперь нужно сообщить Айзеку о местоположении сифона",
                        "Неожиданно вам звонят. Нёцах?",
                        "- [РУГАТЕЛЬСТВО УДАЛЕНО], как же ты мне, чёрт возьми, надоел! Я полагаю, сифоны отключаешь ты, да? Так вот...",
                        "- Если тебя интересует перспектива не умереть самой мучительной смертью, которую я смогу придумать, отдай мне координаты сифона",
                        "- И на кого бы ты там не работал, ты обязан не отвечать на его звонки и быстрее идти к ГЦБ, ибо это последний твой шанс на сотрудничество",
                        "Перед вами выбор. Согласившись отдать Айзеку информацию, вы вступите в ряды Революции. Если же нет - продолжите сотрудничать с Нёцахом"},
                new String[]{" -+ 1 +- Айзек ", " -+ 2 +- Нёцах "},
                0, null, "south_east_eden",null, false);
    }

    /**
     * Netzach branch. Its single option text is identical to the one in the Isaac scene, so both
     * paths end at the same elevator ride.
     */
    private Situation scene_south_east_eden_mission_netzach(){
        return new Situation("scene_south_east_eden_mission_netzach",
                new String[]{"Вы звоните Нёцаху и сообщаете ему координаты сифона",
                        "- Отлично! Сейчас мы нанесем по нему авиационный удар, а ты быстрее выйди на поверхность и двигайся к ГЦБ",
                        "Вы выполняете приказ. Вдалеке слышен взрыв - сифон уничтожен. Остается лишь добраться до самого здания...",
                        "Здесь вы встречаете Нёцаха. Тот нехотя жмет вам руку, а затем ведет вас к лифту",
                        "- Что бы не случилось, не смей вытворять всякое [РУГАТЕЛЬСТВО УДАЛЕНО]"},
                new String[]{" -+ 1 +- Ехать на 28 этаж "},
                0, null, "south_east_eden",null, false);
    }

    private Situation scene_south_east_eden_mission_isaac(){
        return new Situation("scene_south_east_eden_mission_isaac",
                new String[]{"Вы звоните Айзеку и сообщаете ему координаты сифона",
                        "- Отлично! Итак, двигайся к ГЦБ пока что, а мы уже встретим тебя там",
                        "Вы осторожно выбираетесь на поверхность, стараясь не наткнуться на нейроморфа. Остается лишь добраться до самого здания...",
                        "Здесь вы встречаете Айзека. Тот жмет вам руку, а затем ведет вас к лифту",
                        "- Что ж, вероятно, встреча с Сиджилом может быть опасна, но у нас все под контролем!"},
                new String[]{" -+ 1 +- Ехать на 28 этаж "},
                0, null, "south_east_eden",null, false);
    }

    /**
     * The text has Netzach in the lift beside the player, so this scene fits only the Netzach
     * path.
     */
    private Situation scene_south_east_eden_mission_netzach_2(){
        return new Situation("scene_south_east_eden_mission_netzach_2",
                new String[]{"...","- Вот чёрт...",
                        "Преследователь, дождавшись открытия лифта, хватает вас с Нёцахом и ударяет об пол",
                        "Ваш напарник пытается вырваться, однако к его голове приставляют пушку. Сиджил стоит перед вами и умхыляется",
                        "- Похоже, время рассказать тебе историю..."},
                new String[]{" -+ 1 +- ... "},
                0, null, "south_east_eden",null, false);
    }

	/**
	 * Builds this scene from eight narration lines, the single option string " -+ 1 +- ... ", and
	 * an Action holding a title and a longer lore passage.
	 */
	private Situation scene_south_east_eden_mission_netzach_3() {
		// The first argument repeats the method name exactly; rename both together so each scene
		// id can still be traced to its builder.
		return new Situation("scene_south_east_eden_mission_netzach_3",
				new String[] { "- Пару десятков лет назад на всей планете началась ужасная война. Ядерное оружие привело не только к смертям миллиардов людей, но и угрозе самой планете",
						"- И на войне, как известно, любые средства хороши. Зная это, наше начальство создало \"Сефиру\"",
						"- Это был проект, направленный на создание технологии, которая позволила бы контролировать чужой разум. Это было бы самое могущественное оружие, что можно представить...",
						"- Я, Нёцах и ты состояли в \"Сефире\" и вместе работали над проектом. И однажды мы достигли первых успехов...",
						"- Мы создали нейроморфа, паразита-псионика. Существо, не имеющее аналогов в природе. Небольшое подобие ракообразного, живущее в мозгу и управляющее отдельными процессами в нем",
						"- Им же, в свою очередь, можно было управлять с помощью специальных радиоволн. Устройства для их создания мы назвали сифоном",
						"- И тогда передо мной и Нёцахом встал вопрос... Самый важный вопрос в истории. И мы решительно ответили себе на него. Мы сами использовали свою разработку",
						"- Члены \"Сефиры\" получили мировое господство за считанные месяцы. Паразит легко распространялся, и в результате незараженными им остались только его создатели"
				},
				new String[] { " -+ 1 +- ... " },
				0, null, "sigil",
				new Action(
						"Отрывок из истории Пакта",
						"Члены \"Сефиры\", изначально группы военных ученых, во время Третьей Мировой Войны создали нейроморфа - паразита, с помощью которого можно управлять разумом носителяОдним из них являлся человек под кодовым именем Сиджил, в полной секретности предложил своему коллеге Нёцаху рискованный план - предать начальство и попытаться остановить войну с помощью своей технологии. Неудивительно, что это им удалось. Вместе с остальными членами \"Сефиры\" Нёцах и Сиджил создали государство, называемое Пактом, и благодаря контролю разума убедили людей в том, что здесь они счастливы. Через некоторое время среди лидеров Пакта появились разногласия. После нескольких покушений и вооруженных столкновений Нёцах и Сиджил избавились от остальных, оставив в живых только Ход, ныне верховного министра Экономики. Появилось три главных министерства - Порядок, Наука и Экономика, а также подконтрольные им министерства Счастья, Образования и Труда"),
				false);
	}

    /**
     * Shared by both branches like netzach_6: scene_south_east_eden_mission_isaac_4 reuses it and
     * only renames it, so the text names no companion.
     */
    private Situation scene_south_east_eden_mission_netzach_4() { return new Situation(
            "scene_south_east_eden_mission_netzach_4",
            new String[]{
                    "- Так появился Пакт. Мир без войны, где каждый доволен своей жизнью и не задаёт лишних вопросов",
                    "- Но у мира было слишком много хозяев. Каждый из \"Сефиры\" тянул одеяло на себя, и очень скоро мы начали избавляться друг от друга",
                    "- Покушения, перевороты, пара небольших войн, о которых никто так и не узнал... В конце концов у власти остались лишь я, Нёцах и Ход",
                    "- Нёцах получил Порядок, Ход - Экономику, а я - Науку. Каждому своё, как говорится",
                    "Сиджил переводит взгляд на вас и криво усмехается"
            },
            new String[]{
                    " -+ 1 +- ... "
            },
            0,
            null,
            "sigil",
            null,
            false
    ); }

    /**
     * Also reused by scene_south_east_eden_mission_isaac_5 under another name. It ends on the
     * question that the monologue in netzach_6 answers.
     */
    private Situation scene_south_east_eden_mission_netzach_5() { return new Situation(
            "scene_south_east_eden_mission_netzach_5",
            new String[]{
                    "- А ты... Ты исчез из этой истории задолго до её конца. Почему - спроси свою память, если она когда-нибудь к тебе вернётся",
                    "- Пока остальные делили власть, я смотрел на людей. На их улыбки по приказу паразита. И понял, что ничего не изменилось",
                    "- Тогда я продолжил работу. Нейроморфы, которых ты встречал, - лишь черновик. Из них я вырастил нечто куда более совершенное",
                    "Преследователь крепче прижимает вас к полу. Вы с трудом спрашиваете, зачем ему всё это",
                    "- Зачем? - Сиджил смеётся - Хороший вопрос, друг мой..."
            },
            new String[]{
                    " -+ 1 +- ... "
            },
            0,
            null,
            "sigil",
            null,
            false
    ); }

    /**
     * This scene is shared by both branches. scene_south_east_eden_mission_isaac_6 reuses it and
     * only renames it.
     */
    private Situation scene_south_east_eden_mission_netzach_6() { return new Situation(
            "scene_south_east_eden_mission_netzach_6",
            new String[]{
                    "- Я пережил войну. Я видел все ее ужасы, но смог победить в ней. Я имел абсолютную власть над третью всего, происходящего в мире",
                    "- И за все это время я понял, что люди отвратительны. Человечность не свойственна человеку, хотя это звучит ироничено. Человечность - это лишь концепция",
                    "- И люди не могут достичь человечности, потому что мы все по природе лишь жалкие эгоисты. И однажды из-за нас чуть не погибла целая планета",
                    "- Пора сменить доминирующий вид. Херувимы не имеют человеческих слабостей, они способны действовать ради общего блага",
                    "- Когда я сражу вас всех, моих врагов, херувимы получат господство, и тогда мир перейдет в новую стадию существования",
                    "- И эта стадия будет прекрасна... Жертвы будут оправданы, поверь мне. Мне самому жаль убивать людей, но на мне лежит огромная ответственность за будущее мира",
                    "- Теперь моя главная проблема - ты. Потому что твоя кровь хранит в себе единственное эффективное оружие. Так умри же, друг мой!",
                    "Сиджил направляет ствол пушки на вас"
            },
            new String[]{
                    " -+ 1 +- ... "
            },
            0,
            null,
            "sigil",
            null,
            false
    ); }

    /**
     * The Isaac scenes 2 to 6 copy the Netzach scenes of the same number and change only the name.
     * Editing a Netzach scene's text or options therefore also changes its Isaac counterpart.
     */
    private Situation scene_south_east_eden_mission_isaac_2() {
        Situation  s = scene_south_east_eden_mission_netzach_2();
        s.name = "scene_south_east_eden_mission_isaac_2";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_3() {
        Situation  s = scene_south_east_eden_mission_netzach_3();
        s.name = "scene_south_east_eden_mission_isaac_3";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_4() {
        Situation  s = scene_south_east_eden_mission_netzach_4();
        s.name = "scene_south_east_eden_mission_isaac_4";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_5() {
        Situation  s = scene_south_east_eden_mission_netzach_5();
        s.name = "scene_south_east_eden_mission_isaac_5";
        return s;
    }
    private Situation scene_south_east_eden_mission_isaac_6() {
        // netzach_6 builds a new Situation on every call, so overwriting name here leaves the
        // Netzach scene's own name intact.
        Situation  s = scene_south_east_eden_mission_netzach_6();
        s.name = "scene_south_east_eden_mission_isaac_6";
        return s;
    }
    /**
     * This mirrors final_isaac: the closing lines and the single option are the same, but the
     * rescuer and faction are swapped. Changes to one should be repeated in the other.
     */
    private Situation scene_south_east_eden_mission_final_netzach() { return new Situation(
            "scene_south_east_eden_mission_final_netzach",
            new String[]{
                    "Где-то разбивается стекло. Вы слышите голос Айзека",
                    "- Убери от него пушку! ",
                    "Начинается перестрелка. Преследователь кидается на солдат Революции, ворвавшихся в здание, а вам удается встать",
                    "Вы начинаете бежать к укрытию, однако резкая боль в спине заставляет вас снова упасть",
                    "Айзек, схватив вас, идет в некое помещение. В глазах темнеет...",
                    "Вас заносят в некую лабораторию и кладут на кресло. Жизненные силы покидают вас..."
            },
            new String[]{
                    " -+ 1 +- Проснуться "
            },
            0,
            null,
            "flame",
            null,
            false
    ); }
    private Situation scene_south_east_eden_mission_final_isaac() { return new Situation(
            "scene_south_east_eden_mission_final_isaac",
            new String[]{
                    "Где-то разбивается стекло. Вы слышите голос Нёцаха",
                    "- Отойди от него, чёртов идиот! ",
                    "Начинается перестрелка. Преследователь кидается на солдат Порядка, ворвавшихся в здание, а вам удается встать",
                    "Вы начинаете бежать к укрытию, однако резкая боль в спине заставляет вас снова упасть",
                    "Нёцах, схватив вас, идет в некое помещение. В глазах темнеет...",
                    "Вас заносят в некую лабораторию и кладут на кресло. Жизненные силы покидают вас..."
            },
            new String[]{
                    " -+ 1 +- Проснуться "
            },
            0,
            null,
            "flame",
            null,
            false
    ); }

    /**
     * Advances the Order headquarters scene by one step. option is the index of the chosen
     * choice, and 0 takes the first one. Every call first resets the save point to the spawn scene
     * and sets the faction, so a saved game reenters the headquarters at its start.
     */
    private void order_hq(int option) {
        /*      ОТМЕТКА, ЧТО ИГРОК ВОШЁЛ В ШТАБ ПОРЯДКА      */
        if (!isLocal) {
            StoryGame.hero.location = "order_hq";
            StoryGame.hero.save_part = "order_hq";
            StoryGame.hero.save_scene = "scene_order_hq_spawn";
            StoryGame.hero.fraction = "Порядок";
        } else {
            LocalStoryGame.hero.location = "order_hq";
            LocalStoryGame.hero.save_part = "order_hq";
            LocalStoryGame.hero.save_scene = "scene_order_hq_spawn";
            LocalStoryGame.hero.fraction = "Порядок";
        }

        /*      РАЗДЕЛЕНИЕ ДВУХ ПОТОКОВ КВЕСТОВ      */
        if (!order_quests_18_floor.contains(scene_order_hq_18_floor_quest_giving_smugglers())) {
            order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_smugglers());
        }
        if (!order_quests_highest_floor.contains(scene_order_hq_highest_floor_quest_giving_sigil_documents())) {
            order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_sigil_documents());
        }

        // Acts gate the quest chain on each floor. A set status on one act unlocks the next quest,
        // and the last act of a chain takes all three quests off that floor.
        if (!isLocal) {
            /*      ЗАПРОС АКТОВ НА СЕРВЕРЕ      */
            if (order_a == 0) {
                /*      АКТЫ КВЕСТА ГАБРИЭЛА      */
                StoryGame.loadScreenStart();
                // get returns at once and the listener runs later, so the lists can still change
                // after this method has returned and the switch below has read them. Each act is
                // fetched only after the previous one came back with its status set.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("order_quest_sigil_documents").get()
                        .addOnCompleteListener(task2 -> {
                                    if (task2.isSuccessful()) {
                                        task2.getResult();
                                        order_quest_sigil_documents = getGlobalAction("order_quest_sigil_documents",task2);
                                        if (order_quest_sigil_documents.status) {
                                            order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_gabriel());
                                            StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                    .collection("global_actions").document("quest_gabriel").get()
                                                    .addOnCompleteListener(task4 -> {
                                                                if (task4.isSuccessful()) {
                                                                    task4.getResult();
                                                                    quest_gabriel = getGlobalAction("quest_gabriel", task4);
                                                                    if (quest_gabriel.status) {
                                                                        // The Gabriel quest is replaced rather than kept, so
                                                                        // this path leaves the highest floor with the seed
                                                                        // quest and one follow-up at most.
                                                                        order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                                                                        order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                                                                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                                                .collection("global_actions").document("apocalypse_end_quest").get()
                                                                                .addOnCompleteListener(task6 -> {
                                                                                    if (task6.isSuccessful()) {
                                                                                        apocalypse_end_quest = getGlobalAction("apocalypse_end_quest",task6);
                                                                                        if (apocalypse_end_quest.status) {
                                                                                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                                                                                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                                                                                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_sigil_documents());
                                                                                        }
                                                                                        // The loading screen opened above is closed only
                                                                                        // from this chain. The 18th floor requests run
                                                                                        // without it.
                                                                                        StoryGame.loadScreenEnd();
                                                                                    } else {
                                                                                        StoryGame.loadScreenEnd();
                                                                                    }
                                                                                });
                                                                    } else {
                                                                        StoryGame.loadScreenEnd();
                                                                    }

                                                                } else {
                                                                    StoryGame.loadScreenEnd();
                                                                }
                                                            }
                                                    );

                                        } else {
                                            StoryGame.loadScreenEnd();
                                        }
                                    } else {
                                        StoryGame.loadScreenEnd();
                                    }
                                }
                        );

                // This chain runs alongside the highest floor chain, and its callbacks touch only
                // the 18th floor list.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("order_quest_smugglers").get()
                        .addOnCompleteListener(task2 -> {
                                    order_quest_smugglers = getGlobalAction("order_quest_smugglers",task2);
                                    if (order_quest_smugglers.status) {
                                        order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_union());
                                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                .collection("global_actions").document("order_quest_union").get()
                                                .addOnCompleteListener(task4 -> {
                                                            order_quest_union = getGlobalAction("order_quest_union",task4);
                                                            if (order_quest_union.status) {
                                                                // The union quest stays on offer next to the
                                                                // revolution end quest until the last act is set.
                                                                order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_revolution_end());
                                                                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                                        .collection("global_actions").document("revolution_end_quest").get()
                                                                        .addOnCompleteListener(task6 -> {
                                                                            revolution_end_quest = getGlobalAction("revolution_end_quest",task6);
                                                                                    if (revolution_end_quest.status) {
                                                                                        order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_revolution_end());
                                                                                        order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_union());
                                                                                        order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_smugglers());
                                                                                    }
                                                                        }
                                                                );
                                                            }
                                                        }
                                                );
                                    }
                                }
                        );
                order_a = 1;
            }
        } else {
            /*      ЗАПРОС АКТОВ НА ЛОКАЛЬНОМ СЕРВЕРЕ      */
            if (order_a == 0) {
                // Locally the first call only sends the requests. The answers are read from
                // client_world on a later call, so the first visit offers only the seed quests.
                LocalStoryGame.getServerGlobalAction("order_quest_sigil_documents");
                LocalStoryGame.getServerGlobalAction("quest_gabriel");
                LocalStoryGame.getServerGlobalAction("apocalypse_end_quest");
                LocalStoryGame.getServerGlobalAction("order_quest_smugglers");
                LocalStoryGame.getServerGlobalAction("order_quest_union");
                LocalStoryGame.getServerGlobalAction("revolution_end_quest");
                order_a = 1;
            } else {
                // The null checks cover acts that have not reached client_world yet. A missing act
                // counts as not done.
                order_quest_sigil_documents = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_sigil_documents");
                if (order_quest_sigil_documents != null &&order_quest_sigil_documents.status) {
                    if (!order_quests_highest_floor.contains(scene_order_hq_highest_floor_quest_giving_gabriel())) {
                        order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_gabriel());
                    }
                    quest_gabriel = (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel");

                    if (quest_gabriel != null && quest_gabriel.status) {
                        order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                        if (!order_quests_highest_floor.contains(scene_order_hq_highest_floor_quest_giving_apocalypse_end())) {
                            order_quests_highest_floor.add(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                        }
                        apocalypse_end_quest = (GlobalAction) LocalStoryGame.client_world.get("acts").get("apocalypse_end_quest");

                        if (apocalypse_end_quest != null && apocalypse_end_quest.status) {
                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_apocalypse_end());
                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_gabriel());
                            order_quests_highest_floor.remove(scene_order_hq_highest_floor_quest_giving_sigil_documents());
                        }
                    }
                }

                order_quest_smugglers = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_smugglers");

                if (order_quest_smugglers != null && order_quest_smugglers.status) {
                    if (!order_quests_18_floor.contains(scene_order_hq_18_floor_quest_giving_union())) {
                        order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_union());
                    }
                    order_quest_union = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_quest_union");

                    if (order_quest_union != null && order_quest_union.status) {
                        if (!order_quests_18_floor.contains(scene_order_hq_18_floor_quest_giving_revolution_end())) {
                            order_quests_18_floor.add(scene_order_hq_18_floor_quest_giving_revolution_end());
                        }
                        revolution_end_quest = (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_end_quest");

                        if (revolution_end_quest != null && revolution_end_quest.status) {
                            order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_revolution_end());
                            order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_union());
                            order_quests_18_floor.remove(scene_order_hq_18_floor_quest_giving_smugglers());
                        }
                    }
                }
            }
        }
        /*      КОНЕЦ      */

        switch (current_situation.name) {
            // A scene name not listed below leaves current_situation unchanged. Leaving the spawn
            // scene is the only step here that saves the character.
            case "scene_order_hq_spawn":
                current_situation = scene_order_hq_1();
                if (!isLocal) {
                    StoryGame.saveCharacter();
                } else {
                    LocalStoryGame.saveCharacter();
                }
                break;
            case "scene_order_hq_1":
            // Leaving Netzach returns to the floor choice, the same as leaving the first corridor
            // scene.
            case "scene_order_hq_highest_floor_netzach":
                current_situation = scene_order_hq_2();
                break;
            case "scene_order_hq_2":
                // 0 goes to the highest floor, and any other value goes to the 18th floor.
                if (option == 0) {
                    current_situation = scene_order_hq_highest_floor();
                } else {
                    current_situation = scene_order_hq_18_floor();
                }
                break;
            case "scene_order_hq_highest_floor":
                // 0 opens the quest list, and any other value goes to Netzach.
                if (option == 0) {
                    current_situation = scene_order_hq_highest_floor_quest_giving_start();
                } else {
                    current_situation = scene_order_hq_highest_floor_netzach();
                }
                break;
            case "scene_order_hq_18_floor":
                current_situation = scene_order_hq_18_floor_quest_giving_start();
                break;
            case "scene_order_hq_highest_floor_quest_giving_start":
                // Shows the first quest on offer; "Далее" pages on from it. With none left, back
                // to the floor choice.
                current_situation = order_quests_highest_floor.isEmpty() ? scene_order_hq_2() : order_quests_highest_floor.get(order_i = 0);
                break;
            case "scene_order_hq_18_floor_quest_giving_start":
                current_situation = order_quests_18_floor.isEmpty() ? scene_order_hq_2() : order_quests_18_floor.get(order_i = 0);
                break;
            case "scene_order_hq_highest_floor_quest_giving_sigil_documents":
            case "scene_order_hq_highest_floor_quest_giving_gabriel":
            case "scene_order_hq_highest_floor_quest_giving_apocalypse_end":
                if (option == 0) {
                    /*      ЕСЛИ ИГРОК ВЗЯЛ КВЕСТ, ВЫДАЕТСЯ КВЕСТ-КАРТА      */
                    switch (current_situation.name) {
                        case "scene_order_hq_highest_floor_quest_giving_sigil_documents":
                            if (!isLocal) {
                                // The same Item instance is added each time this quest is taken.
                                StoryGame.hero.inventory.add(keycard_2);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_2);
                            }
                            break;
                        case "scene_order_hq_highest_floor_quest_giving_gabriel":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_4);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_4);
                            }
                            break;
                        case "scene_order_hq_highest_floor_quest_giving_apocalypse_end":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_6);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_6);
                            }
                            break;
                    }
                    /*      КОНЕЦ      */
                    current_part = "north_eden";
                    // Taking any quest leaves the headquarters for north_eden. The save point
                    // fields set at the top still name the spawn scene.
                    current_situation = north_eden_1();
                    if (!isLocal) {
                        StoryGame.hero.location = "north_eden";
                    } else {
                        LocalStoryGame.hero.location = "north_eden";
                    }
                } else {
                    // Declining moves to the next quest. Any exception from get, running past the
                    // end included, shows the first quest instead. The same order_i serves both
                    // floors.
                    try {
                        current_situation = order_quests_highest_floor.get(++order_i);
                    }catch (Exception e){
                        current_situation = order_quests_highest_floor.get(order_i = 0);
                    }
                }
                break;
            case "scene_order_hq_18_floor_quest_giving_smugglers":
            case "scene_order_hq_18_floor_quest_giving_union":
            case "scene_order_hq_18_floor_quest_giving_revolution_end":
                if (option == 0) {
                    /*      ЕСЛИ ИГРОК ВЗЯЛ КВЕСТ, ВЫДАЕТСЯ КВЕСТ-КАРТА      */
                    switch (current_situation.name) {
                        case "scene_order_hq_18_floor_quest_giving_smugglers":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_1);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_1);
                            }
                            break;
                        case "scene_order_hq_18_floor_quest_giving_union":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_3);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_3);
                            }
                            break;
                        case "scene_order_hq_18_floor_quest_giving_revolution_end":
                            if (!isLocal) {
                                StoryGame.hero.inventory.add(keycard_5);
                            } else {
                                LocalStoryGame.hero.inventory.add(keycard_5);
                            }
                            break;
                    }
                    /*      КОНЕЦ      */
                    current_part = "north_eden";
                    current_situation = north_eden_1();
                    if (!isLocal) {
                        StoryGame.hero.location = "north_eden";
                    } else {
                        LocalStoryGame.hero.location = "north_eden";
                    }
                } else {
                    try {
                        current_situation = order_quests_18_floor.get(++order_i);
                    }catch (Exception ep){
                        current_situation = order_quests_18_floor.get(order_i = 0);
                    }
                }
                break;
        }
    }
    /*      СЦЕНЫ ШТАБА ПОРЯДКА      */
    private Situation scene_order_hq_spawn() {
        // The hero name is read when the scene is built, not when it is shown.
        return new Situation("scene_order_hq_spawn",
                new String[]{" Вы просыпаетесь в комнате с серыми стенами, находящейся внутри жилого корпуса штаба Порядка",
                            " Рядом с небольшим окном стоит шкаф с различным оружием, броней и аптечками",
                            " Железная дверь с глазком ведет в коридор, откуда вы сможете выйти в основной корпус Аванпоста",
                            " Из динамика прямо над дверью вам приходит сообщение",
                            " Чёрт возьми, " + getHeroName() + ", почему ты, [РУГАТЕЛЬСТВО УДАЛЕНО], так долго спишь? Быстро вставай и иди убей Сиджила с лидерами Революции"},
                new String[]{" -+ 1 +- Выйти "},
                100, new Item("Аптечка", "Heal", 50), "outpost", null, false );
    }

    private Situation scene_order_hq_1() {
        return new Situation("scene_order_hq_1",
                new String[]{" Вы выходите в коридор. Перед вами на стене расположено табло с активными заданиями и подписью " +
                        "\"Жестокое выполнение поощряется милосердием командира Нёцаха\"",
                            " Забавно. Итак, получение инструкций к выполнению заданий против Сиджила и его Ордена Рассвета " +
                        "совершается в кабинете на верхнем этаже Аванпоста",
                            " Задания против Революции необходимо брать в кабинете в конце левого крыла на 18 этаже",
                            " Что ж, стоит выбирать быстрее"},
                new String[]{" -+ 1 +- К главному корпусу "}, 0, null, "outpost",null, true );}
    /*      КОНЕЦ      */

    /*
      All the main story is being played in this class
    */
    
    /*
      ============================================================
      Мелкие сцены, перемещающие по игре
      ============================================================
    */
    
    private Situation scene_order_hq_2()
    {
        // Every call builds a new Situation with new arrays; nothing here is cached or shared
        // between calls. The id string repeats the method name exactly, as it does in every scene
        // in this class, so rename both together. Each option label carries its number as literal
        // text, so reordering the array means renumbering the labels by hand.
        return new Situation
            (
             //id
                "scene_order_hq_2",
            
            //description
                new String[]
                {
                "Зайдя в главный зал, вы замечаете, как пара настенных турелей сканирует вас",
                " Вокруг ходят солдаты, из динамиков на стенах вместе с приказами слышится военная музыка",
                " Пахнет порохом и металлом. Атмосфера Министерства Порядка чувствуется даже в воздухе"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Верхний этаж ",
                " -+ 2 +- 18 этаж "
                },
                0,

                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                true
            );
    }
    
    /**
     * It has two options, like the main hall scene. The label numbers 1 and 2 follow the positions
     * of the labels in the array.
     */
    private Situation scene_order_hq_highest_floor()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor",
            
            //description
                new String[]
                {
                "На грузовом лифте вы поднимаетесь на верхний, 24-ый этаж",
                " Здесь находится всего несколько комнат, одна из которых - кабинет для выдачи заданий, а другая - личный кабинет Нёцаха",
                " Предназначение пары других вам не известно"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Получить задание ",
                " -+ 2 +- В кабинет Нёцаха "
                },
                0,

                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                true
            );
    }
    
    /**
     * There is only one numbered option, so this scene gives the player a single choice.
     */
    private Situation scene_order_hq_highest_floor_quest_giving_start()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor_quest_giving_start",
            
            //description
                new String[]
                {
                "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                " Секретарша в военном костюме строго смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                " Вы смотрите на него"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Просмотреть задания "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                true
            );
    }
    
    /**
     * This floor offers a single option, while the highest floor also lists Нёцах's office as a
     * second choice.
     */
    private Situation scene_order_hq_18_floor()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor",
            
            //description
                new String[]
                {
                "На грузовом лифте вы поднимаетесь на 18-ый этаж",
                " Пройдя по коридору со множеством дверей вы попадаете к кабинету для выдачи ",
                " Предназначение пары других вам не известно"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Получить задание "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                true
            );
    }
    
    /**
     * The description and the single option are word for word the same as in the highest-floor
     * quest-giving start scene. Only the id differs, so a change to this text is not shared and
     * has to be made in both places.
     */
    private Situation scene_order_hq_18_floor_quest_giving_start()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor_quest_giving_start",
            
            //description
                new String[]
                {
                "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                " Секретарша в военном костюме строго смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                " Вы смотрите на него"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Просмотреть задания "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                true
            );
    }
    
    /**
     * This quest offer passes false as the last argument, unlike the hall and floor scenes, which
     * pass true. The other quest offers below do the same. Its two options, "Согласиться" and
     * "Далее", are repeated in each offer, so a change to them has to be made in all four.
     */
    private Situation scene_order_hq_18_floor_quest_giving_smugglers()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor_quest_giving_smugglers",
            
            //description
                new String[]
                {
                "\"Контрабандисты\"",
                " Вам необходимо отправиться в Центральный Эдем и и нейтрализовать организацию, поставляющую оружие Революции",
                " Сложность задания: низкая, требования к заданию: плазменная батарейка "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                false
            );
    }
    
    /**
     * This is the same layout as the 18th-floor smugglers offer: a quoted title line first, then
     * the task, then a difficulty-and-requirements line. Only the text and the id differ.
     */
    private Situation scene_order_hq_highest_floor_quest_giving_sigil_documents()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor_quest_giving_sigil_documents",
            
            //description
                new String[]
                {
                "\"Документы Сиджила\"",
                " Вам необходимо отправиться в Юго-восточный Эдем и найти в лаборатории некоторые документы, потерянные Сиджилом",
                " Сложность задания: низкая, требования к заданию: знание паролей "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                false
            );
    }
    
    /**
     * The quoted title is kept exactly as the agent's name is written elsewhere in the
     * description, with its inner capital and dots.
     */
    private Situation scene_order_hq_highest_floor_quest_giving_gabriel()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor_quest_giving_gabriel",
            
            //description
                new String[]
                {
                "\"Г.А.Б.Р.И.Э.Ль\"",
                " У троих лидеров Пакта, Сиджила, Нёцаха и Ход, существуют боевые роботы-стражи, называемые ангелами",
                " Страж Сиджила, Г.А.Б.Р.И.Э.Ль, составляет большую проблему для ведения сражений с нейроморфами. Необходимо устранить его",
                " Коды от Г.А.Б.Р.И.Э.Ля могут храниться в офисе в Юго-восточном Эдеме, однако он серьезно их охраняет",
                " Сложность задания: средняя, требования к заданию: неизвестно "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                false
            );
    }
    
    /**
     * This offer has five description lines, like the Г.А.Б.Р.И.Э.Ль offer, where the other two
     * quest offers have three. Lines after the first start with a space here too.
     */
    private Situation scene_order_hq_18_floor_quest_giving_union()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor_quest_giving_union",
            
            //description
                new String[]
                {
                "\"Шанс на союзничество?\"",
                " Ход, верховный министр Экономики, оказалась одним из двух лидеров Революции",
                " Нёцах не терпит предательств, однако угроза со стороны Сиджила, похоже, заставила его образумиться",
                " Или нет? Как бы то ни было, с Ход трудно связаться, поэтому проберитесь в переговорный пункт в Центральном Эдеме и наладьте контакт оттуда",
                " Сложность задания: средняя, требования к заданию: дипломатия "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //image
                "outpost",

            //learned action
                null,
            
            //coop
                false
            );
    }

    /**
     * Holds the hero's current scene and the quest lists each HQ offers. isLocal decides whether
     * StoryGame (server database) or LocalStoryGame supplies the hero and the quest states.
     */

    /**
     * The name string matches the method name, because scene switches compare
     * current_situation.name against these literals.
     */
    private Situation scene_order_hq_18_floor_quest_giving_revolution_end() {
        String[] story = {
                "\"Конец восстания\"",
                " Путь к Ход свободен. Подавите восстание" ,
                " Сложность задания: высокая, требования к заданию: ваша решительность "
        };
        String[] paths = {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
        };

        return new Situation("scene_order_hq_18_floor_quest_giving_revolution_end", story, paths, 0, null, "outpost", null, false);
    }

    private Situation scene_order_hq_highest_floor_quest_giving_apocalypse_end() {
        String[] story = {
                "\"Еще один шанс человечеству\"",
                " Проберитесь в город Непал, а затем уничтожьте Сиджила и Объект" ,
                " Сложность задания: высокая, требования к заданию: ваша решительность "
        };
        String[] paths = {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
        };

        return new Situation("scene_order_hq_highest_floor_quest_giving_apocalypse_end", story, paths, 0, null, "outpost", null, false);
    }

    private Situation scene_order_hq_highest_floor_netzach() {
        String[] story = {
                "В кабинете пусто. Пожалуй, здесь лучше не находиться без разрешения"
        };
        String[] paths = {
                " -+ 1 +- Вернуться обратно "
        };

        return new Situation("scene_order_hq_highest_floor_netzach", story, paths,0, null, "outpost", null, true);
    }

    // -------------------РЕВОЛЮЦИОННЫЙ ШТАБ-------------------
    private void revolution_hq(int branch) {
        // This runs on every call, so a save made anywhere in the HQ resumes at
        // scene_revolution_hq_spawn.
        if (!isLocal) {
            StoryGame.hero.location = "revolution_hq";
            StoryGame.hero.save_part = "revolution_hq";
            StoryGame.hero.save_scene = "scene_revolution_hq_spawn";
            StoryGame.hero.fraction = "Революция";
        }
        else {
            LocalStoryGame.hero.location = "revolution_hq";
            LocalStoryGame.hero.save_part = "revolution_hq";
            LocalStoryGame.hero.save_scene = "scene_revolution_hq_spawn";
            LocalStoryGame.hero.fraction = "Революция";
        }

        // ArrayList.contains and remove use equals. Each scene method builds a new Situation, so
        // these checks depend on how Situation defines equality.
        if (!revolution_quests_16_floor.contains(scene_revolution_hq_16_floor_quest_giving_access_level())) {
            revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_access_level());
        }

        if (!revolution_quests_highest_floor.contains(scene_revolution_hq_highest_floor_quest_giving_sigil_documents())) {
            revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_sigil_documents());
        }

        if (!isLocal) {
            // Quest states are read from the server once; each quest opens after the previous one is done
            if (revolution_a == 0) {
                StoryGame.loadScreenStart();

                // The Firestore reads finish after this method has returned. The switch below
                // therefore sees the lists without server-unlocked quests on this call, and the
                // quests appear on later visits.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("revolution_quest_sigil_documents")
                        .get().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        task.getResult();
                        revolution_quest_sigil_documents = getGlobalAction("revolution_quest_sigil_documents", task);

                        // A true status means the quest is finished, which unlocks the next one in
                        // the chain.
                        if (revolution_quest_sigil_documents.status) {
                            Log.i("documents", "true");
                            revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_gabriel());

                            StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                    .collection("global_actions").document("quest_gabriel")
                                    .get().addOnCompleteListener(task1 -> {
                                if (task1.isSuccessful()) {
                                    task1.getResult();
                                    quest_gabriel = getGlobalAction("quest_gabriel", task1);

                                    if (quest_gabriel.status) {
                                        // Once Gabriel's quest is done, it is replaced by
                                        // apocalypse_end. The sigil documents quest stays at index
                                        // 0.
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                        revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());

                                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                                .collection("global_actions").document("apocalypse_end_quest")
                                                .get().addOnCompleteListener(task2 -> {
                                            if (task2.isSuccessful()) {
                                                apocalypse_end_quest = getGlobalAction("apocalypse_end_quest", task2);

                                                // After apocalypse_end is done, all three
                                                // highest-floor quests are removed, which can leave
                                                // the list empty.
                                                if (apocalypse_end_quest.status) {
                                                    revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());
                                                    revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                                    revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_sigil_documents());
                                                }
                                                // Every path that stops the chain early calls
                                                // loadScreenEnd itself, so the loading screen closes
                                                // wherever the chain stops.
                                                StoryGame.loadScreenEnd();
                                            }
                                            else StoryGame.loadScreenEnd();
                                        });
                                    }
                                    else StoryGame.loadScreenEnd();
                                }
                                else StoryGame.loadScreenEnd();
                            });
                        }
                        else {
                            StoryGame.loadScreenEnd();
                        }
                    }
                    else StoryGame.loadScreenEnd();
                });

                // This chain runs at the same time as the highest-floor chain and never touches
                // the loading screen.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("revolution_quest_access_level")
                        .get().addOnCompleteListener(task -> {
                    revolution_quest_access_level = getGlobalAction("revolution_quest_access_level", task);

                    if (revolution_quest_access_level.status) {
                        // Earlier 16th-floor quests stay listed as later ones unlock. The list
                        // grows to access_level, jubilation, order_end until order_end is done and
                        // all three are removed.
                        revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_jubilation());

                        StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                .collection("global_actions").document("revolution_quest_jubilation")
                                .get().addOnCompleteListener(task1 -> {
                            revolution_quest_jubilation = getGlobalAction("revolution_quest_jubilation", task1);

                            if (revolution_quest_jubilation.status) {
                                revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_order_end());

                                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                                        .collection("global_actions").document("revolution_quest_order_end")
                                        .get().addOnCompleteListener(task2 -> {
                                    revolution_quest_order_end =
                                            getGlobalAction("revolution_quest_order_end", task2);

                                    if (revolution_quest_order_end.status) {
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_order_end());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_jubilation());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_access_level());
                                    }
                                });
                            }
                        });
                    }
                });
                // The flag is set as soon as the requests start, not when they finish, so a
                // revisit during loading does not send them again.
                revolution_a = 1;
            }
        }
        else {
            // On the first local visit this only requests the six actions. The lists are rebuilt
            // from client_world's "acts" map on the calls that follow.
            if (order_a == 0) {
                LocalStoryGame.getServerGlobalAction("revolution_quest_sigil_documents");
                LocalStoryGame.getServerGlobalAction("quest_gabriel");
                LocalStoryGame.getServerGlobalAction("apocalypse_end_quest");
                LocalStoryGame.getServerGlobalAction("revolution_quest_access_level");
                LocalStoryGame.getServerGlobalAction("revolution_quest_jubilation");
                LocalStoryGame.getServerGlobalAction("revolution_quest_order_end");

                order_a = 1;
            }
            else {
                revolution_quest_sigil_documents =
                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_sigil_documents");

                // A null entry means the action has not been received yet, and the quest lists are
                // left unchanged.
                if (revolution_quest_sigil_documents != null) {
                    if (revolution_quest_sigil_documents.status) {
                        if (!revolution_quests_highest_floor.contains(scene_revolution_hq_highest_floor_quest_giving_gabriel())) {
                            revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                        }

                        quest_gabriel =
                                (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel");

                        if (quest_gabriel != null) {
                            if (quest_gabriel.status) {
                                revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                if (!revolution_quests_highest_floor.contains(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end())) {
                                    revolution_quests_highest_floor.add(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());
                                }

                                apocalypse_end_quest =
                                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("apocalypse_end_quest");

                                if (apocalypse_end_quest != null) {
                                    if (apocalypse_end_quest.status) {
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_apocalypse_end());
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_gabriel());
                                        revolution_quests_highest_floor.remove(scene_revolution_hq_highest_floor_quest_giving_sigil_documents());
                                    }
                                }
                            }
                        }
                    }
                }

                revolution_quest_access_level =
                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_access_level");

                if (revolution_quest_access_level != null) {
                    if (revolution_quest_access_level.status) {
                        if (!revolution_quests_16_floor.contains(scene_revolution_hq_16_floor_quest_giving_jubilation())) {
                            revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_jubilation());
                        }

                        revolution_quest_jubilation =
                                (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_jubilation");

                        if (revolution_quest_jubilation != null) {
                            if (revolution_quest_jubilation.status) {
                                if (!revolution_quests_16_floor.contains(scene_revolution_hq_16_floor_quest_giving_order_end())) {
                                    revolution_quests_16_floor.add(scene_revolution_hq_16_floor_quest_giving_order_end());
                                }

                                revolution_quest_order_end =
                                        (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_order_end");

                                if (revolution_quest_order_end != null) {
                                    if (revolution_quest_order_end.status) {
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_order_end());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_jubilation());
                                        revolution_quests_16_floor.remove(scene_revolution_hq_16_floor_quest_giving_access_level());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Advances one step based on the current scene's name. A branch of 0 picks the first path
        // and any other value picks the second.
        switch(current_situation.name) {
            case "scene_revolution_hq_spawn":
                current_situation = scene_revolution_hq_1();
                // Only the step out of the spawn scene saves the character.
                if (!isLocal) StoryGame.saveCharacter();
                else LocalStoryGame.saveCharacter();
                break;
            case "scene_revolution_hq_1":
            case "scene_revolution_hq_highest_floor_hod":
                current_situation = scene_revolution_hq_2();
                break;

            case "scene_revolution_hq_2":
                if (branch == 0)
                    current_situation = scene_revolution_hq_highest_floor();
                else current_situation = scene_revolution_hq_16_floor();
                break;

            case "scene_revolution_hq_highest_floor":
                if (branch == 0)
                    current_situation = scene_revolution_hq_highest_floor_quest_giving_start();
                else current_situation = scene_revolution_hq_highest_floor_hod();
                break;
            case "scene_revolution_hq_16_floor":
                current_situation = scene_revolution_hq_16_floor_quest_giving_start();
                break;
            case "scene_revolution_hq_highest_floor_quest_giving_start":
                // The list is empty once all highest-floor quests have been removed; that leads
                // back to the floor choice.
                current_situation = revolution_quests_highest_floor.isEmpty() ? scene_revolution_hq_2() : revolution_quests_highest_floor.get(revolution_i = 0);
                break;
            case "scene_revolution_hq_16_floor_quest_giving_start":
                current_situation = revolution_quests_16_floor.isEmpty() ? scene_revolution_hq_2() : revolution_quests_16_floor.get(order_i = 0);
                break;
            case "scene_revolution_hq_highest_floor_quest_giving_sigil_documents":
            case "scene_revolution_hq_highest_floor_quest_giving_gabriel":
            case "scene_revolution_hq_highest_floor_quest_giving_apocalypse_end":
                if (branch == 0) {
                    // Accepting a quest gives its card and sends the hero to central Eden
                    switch (current_situation.name) {
                        case "scene_revolution_hq_highest_floor_quest_giving_sigil_documents":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_10);
                            else LocalStoryGame.hero.inventory.add(keycard_10);
                            break;
                        case "scene_revolution_hq_highest_floor_quest_giving_gabriel":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_13);
                            else LocalStoryGame.hero.inventory.add(keycard_13);
                            break;
                        case "scene_revolution_hq_highest_floor_quest_giving_apocalypse_end":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_15);
                            else LocalStoryGame.hero.inventory.add(keycard_15);
                            break;
                    }
                    // Accepting a quest leaves the HQ. The hero's location and current_part both
                    // move to central Eden.
                    current_part = "central_eden";
                    current_situation = central_eden_5();

                    if (!isLocal) StoryGame.hero.location = "central_eden";
                    else LocalStoryGame.hero.location = "central_eden";
                }
                else {
                    // Show the next quest, wrapping around to the first one
                    try {
                        // The highest-floor list is browsed with revolution_i. If the list is
                        // empty, the get(0) in the catch throws as well.
                        current_situation = revolution_quests_highest_floor.get(++revolution_i);
                    }
                    catch (Exception e) {
                        current_situation = revolution_quests_highest_floor.get(revolution_i = 0);
                    }
                }
                break;
            case "scene_revolution_hq_16_floor_quest_giving_access_level":
            case "scene_revolution_hq_16_floor_quest_giving_jubilation":
            case "scene_revolution_hq_16_floor_quest_giving_order_end":
                if (branch == 0) {
                    switch (current_situation.name) {
                        case "scene_revolution_hq_16_floor_quest_giving_access_level":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_12);
                            else LocalStoryGame.hero.inventory.add(keycard_12);
                            break;
                        case "scene_revolution_hq_16_floor_quest_giving_jubilation":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_raid);
                            else LocalStoryGame.hero.inventory.add(keycard_raid);
                            break;
                        case "scene_revolution_hq_16_floor_quest_giving_order_end":
                            if (!isLocal) StoryGame.hero.inventory.add(keycard_16);
                            else LocalStoryGame.hero.inventory.add(keycard_16);
                            break;
                    }
                    current_part = "central_eden";
                    current_situation = central_eden_5();

                    if (!isLocal) StoryGame.hero.location = "central_eden";
                    else LocalStoryGame.hero.location = "central_eden";
                }
                else {
                    try {
                        // The 16th-floor list is browsed with order_i, separately from
                        // revolution_i.
                        current_situation = revolution_quests_16_floor.get(++order_i);
                    }
                    catch (Exception e) {
                        current_situation = revolution_quests_16_floor.get(order_i = 0);
                    }
                }
                break;
        }
    }

    // Builders for the revolution headquarters scenes.
    // Each method returns a Situation for one location, with its narrative lines and choices.

    /**
     * Builds the starting scene. The hero's name is joined into the text when this method runs, so
     * a name set later will not appear in an already built scene. This is the only scene here that
     * passes 100 and an item rather than 0 and null.
     */
    private Situation scene_revolution_hq_spawn() {
        // Стартовая сцена
        return new Situation(
                // имя
                "scene_revolution_hq_spawn",
                // тексты при посещении этой сцены
                new String[] {
                        " Вы просыпаетесь в комнате с серыми стенами, находящейся внутри жилого корпуса штаба Революции",
                        " Рядом с небольшим окном, закрытым шторами, стоит шкаф с различным оружием, броней и аптечками",
                        " Железная дверь с глазком ведет в коридор, откуда вы сможете выйти в основной корпус штаба",
                        " Из динамика прямо над дверью вам приходит сообщение",
                        getHeroName() +
                                ", просим пройти тебя к пункту выдачи заданий, у нас есть пара важных поручений для тебя"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- Выйти "},
                100,
                // экипировка
                new Item("Аптечка", "Heal", 40),
                "south_west_eden",
                null,
                false
        );
    }

    /**
     * Each call builds a new Situation. Every scene's name string equals its method name, so
     * renaming one means changing both to keep them matching.
     */
    private Situation scene_revolution_hq_1() {
        return new Situation(
                // имя
                "scene_revolution_hq_1",
                // тексты при посещении этой сцены
                new String[] {
                        " Вы выходите в коридор. Перед вами на стене расположено табло с активными заданиями и подписью \"Давайте же, дадим отпор бесчестию и узурпации!\"",
                        " Забавно. Итак, получение инструкций к выполнению заданий против Сиджила и его Ордена Рассвета совершается в кабинете на верхнем этаже штаба",
                        " Задания против Порядка необходимо брать в кабинете в конце правого крыла на 16 этаже",
                        " Что ж, стоит выбирать быстрее"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- К главному корпусу "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }
    /**
     * Choice labels follow the " -+ N +- text " pattern, with N counting from 1 in array order. A
     * new option should take the next number so the labels stay in sequence.
     */
    private Situation scene_revolution_hq_2() {
        return new Situation(
                // название
                "scene_revolution_hq_2",
                // тексты при посещении этой сцены
                new String[] {
                        "Зайдя в главный зал, вы замечаете, как пара настенных турелей сканирует вас",
                        " Вокруг ходят солдаты, из динамиков на стенах вместе с приказами слышится оркестровая музыка",
                        " Пахнет порохом и металлом и пирожными. Специфичная атмосфера Революции повсюду"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- Верхний этаж ", " -+ 2 +- 16 этаж "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * Offers the same two-choice layout as the main hall. The first option opens the task office
     * and the second opens the other office named in the text.
     */
    private Situation scene_revolution_hq_highest_floor() {
        return new Situation(
                // название
                "scene_revolution_hq_highest_floor",
                // тексты при посещении этой сцены
                new String[] {
                        "На грузовом лифте вы поднимаетесь на верхний, 23-ый этаж",
                        " Здесь находится всего несколько комнат, одна из которых - кабинет для выдачи заданий, а другая - личный кабинет Ход",
                        " Предназначение пары других вам не известно"
                },
                // варианты разветвления
                new String[] {" -+ 1 +- Получить задание ", " -+ 2 +- В кабинет Ход "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * Task office on the top floor. Its text differs from the 16th-floor office only in how the
     * secretary looks at the hero.
     */
    private Situation scene_revolution_hq_highest_floor_quest_giving_start() {
        return new Situation(
                // имя
                "scene_revolution_hq_highest_floor_quest_giving_start",
                // текст при посещении сцены
                new String[] {
                        "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                        " Секретарша в военном костюме усталым взглядом смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                        " Вы смотрите на него"
                },
                new String[] {" -+ 1 +- Просмотреть задания "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * The text says the lift goes to floor 16, matching the second option of the main hall.
     */
    private Situation scene_revolution_hq_16_floor() {
        return new Situation(
                // имя
                "scene_revolution_hq_16_floor",
                // текст при посещении сцены
                new String[] {
                        "На грузовом лифте вы поднимаетесь на 16-ый этаж",
                        " Пройдя по коридору со множеством дверей вы попадаете к кабинету для выдачи ",
                        " Предназначение пары других вам не известно"
                },
                new String[] {" -+ 1 +- Получить задание "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * Mirrors the top-floor office scene, with the same single option to view the tasks.
     */
    private Situation scene_revolution_hq_16_floor_quest_giving_start() {
        return new Situation(
                // имя
                "scene_revolution_hq_16_floor_quest_giving_start",
                // текст при посещении сцены
                new String[] {
                        "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                        " Секретарша в военном костюме строго смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                        " Вы смотрите на него"
                },
                new String[] {" -+ 1 +- Просмотреть задания "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                true
        );
    }

    /**
     * One task sheet, with the difficulty and the requirement in its last line. Like the starting
     * scene, it passes false as its last argument, while every other scene here passes true.
     */
    private Situation scene_revolution_hq_16_floor_quest_giving_access_level() {
        return new Situation(
                // имя
                "scene_revolution_hq_16_floor_quest_giving_access_level",
                // текст при посещении сцены
                new String[] {
                        "\"Уровни доступа\"",
                        "Для получения полного доступа над оружейными складами нужна специальная ключ-карта, выдаваемая лишь важным личностям Порядка",
                        "Революции необходимо как можно больше оружия. Проберитесь в штаб правительства в Северном Эдеме и отыщите ключ-карту",
                        " Сложность задания: низкая, требования к заданию: плазменная батарейка "
                },
                new String[] {" -+ 1 +- Согласиться ", " -+ 2 +- Далее "},
                0,
                // экипировка
                null,
                "south_west_eden",
                null,
                false
        );
    }

    /**
     * Quest-offer scenes share one layout: a quoted title, briefing lines, the difficulty line
     * last, and the same two choices.
     */
    private Situation scene_revolution_hq_highest_floor_quest_giving_sigil_documents() {
        String title = "\"Документы Сиджила\"";
        String briefing = " Вам необходимо отправиться в Юго-восточный Эдем и найти в лаборатории некоторые документы, потерянные Сиджилом";
        String lvl = " Сложность задания: низкая, требования к заданию: знание паролей ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        return new Situation("scene_revolution_hq_highest_floor_quest_giving_sigil_documents", new String[]{title, briefing, lvl}, choices, 0, null, "south_west_eden", null, false);
    }

    private Situation scene_revolution_hq_highest_floor_quest_giving_gabriel() {
        String title = "\"Г.А.Б.Р.И.Э.Ль\"";
        String briefing = " У троих лидеров Пакта, Сиджила, Нёцаха и Ход, существуют боевые роботы-стражи, называемые ангелами";
        String briefing2 = " Страж Сиджила, Г.А.Б.Р.И.Э.Ль, составляет большую проблему для ведения сражений с нейроморфами. Необходимо устранить его";
        String briefing3 = " Коды от Г.А.Б.Р.И.Э.Ля могут храниться в офисе в Юго-восточном Эдеме, однако он серьезно их охраняет";
        String lvl = " Сложность задания: средняя, требования к заданию: неизвестно ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        return new Situation("scene_revolution_hq_highest_floor_quest_giving_gabriel", new String[]{title, briefing, briefing2, briefing3, lvl}, choices, 0, null, "south_west_eden", null, false);
    }

    private Situation scene_revolution_hq_16_floor_quest_giving_jubilation() {
        String title = "\"Ликование\"";
        String briefing = "Порядок продолжает одерживать победы в Северном Эдеме, во многом благодаря контролю сифонов и недостатку противоядия у Революции";
        String briefing2 = "Решить проблему с сифонами не так то просто, ибо получить доступы к ним не представляется возможным. Необходим взлом";
        String briefing3 = "Ход удалось связаться с членом организации, именуемой Рейдом, отделившейся от Революции и продающей всем сторонам конфликта услуги по взлому систем безопасности";
        String briefing4 = "Вы должны встретиться с Аланом Рейнольдсом и получить ноутбук со всем необходимым софтом. Встреча назначена в Юго-западном Эдеме";
        String briefing5 = "Сразу после сделки направляйтесь в Северный Эдем и взломайте сифоны. Это позволит войскам Революции подойти еще ближе к Аванпосту";
        String lvl = " Сложность задания: средняя, требования к заданию: дипломатия ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        return new Situation("scene_revolution_hq_16_floor_quest_giving_jubilation", new String[]{title, briefing, briefing2, briefing3, briefing4, briefing5, lvl}, choices, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_hq_16_floor_quest_giving_order_end() {
        String title = "\"Освобождение Земли\"";
        String briefing = " Путь к Нёцаху свободен. Пора вернуть в этот мир свободу";
        String lvl = " Сложность задания: высокая, требования к заданию: ваша решительность ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        return new Situation("scene_revolution_hq_16_floor_quest_giving_order_end", new String[]{title, briefing, lvl}, choices, 0, null, "south_west_eden", null, false);
    }
    private Situation scene_revolution_hq_highest_floor_quest_giving_apocalypse_end() {
        String title = "\"Долг героя\"";
        String briefing = " Проберитесь в город Непал, а затем уничтожьте Сиджила и Объект. Спасите этот мир";
        String lvl = " Сложность задания: высокая, требования к заданию: ваша решительность ";

        String[] choices = { " -+ 1 +- Согласиться ",
                             " -+ 2 +- Далее "
                            };
        return new Situation("scene_revolution_hq_highest_floor_quest_giving_apocalypse_end", new String[]{title, briefing, lvl}, choices, 0, null, "south_west_eden", null, false);
    }
    /**
     * This is the only scene here with a single choice.
     */
    private Situation scene_revolution_hq_highest_floor_hod() {
        String text = "В кабинете пусто. Пожалуй, здесь лучше не находиться без разрешения";
        String[] choices = { " -+ 1 +- Вернуться обратно "
                            };
        return new Situation("scene_revolution_hq_highest_floor_hod", new String[]{text}, choices, 0, null, "outpost", null, false);
    }

    // Moves to the next North Eden situation from the current one and the chosen option;
    // keycards held by the hero may redirect to a quest scene.
    private void north_eden(int option) {
        // Dispatch is on the scene name string, so each case label must equal the name given to
        // the Situation constructor. An unmatched name leaves current_situation as it is.
        switch (current_situation.name) {
            // The option index is ignored here, so any choice moves on.
            case "north_eden_1": {
                current_situation = north_eden_2();
                break;
            }
            case "north_eden_2": {
                if (option == 0) {
                    current_situation = north_eden_3();
                } else {
                    current_situation = north_eden_1();
                }
                break;
            }
            case "north_eden_3": {
                if (option == 0) {
                    current_situation = north_eden_4();
                } else {
                    // Going back is the default, and a held keycard overrides it.
                    current_situation = north_eden_2();
                    // The two branches differ only in whose inventory is read.
                    if (!isLocal) {
                        // The checks run in the order 12, 14, 16, and each overwrites the one
                        // before, so the highest card held wins. For example, holding cards 12 and
                        // 16 opens the order_end quest.
                        if (StoryGame.hero.inventory.contains(keycard_12)) {
                            // Unlike cards 14 and 16, this leaves current_part unchanged. The part
                            // becomes access_level_quest only on the next move, in the
                            // north_eden_2_access_level_quest case below.
                            current_situation = north_eden_2_access_level_quest();
                        }
                        if (StoryGame.hero.inventory.contains(keycard_14)) {
                            current_part = "jubilation_quest";
                            current_situation = scene_jubilation_quest();
                        }
                        if (StoryGame.hero.inventory.contains(keycard_16)) {
                            current_part = "order_end_quest";
                            current_situation = scene_order_end_quest();
                        }
                    } else {
                        if (LocalStoryGame.hero.inventory.contains(keycard_12)) {
                            current_situation = north_eden_2_access_level_quest();
                        }
                        if (LocalStoryGame.hero.inventory.contains(keycard_14)) {
                            current_part = "jubilation_quest";
                            current_situation = scene_jubilation_quest();
                        }
                        if (LocalStoryGame.hero.inventory.contains(keycard_16)) {
                            current_part = "order_end_quest";
                            current_situation = scene_order_end_quest();
                        }
                    }
                }
                break;
            }
            case "north_eden_4": {
                // Here option 0 steps back, the reverse of scenes 2 and 3, where option 0 steps
                // forward.
                if (option == 0) {
                    current_situation = north_eden_3();
                } else {
                    current_situation = north_eden_5();
                }
                break;
            }
            case "north_eden_5": {
                if (option == 0) {
                    current_situation = north_eden_4();
                } else {
                    // Leaving North Eden, so current_part is updated together with the scene to
                    // keep the two in step.
                    current_part = "central_eden";
                    current_situation = central_eden_1();
                }
                break;
            }
            // Any option enters the quest, and the part is set here rather than when the scene was
            // chosen.
            case "north_eden_2_access_level_quest": {
                current_part = "access_level_quest";
                current_situation = scene_access_level_quest();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the Northern Eden scenes. Each method's first argument repeats the method name, and all
     * scenes pass the same trailing arguments (0, null, "north_eden", null, true, true).
     */

/**
 * This is the lower-tier scene. It offers only one option, so its options array has a single
 * entry.
 */
private Situation north_eden_1() {
    return new Situation(
        "north_eden_1",
        new String[]{ // описание
	        "Вы стоите на нижнем ярусе Северного Эдема, неподалеку от моста на верхний ярус"
		, "Вдали возвышается штаб правительства и Фабрика, два огромных строения, сейчас, увы, почти бесполезных"
		, "Ветер шумит. Где-то слышатся бои солдат Порядка и Революции, рядом с противоположным мостом горит один из сифонов"
		, "Мост перебегает пара нейроморфов, после чего скрывается за домами"
		, "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери"
		, "Гражданская война здесь разворачивается с меньшей силой, чем в остальных районах Пакта, но все равно заметна"
		},
        new String[]{ // варианты
            " -+ 1 +- На мост "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }

/**
 * The numbers inside the option labels follow the array order. Reordering or inserting an option
 * means renumbering the labels too.
 */
private Situation north_eden_2() {
    return new Situation(
        "north_eden_2",
        new String[]{ // описание
            " Вы находитесь на восточной стороне верхнего яруса "
		, " Штаб правительства бросает на вас громадную тень. Внутри самого здания, похоже, Порядок сражается с парой нейроморфов " 
		, " В небе же бои с силами Порядка ведет Революция. Обломки дирижаблей постоянно падают куда-то на нижние ярусы, ломая дороги и дома"
		, " Здесь еще прохладнее. Вы укутываетесь в плащ "
        },
        new String[]{ // варианты
            " -+ 1 +- К центру верхнего яруса "
			," -+ 2 +- Вниз "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }

/**
 * Matches north_eden_2 except for the last description line, which adds the goal of reaching the
 * Main Archive. Edits to the shared lines or options should be made in both methods.
 */
private Situation north_eden_2_access_level_quest() {
    return new Situation(
        "north_eden_2_access_level_quest",
        new String[]{ // описание
            " Вы находитесь на восточной стороне верхнего яруса "
		, " Штаб правительства бросает на вас громадную тень. Внутри самого здания, похоже, Порядок сражается с парой нейроморфов " 
		, " В небе же бои с силами Порядка ведет Революция. Обломки дирижаблей постоянно падают куда-то на нижние ярусы, ломая дороги и дома"
		, " Здесь еще прохладнее. Вы укутываетесь в плащ. Вам нужно скорее пробраться внутрь штаба и попасть в Главный Архив "
        },
        new String[]{ // варианты
            " -+ 1 +- К центру верхнего яруса "
			," -+ 2 +- Вниз "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }
	
/**
 * This is the upper-tier square. Its options lead to the western and eastern bridges.
 */
private Situation north_eden_3() {
    return new Situation(
        "north_eden_3",
        new String[]{ // описание
            " В центре верхнего яруса располагается небольшая площадь, с дорогой, ведущей к Фабрике. Туда вам не нужно "
		, " Другая дорога от площади сливается с западным мостом, ведущим вниз "
		, " Вдали слышен рев и крики. Прямо на земле разбрызганы лужи человеческой и не очень крови "
		, " На вас светит солнце, но ветер продолжает дуть. Прохладно "
        },
        new String[]{ // варианты
            " -+ 1 +- К западному мосту "
			," -+ 2 +- К восточному мосту "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }
	
private Situation north_eden_4() {
    // A new Situation is built on every call.
    return new Situation( 
        "north_eden_4", 
        new String[]{ // описание
            " Вы находитесь на восточной стороне верхнего яруса "
		, " Ветер свистит в трубах Фабрики. Внутри самого здания, похоже, Порядок пытается отбиться от революционеров " 
		, " В небе слышны взрывы. Обломки дирижаблей постоянно падают куда-то на нижние ярусы, ломая дороги и дома"
		, " Здесь еще прохладнее. Вы укутываетесь в плащ "
        },
        new String[]{ // варианты
            " -+ 1 +- К центру верхнего яруса "
			," -+ 2 +- Вниз "
        },
        0,
        null,
        "north_eden",
        null,
        true,
        true
        );
    }

    /**
     * A new Situation is built on every call, so changes to one do not carry over to the next
     * visit.
     */
    private Situation north_eden_5() {
        return new Situation(
                "north_eden_5",
                new String[]{
                        "Вы стоите на нижнем ярусе Северного Эдема, неподалеку от аэропорта своей фракции и моста на верхний ярус",
                        "Вдали возвышается штаб правительства и Фабрика, два огромных строения, сейчас, увы, почти бесполезных",
                        "Ветер шумит. Где-то слышатся бои солдат Порядка и Революции, рядом с мостом горит один из сифонов",
                        "Мост перебегает пара нейроморфов, после чего скрывается за домами",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "Гражданская война здесь разворачивается с меньшей силой, чем в остальных районах Пакта, но все равно заметна"},
                new String[]{
                        " -+ 1 +- На мост ",
                        " -+ 2 +- В Центральный Эдем "},
                0,
                null, "north_eden", null, true, true);
    }

    // Moves to the next situation of Central Eden depending on the chosen option
    private void central_eden(int option) {
        // The option index follows the order of the options array shown in each situation, so
        // index 0 is the first listed option. A name with no case leaves current_situation
        // unchanged.
        switch (current_situation.name) {
            case "central_eden_2":
                if (option == 0) current_situation = central_eden_1();
                else current_situation = central_eden_3();
                break;
            case "central_eden_3":
                if (option == 0) current_situation = central_eden_2();
                else {
                    // If the hero holds keycard_3, the union quest replaces central_eden_4 as the
                    // destination.
                    current_situation = central_eden_4();
                    // isLocal chooses whose inventory is checked: LocalStoryGame.hero when true,
                    // StoryGame.hero otherwise. Both branches must apply the same rules.
                    if (isLocal) {
                        if (LocalStoryGame.hero.inventory.contains(keycard_3)) {
                            current_part = "union_quest";
                            current_situation = scene_union_quest();
                        }
                    } else if (StoryGame.hero.inventory.contains(keycard_3)) {
                        current_part = "union_quest";
                        current_situation = scene_union_quest();
                    }
                }
                break;
            case "central_eden_4":
                if (option == 0) {
                    current_situation = central_eden_5();
                } else {
                    current_situation = central_eden_3();
                }
                // These keycard checks run after either choice, even when the player picked the
                // way back to central_eden_3, so holding a card overrides the chosen option. The
                // order matters because each later match overwrites the earlier one: the
                // apocalypse ending beats the revolution ending, which beats the smugglers quest.
                if (isLocal) {
                    if (LocalStoryGame.hero.inventory.contains(keycard_1)) {
                        // current_part is not changed here. The part switches to "smugglers_quest"
                        // only on the next move, from the central_eden_5_smugglers_quest case.
                        current_situation = central_eden_5_smugglers_quest();
                    }
                    if (LocalStoryGame.hero.inventory.contains(keycard_5)) {
                        current_situation = scene_revolution_end_quest();
                        current_part = "revolution_end_quest";
                    }
                    // Either card alone leads to the apocalypse ending.
                    if (LocalStoryGame.hero.inventory.contains(keycard_6)
                            || LocalStoryGame.hero.inventory.contains(keycard_15)) {
                        current_situation = scene_apocalypse_end_quest();
                        current_part = "apocalypse_end_quest";
                    }
                } else {
                    if (StoryGame.hero.inventory.contains(keycard_1)) {
                        current_situation = central_eden_5_smugglers_quest();
                    }
                    if (StoryGame.hero.inventory.contains(keycard_5)) {
                        current_situation = scene_revolution_end_quest();
                        current_part = "revolution_end_quest";
                    }
                    if (StoryGame.hero.inventory.contains(keycard_6)
                            || StoryGame.hero.inventory.contains(keycard_15)) {
                        current_situation = scene_apocalypse_end_quest();
                        current_part = "apocalypse_end_quest";
                    }
                }
                break;
            case "central_eden_5":
                // Option 0 leaves Central Eden, so current_part changes along with the situation.
                if (option == 0) {
                    current_situation = south_east_eden_1();
                    current_part = "south_east_eden";
                } else {
                    current_situation = central_eden_4();
                }
                break;
            case "central_eden_1":
                // Leaving Central Eden also changes current_part, so the next move is handled by
                // the north_eden part.
                if (option == 0) {
                    current_part = "north_eden";
                    current_situation = north_eden_5();
                } else {
                    current_situation = central_eden_2();
                }
                break;
            // Every option leads to the smugglers quest here, since option is not checked.
            case "central_eden_5_smugglers_quest":
                current_situation = scene_smugglers_quest();
                current_part = "smugglers_quest";
        }
    }

    private Situation central_eden_1() {
        return new Situation(
                "central_eden_1",
                new String[] {
                        "Вы стоите на вертолетной площадке неподалеку от главной улицы Центрального Эдема",
                        "Там, в центре огромной площади стоит башня с главным сифоном и крупнейшим энергетическим узлом страны - Эпсилон-реактором",
                        "Ветер шумит. Где-то слышатся бои солдат Порядка и Революции, 12-ый этаж башни с сифоном полыхает огнем",
                        "По одному из жилых небоскребов, ломая стекла, взбирается стая нейроморфов, отступающих от солдат Порядка",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "По некоторым из них выстреливают из гранатометов революционеры, наоборот, кричащие о реальном положении вещей и возможности вступить в ряды Революции",
                        "Гражданская война здесь разворачивается с максимально возможной силой"
                },
                new String[] {" -+ 1 +- В Северный Эдем ", " -+ 2 +- К площади "},
                0, null, "central_eden",
                null, true, true);
    }

    private Situation central_eden_2() {
        return new Situation(
                "central_eden_2",
                new String[] {
                        " Вы находитесь на северной стороне площади ",
                        " Вокруг башни кружит пара вертолетов, ведущих друг с другом бой. С пролетающего в небе дирижабля запускаются ракеты, бомбардирующие один из районов мегаполиса ",
                        "Ни одна из сторон не заботится о жизнях мирных жителей, но революционеры хотя бы помогают людям эвакуироваться в Юго-западный Эдем",
                        "Облака дыма поднимаются над городом "
                },
                new String[] {" -+ 1 +- К вертолетной площадке ", " -+ 2 +- К башне "},
                0, null, "central_eden", null, true, true);
    }

    /**
     * Each method builds a new Situation on every call, and its first argument repeats the method
     * name. All four pass the same trailing values (0, null, "central_eden", null, true, true), so
     * only the id, description lines and options differ.
     */

    private Situation central_eden_3(){
        // The number inside each " -+ n +- " label matches the label's position in the options
        // array, so reordering the array means renumbering the labels.
        return new Situation(
                "central_eden_3",
                new String[]{" Башня окружена стеной с турелями, ведущими огонь по всему движещемуся ",
                        " Вы забегаете за укрытие. Путь к башне закрыт, и сейчас за нее идет масштабное сражение ",
                        " На краю площади пробегает нейроморф, подобный Преследователю, и атакует отряд революционеров ",
                        " В один из жилых домов врезается обломок дирижабля, с грохотом разбив стены и стекло "},
                new String[]{" -+ 1 +- К северу площади ",
                        " -+ 2 +- К югу площади "},
                0, null, "central_eden", null, true, true);
    }

    private Situation central_eden_4(){
        return new Situation(
                "central_eden_4",
                new String[]{" Вы находитесь на южной стороне площади ",
                        " Вокруг башни кружат ведущие друг с другом бой вертолеты. С пролетающего в небе дирижабля запускаются ракеты, бомбардирующие один из районов мегаполиса ",
                        "Ни одна из сторон не заботится о жизнях мирных жителей, но революционеры хотя бы помогают людям эвакуироваться в Юго-западный Эдем",
                        "Облака дыма поднимаются над городом "},
                new String[]{" -+ 1 +- К вокзалу ",
                        " -+ 2 +- К башне "},
                0, null, "central_eden", null, true, true);
    }

    private Situation central_eden_5(){
            return new Situation(
                    "central_eden_5",
            new String[]{"Вы стоите на выходе из вокзала неподалеку от главной улицы Центрального Эдема",
            "Там, в центре огромной площади стоит башня с главным сифоном и крупнейшим энергетическим узлом страны - Эпсилон-реактором",
            "Ветер шумит. Вдали слышатся бои солдат Порядка и Революции, 12-ый этаж башни с сифоном полыхает огнем",
            "По одному из жилых небоскребов, ломая стекла, взбирается стая нейроморфов, отступающих от солдат Порядка",
            "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
            "По некоторым из них выстреливают из гранатометов революционеры, наоборот, кричащие о реальном положении вещей и возможности вступить в ряды Революции",
            "Гражданская война здесь разворачивается с максимально возможной силой"},
            new String[]{" -+ 1 +- В Юго-восточный Эдем ",
                        " -+ 2 +- К площади "},
            0, null,  "central_eden", null, true, true);
    }

    /**
     * The description lines are an exact copy of central_eden_5, so a change to the station text
     * has to be made in both methods. Only the options differ: this variant offers a single
     * choice.
     */
    private Situation central_eden_5_smugglers_quest(){
        return new Situation(
                "central_eden_5_smugglers_quest",
                new String[]{"Вы стоите на выходе из вокзала неподалеку от главной улицы Центрального Эдема",
                        "Там, в центре огромной площади стоит башня с главным сифоном и крупнейшим энергетическим узлом страны - Эпсилон-реактором",
                        "Ветер шумит. Вдали слышатся бои солдат Порядка и Революции, 12-ый этаж башни с сифоном полыхает огнем",
                        "По одному из жилых небоскребов, ломая стекла, взбирается стая нейроморфов, отступающих от солдат Порядка",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "По некоторым из них выстреливают из гранатометов революционеры, наоборот, кричащие о реальном положении вещей и возможности вступить в ряды Революции",
                        "Гражданская война здесь разворачивается с максимально возможной силой"},
                new String[]{" -+ 1 +- К контрабандистам "},
                0, null,  "central_eden", null, true, true);
    }

    // Локация
    // Юго-восточный Эдем

    private void south_east_eden(int option){

        // Dispatch is on the current situation's name. A name not listed here leaves
        // current_situation and current_part unchanged.
        switch (current_situation.name) {
            case "south_east_eden_1":

                // Option 0 leaves for central Eden and switches current_part. Every other option,
                // including negative or out-of-range ones, goes to the bridge.
                switch (option) {
                    case 0:
                        current_part="central_eden";
                        current_situation=central_eden_5();
                        break;
                    default:
                        current_situation=south_east_eden_2();
                        break;
                }
                break;

            case "south_east_eden_2":

                // Label order inside a switch does not matter: 0 still picks the case below and
                // everything else picks default.
                switch (option) {
                    default:
                        current_situation=south_east_eden_1();
                        break;
                    case 0:
                        current_situation=south_east_eden_3();
                        // The checks run in sequence and each later match overwrites the earlier
                        // one. A hero with several cards ends up in the raid quest first, then
                        // Gabriel, then documents. With no card, south_east_eden_3 stays.
                        if(!isLocal){
                        // проверяем квест-карты игрока, и если есть подходящая - переходим во вспомогательный квест
                        if (StoryGame.hero.inventory.contains(keycard_10) || StoryGame.hero.inventory.contains(keycard_2)){
                            // Unlike the other two branches, this does not set current_part, which
                            // keeps its previous value.
                            current_situation=south_east_eden_3_mission_documents();
                        }
                        if (StoryGame.hero.inventory.contains(keycard_4) || StoryGame.hero.inventory.contains(keycard_13)){
                            current_situation=scene_gabriel_quest();
                            current_part="gabriel_quest";
                        }

                        if (StoryGame.hero.inventory.contains(keycard_raid)){
                            current_situation=scene_raid_quest();
                            current_part="raid_quest";
                        }
                        }else{
                            // Same order and overrides as the StoryGame branch, so both modes pick
                            // the same quest for the same cards.
                            if (LocalStoryGame.hero.inventory.contains(keycard_10) || LocalStoryGame.hero.inventory.contains(keycard_2)){
                                current_situation=south_east_eden_3_mission_documents();
                            }
                            if (LocalStoryGame.hero.inventory.contains(keycard_4) || LocalStoryGame.hero.inventory.contains(keycard_13)){
                                current_situation=scene_gabriel_quest();
                                current_part="gabriel_quest";
                            }

                            if (LocalStoryGame.hero.inventory.contains(keycard_raid)){
                                current_situation=scene_raid_quest();
                                current_part="raid_quest";
                            }
                        }
                        break;
                }
                break;
            case "south_east_eden_3":

                switch (option) {
                    case 0:
                        current_situation=south_east_eden_2();
                        break;
                    default:
                        current_situation=south_east_eden_4();
                        break;
                }
                break;
            case "south_east_eden_4":

                switch (option) {
                    case 0:
                        current_situation=south_east_eden_3();
                        break;
                    default:
                        current_situation=south_east_eden_5();
                        break;
                }
                break;
            case "south_east_eden_5":
                // Any option returns here, since this spot has only one way out.
                current_situation=south_east_eden_4();
                break;

            //вспомогательный квест с документами Сиджила
            case "south_east_eden_3_mission_documents":
                // Every option enters the documents quest, matching the single option that
                // south_east_eden_3_mission_documents offers.
                switch (option) {
                    default:
                        current_situation=scene_sigil_documents_quest();
                        current_part="sigil_documents_quest";
                        break;
                }
                break;
        }
    }

    private Situation south_east_eden_1() {
        // Each call builds a new Situation, so changes to a returned object do not carry over to
        // the next visit.
        return new Situation(
                "south_east_eden_1",
                new String[]{"Вы стоите на вокзале. Вдали виднеется ГЦБ",
                        "Дирижабль Порядка бомбардирует улицы Юго-восточного Эдема бомбами с био-оружием, и нейроморфы с криками разбегаются, разбивая окна домов и запрыгивая туда",
                        "Ветер шумит. Один из домов рядом с ГЦБ горит, извергая облака дыма",
                        "Революционеры, прыгая по крышам, отстреливают солдат Порядка и сбивают их вертолеты",
                        "Рядом с вами проезжает пара машин, из динамиков которых слышатся приказы мирным жителям сидеть по домам и крепко закрыть двери",
                        "По некоторым из них выстреливают из гранатометов революционеры, наоборот, кричащие о реальном положении вещей и возможности вступить в ряды Революции",
                        "Гражданская война здесь разворачивается с максимально возможной силой"},
                new String[]{" -+ 1 +- В Центральный Эдем "," -+ 2 +- К мосту "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    private Situation south_east_eden_2() {
        return new Situation(
                "south_east_eden_2",
                new String[]{" Вы находитесь на мосту, идущему вдоль Юго-восточного Эдема прямо к ГЦБ ",
                        "Около вас лежат обломки взорванного танка. Вы смотрите вниз. Нейроморф, подобный Преследователю, атакует отряд солдат Порядка ",
                        "Над вами пролетает несколько вертолетов, движущихся к одному из небоскребов",
                        "Облака дыма поднимаются над городом "},
                new String[]{" -+ 1 +- К ГЦБ ", " -+ 2 +- К вокзалу "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    private Situation south_east_eden_3() {
        return new Situation(
                "south_east_eden_3",
                new String[]{"ГЦБ мрачно возвышается над городом ",
                        "Мимо здания пролетает дирижабль, отправляющий ракету к ближайшей станции метро ",
                        "Крупный нейроморф пробегает в паре десятков метров от вас, и, запрыгнув на боевого робота, начинает с ним сражение",
                        "У входа в ГЦБ пробегают несколько солдат Революции, после чего скрываются за воротами "},
                new String[]{" -+ 1 +- К мосту ", " -+ 2 +- К площади "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    /**
     * Same text as south_east_eden_3 plus one reminder line. Its name differs, so the switch
     * routes it to the documents quest instead of the square.
     */
    private Situation south_east_eden_3_mission_documents() {
        return new Situation(
                "south_east_eden_3_mission_documents",
                new String[]{"ГЦБ мрачно возвышается над городом ",
                        "Мимо здания пролетает дирижабль, отправляющий ракету к ближайшей станции метро ",
                        "Крупный нейроморф пробегает в паре десятков метров от вас, и, запрыгнув на боевого робота, начинает с ним сражение",
                        "У входа в ГЦБ пробегают несколько солдат Революции, после чего скрываются за воротами ",
                        "Вы снова возвращаетесь сюда. Достаньте документы Сиджила и выполните свое задание "},
                new String[]{" -+ 1 +- Внутрь ГЦБ "},
                0,
                null,
                "south_east_eden",
                null,
                true,
                true);
    }

    /**
     * The square of south-east Eden, offering two exits: to the ГЦБ and to the residential block.
     */
    private Situation south_east_eden_4() {
        return new Situation("south_east_eden_4", new String[]{
                " Вы находитесь на площади Юго-восточного Эдема ", "Стоящая в ее центре телевышка полыхает пламенем, а редкие обломки падают вниз, разбивая землю",
                "Революционеры, помогая мирным гражданам выбраться из своих домов, загружают их в свои вертолеты",
                "Некоторые из них сбивает своими ракетами дирижабль Порядка"
        }, new String[]{" -+ 1 +- К ГЦБ ",
                " -+ 2 +- К жилому кварталу "}, 0, null, "south_east_eden", null,
                true,
                true);
    }

    /**
     * The residential block is a dead end, and its only option leads back to the square.
     */
    private Situation south_east_eden_5() {
        return new Situation("south_east_eden_5", new String[]{"Вы посреди жилого квартала. Дальше по дороге расположена баррикада из подручных предметов, откуда революционеры отстреливают нейроморфов", "Боевой робот, спрыгнув с крыши одного из домов, завязывает с ними сражение", "Сверху вы слышите электрический треск. Подобие Преследователя перепрыгивает из одного дома в другой, сверкая разрядами и лезвиями на руках", "Ветер, шумя, разгоняет дым от огня. Вам не пробраться дальше"},
                new String[]{" -+ 1 +- К площади "}, 0, null, "south_east_eden", null, true, true);
    }

    /**
     * Advances current_situation by one scene of the sigil documents quest, chosen by the current
     * scene's name. The option argument is read only in scene_sigil_documents_quest_4. Before
     * switching, it refreshes the boss-killed flag for the hero's faction.
     */
    private void sigil_documents_quest(int option) {
        if (!isLocal) {
            if (StoryGame.hero.fraction.equals("Порядок")) {
                StoryGame.loadScreenStart();
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("order_sigil_documents_quest_boss_killed").get()
                        .addOnCompleteListener(task -> {
                    // This listener runs after sigil_documents_quest has returned, so the switch
                    // below still sees the flag's previous value. A fetched value only counts on a
                    // later call. The load screen is closed whether or not the fetch succeeds.
                    StoryGame.loadScreenEnd();
                    if (task.isSuccessful()) {
                        order_sigil_documents_quest_boss_killed = getGlobalAction("order_sigil_documents_quest_boss_killed", task);
                    }
                });
            } else {
                StoryGame.loadScreenStart();
                StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                        .collection("global_actions").document("revolution_sigil_documents_quest_boss_killed").get()
                        .addOnCompleteListener(task -> {
                    StoryGame.loadScreenEnd();
                    if (task.isSuccessful()) {
                        revolution_sigil_documents_quest_boss_killed = getGlobalAction("revolution_sigil_documents_quest_boss_killed", task);
                    }
                });
            }
        } else {
            if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                // In local mode the flag is read from the acts map of client_world after the
                // server request. A missing entry becomes an unset GlobalAction, so reading
                // .status below cannot hit null.
                LocalStoryGame.getServerGlobalAction("order_sigil_documents_quest_boss_killed");
                order_sigil_documents_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_sigil_documents_quest_boss_killed");
                if (order_sigil_documents_quest_boss_killed == null) {
                    order_sigil_documents_quest_boss_killed = new GlobalAction(false);
                }
            } else {
                LocalStoryGame.getServerGlobalAction("revolution_sigil_documents_quest_boss_killed");
                revolution_sigil_documents_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_sigil_documents_quest_boss_killed");
                if (revolution_sigil_documents_quest_boss_killed == null) {
                    revolution_sigil_documents_quest_boss_killed = new GlobalAction(false);
                }
            }
        }
        switch (current_situation.name) {
            case "scene_sigil_documents_quest":
                current_situation = scene_sigil_documents_quest_2();
                break;
            case "scene_sigil_documents_quest_2":
                // The hero is checked in both the remote and the local game, with null guards on
                // each, so this one test works in either mode. The Revolution flag is used unless
                // one of the two heroes belongs to "Порядок".
                if ((StoryGame.hero == null || !StoryGame.hero.fraction.equals("Порядок")) && (LocalStoryGame.hero == null || !LocalStoryGame.hero.fraction.equals("Порядок"))) {
                    if (revolution_sigil_documents_quest_boss_killed.status) {
                        current_situation = scene_sigil_documents_quest_3_boss_killed();
                    } else {
                        current_situation = scene_sigil_documents_quest_3();
                    }
                } else {
                    if (order_sigil_documents_quest_boss_killed.status) {
                        current_situation = scene_sigil_documents_quest_3_boss_killed();
                    } else {
                        current_situation = scene_sigil_documents_quest_3();
                    }
                }
                break;
            case "scene_sigil_documents_quest_3":
                // The win scene is built up front and handed to the Battle. The Battle is kept in
                // the static field, and its "start" situation becomes the current scene.
                current_situation = (battle = new Battle("Ближний бой", "Щупальце", 55, 125, scene_sigil_documents_quest_win(), "pursuer")).Generate("start", false);
                break;
            // Reaching the win scene records the boss kill under the "_boss_killed" key for the
            // hero's faction, tagged with the hero's name, the flag read at the top of the method.
            case "scene_sigil_documents_quest_3_boss_killed":
            case "scene_sigil_documents_quest_win":
                if (!isLocal) {
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        StoryGame.updateFirestoreGlobalActions("order_sigil_documents_quest_boss_killed", StoryGame.hero.name);
                    } else {
                        StoryGame.updateFirestoreGlobalActions("revolution_sigil_documents_quest_boss_killed", StoryGame.hero.name);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        LocalStoryGame.updateServerGlobalAction("order_sigil_documents_quest_boss_killed", "t", LocalStoryGame.hero.name);
                    } else {
                        LocalStoryGame.updateServerGlobalAction("revolution_sigil_documents_quest_boss_killed", "t", LocalStoryGame.hero.name);
                    }
                }
                // Only a character with "Знание паролей" in actions_list gets scene 4; everyone
                // else goes to the lose scene.
                if (Character.actions_list.contains("Знание паролей")) {
                    current_situation = scene_sigil_documents_quest_4();
                } else {
                    current_situation = scene_sigil_documents_quest_4_lose();
                }
                break;
            // The lose scene and scene 6 both end the quest the same way. The hero returns to
            // their faction's HQ, current_part moves with the scene, and the faction's quest card
            // is removed from the inventory. Order uses card №2 and Revolution uses card №10.
            case "scene_sigil_documents_quest_4_lose":
            case "scene_sigil_documents_quest_6":
                if (!isLocal) {
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        StoryGame.hero.inventory.remove(keycard_2);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        StoryGame.hero.inventory.remove(keycard_10);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_2);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_10);
                    }
                }
                break;

            case "scene_sigil_documents_quest_4":
                // Option 0 leaves the quest with the same HQ return and card removal as the
                // lose path. Any other option goes on to scene 5.
                if (option == 0) {
                    if (!isLocal) {
                        if (StoryGame.hero.fraction.equals("Порядок")) {
                            current_situation = scene_order_hq_spawn();
                            current_part = "order_hq";
                            StoryGame.hero.inventory.remove(keycard_2);
                        } else {
                            current_situation = scene_revolution_hq_spawn();
                            current_part = "revolution_hq";
                            StoryGame.hero.inventory.remove(keycard_10);
                        }
                    } else {
                        if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                            current_situation = scene_order_hq_spawn();
                            current_part = "order_hq";
                            LocalStoryGame.hero.inventory.remove(keycard_2);
                        } else {
                            current_situation = scene_revolution_hq_spawn();
                            current_part = "revolution_hq";
                            LocalStoryGame.hero.inventory.remove(keycard_10);
                        }
                    }
                } else {
                    current_situation = scene_sigil_documents_quest_5();
                }
                break;

            case "scene_sigil_documents_quest_5":
                current_situation = scene_sigil_documents_quest_6();
                // The documents are delivered: the faction's next quest unlocks in its HQ.
                updateGlobalActionTrue((!isLocal ? StoryGame.hero : LocalStoryGame.hero).fraction.equals("Порядок") ? "order_quest_sigil_documents" : "revolution_quest_sigil_documents");
                break;

            // Scene names outside this chain leave current_situation unchanged.
            default:
                break;
        }
    }

    /**
     * First quest scene, which the switch moves on to scene_sigil_documents_quest_2.
     */
    private Situation scene_sigil_documents_quest() {
        return new Situation("scene_sigil_documents_quest", new String[]{"Вы пробегаете через ворота ГЦБ. Турели сломаны и не реагируют на вас", "Есть вероятность, что там могут быть враги. Зная это, вы достаете из-за спины винтовку и проходите дальше",
                "На немалой части этажей совершенно нет света. Пахнет пеплом", "Включив фонарик, вы начинаете подниматься по лестнице - лифт, очевидно, не работает", "Здесь на удивление тихо. В воздухе здесь довольно много дыма, поэтому видимость затруднена", "Вы чувствуете себя не по-себе от этого"}, new String[]{" -+ 1 +- Продолжить подъем "}, 0, null, "south_east_eden", null, true, true);
    }

    private Situation scene_sigil_documents_quest_2() {
        return new Situation("scene_sigil_documents_quest_2",
                new String[]{"Попытавшись тихо покашлять, вы проходите дальше. В горле до сих пор остается неприятное ощущение",
                        "Где-то наверху что-то падает. Да, вероятнее всего, вы здесь не одни...", "Открыв дверь, вы выходите в коридор нужного вам этажа. Здесь куда светлее",
                        "Оборудование в помещении лаборатории почти полностью растаскано "},
                new String[]{" -+ 1 +- Кабинет Сиджила "}, 0, null, "south_east_eden", null, true, true);
    }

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
				new String[] { " -+ 1 +- Ввести пароль ", },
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
            case "scene_smugglers_quest_3_boss_killed":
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

    /**
     * Each private method builds one scene as a new Situation on every call, so no scene object is
     * shared between calls.
     */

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

    // Scene builders and the access level quest progression logic of the Story class.

    private Situation scene_smugglers_quest_4() {
        return new Situation("scene_smugglers_quest_4",
                new String[]{"Собравшись с духом, вы меха-мечом выламываете дверь в следующий вагон и на ходу вырубаете испугавшегося революционера",
                        "Пора подорвать вагон с боеприпасами. Вход туда закрыт, но если вы что-то сделаете с электро-генератором здесь, там тоже начнется пожар"},
                new String[]{" -+ 1 +- Изучить электро-генератор "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_smugglers_quest_5_lose() {
        return new Situation("scene_smugglers_quest_5_lose",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                        "Увы, вы не знакомы с подобной технологией. Вы еще раз смотрите на квест-карту. Да, это знание требовалось..."},
                new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_smugglers_quest_5() {
        return new Situation("scene_smugglers_quest_5",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                        "К счастью, вы разбираетесь в том, как устроена данная технология"},
                new String[]{" -+ 1 +- Устроить взрыв "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_smugglers_quest_6() {
        return new Situation("scene_smugglers_quest_6",
                new String[]{"Поменяв положение пары рычагов в генераторе, вы нажимаете на кнопку перезапуска и тут же выбегаете из вагона",
                        "Приготовившись, вы спрыгиваете с поезда на землю, встаете и начинаете бежать в противоположную его движению сторону",
                        "Проходит примерно пятнадцать секунд, после чего ужасной силы взрыв уничтожает пару ближайших вагонов и заставляет весь поезд сойти с рельс",
                        "Что ж, задание выполнено. Нужно скорее возвращаться в штаб"},
                new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "central_eden", null, false);
    }

    private void access_level_quest() {
        // The listener runs only when the server read completes, and only a successful read
        // replaces the field; otherwise it keeps its previous value.
        if (!isLocal) {
            StoryGame.main_database.collection("servers").document(StoryGame.server_name).
                    collection("global_actions").
                    document("revolution_quest_access_level_boss_killed").get().
                    addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            revolution_quest_access_level_boss_killed = getGlobalAction("revolution_quest_access_level_boss_killed", task1);
                        }
                    });
        } else {
            LocalStoryGame.getServerGlobalAction("revolution_quest_access_level_boss_killed");
            revolution_quest_access_level_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("revolution_quest_access_level_boss_killed");
            // A missing local entry falls back to a false action, so the boss check below can
            // always read status.
            if (revolution_quest_access_level_boss_killed == null) {
                revolution_quest_access_level_boss_killed = new GlobalAction(false);
            }
        }

        switch (current_situation.name) {
            case "scene_access_level_quest":
                current_situation = scene_access_level_quest_2();
                break;
            case "scene_access_level_quest_2":
                current_situation = scene_access_level_quest_3();
                break;
            case "scene_access_level_quest_3":  //the plasma battery decides whether the quest can go on
                // Progress depends on whether the action list holds the plasma battery entry by
                // this exact name; without it the quest ends on the lose scene.
                if (Character.actions_list.contains("Плазменная батарейка")) {
                    current_situation = scene_access_level_quest_4();
                } else current_situation = scene_access_level_quest_4_lose();
                break;
            case "scene_access_level_quest_4":
                current_situation = scene_access_level_quest_5();
                break;
            case "scene_access_level_quest_5":  //the boss fight is skipped if the boss is already killed on the server

                // When the boss is already recorded as killed, the fight scene is skipped and the
                // player goes straight to the shared ending below.
                if (revolution_quest_access_level_boss_killed.status) {
                    current_situation = scene_access_level_quest_6_boss_killed();
                    // Each branch breaks on its own, so neither falls through into the fight case.
                    break;

                } else {
                    current_situation = scene_access_level_quest_6();
                    break;
                }

            case "scene_access_level_quest_6":
                // The quest action is recorded as true before the battle is generated, not after
                // it is won.
                updateGlobalActionTrue("revolution_quest_access_level");

                // The win scene is passed in so the battle can lead back into this switch under
                // the name scene_access_level_quest_6_win.
                battle = new Battle("Ближний бой", "Циркулярный меч", 55, 115,
                        scene_access_level_quest_6_win(), "guard");
                // The battle's opening situation replaces the current one, so the next step is
                // driven by the battle.
                current_situation = battle.Generate("start", false);
                break;
            // The win scene and the already-killed scene end the same way: the keycard is removed,
            // both global actions are set true and the player respawns at revolution_hq.
            case "scene_access_level_quest_6_win":
            case "scene_access_level_quest_6_boss_killed":   //go to revolution_hq spawn point
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_12);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_12);
                }
                updateGlobalActionTrue("revolution_quest_access_level_boss_killed");
                updateGlobalActionTrue("revolution_quest_access_level");

                current_situation = scene_revolution_hq_spawn();
                // current_part is changed together with the situation so both point at
                // revolution_hq.
                current_part = "revolution_hq";
                break;
            // Unlike the win path, this ending removes the keycard but sets no global action.
            case "scene_access_level_quest_4_lose":     //ends the quest by spawning at revolution hq
                current_situation = scene_revolution_hq_spawn();
                current_part = "revolution_hq";
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_12);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_12);
                }
                break;
        }
    }

    private Situation scene_access_level_quest() {
        return new Situation("scene_access_level_quest",
                new String[]{"Перед вами возвышается штаб правительства, отбрасывающий на нижний ярус города огромную тень",
                        "Приблизившись к воротам, вы замечаете в окне здания идущих на верх солдат Порядка",
                        "Вероятнее всего, с ними придется столкнуться. Вы толкаете ворота и проходите внутрь штаба",
                        "Здесь почти полностью отключено электричество, поэтому придется пользоваться фонариком",
                        "Включив его на минимальную яркость для большей скрытности, вы тихо начинаете исследовать помещения"},
                new String[]{" -+ 1 +- Продолжить поиски "},
                -10, null, "central_eden", null, false);
    }

    private Situation scene_access_level_quest_2() {
        return new Situation("scene_access_level_quest_2",
                new String[]{"Вы достаете свою квест-карту и читаете её. Вероятнее всего, ваша цель находится в Главном Архиве, но там также могут быть нейроморфы и силы Порядка",
                        "Главный Архив находится на 14-ом этаже. Поняв это, вы движетесь к лестнице",
                        "Откуда-то сверху вы слышите разговор нескольких солдат. Похоже, пока что они вас не слышат",
                        "Затем их разговор стихает. Вы продолжаете подниматься, и наконец добираетесь до 14-го этажа"},
                new String[]{" -+ 1 +- К архиву "}, 0, null, "central_eden", null, false);
    }

    // Private factory methods that each build a Situation for the access-level quest scenes,
    // with their texts, options and rewards.

    /**
     * Each scene's id string matches its factory method name. Keep the two in step when renaming
     * either one. The option label uses the " -+ 1 +- " layout shared by every scene here.
     */
    private Situation scene_access_level_quest_3() {
        return new Situation(
                "scene_access_level_quest_3",
                new String[]{"Механические ворота в Главный Архив перед вами. Вокруг, кажется, никого",
                        "Из-за отсутствия электричества ворота нельзя открыть. Вы оглядываетесь в поисках чего-то, что может помочь вам",
                        "Отлично, электро-генератор. Возможно, если починить его, ворота снова станут открываться"},
                new String[]{" -+ 1 +- Изучить электро-генератор "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    /**
     * This scene and scene_access_level_quest_4 open with the same first text line and differ only
     * in the second. Edit that shared sentence in both places.
     */
    private Situation scene_access_level_quest_4_lose() {
        return new Situation(
                "scene_access_level_quest_4_lose",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                             "Увы, вы не знакомы с подобной технологией. Вы еще раз смотрите на квест-карту. Да, это знание требовалось..."},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    private Situation scene_access_level_quest_4() {
        return new Situation(
                "scene_access_level_quest_4",
                new String[]{"Конструкция электро-генератора основана на использовании плазменной батарейки",
                             "К счастью, вы разбираетесь в том, как устроена данная технология"},
                new String[]{" -+ 1 +- Починить генератор "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    private Situation scene_access_level_quest_5() {
        return new Situation(
                "scene_access_level_quest_5",
                new String[]{"Достав из сумки пару необходимых запчастей, вы заменяете их и перезапускаете генератор. Свет на этаже загорается",
                             "Слышно гудение. Ворота медленно открываются, выбрасывая из под себя искры"},
                new String[]{" -+ 1 +- Внутрь архива "},
                0,
                null,
                "central_eden",
                null,
                false
        );
    }

    /**
     * This is the only scene here that passes "guard" where the others pass "central_eden". It is
     * also the one whose text leads into the fight.
     */
    private Situation scene_access_level_quest_6() {
        return new Situation(
                "scene_access_level_quest_6",
                new String[]{"Вы уже проходите внутрь архива, как вдруг слышите за собой металлический грохот и приказ стоять на месте",
                             "Вы оборачиваетесь. Перед вами стоит боевой робот-страж, с пилой на одной из рук, в сопровождении нескольких солдат. Они держат вас на прицеле",
                             "Плохо дело... Сглотнув слюну, вы резко подаетесь вбок и стреляете в одного из противников. Тот падает",
                             "Страж выстреливает в вас, но вы прячетесь от снарядов за одной из колонн. Выбежав с другой ее стороны, вы стреляете в еще одного солдата",
                             "Остался только страж... Битвы не избежать"},
                new String[]{" -+ 1 +- Сражаться "},
                0,
                null,
                "guard",
                null,
                false
        );
    }

    /**
     * It shares the item name and type with the reward in scene_access_level_quest_6_boss_killed,
     * but the number is 30 here against 28 there.
     */
    private Situation scene_access_level_quest_6_win() {
        return new Situation(
                "scene_access_level_quest_6_win",
                new String[]{"Уклонившись от пилы в самый последний момент, вы хватаете руку робота и ударяете ей же по нему",
                             "Пила входит в голову робота на пару десятков сантиметров, после чего останавливается",
                             "Загремев, робот падает, а вы отсоединяете от него оружие ",
                             "Можно двигаться дальше. Пройдя дальше вглубь Архива, вы находите шкаф с ключ-картами",
                             "То, что вы искали, находится здесь. Пора возвращаться"},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                new Item("Циркулярный меч", "Weapon", 30),
                "central_eden",
                null,
                false
        );
    }

    /**
     * This is the only call here with nine arguments. The extra trailing true selects a different
     * Situation constructor overload than the eight-argument calls above. Its Item repeats the name
     * and type from the win scene but carries 28 instead of 30.
     */
    private Situation scene_access_level_quest_6_boss_killed() {
        return new Situation(
                "scene_access_level_quest_6_boss_killed",
                new String[]{"Вы заходите внутрь архива и случайно наступаете на что-то механического. Это обломок боевого робота",
                             "Впереди также валяется отвалившийся кусок колонны. Пройдя мимо всего этого, вы находите шкаф с ключ-картами",
                             "То, что вы искали, находится здесь. Пора возвращаться"},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                new Item("Циркулярный меч", "Weapon", 28),
                "central_eden",
                null,
                true,
                true
        );
    }

    private void gabriel_quest(int option) {

        if (!isLocal) {
            // The get calls only start the fetch. The listeners assign the flags when it
            // completes, so the switch below may still read the values from an earlier call, or
            // the initial ones.
            StoryGame.main_database.collection("servers")
                    .document(StoryGame.server_name).collection("global_actions").document("quest_gabriel_monster_1_killed")
                    .get()
                    .addOnCompleteListener(task2 -> {
                        // On a failed fetch the flag keeps its previous value.
                        if (task2.isSuccessful()) {
                            quest_gabriel_monster_1_killed = getGlobalAction("quest_gabriel_monster_1_killed", task2);
                        }
                    });
            StoryGame.main_database.collection("servers")
                    .document(StoryGame.server_name).collection("global_actions").document("quest_gabriel_monster_2_killed")
                    .get()
                    .addOnCompleteListener(task2 -> {
                        if (task2.isSuccessful()) {
                            quest_gabriel_monster_2_killed = getGlobalAction("quest_gabriel_monster_2_killed", task2);
                        }
                    });
        } else {
            // Local mode asks LocalStoryGame for both flags, then reads them from the client_world
            // "acts" map.
            LocalStoryGame.getServerGlobalAction("quest_gabriel_monster_1_killed");
            LocalStoryGame.getServerGlobalAction("quest_gabriel_monster_2_killed");

            quest_gabriel_monster_1_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel_monster_1_killed");
            // A flag missing from the map counts as not done, so the status checks below never see
            // null.
            if (quest_gabriel_monster_1_killed == null) quest_gabriel_monster_1_killed = new GlobalAction(false);

            quest_gabriel_monster_2_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("quest_gabriel_monster_2_killed");
            if (quest_gabriel_monster_2_killed == null) quest_gabriel_monster_2_killed = new GlobalAction(false);
        }

        // Each call advances one step, chosen by the name of the current scene. A name with no
        // case leaves the scene unchanged. Option is read only in "scene_gabriel_quest_6_win".
        switch (current_situation.name) {
            case "scene_gabriel_quest":
                current_situation = scene_gabriel_quest_2();
                break;
            case "scene_gabriel_quest_2":
                // The monster flags are shared per server. A monster another player already killed
                // is skipped, and the boss_killed scene is shown instead of the fight.
                if (quest_gabriel_monster_1_killed.status) {
                    current_situation = scene_gabriel_quest_3_boss_killed();
                } else {
                    current_situation = scene_gabriel_quest_3();
                }
                break;
            case "scene_gabriel_quest_3":
                // The battle gets its win scene up front. Generate("start", false) returns the
                // first battle scene, and winning leads to the matching _win case below.
                battle = new Battle("Ближний бой", "Щупальце", 60, 110, scene_gabriel_quest_3_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_gabriel_quest_3_win":
                // Recorded before the next check, so players who come later skip this fight.
                updateGlobalActionTrue("quest_gabriel_monster_1_killed");

                if (quest_gabriel_monster_2_killed.status) {
                    current_situation = scene_gabriel_quest_4_boss_killed();
                } else {
                    current_situation = scene_gabriel_quest_4();
                }
                break;
            case "scene_gabriel_quest_3_boss_killed":
                if (quest_gabriel_monster_2_killed.status) {
                    current_situation = scene_gabriel_quest_4_boss_killed();
                } else {
                    current_situation = scene_gabriel_quest_4();
                }
                break;
            case "scene_gabriel_quest_4":
                battle = new Battle("Ближний бой", "Щупальце", 60, 130, scene_gabriel_quest_4_win(), "monster_minion_2");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_gabriel_quest_4_win":
                updateGlobalActionTrue("quest_gabriel_monster_2_killed");
                current_situation = scene_gabriel_quest_5();
                break;
            case "scene_gabriel_quest_4_boss_killed":
                current_situation = scene_gabriel_quest_5();
                break;
            case "scene_gabriel_quest_5":
                current_situation = scene_gabriel_quest_6();
                break;
            case "scene_gabriel_quest_6":
                // Having the "???" action lowers the fourth Battle argument from 300 to 200. Every
                // other argument of the fight stays the same.
                if (Character.actions_list.contains("???")) {
                    battle = new Battle("Дальний бой", "NEO-винтовка", 80, 200, scene_gabriel_quest_6_win(), "avvakum");
                } else {
                    battle = new Battle("Дальний бой", "NEO-винтовка", 80, 300, scene_gabriel_quest_6_win(), "avvakum");
                }

                current_situation = battle.Generate("start", false);

                break;
            case "scene_gabriel_quest_6_win":
                // Set for either choice. "avvakum_killed" is recorded only when option is 0.
                updateGlobalActionTrue("quest_gabriel");

                if (option == 0) {
                    current_situation = scene_gabriel_quest_6_win_kill();
                    updateGlobalActionTrue("avvakum_killed");
                } else {
                    current_situation = scene_gabriel_quest_6_win_mercy();
                }
                break;
            // after the final choice the hero returns to the faction HQ
            case "scene_gabriel_quest_6_win_kill":
            case "scene_gabriel_quest_6_win_mercy":
                if (!isLocal) {
                    // Any faction other than "Порядок" goes to the revolution HQ. Each side gives
                    // up only its own keycard, 4 or 13, and current_part moves along with the
                    // scene.
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        StoryGame.hero.inventory.remove(keycard_4);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        StoryGame.hero.inventory.remove(keycard_13);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_4);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_13);
                    }

                }
                break;
        }

    }

    private Situation scene_gabriel_quest() {
        return new Situation("scene_gabriel_quest", new String[]{
                "Здание мэрии Юго-восточного Эдема частично охвачено огнем",
                "Обе фракции, Порядок и Революция, пытаются пробраться внутрь. Доступы к системе Г.А.Б.Р.И.Э.Ля - ключ к победе над Сиджилом",
                "Громкий рев нейроморфов оглушает вас. Орден Рассвета бросил немалые силы на защиту этой точки, но неужели они собираются продолжать так?",
                "Кто-то должен прийти и забрать доступы. Но кто? Сиджил не появлялся за территорией Непала с момента сражения в ГЦБ",
                "Вы кашляете. Воздух в этом городе пропитан дымом и пеплом сильнее всего",
                "Время выполнить задание"},

                new String[]{" -+ 1 +- Внутрь мэрии "}, 0, null, "south_east_eden", null, false
        );
    }

    private Situation scene_gabriel_quest_2() {
        return new Situation("scene_gabriel_quest_2", new String[]{
                "Собравшись, вы пробегаете под огнем сражающихся с нейроморфами солдат внутрь здания",
                "Один из рядовых нейроморфов, увидев вас, взмахивает своей уродливой конечностью, однако вы уклоняетесь",
                "Кинжал пронзает голову вашего противника, однако тот еще жив. Отскочив в сторону, он совершает рывок и задевает вашу спину",
                "Вам удается удержаться на ногах, после чего вы выстреливаете в нейроморфа пару пуль. Тот наконец падает замертво"
        },
                new String[]{" -+ 1 +- Двигаться дальше "}, 0, null, "monster_minion_2", null, false
        );
    }

    private Situation scene_gabriel_quest_3() {
        return new Situation("scene_gabriel_quest_3", new String[]{
                "Это здание наполнено нейроморфами, но к счастью, их большая часть сейчас обороняется снаружи",
                "Вам необходимо попасть в хранилище этого здания, где и будут биометрические коды от Г.А.Б.Р.И.Э.Ля",
                "Вот и еще один нейроморф..."
        },
                new String[]{" -+ 1 +- Сражаться "}, 0, null, "south_east_eden", null, false
        );
    }

    private Situation scene_gabriel_quest_3_win() {
        return new Situation("scene_gabriel_quest_3_win", new String[]{
                "Еще один противник оказывается побежденным. Необходимо идти дальше как можно быстрее",
                "Вы стараетесь пробираться как можно тише. Хранилище находится всего в паре этажей от вас"
        },
                new String[]{" -+ 1 +- Двигаться дальше "}, 0, null, "south_east_eden", null, false
        );
    }

    /**
     * Used in place of scene_gabriel_quest_3 once the first monster's flag is already set. It
     * leads on without a fight.
     */
    private Situation scene_gabriel_quest_3_boss_killed() {
        return new Situation("scene_gabriel_quest_3_boss_killed", new String[]{
                "По коридору разбросаны конечности нейроморфа. Кто-то уже пробирался сюда. Или пытался...",
                "Вы стараетесь пробираться как можно тише. Хранилище находится всего в паре этажей от вас",
        },
                new String[]{" -+ 1 +- Двигаться дальше "}, 0, null, "south_east_eden", null, false
        );
    }

    /**
     * Each method here builds a new Situation on every call, and its first argument always repeats the
     * method's own name. Every scene passes 0 as the fourth argument and null and false as the last
     * two.
     */

    private Situation scene_gabriel_quest_4() {
        // The option list holds a single entry, " -+ 1 +- Сражаться ", in the same label format as
        // every other option string in this class.
        return new Situation("scene_gabriel_quest_4", new String[] {
                "...",
                "Вы чувствуете рядом приглушенное дыхание. Успев вовремя среагировать, вы совершаете рывок в сторону, уклоняясь от атаки нейроморфа",
                "Монстр, рыча, готовится к бою",
        },  new String[] {
                " -+ 1 +- Сражаться ",
        },
            0, null, "south_east_eden", null, false
        );
    }

    /**
     * This scene and the boss_killed scene share the same option and the same "south_east_eden"
     * argument, so whichever is used leads to the same next step.
     */
    private Situation scene_gabriel_quest_4_win() {
        return new Situation("scene_gabriel_quest_4_win", new String[] {
                "Схватив кусок арматуры, вы протыкаете им нейроморфа",
                "Тот издает неприятный звук и перестает двигаться",
                "Путь в хранилище свободен. Пора забрать коды от Г.А.Б.Р.И.Э.Ля",
        },  new String[] {
                " -+ 1 +- В хранилище ",
        },
            0, null, "south_east_eden", null, false
        );
    }

    /**
     * This is the only scene here whose text array has two lines instead of three. It mirrors the
     * win scene's closing line word for word, so an edit to one should also be made to the other.
     */
    private Situation scene_gabriel_quest_4_boss_killed() {
        return new Situation("scene_gabriel_quest_4_boss_killed", new String[] {
                "В паре метров от входа в хранилище лежит труп нейроморфа, с воткнутой в грудь арматурой",
                "Путь в хранилище свободен. Пора забрать коды от Г.А.Б.Р.И.Э.Ля",
        }, new String[] {
                " -+ 1 +- В хранилище ",
        },
            0, null, "south_east_eden", null, false
        );
    }

    /**
     * From this scene on, the image changes from "south_east_eden" to "avvakum". Quest_6
     * and both of its outcome scenes keep that value.
     */
    private Situation scene_gabriel_quest_5() {
        return new Situation("scene_gabriel_quest_5", new String[] {
                "Вы нажимаете на кнопку открытия ворот в хранилище...",
                "Неожиданно вас пронзает резкая головная боль",
                "Некое щупальце хватает вас и протаскивает через всю комнату. Придя в себя и попытавшись поднятьсся, вы видите перед собой человека в маске",
                "Он усмехается, когда вы с трудом сдерживаете стон от головной боли. Все вокруг плывет. Вам с трудом удается взять в руки оружие",
                "Однако тут же этот человек рывком преодолевает расстояние до вас и пинком отправляет к стене",
                "Он сдержанно смеется и засовывает руки в карманы. Вы снова встаете, опираясь на стену, и наконец видите своего врага",
                "Мужчина в черном кожаном плаще и странной маске смотрит на вас",
                "- Здравствуй… - говорит он – Ха-ха… Меня зовут Аввакум",
                "- Сиджил послал меня в этот город за парой нужных ему чертежей и этим – после этих слов он поднимает перед собой чемодан с надписью «Г.А.Б.Р.И.Э.Ль»",
            }, new String[] {
                   " -+ 1 +- ... ",
        },
            0, null, "avvakum", null, false
        );
    }

    private Situation scene_gabriel_quest_6() {
        // - Если я не ошибаюсь, ты тоже здесь ради этого, ха-ха. Не повезло, я пришел сюда раньше, а теперь вы мешаете мне спокойно удалиться… 
        // - Хм, ты ведь слышал обо мне? Я вот о тебе знаю достаточно. Сиджил говорил, что у него были весьма положительные надежды на тебя
        // - Я - один из херувимов. Меня насильно превратили в него, но теперь я благодарен. Теперь я живу и думаю на совершенно новом уровне
        // - А люди... вы мне противны теперь. Я серьезно не понимаю, почему ты не хочешь к нам присоединиться - Аввакум говорит крайне манерно
        // - Ладно, вижу, тебя утомляет мой разговор. Тогда нам пришло время наконец сразиться. Умри во славу Ордена Рассвета!
        return new Situation("scene_gabriel_quest_6", new String[] {
                "- Если я не ошибаюсь, ты тоже здесь ради этого, ха-ха. Не повезло, я пришел сюда раньше, а теперь вы мешаете мне спокойно удалиться… ",
                "- Хм, ты ведь слышал обо мне? Я вот о тебе знаю достаточно. Сиджил говорил, что у него были весьма положительные надежды на тебя",
                "- Я - один из херувимов. Меня насильно превратили в него, но теперь я благодарен. Теперь я живу и думаю на совершенно новом уровне",
                "- А люди... вы мне противны теперь. Я серьезно не понимаю, почему ты не хочешь к нам присоединиться - Аввакум говорит крайне манерно",
                "- Ладно, вижу, тебя утомляет мой разговор. Тогда нам пришло время наконец сразиться. Умри во славу Ордена Рассвета!",
            }, new String[] {
                " -+ 1 +- Сражаться ",
        },
            0, null, "avvakum", null, false
        );
    }

    /**
     * This is the only scene here with two options and the only one that passes an Item instead of
     * null, namely "NEO-винтовка" of kind "Weapon" with the value 40.
     */
    private Situation scene_gabriel_quest_6_win() {
        // - А? 
        // Аввакум, пошатнувшись, смотрит на отверстие в своей груди. Оттуда хлещет темно-красная кровь
        // На глазах вашего противника появляется досада. Сплюнув кровью, он падает на колени
        // - ...
        // - Не может быть...
        // - ...
        return new Situation("scene_gabriel_quest_6_win", new String[] {
                "- А? ",
                "Аввакум, пошатнувшись, смотрит на отверстие в своей груди. Оттуда хлещет темно-красная кровь",
                "На глазах вашего противника появляется досада. Сплюнув кровью, он падает на колени",
                "- ...",
                "- Не может быть...",
                "- ...",
            }, new String[] {
                " -+ 1 +- Убить Аввакума ",
                " -+ 2 +- Пощадить ",
        },
            0, new Item("NEO-винтовка", "Weapon", 40), "avvakum", null, false
        );
    }

    /**
     * The mercy branch gives a single option that returns to headquarters and passes no Item.
     */
    private Situation scene_gabriel_quest_6_win_mercy() {
        // - ... 
        // - Ты не собираешься меня убивать?
        // - П-почему?
        // - Это даже все немного усложняет...
        // - Но... спасибо. Спасибо, что позволил мне еще немного пожить...
        // - Ты победил в этой битве. Теперь забирай то, зачем пришел... и уходи
        return new Situation("scene_gabriel_quest_6_win_mercy", new String[] {
                "- ... ",
                "- Ты не собираешься меня убивать?",
                "- П-почему?",
                "- Это даже все немного усложняет...",
                "- Но... спасибо. Спасибо, что позволил мне еще немного пожить...",
                "- Ты победил в этой битве. Теперь забирай то, зачем пришел... и уходи",
            }, new String[] {
                  " -+ 1 +- Вернуться в штаб ",
        },
            0, null, "avvakum", null, false
        );
    }

    private Situation scene_gabriel_quest_6_win_kill() {
        return new Situation("scene_gabriel_quest_6_win_kill", new String[]{"- ... ", "- Наверное, это справедливо...", "- Я признаю свое поражение в полной мере ", "- И я счастлив, что умру в этом сражении. Умру от рук настоящего воина", "- Удачи...", "Вскинув перед собой пистолет, вы выстреливаете. Аввакум убит"}, new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "avvakum", null, false);
    }

    /**
     * Advances the union quest by one step, picking the next situation from the current one's
     * name; names not listed leave it unchanged.
     */
    private void union_quest() {
        //Берем данные из веб-сервера
        if (!isLocal) StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions").document("order_union_quest_boss_killed").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                order_union_quest_boss_killed = getGlobalAction("order_union_quest_boss_killed", task);
            }
        });
        else {
            //Для single
            LocalStoryGame.getServerGlobalAction("order_union_quest_boss_killed");
            order_union_quest_boss_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("order_union_quest_boss_killed");
            // A missing entry counts as not killed, which keeps the status check below from
            // dereferencing null.
            if (order_union_quest_boss_killed == null) {
                order_union_quest_boss_killed = new GlobalAction(false);
            }
        }

        switch (current_situation.name) {
            case "scene_union_quest":
                current_situation = scene_union_quest_2();
                break;
            case "scene_union_quest_2":
                current_situation = scene_union_quest_3();
                break;
            case "scene_union_quest_3":
                // The win scene is built here and handed to the battle; the case with that scene's
                // name carries the quest on after the fight.
                battle = new Battle("Ближний бой", "Боевой кастет", 50, 120, scene_union_quest_3_win(), "revolutioner");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_union_quest_3_win":
                current_situation = scene_union_quest_4();
                break;
            case "scene_union_quest_4":
                current_situation = scene_union_quest_5();
                break;
            case "scene_union_quest_5":
                // The flag is kept per server (or per local world), so once the boss is down the
                // helicopter battle is skipped, and both branches rejoin at scene 7.
                if (order_union_quest_boss_killed.status) {
                    current_situation = scene_union_quest_6_boss_killed();
                    break;
                } else {
                    current_situation = scene_union_quest_6();
                    break;
                }
            case "scene_union_quest_6":
                battle = new Battle("Дальний бой", "Гранатомет", 60, 190, scene_union_quest_6_win(), "helicopter");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_union_quest_6_win":
                // Recording the kill sends later runs on the same server through the boss_killed
                // branch.
                updateGlobalActionTrue("order_union_quest_boss_killed");
                current_situation = scene_union_quest_7();
                break;
            case "scene_union_quest_6_boss_killed":
                current_situation = scene_union_quest_7();
                break;
            case "scene_union_quest_7":
                // Only a character with this action succeeds, and only that outcome sets the
                // "order_union_quest" flag.
                if (Character.actions_list.contains("Знание дипломатии")) {
                    current_situation = scene_union_quest_8();
                    updateGlobalActionTrue("order_quest_union");
                } else {
                    current_situation = scene_union_quest_8_lose();
                }
                break;
            // Both endings move to the order_hq part and take the third keycard from whichever
            // hero matches the current mode.
            case "scene_union_quest_8":
            case "scene_union_quest_8_lose":
                current_situation = scene_order_hq_spawn();
                current_part = "order_hq";
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_3);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_3);
                }
                break;
        }
    }

    private Situation scene_union_quest() {
        return new Situation("scene_union_quest", new String[]{"На западной стороне площади вы видите здание переговорного пункта", "Рядом с ним расположена крайне высокая радио-вышка. Если захватить переговорный пункт, получится связаться с Ход или Айзеком", "Где-то наверху дирижабль Порядка посылает ракеты в вертолеты революционеров", "Рядом с вами приземляется горящий обломок одного из них. Переговорный пункт штурмуют солдаты вашей фракции, нужно воспользоваться этим"}, new String[]{" -+ 1 +- К переговорному пункту "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_union_quest_2() {
        return new Situation("scene_union_quest_2", new String[]{"Взяв в руку оружие, вы пинком открываете дверь в переговорный пункт. Пара революционеров, стоявших за ней, не успевают вовремя среагировать", "Вырубив ударом кулака одного, вы скрещиваете со вторым клинки. Оказавшись сильнее, ваш противник отталкивает вас к стене и совершает выпад", "Вы подаетесь вбок, пропуская кинжал мимо себя, и ударяете по затылку революционера. Тот падает", "У вас появляется странное ощущение уверенности в собственной силе"}, new String[]{" -+ 1 +- Идти дальше "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_union_quest_3() {
        return new Situation("scene_union_quest_3", new String[]{"Мимо вас наверх пробегает еще пара солдат. Штурм здания проходит полным ходом", "Однако пробегавший рядом с вами солдат вдруг резко падает. Вы смотрите в коридор и кое-как успеваете отпрыгнуть к укрытию", "Революционер в экзоскелете, нахмурившись, приближается к вам. Сражения не избежать"}, new String[]{" -+ 1 +- Сражаться "}, 0, null, "revolutioner", null, false);
    }

    private Situation scene_union_quest_3_win() {
        return new Situation("scene_union_quest_3_win", new String[]{"Отклонившись вбок, вы уклоняетесь от атаки и выстреливаете из пистолета", "Детали экзоскелета разлетаются, звеня. Революционер скрещивает с вами клинки, однако вы толкаете его плечом", "Тот теряет равновесие. Воспользовавшись этим, вы совершаете еще пару выстрелов ", "Революционер с грохотом падает на пол и кашляет кровью. Путь свободен"}, new String[]{" -+ 1 +- Пройти дальше "}, 0, null, "central_eden", null, false);
    }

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
                if (!isLocal) StoryGame.hero.inventory.remove(keycard_raid); else LocalStoryGame.hero.inventory.remove(keycard_raid);
                break;
            case "scene_raid_quest_3":
                current_situation = scene_raid_quest_4();
                break;
            case "scene_raid_quest_4":
                current_situation = scene_raid_quest_5();
                break;
            case "scene_raid_quest_5":
                // The part, the situation and the hero's location are all switched to central_eden
                // together so they agree. The meeting address is spent; the laptop's card leads
                // into the jubilation quest in North Eden.
                current_part = "central_eden";
                current_situation = central_eden_5();
                if (!isLocal) StoryGame.hero.location = "central_eden"; else LocalStoryGame.hero.location = "central_eden";
                (!isLocal ? StoryGame.hero : LocalStoryGame.hero).inventory.remove(keycard_raid);
                (!isLocal ? StoryGame.hero : LocalStoryGame.hero).inventory.add(keycard_14);
                break;
        }
    }

    private Situation scene_raid_quest() {
        return new Situation("scene_raid_quest", new String[]{
                "Вы сворачиваете с моста к неприметному складу у подножия ГЦБ. Именно сюда теперь указывает ваш адрес встречи",
                "Рейд в последний момент перенёс встречу из Юго-западного Эдема, подальше от чужих глаз. Осторожности им не занимать",
                "У двери склада стоят двое вооружённых людей в тёмных куртках без опознавательных знаков",
                "Они молча обыскивают вас и кивком указывают на вход"},
                new String[]{" -+ 1 +- Войти "}, 0, null, "south_east_eden", null, false);
    }

    /**
     * The dispatcher checks "Знание дипломатии" when leaving this scene, so its single option
     * leads either to the deal or to the lose scene.
     */
    private Situation scene_raid_quest_2() {
        return new Situation("scene_raid_quest_2", new String[]{
                "Внутри полумрак. Вдоль стен тянутся стеллажи с разобранными терминалами и мотками проводов",
                "За столом сидит Алан Рейнольдс. Голос, пропущенный через модулятор, звучит слегка механически",
                "- Революция, значит. Ход обещала прислать кого-нибудь толкового. Что ж, посмотрим",
                "- Ноутбук здесь, и софта для взлома сифонов лучше этого вы в Пакте не найдёте. Только вот цена с тех пор немного выросла",
                "- Убедите меня, что Революции стоит сделать скидку"},
                new String[]{" -+ 1 +- Начать переговоры "}, 0, null, "south_east_eden", null, false);
    }

    private Situation scene_raid_quest_3() {
        return new Situation("scene_raid_quest_3", new String[]{
                "Вы спокойно напоминаете, что Рейд когда-то вышел из Революции, и что при победе Порядка специалистам по взлому работы не останется",
                "- ...А Революция помнит тех, кто помог ей в трудный час. Нёцах же помнит только тех, кто ему мешал",
                "Алан долго молчит, постукивая пальцами по столу",
                "- Убедительно. Ладно, сделка по прежней цене. Передайте Ход, что Рейд держит своё слово"},
                new String[]{" -+ 1 +- Забрать ноутбук "}, 0, null, "south_east_eden", null, false);
    }

    /**
     * Quest lose scene. Like the other lose scenes, it closes with the failure line and a single
     * option back to headquarters.
     */
    private Situation scene_raid_quest_3_lose() {
        return new Situation("scene_raid_quest_3_lose", new String[]{
                "Вы пытаетесь торговаться, но нужные слова никак не находятся. Алан, похоже, лишь теряет терпение",
                "- Нет. Либо полная цена, либо никакой сделки. Передайте Ход, что Рейд благотворительностью не занимается",
                "Охранники выводят вас на улицу, и дверь склада захлопывается за вашей спиной",
                "Переговоры явно не ваша сильная сторона",
                "Задание провалено. Нужно возвращаться в штаб"},
                new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "south_east_eden", null, false);
    }

    private Situation scene_raid_quest_4() {
        return new Situation("scene_raid_quest_4", new String[]{
                "Алан пододвигает к вам потёртый ноутбук и флешку",
                "- Программа для взлома на флешке. Вставите её в терминал управления сифоном, остальное она сделает сама. Я буду на связи",
                "- И ещё. Сифоны в Северном Эдеме Порядок охраняет артиллерийскими роботами. Не подставляйтесь под их залпы",
                "- Удачи. Она вам понадобится"},
                new String[]{" -+ 1 +- Уйти "}, 0, null, "south_east_eden", null, false);
    }

    /**
     * The single option leaves for Central Eden, the way north to the siphons named in the quest.
     */
    private Situation scene_raid_quest_5() {
        return new Situation("scene_raid_quest_5", new String[]{
                "Вы выходите со склада, пряча ноутбук под плащом. Над ГЦБ по-прежнему кружат вертолёты",
                "Теперь - в Северный Эдем. Нужно взломать сифоны, пока Порядок не усилил их охрану",
                "Путь на север лежит через Центральный Эдем. Вы добираетесь до вокзала и садитесь в ближайший поезд"},
                new String[]{" -+ 1 +- В Центральный Эдем "}, 0, null, "central_eden", null, false);
    }

    /**
     * Advances the jubilation quest by one step, picking the next situation from the current
     * one's name; names not listed leave it unchanged.
     */
    private void jubilation_quest() {
        switch (current_situation.name) {
            case "scene_jubilation_quest":
                current_situation = scene_jubilation_quest_2();
                break;
            case "scene_jubilation_quest_2":
                current_situation = scene_jubilation_quest_3();
                break;
            case "scene_jubilation_quest_3":
                current_situation = scene_jubilation_quest_4();
                break;
            case "scene_jubilation_quest_4":
                // The win scene is built here and handed to the battle; scene 5 carries the quest
                // on after the fight.
                battle = new Battle("Дальний бой", "Артиллерийское орудие", 60, 150,
                        scene_jubilation_quest_5(), "art_robot");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_jubilation_quest_5":
                current_situation = scene_jubilation_quest_6();
                break;
            case "scene_jubilation_quest_6":
                current_situation = scene_jubilation_quest_7();
                break;
            case "scene_jubilation_quest_7":
                // The quest is done: the card is taken from the hero of the current mode and the
                // order_end quest unlocks in the Revolution HQ.
                if (!isLocal) {
                    StoryGame.hero.inventory.remove(keycard_14);
                } else {
                    LocalStoryGame.hero.inventory.remove(keycard_14);
                }
                updateGlobalActionTrue("revolution_quest_jubilation");

                current_situation = scene_revolution_hq_spawn();
                current_part = "revolution_hq";
                break;
        }
    }

    // Factory methods that build the scene situations for the jubilation quest, one method per scene.

	/**
	 * Opening scene of the chain. Each id string repeats its method name, and the scenes run from
	 * scene_jubilation_quest through scene_jubilation_quest_7, so keep names and ids matched when
	 * adding or renumbering scenes.
	 */
	private Situation
	scene_jubilation_quest() {
		// Every scene here offers exactly one choice, written as " -+ 1 +- " followed by its
		// label. Keep that layout when adding options.
		return new Situation(
			"scene_jubilation_quest",
			new String[]
			{
				"Вокруг штаба правительства летают вертолеты Революции, обстреливающие наступающих солдат Порядка",
				"Ветер шумит. Вы должны завершить это жестокое сражение победой революционеров",
				"У вас есть все нужные программы для взлома сифона"
			},
			new String[]
			{
				" -+ 1 +- Осмотреться "
			},
			0, null, "north_eden", null, false
		);
	}

	private Situation
	scene_jubilation_quest_2() {
		return new Situation(
			"scene_jubilation_quest_2",
			new String[]
			{
				"К сифону проще всего будет подобраться по мосту, на котором сражение идет с меньшей интенсивностью",
				"Рядом с вами стоит бронированная машина. Вы садитесь в нее и давите на педаль газа",
				"До сифона около 200-та метров... Вы включаете автоматический режим для турели на крыше машины"
			},
			new String[]
			{
				" -+ 1 +- ... "
			},
			0, null, "north_eden", null, false
		);
	}

	private Situation
	scene_jubilation_quest_3() {
		// This is the only scene in the chain that passes -20 as the integer argument, matching
		// the text where the shell hits the car. All other scenes pass 0.
		return new Situation(
			"scene_jubilation_quest_3",
			new String[]
			{
				"Что за...",
				"Взрывной снаряд врезается в вашу машину, заставив вас несколько раз перевернуться. К счастью, вы использовали ремень",
				"Дверь, крутясь, взлетает в небо и после с силой вонзается в землю"
			},
			new String[]
			{
				" -+ 1 +- Оглядеться "
			},
			-20, null, "flame", null, false
		);
	}

	/**
	 * Both robot scenes pass "art_robot" as the string argument. The other scenes pass
	 * "north_eden", or "flame" in scene 3.
	 */
	private Situation
	scene_jubilation_quest_4() {
		return new Situation(
			"scene_jubilation_quest_4",
			new String[]
			{
				"В метрах тридцати от вас стоит большой артиллерийский робот",
				"Он наводит на вас прицел и снова выстреливает, однако вы успеваете отбежать",
				"Придется сражаться..."
			},
			new String[]
			{
				" -+ 1 +- Сражаться "
			},
			0, null, "art_robot", null, false
		);
	}

	private Situation
	scene_jubilation_quest_5() {
		return new Situation(
			"scene_jubilation_quest_5",
			new String[]
			{
				"Робот, шатаясь, отставляет ногу назад и готовится к очередному выстрелу",
				"На вас направляется множество лазеров. С вашего расстояния до робота слышен его механический голос",
				"[КАЛИБРОВКА САМОНАВОДЯЩИХСЯ РАКЕТ МОДЕЛИ Z2]",
				"Все ясно..."
			},
			new String[]
			{
				" -+ 1 +- ... "
			},
			0, null, "art_robot", null, false
		);
	}

	private Situation
	scene_jubilation_quest_6() {
		return new Situation(
			"scene_jubilation_quest_6",
			new String[]
			{
				"Ракеты взлетают в небо, а затем разворачиваются и направляются в вашу сторону",
				"Вовремя среагировав, вы начинаете бежать в сторону меняющего позицию артиллерийского робота",
				"Проскользив под его двигающейся ногой, вы заставляете ракеты столкнуться с ним",
				"Грохот оглушает вас. В паре десятков сантиметров от вас пролетает обломок робота",
				"Вы выдыхаете. Бой завершен"
			},
			new String[]
			{
				" -+ 1 +- Взломать сифон "
			},
			0, null, "north_eden", null, false
		);
	}

	/**
	 * Final scene of the chain. Its single option returns to headquarters.
	 */
	private Situation
	scene_jubilation_quest_7() {
		return new Situation(
			"scene_jubilation_quest_7",
			new String[]
			{
				"У башни с сифоном есть лифт, ведущий наверх. Вы забегаете туда и спешно ударяете по кнопке верхнего этажа",
				"Двери закрываются...",
				"В пункте управления никого. Подбежав к терминалу, вы вставляете в него флешку и запускаете процесс взлома системы...",
				"Слегка механизированный голос Алан поздравляет вас с удачным завершением операции. Революция получает управление над сифоном",
				"Миссия выполнена. Нужно возвращаться в штаб"
			},
			new String[]
			{
				" -+ 1 +- Вернуться в штаб "
			},
			0, null, "north_eden", null, false
		);
	}

    private void revolution_end_quest(){
        // Dispatch is by exact name: each case label must match the name string its Situation was
        // built with. A name with no case leaves current_situation unchanged, and a null name
        // throws NullPointerException.
        switch (current_situation.name){

            case "scene_revolution_end_quest": current_situation = scene_revolution_end_quest_2(); break;
            case "scene_revolution_end_quest_2": current_situation = scene_revolution_end_quest_3(); break;
            case "scene_revolution_end_quest_3": current_situation = scene_revolution_end_quest_4(); break;
            case "scene_revolution_end_quest_4": current_situation = scene_revolution_end_quest_5(); break;
            case "scene_revolution_end_quest_5": current_situation = scene_revolution_end_quest_6(); break;
            case "scene_revolution_end_quest_6": current_situation = scene_revolution_end_quest_7(); break;
            // The win scene is built before the fight and handed to Battle. Its name must have its
            // own case below for the story to move on afterwards.
            case "scene_revolution_end_quest_7": current_situation = (battle = new Battle("Ближний бой", "Меха-меч", 50, 120, scene_revolution_end_quest_7_win(), "revolutioner")).Generate("start", false); break;
            case "scene_revolution_end_quest_7_win": current_situation = scene_revolution_end_quest_8(); break;
            case "scene_revolution_end_quest_8": current_situation = scene_revolution_end_quest_9(); break;
            case "scene_revolution_end_quest_9": current_situation = scene_revolution_end_quest_10(); break;
            case "scene_revolution_end_quest_10": current_situation = scene_revolution_end_quest_11(); break;
            case "scene_revolution_end_quest_11": current_situation = scene_revolution_end_quest_12(); break;
            case "scene_revolution_end_quest_12": current_situation = scene_revolution_end_quest_13(); break;
            case "scene_revolution_end_quest_13": current_situation = scene_revolution_end_quest_14(); break;
            // Here the battle's win scene is scene 15, whose case starts a second fight. Scenes 14
            // to 16 therefore chain two battles back to back.
            case "scene_revolution_end_quest_14": current_situation = (battle = new Battle("Дальний бой", "Длань свободы", 50, 120, scene_revolution_end_quest_15(), "true_hero_hod")).Generate("start", false); break;
            case "scene_revolution_end_quest_15": current_situation = (battle = new Battle("Дальний бой", "Длань свободы", 50, 140, scene_revolution_end_quest_16(), "true_hero_hod")).Generate("start", false); break;
            case "scene_revolution_end_quest_16": current_situation = scene_revolution_end_quest_17(); break;
            case "scene_revolution_end_quest_17": current_situation = scene_revolution_end_quest_18(); break;
            case "scene_revolution_end_quest_18": current_situation = scene_revolution_end_quest_19(); break;
            case "scene_revolution_end_quest_19": current_situation = (battle = new Battle("Дальний бой", "Длань свободы", 60, 300, scene_revolution_end_quest_win(), "true_hero_hod")).Generate("start" ,false); break;
            // Final step of the quest. The global flag is set, the quest card is removed, the
            // faction is destroyed, and only then does the story switch to the next part.
            case "scene_revolution_end_quest_win": {
                updateGlobalActionTrue("revolution_end_quest");
                // The hero lives in a different game class depending on the static isLocal mode.
                // The card must be removed from the one that is active.
                if (!isLocal) StoryGame.hero.inventory.remove(keycard_5);
                else LocalStoryGame.hero.inventory.remove(keycard_5);
                destroyFraction("Революция");
                current_situation = scene_order_hq_spawn();
                // Part and situation are changed together, so the next scene is read under the
                // "order_hq" part.
                current_part = "order_hq";
                break;
            }

        }
    }

    /**
     * The first constructor argument is the name matched in revolution_end_quest(). Renaming it
     * breaks the transition out of this scene.
     */
    private Situation scene_revolution_end_quest(){
        return new Situation("scene_revolution_end_quest", new String[]{
                "С вами свзяывается Нёцах",
                "- Здравствуй, " + getHeroName() + ". Настало время завершить наши сражения с Революцией",
                "К вам подлетает дрон. Из его динамика снова доносится голос главы Порядка",
                "- Проберись к Айзеку и Ход под предлогом переговоров. Я буду сопровождать тебя",
                "- После же... я нейтрализую их. Но если что-то пойдет не по плану, это будешь должен сделать ты"},
                new String[] {
                        " -+ 1 +- В Юго-западный Эдем ",
                        },
                0, null, "south_west_eden", null, false);
    }
    private Situation scene_revolution_end_quest_2(){
        return new Situation("scene_revolution_end_quest_2", new String[]{
                "Вы садитесь в вертолет и взлетаете. Дрон лежит на сидении возле вас"},
                new String[] {
                        " -+ 1 +- ... ",
                        },
                0, null, "south_west_eden", null, false);
    }
    private Situation scene_revolution_end_quest_3(){
        return new Situation("scene_revolution_end_quest_3", new String[]{
                "Юго-западный Эдем. Куда более красивое место, чем ранее виденные вами города. Несмотря на то, что это город революционеров",
                "Похоже, Ход и правда заботится о своем народе, и заботится, предоставляя жизнь в свободном и обеспеченном мире ",
                "Как жаль, что ее план в долгосрочной перспективе недееспособен...",
                "Вертолет садится. Вы выходите на площадку и двигаетесь в сторону ворот штаба"},
                new String[] {
                        " -+ 1 +- В штаб Революции ",
                        },
                0, null, "flame", null, false);
    }
    private Situation scene_revolution_end_quest_4(){
        return new Situation("scene_revolution_end_quest_4", new String[]{
                "Вас пропускают. Вы заходите в лифт и нажимаете на кнопку предпоследнего этажа - там и находится кабинет лидера Революции",
                "Через дисплей с вами вдруг связывается Ход ",
                "- Так, ну, вы вроде знаете, какой у меня кабинет. Надеюсь, наши переговоры принесут достойные потерь плоды... Ах да, точно..."},
                new String[] {
                        " -+ 1 +- ... ",
                        },
                0, null, "art_robot", null, false);
    }
    private Situation scene_revolution_end_quest_5(){
        return new Situation("scene_revolution_end_quest_5", new String[]{
                "Камера на лифте сканирует вас и замечает оружие. Ход неприятно удивляется",
                "- И зачем тебе оружие на союзной территории? Это как минимум не дипломатично! Эх, так я и думала",
                "- Так я и думала… Серьезно, вы думали, мы поверим тебе и Нёцаху?",
                "- У него нет ничего, кроме своей двинутой философии, и он не стал бы лезть в бой, чтобы союзничать с нами, я уверена в этом!"},
                new String[] {
                        " -+ 1 +- ... ",
                        },
                0, null, "art_robot", null, false);
    }
    private Situation scene_revolution_end_quest_6(){
        return new Situation("scene_revolution_end_quest_6", new String[]{
                "- А ты… Мы ведь были друзьями когда-то… Почему ты хочешь помочь ему убить меня? ",
                "- ... Почему вы все хотите только убивать? \"Сефира\" хотела спасти мир, а не разрушить!",
                "Двери лифта открываются"},
                new String[] {
                        " -+ 1 +- Выйти из лифта ",
                        },
                0, null, "south_west_eden", null, false);
    }

    /**
     * Revolution-ending scenes. Each private method builds a new Situation from text lines and option
     * labels. The remaining constructor arguments are identical across scenes except in
     * scene_revolution_end_quest_12.
     */

    private Situation scene_revolution_end_quest_7() {
        String[] sit_text = {
            "От другого конца коридора к вам приближается революционер-охранник. Вы достаете оружие и готовитесь к бою"
        };

        // Option labels use the " -+ 1 +- " prefix. Every scene here offers exactly one numbered
        // choice.
        String[] sit_options = {
            " -+ 1 +- Сражаться "
        };

        // The first argument repeats the method name exactly, as in every scene here; rename both
        // together.
        return new Situation("scene_revolution_end_quest_7",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    /**
     * The result of the fight in scene_revolution_end_quest_7 is its own Situation rather than
     * extra lines in that scene.
     */
    private Situation scene_revolution_end_quest_7_win() {
        String[] sit_text = {
            "Оглушив противника удачным ударом по голове, вы выпускаете в него пару-тройку пуль. Тот падает замертво",
            "Ход снова связывается с вами через очередной дисплей на стене",
            "Я не хочу сражаться с тобой! Есть мирная альтернатива! Прошу тебя, остановись!"
        };

        String[] sit_options = {
            " -+ 1 +- Идти дальше "
        };

        return new Situation("scene_revolution_end_quest_7_win",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_8() {
        String[] sit_text = {
            "Нёцах включает глушение систем штаба. Ход больше не слышно",
            "Поднимаясь дальше по лестнице, вы выламываете дверь и сталкиваетесь с парой солдат",
            "Рывком приблизившись к одному из них, вы наносите почти смертельный удар кинжалом и тут же движением руки отводите от себя пушку второго противника",
            "Нанеся пару ударов прикладом по черепу революционера, вы освобождаете себе путь дальше"
        };

        String[] sit_options = {
            " -+ 1 +- Идти дальше "
        };

        return new Situation("scene_revolution_end_quest_8",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_9() {
        String[] sit_text = {
            "Ход снова связывается с вами",
            "- Уходи из моего дома. Уходи из моего города, " + getHeroName() + "! " +
                "Действия Порядка приведут к хаосу, и я пыталась остановить это… Рафаэль!",
            "Стены трясутся. Системы личного стража Ход, Рафаэля, активируются. Из стены выдвигается несколько огромных технологичных турелей",
            "Вы совершаете рывок в сторону, пропуская плазменный снаряд мимо себя. Тот прожигает отверстие в стене",
            "Забежав за угол, вы бросаете перед собой дымовую гранату. Прицел Рафаэля сбивается"
        };

        String[] sit_options = {
            " -+ 1 +- Бежать дальше "
        };

        return new Situation("scene_revolution_end_quest_9",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_10() {
        String[] sit_text = {
            "Пробежав сквозь дым, вы прикрепляете к двери в кабинет Ход бомбу",
            "Пять... четыре... три... два... один...",
            "Дверь слетает с петель и падает. В просторном, богато обустроенном помещении, стоят Ход, Айзек и некая девушка в черной шляпе"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_10",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_11() {
        String[] sit_text = {
            "Айзек, закрыв собой Ход, вскидывает вперед руку с пистолетом, однако не успевает выстрелить - дрон Нёцаха открывает огонь по всем троим",
            "Айзек падает на пол. Ход, увидев это, вскрикивает",
            "- Вот ведь [РУГАТЕЛЬСТВО УДАЛЕНО] - Айзек, произнеся свои последние слова, кашляет кровью и через пару секунд перестает дышать"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_11",
                sit_text, sit_options, 0, null, "south_west_eden",
                null, false);
    }

    private Situation scene_revolution_end_quest_12() {
        String[] sit_text = {
            "Девушка в черной шляпе, единственная, по которой не попала ни одна пуля, выстреливает из непонятного вида револьвера в дрон. Тот разлетается на части",
            "Грустно посмотрев на плачущую у трупа Айзека Ход, девушка протягивает ей руку, однако безответно",
            "- ... Почему? Почему вы все так равнодушны к нам?..",
            "- Нёцах... С чего вдруг ты встал на его сторону? Этот жалкий параноик плевал на чувства всего человечества ради собственной безопасности...",
            "- А мы ведь верили в тебя, " + getHeroName() + "! До конца были добры к тебе и пытались переметнуть на правильную сторону!"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        // Every earlier scene in this chain passes "south_west_eden" in this position, but this
        // one passes "true_hero_hod"; keep that difference when copying the call.
        return new Situation("scene_revolution_end_quest_12",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    /**
     * Scenes 13 to 19 and the win scene all pass "true_hero_hod", as scene 12 does. The option
     * labels of scenes 14 and 19 introduce the final boss, like those of the Order end quest.
     */
    private Situation scene_revolution_end_quest_13() {
        String[] sit_text = {
            "Девушка в черной шляпе молча прячет револьвер и отступает к разбитому окну. Через мгновение ее уже нет в кабинете",
            "Ход медленно поднимается с колен. Ее руки дрожат, но в заплаканных глазах вы видите уже не страх, а решимость",
            "- Айзек мечтал о мире, где людям не нужен паразит в голове, чтобы быть счастливыми",
            "- А Нёцах отнял у него даже эту мечту. И ты ему в этом помог"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_13",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    private Situation scene_revolution_end_quest_14() {
        String[] sit_text = {
            "- Рафаэль, ко мне!",
            "Стены кабинета раскрываются. Из ниш с лязгом выдвигаются механические детали и смыкаются вокруг тела Ход",
            "Через несколько секунд перед вами стоит массивный экзоскелет. На его наплечнике выгравировано: \"Длань свободы\"",
            "- Я не хотела этого. Но раз ты пришел убивать, я буду защищаться!"
        };

        String[] sit_options = {
            " -+ 1 +- Финальный босс - Ход "
        };

        return new Situation("scene_revolution_end_quest_14",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    private Situation scene_revolution_end_quest_15() {
        String[] sit_text = {
            "Броня экзоскелета дымится, однако Ход все еще твердо стоит на ногах",
            "- Думаешь, это все? Рафаэль, полная мощность!",
            "Турели по углам кабинета разворачиваются в вашу сторону. Воздух трещит от плазменных разрядов"
        };

        String[] sit_options = {
            " -+ 1 +- Сражаться "
        };

        return new Situation("scene_revolution_end_quest_15",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    private Situation scene_revolution_end_quest_16() {
        String[] sit_text = {
            "Одна из ваших пуль попадает в сочленение брони. Ход вскрикивает и падает на одно колено",
            "- Почему?.. Почему ты всегда оказываешься на стороне тех, кто решает за других?"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_16",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    private Situation scene_revolution_end_quest_17() {
        String[] sit_text = {
            "- \"Сефира\" хотела остановить войну. А в итоге мы построили мир, где людям приказывают быть счастливыми",
            "- Я просто хотела вернуть им выбор. Пусть они ошибаются, пусть страдают, но решают сами!"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_17",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    private Situation scene_revolution_end_quest_18() {
        String[] sit_text = {
            "Ход с трудом поднимается. Экзоскелет искрит, одна из его рук безвольно повисает",
            "- Нёцах уничтожит каждого, кто думает иначе. А потом придет черед и тех, кто думает, как он. Неужели ты этого не видишь?"
        };

        String[] sit_options = {
            " -+ 1 +- ... "
        };

        return new Situation("scene_revolution_end_quest_18",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    private Situation scene_revolution_end_quest_19() {
        String[] sit_text = {
            "- Я не сдамся. Ни ему, ни тебе!",
            "Ход выпускает из экзоскелета все оставшиеся ракеты. Пол под вами трескается, стены кабинета охватывает огонь"
        };

        String[] sit_options = {
            " -+ 1 +- Финальный босс - Ход "
        };

        return new Situation("scene_revolution_end_quest_19",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

    /**
     * Last scene of the quest. Its single option leads to the case that destroys the Revolution
     * and returns the hero to the Order headquarters.
     */
    private Situation scene_revolution_end_quest_win() {
        String[] sit_text = {
            "Экзоскелет с грохотом валится на пол. Ход с трудом выбирается из обломков брони и опускается рядом с телом Айзека",
            "- Прости, Айзек... Я так и не смогла их защитить...",
            "Она берет его за руку и закрывает глаза. Больше Ход не двигается",
            "По коридору уже бегут солдаты Порядка. Штаб охвачен пламенем, и вам пора уходить",
            "Революция уничтожена"
        };

        String[] sit_options = {
            " -+ 1 +- Вернуться в штаб "
        };

        return new Situation("scene_revolution_end_quest_win",
                sit_text, sit_options, 0, null, "true_hero_hod",
                null, false);
    }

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
            case "scene_order_end_quest_win": updateGlobalActionTrue("revolution_quest_order_end"); if(!isLocal) {StoryGame.hero.inventory.remove(keycard_16);} else { LocalStoryGame.hero.inventory.remove(keycard_16); } destroyFraction("Порядок"); current_situation = scene_revolution_hq_spawn(); current_part = "revolution_hq"; break;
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

    /**
     * Each method builds a new Situation on every call. None is cached, so two calls never return the
     * same object.
     */
	private Situation scene_order_end_quest_7_win(){
		// The first argument repeats the method name exactly, as in every scene here, so renaming
		// one side means renaming the other. getHeroName() runs when this Situation is built, so
		// the line shows whatever name is current at that call.
		return new Situation("scene_order_end_quest_7_win", new String[] {
				"Пригнувшись под лезвие противника, вы хватаете обломок турели и обрушиваете его роботу на голову",
				"- " + getHeroName() + ", надеюсь, с тобой все в порядке! Скорее двигайся к башне, Ханиэль нам сильно мешает!"
		},
		new String[] {" -+ 1 +- Идти дальше "},0,null,"outpost",null, false);
	}
	
	/**
	 * Each scene offers exactly one choice, written as " -+ 1 +- " followed by its label. The
	 * arguments after it stay 0, null, an image name, null and false throughout.
	 */
	private Situation scene_order_end_quest_8(){
		return new Situation("scene_order_end_quest_8", new String[] {
				"Вбежав в лифт в башню, вы нажимаете на кнопку верхнего этажа",
				"Двери лифта закрываются...",
				"Вот и пункт управления. Выстрелив в стоящего здесь солдата из пистолета со снотворным, вы проводите ключ-картой по терминалу",
				"[ЗАПУСК ПОДАВЛЕНИЯ СИСТЕМ АНГЕЛА]"
		},
		new String[] {" -+ 1 +- ... "},0,null,"outpost",null, false);
	}
	
	private Situation scene_order_end_quest_9(){
		return new Situation("scene_order_end_quest_9", new String[] {
				"На дисплее рядом с вами появляется лицо Нёцаха",
				"- Не смей идти дальше, идиот. Ты не сможешь мне противостоять, кем бы ты ни был",
				"- Уверяю тебя, если ты не прекратишь, мне придется стереть тебя в порошок",
				"[ПОДАВЛЕНИЕ СИСТЕМ АНГЕЛА ПОЛНОСТЬЮ ЗАВЕРШЕНО]",
				"Поврежденный Ханиэль падает с неба, частично руша главный корпус Аванпоста"		
		},
		new String[] {" -+ 1 +- К Нёцаху "},0,null,"outpost",null, false);
	}
	
	private Situation scene_order_end_quest_10(){
		return new Situation("scene_order_end_quest_10", new String[] {
				"Пробежав сквозь масштабное сражение двух фракций, вы добираетесь до верхнего этажа главного корпуса",
				"Вход в кабинет Нёцаха перед вами. Вы прикрепляете к двери бомбу и отходите. Пять... четыре... три... два... один...",
				"Дверь слетает с петель и падает. В просторном, богато обустроенном помещении, стоит Нёцах..."
		},
		new String[] {" -+ 1 +- ... "},0,null,"outpost",null, false);
	}	
	
	/**
	 * From this scene on the image is "netzach_boss" instead of "outpost", and scenes 11 to
	 * 16 all keep it.
	 */
	private Situation scene_order_end_quest_11(){
		return new Situation("scene_order_end_quest_11", new String[] {
				"- О, все-таки ты дошел… Я сожалею, что не убил тебя с самого начала. Ты оказался куда большей проблемой, чем мы с Сиджилом думали",
				"- И почему? Неужели ты считаешь свое жалкое свободолюбие достойным существования?",
				"- Достойным мешать моей идеальной кампании? Я создал мир, где все счастливы и понимают друг друга даже без твоей \"свободы\""
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}
	
	private Situation scene_order_end_quest_12(){
		return new Situation("scene_order_end_quest_12", new String[] {
				"- Но нет, ты спрятал в себе единственную уязвимость моего плана и хранил ее в тайне многие годы, а теперь Пакт тонет в войне, как когда-то давно..."
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}
	
	private Situation scene_order_end_quest_13(){
		return new Situation("scene_order_end_quest_13", new String[] {
				"- Все, что я любил, было уничтожено из-за \"свободы\"",
				"- И \"свобода\" могла покончить с человечеством, если бы не я, у которого оказалось достаточно воли и силы, чтобы сделать правильный выбор за всех остальных",
				"- Посмотри, как хрупка утопия. Одна лишь глупость Ход вместе с твоим появлением разрушили все, что я создал за свою жизнь ",
				"- И теперь свобода, как вирус, поглощает некогда прекрасный Пакт. А ваша победа… если она возможна, она усугубит положение еще сильнее "
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}
	
	private Situation scene_order_end_quest_14(){
		return new Situation("scene_order_end_quest_14", new String[] {
				"- Я не позволю вам всем идти против правильного решения. Вы все будете уничтожены моими силами",
				"- Вы будете разорваны на части, утоплены и сожжены на глазах друг у друга, и тогда, быть может, весь мир наконец убедится в том... ",
				"- ...ЧТО В ЭТОЙ ИСТОРИИ ГЕРОЙ - Я!"
		},
		new String[] {" -+ 1 +- Финальный босс - Нёцах "},0,null,"netzach_boss",null, false);
	}	
	
	private Situation scene_order_end_quest_15(){
		return new Situation("scene_order_end_quest_15", new String[] {
				"- Я высвобожу всю свою силу, если понадобится! Я сделаю все, чтобы этот бой завершил эту войну в мою пользу!",
				"Поле боя охвачено огнем"
		},
		new String[] {" -+ 1 +- Сражаться "},0,null,"netzach_boss",null, false);
	}
	
	/**
	 * This ends with the same closing line as scene 15, "Поле боя охвачено огнем", so edits to one
	 * may need copying to the other.
	 */
	private Situation scene_order_end_quest_16(){
		return new Situation("scene_order_end_quest_16", new String[] {
				"- Разве ты не понимаешь? Одна твоя решительность тебя не спасёт! ",
				"Поле боя охвачено огнем"
		},
		new String[] {" -+ 1 +- ... "},0,null,"netzach_boss",null, false);
	}	

    /**
     * Scenes 17 to 19 and the win scene all use the "netzach_boss" image. Scene 19's option
     * label introduces the final boss.
     */
    private Situation scene_order_end_quest_17() {
        return new Situation("scene_order_end_quest_17", new String[]{
                "- Потому что то, за что я бьюсь, гораздо выше, чем то, за что бьешься ты",
        }, new String[]{" -+ 1 +- ... "}, 0, null, "netzach_boss", null, false);
    }

    private Situation scene_order_end_quest_18() {
        return new Situation("scene_order_end_quest_18", new String[]{
                "- Да прекрати же! Прими уже то, что победитель может быть только один!"
        }, new String[]{" -+ 1 +- ... "}, 0, null, "netzach_boss", null, false);
    }

    private Situation scene_order_end_quest_19() {
        return new Situation("scene_order_end_quest_19", new String[]{
                "- Мы все равно не достигнем идеального мира! Это невозможно, пока не достигнут единственный идеал!"
        }, new String[]{" -+ 1 +- Финальный босс - Нёцах "}, 0, null, "netzach_boss", null, false);
    }

    private Situation scene_order_end_quest_win() {
        return new Situation("scene_order_end_quest_win", new String[]{
                "- ...",
                "- Чёрт возьми! ",
                "- Я... проиграл?.. Но ведь... я использовал всю силу, которую только мог! И её все равно не хватило?",
                "Нёцах сплевывает кровью",
                "- Я проиграл весь труд своей жизни в этой битве... не смог защитить Пакт...",
                "- ...и не спас мир...",
                "Нёцах выдыхает воздух в свой последний раз. По его щеке стекает слеза. Где-то в глубине души вы чувствуете некую серьезную потерю...",
                "- Вы оборачиваетесь. Ход, одновременно плача и улыбаясь, протягивает вам руку. - Да уж, мы... потеряли его... но зато выиграли войну! Пойдем, скоро тут все взорвется...",
                "Порядок уничтожен"
        }, new String[]{" -+ 1 +- Вернуться в штаб "}, 0, null, "netzach_boss", null, false);
    }

    // Advances the apocalypse ending quest from the current scene to the next one.
    private void apocalypse_end_quest() {

        // The listener runs only when the read completes, so the scene 6 branch reads whatever
        // avvakum_killed holds at that moment. A result fetched here affects only a later call.
        if (!isLocal) {
            StoryGame.main_database.collection("servers").document(StoryGame.server_name)
                    .collection("global_actions")
                    .document("avvakum_killed").get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // The field is replaced only on a successful read. On failure it keeps its
                    // previous value, which is the default GlobalAction until a read succeeds.
                    avvakum_killed = getGlobalAction("avvakum_killed", task);
                }
            });
        } else {
            LocalStoryGame.getServerGlobalAction("avvakum_killed");
            avvakum_killed = (GlobalAction) LocalStoryGame.client_world.get("acts").get("avvakum_killed");
            if (avvakum_killed == null) {
                avvakum_killed = new GlobalAction(false);
            }
        }

        // Transitions are keyed by the current scene's name. A name with no case falls through,
        // and current_situation stays unchanged.
        switch (current_situation.name) {
            case "scene_apocalypse_end_quest":
                current_situation = scene_apocalypse_end_quest_2();
                break;
            case "scene_apocalypse_end_quest_2":
                current_situation = scene_apocalypse_end_quest_3();
                break;
            case "scene_apocalypse_end_quest_3":
                current_situation = scene_apocalypse_end_quest_4();
                break;
            case "scene_apocalypse_end_quest_4":
                current_situation = scene_apocalypse_end_quest_5();
                break;
            case "scene_apocalypse_end_quest_5":
                current_situation = scene_apocalypse_end_quest_6();
                break;
            case "scene_apocalypse_end_quest_6":
                // A true status takes the pursuer branch. Both branches lead into a battle that
                // ends at scene_apocalypse_end_quest_7_win, so the story rejoins there.
                if (avvakum_killed.status) {
                    current_situation = scene_apocalypse_end_quest_7_pursuer();
                } else {
                    current_situation = scene_apocalypse_end_quest_7_avvakum();
                }
                break;
            case "scene_apocalypse_end_quest_7_pursuer":
                // The target scene is built here and handed to the battle. The battle's own
                // "start" scene replaces the current one until the fight resolves.
                battle = new Battle("Ближний бой",
                        "Щупальце", 50, 120, scene_apocalypse_end_quest_7_win(), "pursuer");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_7_avvakum":
                battle = new Battle("Ближний бой",
                        "Парные пулеметы", 50, 120, scene_apocalypse_end_quest_7_win(), "avvakum");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_7_win":
                current_situation = scene_apocalypse_end_quest_8();
                break;
            case "scene_apocalypse_end_quest_8":
                current_situation = scene_apocalypse_end_quest_9();
                break;
            case "scene_apocalypse_end_quest_9":
                current_situation = scene_apocalypse_end_quest_10();
                break;
            case "scene_apocalypse_end_quest_10":
                current_situation = scene_apocalypse_end_quest_11();
                break;
            case "scene_apocalypse_end_quest_11":
                current_situation = scene_apocalypse_end_quest_12();
                break;
            case "scene_apocalypse_end_quest_12":
                current_situation = scene_apocalypse_end_quest_13();
                break;
            case "scene_apocalypse_end_quest_13":
                current_situation = scene_apocalypse_end_quest_14();
                break;
            case "scene_apocalypse_end_quest_14":
                current_situation = scene_apocalypse_end_quest_15();
                break;
            case "scene_apocalypse_end_quest_15":
                current_situation = scene_apocalypse_end_quest_16();
                break;
            case "scene_apocalypse_end_quest_16":
                current_situation = scene_apocalypse_end_quest_17();
                break;
            case "scene_apocalypse_end_quest_17":
                current_situation = scene_apocalypse_end_quest_18();
                break;
            case "scene_apocalypse_end_quest_18":
                current_situation = scene_apocalypse_end_quest_19();
                break;
            case "scene_apocalypse_end_quest_19":
                current_situation = scene_apocalypse_end_quest_20();
                break;
            case "scene_apocalypse_end_quest_20":
                current_situation = scene_apocalypse_end_quest_21();
                break;
            case "scene_apocalypse_end_quest_21":
                // Scenes 21, 22 and 23 each start a battle that hands off to the next one: 21
                // leads to 22, 22 to 23, and 23 to the win scene. Only the last battle passes 200
                // instead of 120.
                battle = new Battle("Дальний бой",
                        "SABLE-лучемет", 50, 120, scene_apocalypse_end_quest_22(), "entity");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_22":
                battle = new Battle("Дальний бой",
                        "SABLE-лучемет", 50, 120, scene_apocalypse_end_quest_23(), "entity");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_23":
                battle = new Battle("Дальний бой",
                        "SABLE-лучемет", 50, 200, scene_apocalypse_end_quest_win(), "entity");
                current_situation = battle.Generate("start", false);
                break;
            case "scene_apocalypse_end_quest_win":
                // The global flag is set before the hero is moved, so it is recorded whichever
                // faction branch follows.
                updateGlobalActionTrue("apocalypse_end_quest");
                // isLocal selects which game's hero is read and changed. Both branches apply the
                // same rules to that hero.
                if (!isLocal) {
                    // Only the exact faction "Порядок" goes to the order HQ and loses keycard_6.
                    // Every other faction value goes to the revolution HQ and loses keycard_15.
                    if (StoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        // current_part is static, so this switch applies to every Story instance.
                        current_part = "order_hq";
                        StoryGame.hero.inventory.remove(keycard_6);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        StoryGame.hero.inventory.remove(keycard_15);
                    }
                } else {
                    if (LocalStoryGame.hero.fraction.equals("Порядок")) {
                        current_situation = scene_order_hq_spawn();
                        current_part = "order_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_6);
                    } else {
                        current_situation = scene_revolution_hq_spawn();
                        current_part = "revolution_hq";
                        LocalStoryGame.hero.inventory.remove(keycard_15);
                    }
                }
                break;
        }
    }

    /**
     * The hero's name is read when this scene is constructed. A later rename does not change an
     * already built scene.
     */
    private Situation scene_apocalypse_end_quest() {
        return new Situation("scene_apocalypse_end_quest", new String[]{
                "С вами свзяывается лидер вашей фракции",
                "- Здравствуй, " + getHeroName() + ". Надеюсь, ты готов. Пришло время спасти мир",
                "Неподалеку от вас вы видите дирижабль. Шторм восточной колонии Пакта, под названием Непал, уже скоро начнется",
                "Сиджил вместе со всем своим Орденом обосновался там и готовит своё войско. Если его не остановить, людям может настать конец",
                "- Садись на дирижабль, а потом уничтожь Сиджила и Объект..."
        }, new String[]{" -+ 1 +- К дирижаблю "}, 0, null, "central_eden", null, false);
    }

    private Situation scene_apocalypse_end_quest_2() {
        return new Situation("scene_apocalypse_end_quest_2", new String[]{
                "Вы заходите внутрь дирижабля, поздоровавшись с солдатами. Воздушное судно взлетает..."
        }, new String[]{" -+ 1 +- К Ордену "}, 0, null, "central_eden", null, false);
    }

    /**
     * Each method builds a new Situation on every call. The first argument always repeats the method's
     * own name, so a rename must change both.
     */

    /**
     * Every scene in this chain ends with the same 0, null, "flame", null, false. Changing them in
     * one scene alone sets that scene apart from its neighbours.
     */
    private Situation scene_apocalypse_end_quest_3(){
        return
            new Situation(
                "scene_apocalypse_end_quest_3",
                new String[] {
                    "Непал. Кажется, ранее так называлось совсем другое место, куда более далекое от Пакта",
                    "Ваш дирижабль садится примерно в километре от границы колонии - далее лететь будет слишком опасно ",
                    "Со стороны Непала слышен рев нейроморфов. Другие дирижабли вашей фракции бомбардируют их с неба" },
                new String[] {
                    " -+ 1 +- Продвигаться к Непалу " },
                0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_4(){
        return
            new Situation(
                "scene_apocalypse_end_quest_4",
                new String[] {
                    "Отряд, вышедший из вашего дирижабля, открывает огонь по монстрам и медленно продвигается к городу",
                    "В небе слышны взрывы. Жестокое сражение разворачивается и там, и здесь, на земле",
                    "Сняв винтовку с предохранителя, вы начинаете двигаться за своим отрядом" },
                new String[] {
                    " -+ 1 +- ... " }, 0, null, "flame", null, false
            );
    }

    /**
     * The lead line "..." picks up the "..." choice label of the previous scene.
     */
    private Situation scene_apocalypse_end_quest_5(){
        return
            new Situation(
                "scene_apocalypse_end_quest_5",
                new String[] {
                    "...",
                    "Окна домов в городе закрыты металлическими решетками. По крышам, крича, скачут нейроморфы, нападая на ваш и другие отряды",
                    "Нужно двигаться быстрее. Вероятнее всего, Сиджил сейчас находится у Реактора, где также расположена главная лаборатория колонии" },
                new String[] {
                    " -+ 1 +- Двигаться к Реактору " }, 0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_6(){
        return
            new Situation(
                "scene_apocalypse_end_quest_6",
                new String[] {
                    "Откуда-то с неба с грохотом падает обломок дирижабля, руша крышу и стены одного из домов. Краем глаза вы замечаете там испуганных людей",
                    "Метко выстрелив в голову пробегающего нейроморфа пулей с противоядием, вы заставляете его упасть и дрожать в конвульсиях",
                    "- Далее ты идешь сам! Мы должны защищать вход! - кричит вам один из солдат. Вы открываете ворота Реактора и движитесь через коридор к лифту" },
                new String[] {
                    " -+ 1 +- ... " }, 0, null, "flame", null, false
            );
    }

    /**
     * Two scenes share the number 7 and differ only in the opponent text. Their ids carry distinct
     * suffixes, so neither replaces the other.
     */
    private Situation scene_apocalypse_end_quest_7_avvakum(){
        return
            new Situation(
                "scene_apocalypse_end_quest_7_avvakum",
                new String[] {
                    "Из лифта в вашу сторону выходит Аввакум...",
                    "- Мне очень жаль, ха-ха... Но я хочу взять реванш",
                    "- Я не смог защитить Сиджила в первый раз. Позволь же мне попытаться исправить это, или хотя бы с честью умереть!" },
                new String[] {
                    " -+ 1 +- Сражаться " }, 0, null, "flame", null, false
            );
    }

    /**
     * The last line ends with a trailing space inside the quotes. It is part of the displayed
     * text.
     */
    private Situation scene_apocalypse_end_quest_7_pursuer(){
        return
            new Situation(
                "scene_apocalypse_end_quest_7_pursuer",
                new String[] {
                    "Из лифта в вашу сторону выходит существо, напоминающее Преследователя...",
                    "Из динамика на его теле доносится голос",
                    "- На основе всех предыдущих поражений Преследователя... Я доработал его! Ха-ха-ха-ха-ха!",
                    "По телу монстра раздвигаются части брони, а лезвия загораются пламенем...",
                    "- Встречай же Финального Преследователя!.. Да, согласен, не слишком оригинально " },
                new String[] {
                    " -+ 1 +- Сражаться " }, 0, null, "flame", null, false
            );
    }

    /**
     * This scene also shares the number 7. Its suffix keeps its id distinct from the other two.
     */
    private Situation scene_apocalypse_end_quest_7_win(){
        return
            new Situation(
                "scene_apocalypse_end_quest_7_win",
                new String[] {
                    "Отскочив в сторону, вы запускаете в противника всю обойму пуль с противоядием. Тот почти мгновенно падает замертво",
                    "На этот раз это был ваш последний бой..." },
                new String[] {
                    " -+ 1 +- Идти дальше " }, 0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_8(){
        return
            new Situation(
                "scene_apocalypse_end_quest_8",
                new String[] {
                    "Вбежав в лифт, вы нажимаете на кнопку нижнего этажа",
                    "Двери лифта закрываются..." },
                new String[] {
                    " -+ 1 +- ... " }, 0, null, "flame", null, false
            );
    }

    private Situation scene_apocalypse_end_quest_9(){
        return
            new Situation(
                "scene_apocalypse_end_quest_9",
                new String[] {
                    "На дисплее рядом с вами появляется лицо Сиджила",
                    "- Лифт контролировался системами Г.А.Б.Р.И.Э.Ля... Значит, вы все-таки получили доступ к нему",
                    "- Что ж, сомневаюсь, что это помешает моему плану...",
                    "Двери открываются..." },
                new String[] {
                    " -+ 1 +- Выйти из лифта " }, 0, null, "flame", null, false
            );
    }

    /**
     * This scene ends on a fight choice, like the two 7 scenes. The scene that shows the result is
     * not defined here.
     */
    private Situation scene_apocalypse_end_quest_10(){
        return
            new Situation(
                "scene_apocalypse_end_quest_10",
                new String[] {
                    "Выйдя из лифта, вы проходите по мостикам, приближаясь все ближе к сердцу реактора",
                    "К вам навстречу по мостику идет еще один член Ордена. Вы оба останавливаетесь в паре метров друг от друга" },
                new String[] {
                    " -+ 1 +- Сражаться " }, 0, null, "flame", null, false
            );
    }

    /**
     * Each private method returns a new Situation for one numbered scene. The numbers in the method
     * names give the order of the closing part of the apocalypse quest line.
     */

    // Closing scenes of the apocalypse quest line, each built as a Situation.
    private Situation scene_apocalypse_end_quest_11() {
        String story = "Рывком подобравшись к вам, он ударом отталкивает вас и хватает за рубашку";
        String story2 = "Вам, однако, удается пнуть его ногой, из-за чего тот падает на пару ярусов вниз";
        String story3 = "Нужно торопиться";
        // The sceneId text is identical to the method name. A renamed method should keep its id in
        // step with it.
        String sceneId = "scene_apocalypse_end_quest_11";
        // Option labels use the form " -+ 1 +- text ", with a leading and a trailing space. The 1
        // matches the single entry in the options array. "..." is used where the player only moves
        // on.
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        String image = "flame";
        Action action = null;
        boolean coop = false;
        // Every scene builds its Situation the same way. The story lines go into the array in
        // reading order, there is exactly one player option, 0 is the fourth argument, drop_item
        // and action are null, and coop is false.
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_12() {
        // The trailing space belongs to the story text and is passed through unchanged. Some lines
        // here end with a space and others do not.
        String story = "Пройдя дальше, вы подходите к большим воротам с символикой Габриэля ";
        String story2 = "Лидер вашей фракции появляется на мониторе рядом и предупреждает, что Сиджил находится прямо за воротами и готов вас встретить";
        String sceneId = "scene_apocalypse_end_quest_12";
        String playerOption = " -+ 1 +- Открыть ворота ";
        Item drop_item = null;
        String image = "flame";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story, story2},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_13() {
        String story = "Врата открываются. По лестнице вы спускаетесь в огромное помещение, метров сорок в ширину и столько же в длину";
        String story2 = "По краям помещение обставлено сифонами, а одна из стен стеклянная и открывает вид на сердце Реактора";
        String story3 = "У главного терминала спиной к вам стоит Сиджил ";
        String sceneId = "scene_apocalypse_end_quest_13";
        String playerOption = " -+ 1 +- Подойти к Сиджилу ";
        Item drop_item = null;
        String image = "flame";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_14() {
        String story = "Когда вы подходите достаточно близко, он оборачивается и пытается выстрелить в вас из револьвера ";
        String story2 = "Вы оказываетесь быстрее и стреляете сами, но он уклоняется и все таки попадает в вас";
        String sceneId = "scene_apocalypse_end_quest_14";
        String playerOption = " -+ 1 +- Выстрелить ";
        Item drop_item = null;
        String image = "flame";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story, story2},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_15() {
        String story = "Пошатнувшись, вы выстреливаете снова. Пуля попадает Сиджилу в грудь, и тот падает на колени";
        String story2 = "Вы подходите ближе к нему и спрашиваете, почему тот не защитил себя";
        // The speech opens with "- ", the dash the scenes use for quoted dialogue inside a story
        // line.
        String story3 = "- В этом... уже нет такой уж необходимости - Сиджил кашляет кровью";
        String sceneId = "scene_apocalypse_end_quest_15";
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        String image = "flame";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_16() {
        String story = "Стены дрожат...";
        String story2 = "С потолка помещения спускается некий экзоскелет, представляющий из себя четыре огромные лапы, броню и множество странных креплений, включая одно большое";
        String story3 = "Эта титаническая конструкция занимает почти всю площадь помещения";
        String sceneId = "scene_apocalypse_end_quest_16";
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        String image = "flame";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_17() {
        String story = "Ваш разум мутнеет, а Сиджил, истекая кровью, улыбается";
        String story2 = "Слышен чудовищный рев, стеклянная стена рушится и огромное бесформенное создание, напоминающее своими конечностями нейроморфа, с хвостом и лапами, вылезает оттуда";
        String story3 = "Своим множеством глаз оно смотрит на вас, умирающего Сиджила и экзоскелет, в спустя пару десятков секунд наблюдения начинает залазить";
        String sceneId = "scene_apocalypse_end_quest_17";
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        // From here to scene 22 the image is "entity" rather than "flame". The switch happens at
        // the scene where the creature breaks through the glass wall, so a scene moved across that
        // point may need its image changed too.
        String image = "entity";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story, story2, story3},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_18() {
        // This scene has one story line, so the story array holds a single element. The scenes
        // here use arrays of one, two or three lines.
        String story = "Лапы и хвост Объекта крепятся к экзоскелету, а механический хвост, поднявшись, цепляется к батарее Реактора, закачивая внутрь огромные запасы энергии";
        String sceneId = "scene_apocalypse_end_quest_18";
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        String image = "entity";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_19() {
        String story = "Тварь еще раз ревет, и все помещение начинает подниматься, при этом тревожно гремя";
        String sceneId = "scene_apocalypse_end_quest_19";
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        String image = "entity";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_20() {
        String story = "Потолок здания открывается, и Объект смотрит на небо. Затем, активировав на своих меха-ногах пулеметы, он смотрит на вас...";
        String sceneId = "scene_apocalypse_end_quest_20";
        String playerOption = " -+ 1 +- ... ";
        Item drop_item = null;
        String image = "entity";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_21() {
        String story = "- ... А вОт И тЫ... - чудовищный голос Объекта будто двоится - ЖаЛкИй ПрОтИвНиК нАшЕй гРанДиОзНоЙ цЕли...";
        String sceneId = "scene_apocalypse_end_quest_21";
        // This label names the final boss. The fight itself starts when the player leaves this
        // scene.
        String playerOption = " -+ 1 +- Финальный босс - Объект ";
        Item drop_item = null;
        String image = "entity";
        Action action = null;
        boolean coop = false;
        return new Situation(sceneId,
                new String[]{story},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_22() {
        String story = "Объект совершает прыжок влево, сотрясая землю, и выстреливает по вам огромным лазером. Вы уклоняетесь и, схватив гранатомет, выстреливаете";
        String story2 = "Снаряд попадает по нагревшемуся лучемету монстра. Тот заметно повреждается";
        String sceneId = "scene_apocalypse_end_quest_22";
        String playerOption = " -+ 1 +- Сражаться ";
        Item drop_item = null;
        String image = "entity";
        Action action = null;
        boolean coop = false;
        // Scene 22 is the highest numbered scene here. It still passes coop false and a null
        // drop_item, like every scene before it.
        return new Situation(sceneId,
                new String[]{story, story2},
                new String[]{playerOption},
                0,
                drop_item,
                image,
                action,
                coop);
    }

    private Situation scene_apocalypse_end_quest_23() {
        return new Situation(
                "scene_apocalypse_end_quest_23",
                new String[]{"Объект снова совершает прыжок влево, сотрясая землю, и выстреливает по вам из поврежденного лучемета. Вы уклоняетесь и, схватив гранатомет, выстреливаете", "Снаряд попадает по нагревшемуся лучемету монстра. Тот заметно повреждается"},
                new String[]{" -+ 1 +- Сражаться "},
                0,
                null,
                "entity",
                null,
                false
        );

    }

    private Situation scene_apocalypse_end_quest_win() {
        return new Situation(
                "scene_apocalypse_end_quest_win",
                new String[]{"- Аргх! - рёв Объекта заставляет все вокруг дрожать", "Объект заряжает оружие. Снова схватив гранатомет, вы совершаете контрольный выстрел ", "Лучемет взрывается. Испускаемый взрывом свет чуть не ослепляет вас, однако вы успеваете отвернуться", "Вашу кожу обжигает. Упав на землю, вы кричите от боли", "За вашей спиной слышен ужасный грохот. Экзоскелет Объекта рушится, и механический хвост, потеряв управление, пронзает существо насквозь", "С неба начинает капать кровь монстра. Это была воистину грандиозная битва", "Сиджил, до сих пор живой, закрывает глаза и наконец вдыхает воздух в свой последний раз. Он так и не достиг своей цели... Думал, что не смог спасти мир", "Вы оборачиваетесь. В небе летят дирижабли вашей фракции. Мир спасён", "Орден Рассвета уничтожен"},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                null,
                "entity",
                null,
                false
        );

    }

    void returning() {
        System.out.println("Увы, действие невозможно");
        // past must be set before this is called; a null past throws on the next line.
        current_situation = past;   //возвращаем прошлую ситуацию
        current_situation.drop_item = null;
    }

    private GlobalAction getGlobalAction(String act, Task<DocumentSnapshot> task) {
        GlobalAction globalAction = new GlobalAction();
        // If the task failed, nothing is reset and the object keeps the values from the no-arg
        // constructor.
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            try {
                // A missing "hero" field throws on toString and a non-Boolean "status" throws on
                // the cast; both end up in the catch below.
                globalAction.hero = document.get("hero").toString();
                globalAction.status = (Boolean) document.get("status");
            } catch (Exception exception) {
                // missing or malformed document: reset it on the server
                globalAction.hero = "null";
                globalAction.status = false;
                // This server write is not awaited; the returned object already holds the reset
                // values.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions").document(act).set(new GlobalAction(false));
            }
        }
        return globalAction;
    }

    private String getHeroName() {
        // isLocal picks which game's hero is used, and the helpers below branch on it the same
        // way.
        return (!isLocal) ? StoryGame.hero.name : LocalStoryGame.hero.name;
    }

    private void updateGlobalActionTrue(String finishedAction) {
        if (!isLocal) {
            StoryGame.updateFirestoreGlobalActions(finishedAction, StoryGame.hero.name);
        } else {
            LocalStoryGame.updateServerGlobalAction(finishedAction, "t", LocalStoryGame.hero.name);
        }
    }

    private void destroyFraction(String defeatedFraction) {
        if (!isLocal) {
            // A Firestore update fails if the fraction document does not exist; it does not create
            // it.
            StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("fractions").document(defeatedFraction).update("defeated", true);
        } else {
            LocalStoryGame.updateFraction(defeatedFraction);
        }
    }
}
