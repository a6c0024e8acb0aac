/*
 * Drives the story screen through long stretches of play by tapping options by their label text,
 * then checks the scene reached, the hero's stats and inventory, and what Firestore holds for the
 * world. Each test signs in and creates a world. It then enters the world from the start, or
 * resumes from a hero written to servers/<world>/players under the hash of the signed-in e-mail,
 * the document assertSaved reads back. Scene, part and hero are read from static fields of
 * StoryGame, Story and Character. Global actions written before entering decide which HQ quests
 * are offered.
 */
package com.velravex.imperium;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * GameTest supplies db, signIn, createWorld, enterWorld, freshApp, settle, idle, texts, options
 * and choose.
 */
public class StoryTest extends GameTest {

    @Test
    public void prologueRunsAcrossSavePointsWithDropsAndActions() {
        signIn("Hero");
        String world = createWorld();
        StoryGame screen = enterWorld(world);
        settle();
        assertTrue(texts(screen).contains(" Какое-то время назад... "));
        // The opening offers a single option; the next page of text comes from tapping the
        // description view, not from an option.
        assertEquals(Arrays.asList(" -+ 1 +- ... "), options(screen));
        screen.findViewById(R.id.desc).performClick();
        settle();
        assertTrue(texts(screen).contains("Всю Землю сотрясла ужасная война "));

        // Four taps on the first option lead from the opening to start_scene_4, where the contract
        // offers the battery.
        for (int i = 0; i < 4; i++) choose(screen, 0);
        settle();
        assertEquals("start_scene_4", scene());
        assertTrue(texts(screen).contains("На договоре есть несколько пунктов, которые можно выбрать "));
        assertEquals(Arrays.asList(" -+ 1 +- Плазменная батарейка ", " -+ 2 +- Далее "), options(screen));

        // Taking the battery before agreeing is what sets the weapon damage checked below.
        pick(screen, "Плазменная батарейка");
        pick(screen, "Согласиться");
        assertEquals("start_choice_finish", scene());
        // The battery sets damage to 15, shows it in the finish text and becomes the hero's first
        // action, also listed in the static actions_list.
        assertEquals(15, StoryGame.hero.damage);
        assertTrue(texts(screen).contains("==== Урон оружия: 15"));
        assertEquals("Плазменная батарейка", StoryGame.hero.actions.get(0).name);
        assertTrue(Character.actions_list.contains("Плазменная батарейка"));

        // Starting the story enters lamp_scenes, hands out a first-aid kit worth 40 and saves the
        // hero.
        pick(screen, "Начать");
        assertEquals("lamp_scenes", Story.current_part);
        assertEquals("scene_lamp", scene());
        assertTrue(StoryGame.hero.inventory.contains(new Item("Аптечка", "Heal", 40)));
        assertSaved(world, "lamp_scenes", "scene_lamp");

        // This path ends the lamp part without fighting, by calling for help; entering the next
        // part saves again.
        pick(screen, "Выдохнуть");
        pick(screen, "Отступить");
        pick(screen, "Открыть глаза");
        assertEquals("scene_lamp_3", scene());
        pick(screen, "Бежать");
        pick(screen, "Позвать на помощь");
        assertEquals("start_awakening_and_street_scenes", Story.current_part);
        assertEquals("scene_awakening", scene());
        assertSaved(world, "start_awakening_and_street_scenes", "scene_awakening");
        pick(screen, "Оглядеться");
        assertEquals("scene_awakening_room", scene());
    }

