/*
 * Runs the story screen: the static Story's current situation appears as text, an ASCII picture
 * and one button per choice, and the hero's presence is mirrored into Firestore so players in a
 * shared scene see each other and can fight. A choice goes through go, which advances the story,
 * leaves the old scene's player list and applies health and loot before updateStatus redraws. In a
 * fight the challenger is player 1 and waits, while player 2 finds the fight through a listener
 * and moves first. Each move writes the whole PVP object to a fight document that the other side
 * watches. Most state is static, so other activities share it.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Needs the static hero and server_name to be set before it starts, because onCreate reads
 * hero.fraction and server_name straight away.
 */
public class StoryGame extends AppCompatActivity {
    // Основное хранилище документов
    static final FirebaseFirestore main_database = FirebaseFirestore.getInstance();
    // Данное поле содержит имя сервера
    public static String server_name;
    // Содержит текущий скрипт игры
    static Story story = new Story();
    TypeWriter desc;
    /**
     * Static so the static loadScreenStart can reach it without an instance.
     */
    static TypeWriter load_text;
    static TypeWriter inventory_button;
    TypeWriter status;
    AppCompatTextView chat_button;
    AppCompatTextView codex_button;
    AppCompatTextView pvp_eye_button;
    /**
     * Static and written by GetImage through the class name.
     */
    static AppCompatTextView text_image;
    LinearLayout line;
    /**
     * Background animation for the current picture. GetImage cancels the old task before starting
     * a new one, and only starts one when the picture has frames.
     */
    StoryGameGifThread gif_drawer;
    Typeface tf;
    LinearLayout layout_for_buttons;
    static RelativeLayout center_for_image;
    /**
     * Picks between advancing and going back in go. It starts true.
     */
    boolean success = true;
    boolean drop = true;
    /**
     * Raw entries of the current scene's players array as read from Firestore. Each is a map with
     * name, level, health, damage, id and fraction.
     */
    ArrayList<HashMap> playersHashMap = new ArrayList<>();
    /**
     * Names built from playersHashMap. playersStringCreator removes the hero's own name from this
     * list in place, so after a refresh it normally holds only other players.
     */
    ArrayList<String> players = new ArrayList<>();
    /**
     * Fight names read from the scene's fights document. Each name is also the subcollection that
     * holds that fight's document.
     */
    ArrayList<String> fights = new ArrayList<>();
    /**
     * Opponent stats for the current fight, rebuilt by PVP_Create_Enemy.
     */
    Character enemy_character = new Character();
    /**
     * Scene the fight started from. Its name keeps addressing the fight documents while
     * current_situation is replaced by the fight steps, and PVP_Win returns to it.
     */
    static Situation before_fight_scene = new Situation();
    /**
     * Current fight state. It stays static and non-null while a fight runs, so onResume can
     * restore the fight screen. PVP_Win sets it back to null.
     */
    static PVP pvp;

    // Содержит информацию об игроке, статистику и состояние
    public static Character hero;
    /**
     * Static so loadScreenStart and loadScreenEnd can reach it; it is assigned in onCreate.
     */
    static LinearLayout load_screen;
    public static Situation current = null;

    /**
     * Handles a tap on the choice button with 0-based index choice. It advances or rolls back the
     * story, leaves the old scene's player list, drops that scene's listeners and applies the new
     * scene's effects before redrawing.
     */
    private void go(int choice) {
        // Если желание выбрать пункт доказалось удачным
        if (success) {
            // Story counts choices from 1, so the first button (index 0) passes 1.
            story.go(choice + 1);
        }
        // Иначе возвращаемся назад
        else {
            // On the way back drop is cleared and the story steps back instead of forward.
            drop = false;
            story.returning();
        }
        try {
            // This runs before the health change below because arrayRemove only deletes a map
            // equal to the one that was added. With the new health, the old entry would no longer
            // match. Errors are swallowed so the move still goes on.
            updateFirestoreLocationsPlayers(story.past.name, true); //Удаляем игрока из списка прошлой локации
        } catch (Exception e) {
        }
        try {
            // These are the old scene's listeners; createCoopListeners registers new ones if the
            // next scene is shared. A listener that was never set throws here, and that is
            // swallowed.
            playersListener.remove();
            players.clear();
        } catch (Exception e) {
        }
        try {
            pvpListener.remove();
        } catch (Exception e) {
        }
        // Основные статы
        if (story.current_situation.dHealth >= 0) {
            ((TypeWriter) findViewById(R.id.status_health)).animateInt("==== Здоровье: ", hero.health, hero.health + story.current_situation.dHealth);
            // A gain is added as is. A loss, in the branch below, is reduced by armor: health 50,
            // dHealth -10 and armor 3 give 43. Either result is then capped at max_health. The
            // health line animates from the old value to the new one.
            hero.health += story.current_situation.dHealth;
        } else {
            ((TypeWriter) findViewById(R.id.status_health)).animateInt("==== Здоровье: ", hero.health, hero.health + story.current_situation.dHealth + hero.armor);
            hero.health += story.current_situation.dHealth + hero.armor;
        }
        // Проверка состояния здоровья
        if (hero.max_health < hero.health) hero.health = hero.max_health;

        // The scene's loot and new action are appended to the hero; null means the scene grants
        // none.
        if (story.current_situation.drop_item != null) hero.inventory.add(story.current_situation.drop_item);
        if (story.current_situation.action != null) hero.actions.add(story.current_situation.action);
        // Resets the inventory's battle counter, which onResume checks when deciding whether to
        // hide the inventory button.
        InventoryActivity.battle_count = 0;

        updateStatus();
    }