    @Test
    public void deathRecoversAtTheSavePointEveryTime() {
        signIn("Hero");
        String world = createWorld();
        // The resumed save stands at scene_police_lose; its '...' option leads to the hospital
        // awakening.
        StoryGame screen = resume(world, savedAt("hospital", "scene_police_lose"));
        // Set after loading, so the recovered health below is worked from 130.
        StoryGame.hero.max_health = 130;
        pick(screen, "...");
        assertEquals("scene_hospital_awakening", scene());
        // Two deaths in a row show that recovery works on every death, not only the first.
        for (int death = 1; death <= 2; death++) {
            pick(screen, "Вырваться");
            pick(screen, "Закончить игру");
            // Ending the game leaves health below zero, and the death screen follows after
            // settling.
            assertTrue(StoryGame.hero.health < 0);
            settle();
            assertEquals("die", scene());
            assertTrue(texts(screen).contains(" В ваших глазах темнеет... Приключение закончено "));
            assertEquals(Arrays.asList(" -+ 1 +- Начать заново "), options(screen));

            pick(screen, "Начать заново");
            // 75% of 130 is 97.5, cut down to 97.
            assertEquals(97, StoryGame.hero.health);
            // Recovery brings the hero back to the hospital part's save point, not the scene of
            // death.
            assertEquals("hospital", Story.current_part);
            assertEquals("scene_hospital_awakening", scene());
        }
    }

    @Test
    public void helicopterRouteLeadsIntoTheFirstFightWithTheEntity() {
        signIn("Hero");
        String world = createWorld();
        // From scene_forest the '...' option goes on to the mountain part, which is saved on
        // entry.
        StoryGame screen = resume(world, savedAt("hospital", "scene_forest"));
        pick(screen, "...");
        assertEquals("mountain", Story.current_part);
        assertSaved(world, "mountain", "scene_mountain");

        pick(screen, "Напасть");
        assertEquals("scene_mountain_fight", scene());
        pick(screen, "Бежать к вертолету");
        assertEquals("scene_mountain_4_helicopter", scene());
        // The helicopter escape leaves the hero at exactly 1 health.
        assertEquals(1, StoryGame.hero.health);
        pick(screen, "Проснуться");
        assertEquals("first_fight_with_entity", Story.current_part);
        assertEquals("scene_first_fight_with_entity_start", scene());
        assertSaved(world, "first_fight_with_entity", "scene_first_fight_with_entity_start");
        // Chosen by index: the first option of the fight's opening scene.
        choose(screen, 0);
        assertEquals("scene_first_fight_with_entity_start_2", scene());
    }

    @Test
    public void finishedOrderQuestUnlocksTheNextOne() {
        signIn("Hero");
        String world = createWorld();
        // With the smugglers quest marked done, the HQ list pages from smugglers on to union.
        setGlobalAction(world, "order_quest_smugglers");
        // strongHeroAt makes each fight on the route end in one blow.
        StoryGame screen = resume(world, strongHeroAt("order_hq", "scene_order_hq_spawn"));
        walk(screen, "...", "К главному корпусу", "18 этаж", "Получить задание", "Просмотреть задания");
        assertEquals("scene_order_hq_18_floor_quest_giving_smugglers", scene());
        pick(screen, "Далее");
        assertEquals("scene_order_hq_18_floor_quest_giving_union", scene());
        pick(screen, "Согласиться");
        // Accepting the union quest hands over card No. 3.
        assertTrue(holds("Квест-карта №3"));

        // The route from HQ to the south of the square enters the union_quest part.
        walk(screen, "На мост", "К центру верхнего яруса", "К западному мосту", "Вниз", "В Центральный Эдем",
                "К площади", "К башне", "К югу площади");
        assertEquals("union_quest", Story.current_part);
        walk(screen, "К переговорному пункту", "Идти дальше", "Сражаться", "Атаковать", "Пройти дальше", "На крышу",
                "К радио-вышке", "Сражаться", "Атаковать", "К радио-вышке", "Начать переговоры");
        assertEquals("scene_union_quest_8", scene());
        // Finishing the negotiations marks order_quest_union done for the whole world.
        assertTrue(globalActionDone(world, "order_quest_union"));
        pick(screen, "Вернуться в штаб");
        assertEquals("scene_order_hq_spawn", scene());
        // Back at HQ the quest card is taken away.
        assertFalse(holds("Квест-карта №3"));
        pick(screen, "Выйти");

        // The HQ reads the world's quest states once per run of the app.
        freshApp();
        screen = enterWorld(world);
        // With union now done as well, two pages on the list reach revolution_end.
        walk(screen, "К главному корпусу", "18 этаж", "Получить задание", "Просмотреть задания", "Далее", "Далее");
        assertEquals("scene_order_hq_18_floor_quest_giving_revolution_end", scene());
    }

    @Test
    public void hqQuestListPagesRoundAndStartsOverOnEveryVisit() {
        signIn("Hero");
        String world = createWorld();
        // Both Order quests done puts three quests on the list: smugglers, union and
        // revolution_end.
        setGlobalAction(world, "order_quest_smugglers");
        setGlobalAction(world, "order_quest_union");
        StoryGame screen = resume(world, strongHeroAt("order_hq", "scene_order_hq_spawn"));
        walk(screen, "...", "К главному корпусу", "18 этаж", "Получить задание", "Просмотреть задания");
        List<String> shown = new ArrayList<>();
        // Five pages over three quests show that paging wraps from the last back to the first.
        for (int i = 0; i < 5; i++) {
            shown.add(scene().replace("scene_order_hq_18_floor_quest_giving_", ""));
            pick(screen, "Далее");
        }
        assertEquals(Arrays.asList("smugglers", "union", "revolution_end", "smugglers", "union"), shown);

        // Taking the union quest, dying on the way and coming back shows the list from its start.
        pick(screen, "Согласиться");
        // Health below zero makes the next step lead to the death screen instead of the bridge.
        StoryGame.hero.health = -1;
        pick(screen, "На мост");
        pick(screen, "Начать заново");
        // Restarting returns the hero to the HQ part's save point, scene_order_hq_1.
        assertEquals("scene_order_hq_1", scene());
        walk(screen, "К главному корпусу", "18 этаж", "Получить задание", "Просмотреть задания");
        // The list starts again at smugglers rather than where the paging stopped.
        assertEquals("scene_order_hq_18_floor_quest_giving_smugglers", scene());
        pick(screen, "Далее");
        assertEquals("scene_order_hq_18_floor_quest_giving_union", scene());
    }

    /**
     * The jubilation quest: its card "Адрес встречи" leads to the raid, whose success trades it
     * for card No. 14, which North Eden's east bridge takes into the quest; its end takes the card.
     */
    @Test
    public void keycardQuestsTakeTheirCardsFromHqToTheEnd() {
        signIn("Hero");
        String world = createWorld();
        // With access_level done, one page on the HQ list reaches the jubilation quest.
        setGlobalAction(world, "revolution_quest_access_level");
        StoryGame screen = resume(world, strongHeroAt("revolution_hq", "scene_revolution_hq_spawn"));
        walk(screen, "...", "К главному корпусу", "16 этаж", "Получить задание", "Просмотреть задания", "Далее");
        assertEquals("scene_revolution_hq_16_floor_quest_giving_jubilation", scene());
        pick(screen, "Согласиться");
        // Accepting the quest hands over the card "Адрес встречи".
        assertTrue(holds("Адрес встречи"));

        // This route leads into the raid_quest part.
        walk(screen, "В Юго-восточный Эдем", "К мосту", "К ГЦБ");
        assertEquals("raid_quest", Story.current_part);
        walk(screen, "Войти", "Начать переговоры");
        assertEquals("scene_raid_quest_3", scene());
        // Leaving the raid after taking the laptop swaps the meeting address for card No. 14.
        walk(screen, "Забрать ноутбук", "Уйти", "В Центральный Эдем");
        assertEquals("central_eden_5", scene());
        assertFalse(holds("Адрес встречи"));
        assertTrue(holds("Квест-карта №14"));

        // North Eden's east bridge takes the hero with card No. 14 into the jubilation quest.
        walk(screen, "К площади", "К башне", "К северу площади", "К вертолетной площадке", "В Северный Эдем",
                "На мост", "К центру верхнего яруса", "К восточному мосту");
        assertEquals("jubilation_quest", Story.current_part);
        walk(screen, "Осмотреться", "...", "Оглядеться", "Сражаться", "Атаковать", "...", "Взломать сифон",
                "Вернуться в штаб");
        // The quest's end brings the hero back to the Revolution HQ spawn, takes the card and
        // marks the quest done for the world.
        assertEquals("revolution_hq", Story.current_part);
        assertEquals("scene_revolution_hq_spawn", scene());
        assertFalse(holds("Квест-карта №14"));
        assertTrue(globalActionDone(world, "revolution_quest_jubilation"));
    }