    /*
     * Создание целой гифы из изображений
     * */
    public void GetImage(String imageName, boolean checkPast) {
        // With checkPast, the picture is rebuilt only when it differs from the previous scene's,
        // so scenes sharing a picture keep its animation running. Errors on this path are
        // swallowed. Without checkPast, the picture is always rebuilt and centred, which onResume
        // needs after onStop cancelled the animation.
        if (checkPast) {
            try {
                if (story.past == null || !story.past.image.equals(imageName)) {
                    // The old animation is cancelled before the text changes so two animations
                    // never draw into text_image.
                    gif_drawer.cancel(false);
                    TextImageCreator imageCreator = new TextImageCreator();
                    imageCreator.createImage(imageName);
                    StoryGame.text_image.setText(imageCreator.image);
                    StoryGame.text_image.setMaxLines(imageCreator.lines);
                    // spacing[0] is the extra line spacing and spacing[1] the multiplier, in the
                    // order setLineSpacing takes them.
                    StoryGame.text_image.setLineSpacing(imageCreator.spacing[0], imageCreator.spacing[1]);
                    if (imageCreator.anim != null) {
                        gif_drawer = new StoryGameGifThread();
                        gif_drawer.execute(imageCreator.anim);
                    }
                }
            } catch (Exception ignored) {
            }

        } else {
            gif_drawer.cancel(false);
            TextImageCreator imageCreator = new TextImageCreator();
            imageCreator.createImage(imageName);
            StoryGame.text_image.setText(imageCreator.image);
            StoryGame.text_image.setMaxLines(imageCreator.lines);
            StoryGame.text_image.setLineSpacing(imageCreator.spacing[0], imageCreator.spacing[1]);
            if (imageCreator.anim != null) {
                gif_drawer = new StoryGameGifThread();
                gif_drawer.execute(imageCreator.anim);
            }
            StoryGame.text_image.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // One pixel font serves all UI text; the second is used only for the picture view.
        tf = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        Typeface tf_text_image = Typeface.createFromAsset(getAssets(), "PxMin.ttf");

        // status is reused just to set the font on each of the three stat lines, and it ends up
        // pointing at the level line.
        status = findViewById(R.id.status_health);
        status.setTypeface(tf);

        status = findViewById(R.id.status_damage);
        status.setTypeface(tf);

        status = findViewById(R.id.status_level);
        status.setTypeface(tf);

        desc = findViewById(R.id.desc);
        desc.setTypeface(tf);
        load_text = findViewById(R.id.load_text);
        load_text.setTypeface(tf);

        inventory_button = findViewById(R.id.inventory);
        inventory_button.setTypeface(tf);
        // Passes hero and scene to InventoryActivity through its static fields. onResume takes the
        // hero back from there when this screen returns.
        inventory_button.setOnClickListener(v -> {
            Intent inventory = new Intent(StoryGame.this, InventoryActivity.class);
            InventoryActivity.hero = hero;
            InventoryActivity.current = story.current_situation;
            onPause();
            StoryGame.this.startActivity(inventory);
        });

        // One TextImageCreator is reused for the three icon buttons; each createImage call
        // replaces its image before the image is read.
        TextImageCreator imageCreator = new TextImageCreator();
        imageCreator.createImage("codex_button");
        codex_button = findViewById(R.id.codex_button);
        codex_button.setTypeface(tf);
        codex_button.setText(imageCreator.image);
        codex_button.setLineSpacing(1, 2);

        imageCreator.createImage("chat_button");
        chat_button = findViewById(R.id.chat_button);
        chat_button.setTypeface(tf);
        chat_button.setText(imageCreator.image);
        chat_button.setGravity(Gravity.CENTER);

        imageCreator.createImage("pvp_button");
        pvp_eye_button = findViewById(R.id.pvp_eye_button);
        pvp_eye_button.setTypeface(tf);
        pvp_eye_button.setText(imageCreator.image);
        pvp_eye_button.setGravity(Gravity.CENTER);
        pvp_eye_button.setLineSpacing(1, 2);

        center_for_image = findViewById(R.id.center);

        text_image = findViewById(R.id.text_image);
        text_image.setTypeface(tf_text_image);
        // An idle task, so that the first GetImage call has something to cancel.
        gif_drawer = new StoryGameGifThread();

        // Both fields point at the same layout, which holds the choice buttons.
        line = findViewById(R.id.layout);
        layout_for_buttons = findViewById(R.id.layout);

        load_screen = findViewById(R.id.load_screen);

        // Codex and chat replace this screen by finishing it, so onStop and onDestroy take the
        // hero out of the scene list.
        codex_button.setOnClickListener(v -> {
            Intent codex = new Intent(StoryGame.this, CodexActivity.class);
            StoryGame.this.startActivity(codex);
            finish();
        });

        // Opens the fight panel; PvPChoice swaps this handler for a close action.
        pvp_eye_button.setOnClickListener(v -> PvPChoice());

        chat_button.setOnClickListener(v -> {
            Intent chat = new Intent(StoryGame.this, ChatActivity.class);
            StoryGame.this.startActivity(chat);
            finish();
        });

        // Проверка, не побеждена ли фракция игрока
        main_database.collection("servers").document(server_name)
                .collection("fractions").document(hero.fraction)
                .get()
                .addOnCompleteListener(task -> {
                    // One-off check at start. If the fraction is already defeated, the hero leaves
                    // the current scene's list, the scene is renamed fraction_lose, and go(1)
                    // passes 2 to Story.go.
                    DocumentSnapshot documentSnapshot = task.isSuccessful() ? task.getResult() : null;
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        // The fraction document's defeated field is read as a boolean.
                        boolean defeated = (boolean) documentSnapshot.get("defeated");
                        if (defeated) {
                            updateFirestoreLocationsPlayers(story.current_situation.name, true);
                            story.current_situation.name = "fraction_lose";
                            go(1);
                        }
                    }
                });

        // Отслеживание поражения фракции игрока
        fractionListener = main_database.collection("servers").document(server_name)
                .collection("fractions").document(hero.fraction)
                .addSnapshotListener((documentSnapshot, e) -> {
                    // The listener keeps applying the same rule on every later change to the
                    // fraction document. Listen errors are only printed.
                    if (e != null) {
                        System.err.println("Listen failed: " + e);
                        return;
                    }
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        boolean defeated = (boolean) documentSnapshot.get("defeated");
                        if (defeated) {
                            updateFirestoreLocationsPlayers(story.current_situation.name, true);
                            story.current_situation.name = "fraction_lose";
                            go(1);
                        }
                    }
                });
        // Draws the scene the static story currently holds.
        updateStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Если уже загружена ситуация
        if (InventoryActivity.current != null) {
            // A non-null current means the inventory has been opened, so the hero held there
            // replaces this one, together with any changes made to it.
            hero = InventoryActivity.hero;
            updateStatus();
        }
        // Runs after updateStatus made the inventory button visible. It hides the button again
        // during a story fight once the battle counter is 1.
        if (Story.fighting && InventoryActivity.battle_count == 1) {
            inventory_button.setVisibility(View.GONE);
        }

        // Restores a running fight. If the stored player_step is the hero's name, the move buttons
        // appear; otherwise the waiting screen comes back with a fresh listener on the fight
        // document.
        if (pvp != null) {
            if (pvp.player_step.equals(hero.name)) PVP_Update_HeroStep(pvp.src, pvp.player_num);
            else PVP_Update_Wait_For_Step(pvp.src, pvp.player_num);
        }
        // Forced redraw, because onStop cancelled the animation.
        GetImage(story.current_situation.image, false);
        // createCoopListeners adds the player to the scene's list itself
        if (story.current_situation.coop) createCoopListeners();
        else updateFirestoreLocationsPlayers(story.current_situation.name, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the animation and removes the hero from the scene's player list, so others stop
        // seeing a player who is off screen.
        gif_drawer.cancel(false);
        updateFirestoreLocationsPlayers(story.current_situation.name, true);
        // Слушатели снова регистрирует onResume
        if (playersListener != null) playersListener.remove();
        if (pvpListener != null) pvpListener.remove();
        if (pvpFightListener != null) pvpFightListener.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fraction listener lives for the whole activity, so it is removed only here, unlike
        // the per-scene listeners.
        updateFirestoreLocationsPlayers(story.current_situation.name, true);
        fractionListener.remove();
    }

    /*
     * Обновление состояния игрока и вывод инфы на экран
     * */
    void updateStatus() {
        // Shared scenes re-register their player listeners on every redraw.
        if (story.current_situation.coop) createCoopListeners();
        //Статы
        ((TypeWriter) findViewById(R.id.status_health)).setText("==== Здоровье: " + hero.health);
        ((TypeWriter) findViewById(R.id.status_damage)).setText("==== Урон оружия: " + hero.damage);
        ((TypeWriter) findViewById(R.id.status_level)).setText("==== Уровень: " + hero.level);


        inventory_button.setVisibility(View.VISIBLE);

        //Текст
        ((TypeWriter) findViewById(R.id.desc)).animateText(story.current_situation.text.get(0));

        // Tapping the description cycles through the scene's text pages and wraps round: with 3
        // pages, taps show pages 1, 2, 0. A scene needs at least one page, since page 0 is shown
        // first. The player-list page from createCoopListeners is one of these pages.
        desc.setOnClickListener(new View.OnClickListener() {
            int text_i = 0;

            @Override
            public void onClick(View v) {
                text_i++;
                if (text_i == story.current_situation.text.size()) text_i = 0;
                desc.animateText(story.current_situation.text.get(text_i));
            }
        });

        //Изображение
        GetImage(story.current_situation.image, true);
        // Keeps the picture centred after its text may have changed size.
        center_for_image.setGravity(Gravity.CENTER);
        text_image.setGravity(Gravity.CENTER);

        //Кнопки-варианты действий
        layout_for_buttons.removeAllViews();
        // A failure while building one button is swallowed so the remaining buttons still appear.
        for (int i = 0; i < story.current_situation.vars.size(); i++) {
            try {
                Button var = new Button(this);
                var.setText(story.current_situation.vars.get(i));
                var.setBackgroundColor(Color.BLACK);
                var.setTextColor(Color.WHITE);
                var.setTypeface(tf);
                var.setPadding(0, 0, 0, 0);

                // The lambda needs an effectively final copy of the loop index.
                int finalI = i;

                var.setOnClickListener(v -> {
                    try {
                        // A NullPointerException from go ends a story fight: fighting is cleared
                        // and the screen jumps to Story.next_scene.
                        go(finalI);
                    } catch (NullPointerException e) {
                        Story.fighting = false;
                        story.current_situation = Story.next_scene;
                        updateStatus();
                    }
                });

                layout_for_buttons.addView(var);

            } catch (Exception ignored) {
            }
        }
    }