    /**
     * The static story holds the current scene, whichever screen moved it last.
     */
    private static String scene() {
        return StoryGame.story.current_situation.name;
    }

    /** Taps the option whose label contains this text; fails when the screen offers none. */
    private static void pick(StoryGame screen, String label) {
        // Labels come as " -+ 1 +- Плазменная батарейка ", " -+ 2 +- Далее "; matching is by
        // substring and the first match wins, so "Далее" picks index 1 there.
        List<String> labels = options(screen);
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).contains(label)) {
                choose(screen, i);
                return;
            }
        }
        // The message names the labels on offer and the scene, so a broken route shows where it
        // stopped.
        throw new AssertionError("No option \"" + label + "\" in " + labels + " at " + scene());
    }

    /**
     * Stops at the first label not on offer, with the AssertionError from pick.
     */
    private static void walk(StoryGame screen, String... labels) {
        for (String label : labels) pick(screen, label);
    }

    /**
     * Players are keyed by the decimal hashCode of the signed-in e-mail, so AuthActivity.user must
     * be set by signIn before this is called.
     */
    private DocumentReference heroDocument(String world) {
        return db.collection("servers").document(world).collection("players")
                .document(String.valueOf(AuthActivity.user.getEmail().hashCode()));
    }

    /** The hero's save names this part and scene. */
    @SuppressWarnings("unchecked")
    private void assertSaved(String world, String part, String scene) {
        // The Task from get has already completed, so getResult reads the document at once.
        DocumentSnapshot saved = heroDocument(world).get().getResult();
        assertEquals(part, saved.get("current_part"));
        // current_situation is stored as a nested map, so its name is read from that map.
        assertEquals(scene, ((Map<String, Object>) saved.get("current_situation")).get("name"));
    }

    /** A hero as saveCharacter stores it, standing in this part at a scene of this name. */
    private static Character savedAt(String part, String scene) {
        // Uses AuthActivity.nickname, so the player must already be signed in.
        Character hero = new Character(AuthActivity.nickname);
        hero.current_part = part;
        // A single ' ... ' option, so each test that resumes taps "..." first.
        hero.current_situation = new Situation(scene, new String[]{" ... "}, new String[]{" -+ 1 +- ... "},
                0, null, "dream", null, false);
        return hero;
    }

    /** A saved hero who wins each fight with one blow and knows diplomacy. */
    private static Character strongHeroAt(String part, String scene) {
        Character hero = savedAt(part, scene);
        // 200 damage fells every enemy on the quest routes in one blow.
        hero.damage = 200;
        // The diplomacy action is what the "Начать переговоры" steps on the quest routes are taken
        // with.
        hero.actions.add(new Action("Знание дипломатии", "Переговоры"));
        return hero;
    }

    /** Stores the hero as this player's save in the world and enters the world with it. */
    private StoryGame resume(String world, Character saved) {
        // The write lands in the store at once, so entering the world finds the save.
        heroDocument(world).set(saved);
        StoryGame screen = enterWorld(world);
        // Runs the work queued while entering, so the saved scene is on screen before the first
        // pick.
        idle();
        return screen;
    }

    private void setGlobalAction(String world, String action) {
        HashMap<String, Object> done = new HashMap<>();
        done.put("status", true);
        done.put("hero", "Other");
        // Another hero has already done the action, so the game sees it as finished for the whole
        // world.
        db.collection("servers").document(world).collection("global_actions").document(action).set(done);
    }

    private boolean globalActionDone(String world, String action) {
        // Boolean.TRUE.equals reads a missing document or a missing status field as not done.
        return Boolean.TRUE.equals(db.collection("servers").document(world).collection("global_actions")
                .document(action).get().getResult().get("status"));
    }

    private static boolean holds(String itemName) {
        // Matches by name alone; amount and kind are ignored.
        for (Item item : StoryGame.hero.inventory) if (item.name.equals(itemName)) return true;
        return false;
    }
}