    /*
     * Отображение игроков локации в списке игроков
     * */
    ListenerRegistration playersListener, pvpListener, pvpFightListener, fractionListener;

    /**
     * Adds the hero to the scene's list, reads the list once and keeps a listener on it. Each read
     * swaps the player-list page in the scene text: the old page is found by rebuilding its string
     * from the previous players list, and the new one is appended.
     */
    public void createCoopListeners() {
        updateFirestoreLocationsPlayers(story.current_situation.name, false);
        main_database.collection("servers").document(server_name)
                .collection("locations").document(hero.location)
                .collection(story.current_situation.name).document("players").get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document.exists()) {
                            playersHashMap = (ArrayList<HashMap>) document.get("players");
                            // The old page matches only because its string is rebuilt from the
                            // same players list it came from. playersStringCreator also strips the
                            // hero's name from the new list.
                            story.current_situation.text.remove("Рядом с собой вы видите игроков:" + playersStringCreator(players));
                            players = createPlayersList(playersHashMap, false);
                            story.current_situation.text.add("Рядом с собой вы видите игроков:" + playersStringCreator(players));
                            // On a PvP scene with anyone present, the fights document is watched.
                            // Each change re-reads every listed fight and joins, as player 2, the
                            // fight that names this hero in player_two_name.
                            if (story.current_situation.pvp && !(playersHashMap.size() == 0)) {
                                // Keeps a single fights listener per scene.
                                if (pvpListener != null) pvpListener.remove();
                                pvpListener = main_database.collection("servers").document(server_name).collection("locations").document(hero.location)
                                        .collection(story.current_situation.name).document("fights")
                                        .addSnapshotListener((documentSnapshot, e) -> {
                                            if (e != null) {
                                                System.err.println("Listen failed: " + e);
                                                return;
                                            }
                                            if (documentSnapshot != null && documentSnapshot.exists()) {
                                                fights = (ArrayList<String>) documentSnapshot.get("fights");
                                                for (int i = 0; i < fights.size(); i++) {
                                                    int finalI = i;
                                                    main_database.collection("servers").document(server_name)
                                                            .collection("locations").document(hero.location)
                                                            .collection(story.current_situation.name).document("fights")
                                                            .collection(fights.get(i)).document("fight").get()
                                                            .addOnCompleteListener(task1 -> {
                                                                // A failed read leaves document1 null. The exception
                                                                // that follows is swallowed, as is one from a
                                                                // missing field, so the other fights are still
                                                                // checked.
                                                                DocumentSnapshot document1 = task1.isSuccessful() ? task1.getResult() : null;
                                                                try {
                                                                    if (document1.get("player_two_name").toString().equals(hero.name)) {
                                                                        // Order matters here. SerializePVP creates pvp,
                                                                        // which PVP then fills with the fight name and
                                                                        // player number. PVP_Create_Enemy reads player one's
                                                                        // fields from this fight document as the enemy.
                                                                        SerializePVP(document1);
                                                                        PVP_Create_Enemy(document1);
                                                                        PVP(fights.get(finalI), 2);
                                                                    }
                                                                } catch (Exception e1) {
                                                                }
                                                            });
                                                }
                                            }
                                        });
                            }

                        }
                    }

                });
        // Replaces any earlier player listener. Its handler repeats the page swap for every later
        // change to the list.
        if (playersListener != null) playersListener.remove();
        playersListener = main_database.collection("servers").document(server_name)
                .collection("locations").document(hero.location)
                .collection(story.current_situation.name).document("players")
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (e != null) {
                        System.err.println("Listen failed: " + e);
                        return;
                    }
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        playersHashMap = (ArrayList<HashMap>) documentSnapshot.get("players");
                        story.current_situation.text.remove("Рядом с собой вы видите игроков:" + playersStringCreator(players));
                        players = createPlayersList(playersHashMap, false);
                        story.current_situation.text.add("Рядом с собой вы видите игроков:" + playersStringCreator(players));

                    }
                });

    }


    /**
     * Turns raw player maps into strings. With details, each map becomes
     * name|level|health|fraction, for example Rex|3|40|north; without details, it becomes just the
     * name. A map missing a needed field, or a null list, stops the loop and returns what was
     * collected so far.
     */
    public ArrayList<String> createPlayersList(ArrayList<HashMap> hashMaps, boolean details) {
        ArrayList<String> names = new ArrayList<>();
        try {
            for (int i = 0; i < hashMaps.size(); i++) {
                if (details)
                    names.add(Objects.requireNonNull(hashMaps.get(i).get("name")).toString() + "|" + Objects.requireNonNull(hashMaps.get(i).get("level")).toString() + "|" + Objects.requireNonNull(hashMaps.get(i).get("health")).toString() + "|" + Objects.requireNonNull(hashMaps.get(i).get("fraction")).toString());
                else names.add(Objects.requireNonNull(hashMaps.get(i).get("name")).toString());
            }
        } catch (Exception e) {
        }
        return names;
    }

    /**
     * Builds the tail of the player-list page and removes the first match of the hero's name from
     * names in place. For hero Rex, [Rex, Ash, Bo] gives a leading space followed by Ash, Bo. If
     * nobody else remains, it returns the empty-room text with no leading space.
     */
    public String playersStringCreator(ArrayList<String> names) {
        StringBuilder string = new StringBuilder();
        string.append(" ");
        names.remove(hero.name);
        if (names.size() == 0) return "Вокруг никого нет...";
        for (int i = 0; i < names.size(); i++) {
            if (i == 0) string.append(names.get(i));
            else string.append(", ").append(names.get(i));
        }
        return string.toString();
    }

    /**
     * Shows the fight panel in place of the picture and turns the eye button into a close button.
     * Closing clears the panel, brings the picture back and restores the button so it opens the
     * panel again.
     */
    public void PvPChoice() {
        text_image.setVisibility(View.GONE);
        TextImageCreator imageCreator = new TextImageCreator();
        imageCreator.createImage("eye_button");
        pvp_eye_button.setText(imageCreator.image);
        pvp_eye_button.setOnClickListener(v -> {
            ((LinearLayout) findViewById(R.id.fight_choice)).removeAllViews();
            findViewById(R.id.fight_choice).setVisibility(View.GONE);
            imageCreator.createImage("pvp_button");
            pvp_eye_button.setText(imageCreator.image);
            text_image.setVisibility(View.VISIBLE);
            pvp_eye_button.setOnClickListener(v2 -> PvPChoice());
        });

        findViewById(R.id.fight_choice).setVisibility(View.VISIBLE);

        // Opponents are listed unless the hero is in a fight scene (named pvp) or players is
        // empty. A null players list also goes to the listing.
        if (!story.current_situation.name.equals("pvp") && !(players != null && players.size() == 0)) {
            // Both lists come from the same maps in the same order, so index i links each
            // displayed detail string to the bare name used to find that player's profile.
            ArrayList<String> detailedPlayers = createPlayersList(playersHashMap, true);
            ArrayList<String> realNames = createPlayersList(playersHashMap, false);
            for (int i = 0; i < detailedPlayers.size(); i++) {
                final String name = detailedPlayers.get(i);
                Button var = new Button(this);
                var.setText(name);
                var.setBackgroundColor(Color.BLACK);
                var.setTextColor(Color.WHITE);
                var.setTypeface(tf);
                var.setPadding(0, 0, 0, 0);
                int finalI = i;
                var.setOnClickListener(v -> PVP_Create_Fight(realNames.get(finalI)));
                // The hero's own entry is hidden by matching its detail string against the hero's
                // current name, level, health and fraction.
                if (!var.getText().toString().equals(hero.name + "|" + hero.level + "|" + hero.health + "|" + hero.fraction))
                    ((LinearLayout) findViewById(R.id.fight_choice)).addView(var);
            }
        }
        // Если в данной ситуации вы не можете увидеть игроков, то вам об этом сообщат
        else {
            if (story.current_situation.name.equals("pvp")) {
                TypeWriter emptyCoop = new TypeWriter(this);
                emptyCoop.setBackgroundColor(Color.BLACK);
                emptyCoop.setTextColor(Color.WHITE);
                emptyCoop.setTypeface(tf);
                emptyCoop.setTextSize(12);
                ((LinearLayout) findViewById(R.id.fight_choice)).addView(emptyCoop);
                emptyCoop.setText("Идёт сражение! Просмотр игроков не доступен!");
            } else if (players.size() == 0) {
                TypeWriter emptyCoop = new TypeWriter(this);
                emptyCoop.setBackgroundColor(Color.BLACK);
                emptyCoop.setTextColor(Color.WHITE);
                emptyCoop.setTypeface(tf);
                emptyCoop.setTextSize(12);
                ((LinearLayout) findViewById(R.id.fight_choice)).addView(emptyCoop);
                emptyCoop.setText("Вокруг никого нет...");
            }
        }
    }

    /*
     * PVP первый этап, когда все проверки коопа уже готовы
     * */
    public void PVP(String fight_name, int player_number) {
        // Enters a fight as player 1 or 2. It keeps the scene to return to, leaves that scene's
        // player list, stores the hero profile, closes the fight panel and shows either the move
        // buttons or the waiting screen. pvp must already exist.
        before_fight_scene = story.current_situation;
        updateFirestoreLocationsPlayers(before_fight_scene.name, true);
        pvp.src = fight_name;
        pvp.player_num = player_number;
        // The profile is stored under the decimal hashCode of the account email, the same document
        // saveCharacter writes. PVP_Create_Fight on another device looks players up here by name.
        main_database.collection("servers").document(server_name)
                .collection("players").document(String.valueOf(Objects.requireNonNull(AuthActivity.user.getEmail()).hashCode())).set(hero);
        // The fights listener is dropped once this device is in a fight.
        if (pvpListener != null) pvpListener.remove();
        ((LinearLayout) findViewById(R.id.fight_choice)).removeAllViews();
        findViewById(R.id.fight_choice).setVisibility(View.GONE);
        TextImageCreator imageCreator = new TextImageCreator();
        imageCreator.createImage("eye_button");
        pvp_eye_button.setText(imageCreator.image);
        text_image.setVisibility(View.VISIBLE);
        pvp_eye_button.setOnClickListener(v2 -> PvPChoice());
        // The challenger waits while player 2 makes the first move.
        if (player_number == 1) {
            PVP_Update_Wait_For_Step(fight_name, 1);
        } else if (player_number == 2) {
            PVP_Update_HeroStep(fight_name, 2);
        }
    }

    public void PVP_Update_HeroStep(String fight_name, int player_number) {
        // Shows the hero's step scene through updateStatus, then replaces its buttons with Attack
        // and Defend. Each button sends the move with this fight name and player number.
        if (player_number == 1) story.current_situation = pvp.step_for_player_one;
        else if (player_number == 2) story.current_situation = pvp.step_for_player_two;

        updateStatus();

        layout_for_buttons.removeAllViews();

        Button var = new Button(this);
        var.setText("Атаковать");
        var.setBackgroundColor(Color.BLACK);
        var.setTextColor(Color.WHITE);
        var.setTypeface(tf);
        var.setPadding(0, 0, 0, 0);
        var.setOnClickListener(v -> PVP_Button_Click(fight_name, player_number, true));
        layout_for_buttons.addView(var);

        var = new Button(this);
        var.setText("Защищаться");
        var.setBackgroundColor(Color.BLACK);
        var.setTextColor(Color.WHITE);
        var.setTypeface(tf);
        var.setPadding(0, 0, 0, 0);
        var.setOnClickListener(v -> PVP_Button_Click(fight_name, player_number, false));
        layout_for_buttons.addView(var);

    }

    public void PVP_Update_Wait_For_Step(String fight_name, int player_number) {
        // Shows a single placeholder button and listens to the fight document until it is this
        // hero's turn or a health drops below zero.
        Button var = new Button(this);
        var.setText("...");
        var.setBackgroundColor(Color.BLACK);
        var.setTextColor(Color.WHITE);
        var.setTypeface(tf);
        var.setPadding(0, 0, 0, 0);
        if (player_number == 1) story.current_situation = pvp.step_for_player_one;
        else if (player_number == 2) story.current_situation = pvp.step_for_player_two;
        updateStatus();
        layout_for_buttons.removeAllViews();
        layout_for_buttons.addView(var);
        pvpFightListener = main_database.collection("servers").document(server_name)
                .collection("locations").document(hero.location)
                .collection(before_fight_scene.name).document("fights")
                .collection(fight_name).document("fight")
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (e != null) {
                        System.err.println("Listen failed: " + e);
                        return;
                    }
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        // Each snapshot rebuilds pvp from scratch, and SerializePVP does not set
                        // src or player_num, so they are restored here.
                        SerializePVP(documentSnapshot);
                        pvp.src = fight_name;
                        pvp.player_num = player_number;
                        // A fight ends only when a health value is below zero; exactly 0 keeps it
                        // going.
                        if (pvp.player_one_health < 0 || pvp.player_two_health < 0) {
                            PVP_End(fight_name, player_number);
                        } else if (hero.name.equals(pvp.player_step)) {
                            // On the hero's turn, the dHealth of the hero's step is added to
                            // hero.health. The listener is then removed so the change cannot apply
                            // twice, and the move buttons appear.
                            if (player_number == 1) hero.health += pvp.step_for_player_one.dHealth;
                            else if (player_number == 2) hero.health += pvp.step_for_player_two.dHealth;
                            pvpFightListener.remove();
                            PVP_Update_HeroStep(fight_name, player_number);
                        }
                    }
                });
    }

    public void PVP_End(String fight_name, int player_number) {
        pvpFightListener.remove();
        // pvp.PVP_End is given the number of the player whose health did not drop below zero.
        // Player 1 just gets the loss or win screen. In both outcomes, only player 2 removes the
        // fight name from the fights array and deletes the fight document.
        if (pvp.player_one_health < 0) {
            pvp.PVP_End(2);
            if (player_number == 1) {
                story.current_situation = pvp.step_for_player_one;
                PVP_Die();
            } else if (player_number == 2) {
                story.current_situation = pvp.step_for_player_two;
                PVP_Win();
                main_database.collection("servers").document(server_name)
                        .collection("locations").document(hero.location)
                        .collection(before_fight_scene.name).document("fights")
                        .update("fights", FieldValue.arrayRemove(fight_name));
                main_database.collection("servers").document(server_name)
                        .collection("locations").document(hero.location)
                        .collection(before_fight_scene.name).document("fights")
                        .collection(fight_name).document("fight").delete();
            }
        } else if (pvp.player_two_health < 0) {
            pvp.PVP_End(1);
            if (player_number == 1) {
                story.current_situation = pvp.step_for_player_one;
                PVP_Win();
            } else if (player_number == 2) {
                story.current_situation = pvp.step_for_player_two;
                PVP_Die();
                main_database.collection("servers").document(server_name)
                        .collection("locations").document(hero.location)
                        .collection(before_fight_scene.name).document("fights")
                        .update("fights", FieldValue.arrayRemove(fight_name));
                main_database.collection("servers").document(server_name)
                        .collection("locations").document(hero.location)
                        .collection(before_fight_scene.name).document("fights")
                        .collection(fight_name).document("fight").delete();
            }
        }
    }

    public void PVP_Die() {
        Button var = new Button(this);
        var.setText("...");
        var.setBackgroundColor(Color.BLACK);
        var.setTextColor(Color.WHITE);
        var.setTypeface(tf);
        var.setPadding(0, 0, 0, 0);
        // The single button ends the whole app process when tapped.
        var.setOnClickListener(v -> Process.killProcess(Process.myPid()));
        updateStatus();
        layout_for_buttons.removeAllViews();
        layout_for_buttons.addView(var);
    }

    public void PVP_Win() {
        // Clearing pvp stops onResume from restoring the fight. The button returns to the scene
        // the fight started from.
        pvp = null;
        Button var = new Button(this);
        var.setText("Завершить битву");
        var.setBackgroundColor(Color.BLACK);
        var.setTextColor(Color.WHITE);
        var.setTypeface(tf);
        var.setPadding(0, 0, 0, 0);
        var.setOnClickListener(v -> {
            story.current_situation = before_fight_scene;
            updateStatus();
        });
        updateStatus();
        layout_for_buttons.removeAllViews();
        layout_for_buttons.addView(var);
    }

    public void PVP_Button_Click(String fight_name, int player_number, boolean attack) {
        // An attack passes both hero and enemy to the PVP object, a defence only the enemy. The
        // whole pvp object is then written over the fight document, and the hero waits; the
        // waiting listener also receives this own write.
        if (attack) pvp.generateAttack(hero, enemy_character, player_number);
        else pvp.generateDefense(enemy_character, player_number);
        main_database.collection("servers").document(server_name)
                .collection("locations").document(hero.location)
                .collection(before_fight_scene.name).document("fights")
                .collection(fight_name).document("fight").set(pvp);
        PVP_Update_Wait_For_Step(fight_name, player_number);
    }


    public void SerializePVP(DocumentSnapshot documentSnapshot) {
        // Rebuilds pvp from a fight document. Each step scene gets fixed values: the name pvp,
        // which PvPChoice checks, the shield picture, no loot, no action and no coop, so go and
        // updateStatus neither add items nor register scene listeners.
        pvp = new PVP();

        pvp.step_for_player_one.name = "pvp";
        pvp.step_for_player_one.text = (ArrayList<String>) ((HashMap) Objects.requireNonNull(documentSnapshot.get("step_for_player_one"))).get("text");
        pvp.step_for_player_one.vars = (ArrayList<String>) ((HashMap) Objects.requireNonNull(documentSnapshot.get("step_for_player_one"))).get("vars");
        // Firestore returns whole numbers as Long, so they pass through Number.intValue. A missing
        // field makes requireNonNull throw.
        pvp.step_for_player_one.dHealth = ((Number) Objects.requireNonNull(((HashMap) Objects.requireNonNull(documentSnapshot.get("step_for_player_one"))).get("dHealth"))).intValue();
        pvp.step_for_player_one.drop_item = null;
        pvp.step_for_player_one.image = "shield";
        pvp.step_for_player_one.action = null;
        pvp.step_for_player_one.coop = false;

        pvp.step_for_player_two.name = "pvp";
        pvp.step_for_player_two.text = (ArrayList<String>) ((HashMap) Objects.requireNonNull(documentSnapshot.get("step_for_player_two"))).get("text");
        pvp.step_for_player_two.vars = (ArrayList<String>) ((HashMap) Objects.requireNonNull(documentSnapshot.get("step_for_player_two"))).get("vars");
        pvp.step_for_player_two.dHealth = ((Number) Objects.requireNonNull(((HashMap) Objects.requireNonNull(documentSnapshot.get("step_for_player_two"))).get("dHealth"))).intValue();
        pvp.step_for_player_two.drop_item = null;
        pvp.step_for_player_two.image = "shield";
        pvp.step_for_player_two.action = null;
        pvp.step_for_player_two.coop = false;

        pvp.player_one_health = ((Number) Objects.requireNonNull(documentSnapshot.get("player_one_health"))).intValue();
        pvp.player_two_health = ((Number) Objects.requireNonNull(documentSnapshot.get("player_two_health"))).intValue();

        pvp.player_one_damage = ((Number) Objects.requireNonNull(documentSnapshot.get("player_one_damage"))).intValue();
        pvp.player_two_damage = ((Number) Objects.requireNonNull(documentSnapshot.get("player_two_damage"))).intValue();

        pvp.player_one_weapon = Objects.requireNonNull(documentSnapshot.get("player_one_weapon")).toString();
        pvp.player_two_weapon = Objects.requireNonNull(documentSnapshot.get("player_two_weapon")).toString();

        pvp.player_one_name = Objects.requireNonNull(documentSnapshot.get("player_one_name")).toString();
        pvp.player_two_name = Objects.requireNonNull(documentSnapshot.get("player_two_name")).toString();

        pvp.player_step = Objects.requireNonNull(documentSnapshot.get("player_step")).toString();

    }

    public void PVP_Create_Fight(String enemy_name) {
        // Finds the enemy by name among stored profiles and takes the last match. The fight is
        // named challenger + vs + enemy (e.g. RexvsAsh) and written to its own document. The name
        // is added to the fights array with arrayUnion, so it appears only once, and the hero
        // joins as player 1.
        main_database.collection("servers").document(server_name)
                .collection("players").whereEqualTo("name", enemy_name)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        QuerySnapshot querySnapshot = task.getResult();
                        DocumentSnapshot documentSnapshot = querySnapshot.getDocuments().get(querySnapshot.getDocuments().size() - 1);
                        PVP_Create_Enemy(documentSnapshot);
                        pvp = new PVP(hero.name, hero.health, hero.damage, hero.current_weapon.name, enemy_character.name, enemy_character.health, enemy_character.damage, enemy_character.current_weapon.name);
                        main_database.collection("servers").document(server_name)
                                .collection("locations").document(hero.location)
                                .collection(story.current_situation.name).document("fights")
                                .collection(hero.name + "vs" + enemy_character.name).document("fight")
                                .set(pvp);
                        main_database.collection("servers").document(server_name)
                                .collection("locations").document(hero.location)
                                .collection(story.current_situation.name).document("fights")
                                .update("fights", FieldValue.arrayUnion(hero.name + "vs" + enemy_character.name));
                        PVP(hero.name + "vs" + enemy_character.name, 1);
                    }
                });

    }

    public void PVP_Create_Enemy(DocumentSnapshot documentSnapshot) {
        // Reads each field first in profile form (name, health, damage, current_weapon.name) and
        // falls back to the player_one_* fields of a fight document. Player 2 passes a fight
        // document, so its enemy is player one. The weapon becomes a bare Item carrying only its
        // name.
        enemy_character = new Character();
        try {enemy_character.name = Objects.requireNonNull(documentSnapshot.get("name")).toString();} catch (Exception e) {enemy_character.name = Objects.requireNonNull(documentSnapshot.get("player_one_name")).toString();}
        try {enemy_character.health = ((Number) Objects.requireNonNull(documentSnapshot.get("health"))).intValue();} catch (Exception e) {enemy_character.health = ((Number) Objects.requireNonNull(documentSnapshot.get("player_one_health"))).intValue();}
        try {enemy_character.damage = ((Number) Objects.requireNonNull(documentSnapshot.get("damage"))).intValue();} catch (Exception e) {enemy_character.damage = ((Number) Objects.requireNonNull(documentSnapshot.get("player_one_damage"))).intValue();}
        try {enemy_character.current_weapon = new Item(Objects.requireNonNull(((HashMap) Objects.requireNonNull(documentSnapshot.get("current_weapon"))).get("name")).toString(), null, 0);} catch (Exception e) {enemy_character.current_weapon = new Item(Objects.requireNonNull(documentSnapshot.get("player_one_weapon")).toString(), null, 0);}
    }
    static void saveCharacter() {
        // Copies the current scene and story part into the hero before writing, so the saved
        // profile records the hero's place in the story.
        hero.current_situation = story.current_situation;
        hero.current_part = Story.current_part;
        main_database.collection("servers").document(server_name).collection("players").document(String.valueOf(Objects.requireNonNull(AuthActivity.user.getEmail()).hashCode())).set(hero);
    }

    static void updateFirestoreGlobalActions(String story_part_to_change, String value_of_field_completed) {
        // Marks a global action as done and stores value_of_field_completed in its hero field,
        // using two separate updates. Firestore's update needs the document to exist already.
        main_database.collection("servers").document(server_name)
                .collection("global_actions").document(story_part_to_change)
                .update("status",true);
        main_database.collection("servers").document(server_name)
                .collection("global_actions").document(story_part_to_change)
                .update("hero",value_of_field_completed);
    }

    static void updateFirestoreLocationsPlayers(String situation_to_change, boolean delete) {
        // Builds the exact entry that other players read. arrayUnion adds it only if no equal map
        // is present, and arrayRemove deletes only a map equal in all six fields. So add and
        // remove calls for the same hero must happen while name, level, health, damage, id and
        // fraction are unchanged.
        HashMap<String, Object> player = new HashMap<>();
        player.put("name", hero.name);
        player.put("level", hero.level);
        player.put("health", hero.health);
        player.put("damage", hero.damage);
        player.put("id", hero.id);
        player.put("fraction", hero.fraction);
        if(!delete) main_database.collection("servers").document(server_name)
                .collection("locations").document(hero.location)
                .collection(situation_to_change).document("players")
                .update("players", FieldValue.arrayUnion(player));
        else  main_database.collection("servers").document(server_name)
                .collection("locations").document(hero.location)
                .collection(situation_to_change).document("players")
                .update("players", FieldValue.arrayRemove(player));
    }

    static void loadScreenStart() {
        // Both overlay helpers use views assigned in onCreate, so onCreate must have run first.
        load_screen.setVisibility(View.VISIBLE);
        load_text.animateText("Загрузка данных...");
    }

    static void loadScreenEnd() {
        load_screen.setVisibility(View.GONE);
    }
}
