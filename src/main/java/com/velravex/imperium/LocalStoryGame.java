/*
 * Runs one game screen of a text adventure played over the local network: it shows the current
 * scene's text, text-drawn image and choice buttons, and on the hosting device it also runs the
 * game server. Every device talks through one static corpnet Client, and the host also starts a
 * Server whose listener keeps the shared world (players in each scene, fraction flags, global
 * actions) and the saves in the default SharedPreferences. Messages are Hashtables with a "type"
 * key, decoded by dataToHashtable; static helpers send requests, and the client listener applies
 * the replies, posting view changes with runOnUiThread. go and updateStatus advance and redraw the
 * story, while fights between players are set up through the server (crPVP, then stPVP, then uPVP)
 * and drawn by the PVP_ methods.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.google.gson.internal.StringMap;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.corpwar.lib.corpnet.Client;
import net.corpwar.lib.corpnet.DataReceivedListener;
import net.corpwar.lib.corpnet.Message;
import net.corpwar.lib.corpnet.Server;

public class LocalStoryGame extends AppCompatActivity {

    private Button chatSendButton;
    private Button chatExitButton;
    private EditText chatNewMessage;
    private LinearLayout chatLayout;
    private LinearLayout chatHiddenLayout;

    private ScrollView chatScrollView;

    /**
     * Copied from LocalGameConnectActivity in onCreate; true only on the device that also creates
     * the Server.
     */
    static boolean isServer = false;

    /**
     * Shared by every open instance of this screen. Null means no game is running: onCreate then
     * loads the hero and starts networking, and onDestroy sets it back to null when the last game
     * screen closes.
     */
    static Client client = null;
    /** Game screens open: closing the inventory or the codex opens a new one over the last. */
    static int game_screens = 0;

    /**
     * Read by go: while true, a choice advances the story; otherwise the story returns and drop is
     * cleared.
     */
    boolean success = true;

    boolean drop = true;
    /**
     * User id of this player from AuthActivity. It keys the save ("saved" + id) and this hero's
     * record in each scene's player tables on the server.
     */
    static String fireId;
    /**
     * Created only on the host. Its listener works directly on this instance's world and saves
     * fields.
     */
    Server server = null;
    /** The connection of the host's own client, the only one whose bans the server carries out. */
    UUID host_connection = null;
    /**
     * Host-only shared state under three keys: "locations" (location, then scene, then its fights,
     * players and players_uuids tables), "fractions" (name to lost flag) and "global_actions"
     * (action name to GlobalAction).
     */
    Hashtable<String, Hashtable> world = null;
    /**
     * Client-side cache whose "acts" table receives each GlobalAction the server returns for a
     * gSGA request, keyed by action name.
     */
    static Hashtable<String, Hashtable> client_world = null;
    AppCompatTextView chat_button;
    /**
     * Host-only map from "saved" + user id to that hero's JSON, persisted under the "saves"
     * preference on every save message.
     */
    Hashtable<String, String> saves;
    /**
     * Players table of the hero's current scene, as last sent by the server in a locinfo reply,
     * keyed by user id.
     */
    Hashtable players_info = new Hashtable();
    /**
     * Filled by createPlayersList with player name to user id, so that a tapped name can be turned
     * into the id the server's crPVP handler looks up.
     */
    Hashtable players_list = new Hashtable();
    /**
     * Names of the other players in the scene, or name|level|health|fraction lines once PvPChoice
     * rebuilds it; an empty list makes PvPChoice show that nobody is around.
     */
    ArrayList<String> players = new ArrayList<>();
    AppCompatTextView codex_button;
    static Story story = new Story();
    public static Situation current;
    Character enemy_character = new Character();
    /**
     * Scene remembered when a fight starts; the button that PVP_Win shows restores it.
     */
    Situation before_fight_scene = new Situation();
    public static Character hero;
    Typeface tf;
    public static String server_name;
    TypeWriter desc;
    static TypeWriter inventory_button;
    TypeWriter status;
    LocalStoryGameGifThread gif_drawer;
    static RelativeLayout center_for_image;
    static AppCompatTextView text_image;
    LinearLayout layout_for_buttons;
    LinearLayout line;
    AppCompatTextView pvp_eye_button;
    /**
     * Current fight state, null when no fight is running. Each stPVP or uPVP message replaces it
     * as a whole, and PVP_Die and PVP_Win clear it.
     */
    static PVP pvp;
    ListenerRegistration pvpFightListener;

    /**
     * Copies the story position into the hero so that it becomes part of the JSON, then sends the
     * JSON to the server. The server stores it under "saved" + fireUserId and writes both
     * preferences. It needs a connected client.
     */
    static void saveCharacter() {
        hero.current_situation = story.current_situation;
        hero.current_part = Story.current_part;

        Gson gson = new Gson();
        Hashtable message = new Hashtable();

        message.put("type", "save");
        message.put("save", gson.toJson(hero));
        message.put("fireUserId", fireId);
        client.sendReliableDataObject(message);
    }

    /**
     * Sends a uSGA request. The server stores a GlobalAction under action_name whose status is
     * true only when name is exactly "t", with hero_name as its hero. No reply comes back.
     */
    static void updateServerGlobalAction(String action_name, String name, String hero_name) {
        Hashtable message = new Hashtable();
        message.put("type", "uSGA");
        message.put("a", action_name);
        message.put("s", name);
        message.put("h", hero_name);
        client.sendReliableDataObject(message);
    }

    /**
     * Asks for the GlobalAction named action_name. The answer arrives later in the client listener
     * and lands in client_world "acts", so it is not there when this call returns; an unknown
     * action is created on the server with status false.
     */
    static void getServerGlobalAction(String action_name) {
        Hashtable message = new Hashtable();
        message.put("type", "gSGA");
        message.put("a", action_name);
        client.sendReliableDataObject(message);
    }

    /**
     * Reports that the fraction full_name has lost. The server flags it in world "fractions" and
     * broadcasts lF, and every client whose hero belongs to that fraction moves its story on.
     */
    static void updateFraction(String full_name) {
        Hashtable message = new Hashtable();
        message.put("type", "lF");
        message.put("f", full_name);
        client.sendReliableDataObject(message);
    }

    /**
     * Adds this hero to scene loc_name of location hero.location on the server (remove false, r
     * "f") or takes it out (remove true, r "t"). Numbers travel as text, for example level 3 as
     * "3", because the server stores them as strings and crPVP parses them back. The server then
     * sends the scene's tables to every player in it.
     */
    static void updateServerLocationsPlayers(String loc_name, boolean remove) {
        Hashtable message = new Hashtable();
        message.put("type", "locinfo");
        message.put("gloc", hero.location);
        message.put("loc", loc_name);
        message.put("fireUserId", fireId);
        message.put("n", hero.name);
        message.put("l", String.valueOf(hero.level));
        message.put("h", String.valueOf(hero.health));
        message.put("d", String.valueOf(hero.damage));
        message.put("wn", hero.current_weapon.name);
        message.put("f", hero.fraction);
        if (!remove) {
            message.put("r", "f");
            client.sendReliableDataObject(message);
        } else {
            message.put("r", "t");
            client.sendReliableDataObject(message);
        }
    }

    /**
     * Builds the screen and wires the buttons. Only for the first game screen, when client is
     * still null, it loads or creates the hero and starts networking. Screens opened again after
     * the inventory or codex keep the static hero, story and connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Counted here and decremented in onDestroy, so the connection closes only when the last
        // game screen goes away.
        game_screens++;

        tf = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        Typeface tf_text_image = Typeface.createFromAsset(getAssets(), "PxMin.ttf");

        // The three status views only get their typeface here; updateStatus fills in their text.
        status = findViewById(R.id.status_health);
        status.setTypeface(tf);

        status = findViewById(R.id.status_damage);
        status.setTypeface(tf);

        status = findViewById(R.id.status_level);
        status.setTypeface(tf);

        desc = findViewById(R.id.desc);
        desc.setTypeface(tf);

        inventory_button = findViewById(R.id.inventory);
        inventory_button.setTypeface(tf);
        // The inventory runs as its own activity. Hero and scene are handed over in static fields,
        // and onResume takes the hero back from InventoryActivity.hero.
        inventory_button.setOnClickListener(v -> {
            Intent inventory_intent = new Intent(LocalStoryGame.this, InventoryActivity.class);

            InventoryActivity.hero = hero;
            InventoryActivity.current = story.current_situation;
            startActivity(inventory_intent);
        });

        // One TextImageCreator is reused: each createImage call replaces its image before the next
        // button reads it.
        TextImageCreator image_creator;
        image_creator = new TextImageCreator();
        image_creator.createImage("codex_button");

        codex_button = findViewById(R.id.codex_button);
        codex_button.setTypeface(tf);
        codex_button.setText(image_creator.image);
        codex_button.setLineSpacing(1, 2);

        image_creator.createImage("chat_button");

        chat_button = findViewById(R.id.chat_button);
        chat_button.setTypeface(tf);
        chat_button.setText(image_creator.image);
        chat_button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        image_creator.createImage("pvp_button");

        pvp_eye_button = findViewById(R.id.pvp_eye_button);
        pvp_eye_button.setTypeface(tf);
        pvp_eye_button.setText(image_creator.image);
        pvp_eye_button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        pvp_eye_button.setLineSpacing(1, 2);

        center_for_image = findViewById(R.id.center);

        text_image = findViewById(R.id.text_image);
        text_image.setTypeface(tf_text_image);

        // An idle thread, so GetImage and onPause can always call cancel on gif_drawer, even
        // before any animated image has started.
        gif_drawer = new LocalStoryGameGifThread();

        line = findViewById(R.id.layout);
        layout_for_buttons = findViewById(R.id.layout);

        //хидден лейаут чата
        chatHiddenLayout = findViewById(R.id.chatHiddenLayout);

        //скроллвью чата
        chatScrollView = findViewById(R.id.chatscrollview);

        //строка чата
        chatLayout = findViewById(R.id.chat_layout);

        //поле написать сообщение
        chatNewMessage = findViewById(R.id.chat_msg);

        //кнопка "Отправить"
        chatSendButton = findViewById(R.id.chat_send_btn);

        //кнопка закрыть чат
        chatExitButton = findViewById(R.id.chat_exit_btn);

        chatSendButton.setTypeface(tf);
        chatExitButton.setTypeface(tf);

        codex_button.setOnClickListener(view -> {
            Intent codex_intent = new Intent(LocalStoryGame.this, CodexActivity.class);
            startActivity(codex_intent);
        });

        pvp_eye_button.setOnClickListener(view -> {
            PvPChoice();
        });

        // The chat panel is shown here and hidden again by the exit button wired in
        // initializeChat.
        chat_button.setOnClickListener(view -> {
            chatHiddenLayout.setVisibility(LinearLayout.VISIBLE);
        });

        // Must be read before the hero is chosen below: the host makes a fresh hero named after
        // the account nickname, and a joining player takes the one prepared by the connect screen.
        isServer = LocalGameConnectActivity.isServer;
        // a screen opened again on closing the inventory or the codex goes on with the game's hero and scene
        if (client == null && !isServer) {
            hero = LocalGameConnectActivity.completeSave;
            story.current_situation = hero.current_situation;
            Story.current_part = hero.current_part;
        } else if (client == null) {
            hero = new Character(AuthActivity.nickname);
            story.current_situation = hero.current_situation;
            Story.current_part = hero.current_part;
        }

        if (client == null) {
            fireId = AuthActivity.user.getUid();
            // the inventory's hero and scene are those of a game played before: onResume must not take them
            InventoryActivity.current = null;
            initializeMultiplayer();
        }

        // Draws the hero's stats and the current scene's text, image and choices; the host's
        // loaded save has already replaced the hero by this point.
        updateStatus();
    }

    /**
     * Runs on every return to this screen, including when the inventory or codex closes, so it
     * brings the hero, the fight view, the image and the scene presence up to date.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A non-null scene means the inventory was opened during this game, so the hero edited
        // there is taken back and redrawn.
        if (InventoryActivity.current != null) {
            hero = InventoryActivity.hero;
            updateStatus();
        }
        // During a fight with battle_count 1 the inventory stays hidden, although updateStatus has
        // just made it visible.
        if (Story.fighting && InventoryActivity.battle_count == 1) {
            inventory_button.setVisibility(View.GONE);
        }
        // Rebuilds the fight buttons for whichever side has the turn.
        if (pvp != null) {
            if (pvp.player_step.equals(hero.name)) {
                PVP_Update_HeroStep();
            } else {
                PVP_Update_Wait_For_Step();
            }
        }

        // check_past is false to force a redraw, because onPause cancelled the animation thread.
        GetImage(story.current_situation.image, false);
        // Re-announces the hero in a coop scene; onPause took it out.
        if (story.current_situation.coop) {
            updateServerLocationsPlayers(story.current_situation.name, false);
        }
    }

    @Override
    protected void onPause() {
        // Stops the image animation while the screen is hidden and takes the hero out of the coop
        // scene's player list.
        gif_drawer.cancel(false);
        if (story.current_situation.coop) {
            updateServerLocationsPlayers(story.current_situation.name, true);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The hero leaves the scene's player list on every destroy; the counter below decides
        // whether the whole connection closes as well.
        if (story.current_situation.coop) {
            updateServerLocationsPlayers(story.current_situation.name, true);
        }
        // the last game screen is closed: the player has left the game
        if (--game_screens == 0 && !isChangingConfigurations()) {
            // Only the host has a server to stop; on joining devices server is null.
            client.killConnection();
            client = null;
            if (server != null) {
                server.killServer();
            }
        }
        super.onDestroy();
    }

    /**
     * Called once per game. It loads the host's data first, then starts the client, which sends
     * join with hero.name, so the hero must be settled by then. It then wires the chat and, on the
     * host, starts the server.
     */
    private void initializeMultiplayer() {
        Story.isLocal = true;
        // The "acts" table is filled by gSGA replies in the client listener.
        client_world = new Hashtable();
        client_world.put("acts", new Hashtable());
        if (isServer) {
            SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(this);
            Gson gson = new Gson();
            //Если новая игра, то создаем сохранения и мир нулевыми, потом их изменяем и сохраняем
            if (LocalGameConnectActivity.isNewGame) {
                saves = new Hashtable();

                SharedPreferences.Editor editor = myPreference.edit();

                editor.putString("saves", gson.toJson(saves));
                editor.apply();

                initializeWorld();
            } else {
                // For an existing game both tables are read back with Gson. Nested maps in world
                // then come back as Gson StringMap rather than Hashtable, which is why the server
                // handlers try a Hashtable cast first and fall back to StringMap.
                saves = gson.fromJson(myPreference.getString("saves", "n"), new TypeToken<Hashtable<String, String>>() {
                }.getType());
                world = gson.fromJson(myPreference.getString("world", "n"), new TypeToken<Hashtable<String, Hashtable>>() {
                }.getType());

                if (!LocalGameConnectActivity.isNewGame) {
                    // Replaces the hero made in onCreate with the host's own save, looked up by
                    // "saved" + user id. hero.getClass() supplies Character as the target type.
                    hero = gson.fromJson(saves.get("saved" + fireId), hero.getClass());
                    story.current_situation = hero.current_situation;
                    Story.current_part = hero.current_part;
                }
            }
        }
        createClient();
        initializeChat();
        if (isServer) {
            createServer();
        }
    }

    /**
     * Connects to the configured game address and registers the listener that applies the server's
     * messages. View and story changes from the listener are posted with runOnUiThread.
     */
    private void createClient() {
        client = new Client();
        client.setPortAndIp(LocalGameConnectActivity.gamePort, LocalGameConnectActivity.gameIP);
        client.startClient();
        Gson gson = new Gson();
        client.registerClientListerner(new DataReceivedListener() {
            @Override
            public void receivedMessage(Message message) {
                // A payload that cannot be decoded gives an empty table; requireNonNull on its
                // missing type then throws NullPointerException.
                Hashtable data = dataToHashtable(message.getData());

                switch (Objects.requireNonNull(data.get("type")).toString()) {
                    case "cMsg":
                        // The TextView is built here but added on the UI thread. The scroll is
                        // posted 75 ms later, so it runs after the new line has been laid out.
                        final TextView msg = new TextView(LocalStoryGame.this);
                        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        msg.setTextColor(Color.WHITE);
                        msg.setTypeface(tf);
                        msg.setPadding(0, 8, 0, 0);
                        runOnUiThread(() -> {
                            chatLayout.addView(msg);
                            msg.setText(data.get("sndr") + ": " + data.get("msg"));
                            chatScrollView.postDelayed(() -> {
                                chatScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }, 75);
                        });
                        break;
                    // Sent only to the named player when the host uses the ban command; finishing
                    // the screen runs onDestroy.
                    case "ban":
                        client.killConnection();
                        finish();
                        break;
                    // The fight arrives once for each fighter. The a flag ("f" for the one who
                    // asked, "t" for the one challenged), together with whether this hero is
                    // player one, picks the number passed to PVP.
                    case "stPVP":
                        pvp = gson.fromJson(data.get("pvp").toString(), new TypeToken<PVP>() {
                        }.getType());
                        if (Objects.requireNonNull(data.get("a")).toString().equals("t")) {
                            if (pvp.player_one_name.equals(hero.name)) {
                                runOnUiThread(() -> PVP(2));
                            } else {
                                runOnUiThread(() -> PVP(1));
                            }
                        } else {
                            if (pvp.player_one_name.equals(hero.name)) {
                                runOnUiThread(() -> {
                                    PVP(1);
                                });
                            } else {
                                runOnUiThread(() -> {
                                    PVP(2);
                                });
                            }
                        }
                        // continues into the uPVP handling to refresh the fight state
                    case "uPVP":
                        PVP update = gson.fromJson(data.get("pvp").toString(), new TypeToken<PVP>() {
                        }.getType());
                        // the fight's state is read and changed on the UI thread only
                        runOnUiThread(() -> {
                            pvp = update;
                            // Only a value below zero ends the fight. At exactly zero the fight
                            // goes on: for example healths 0 and 12 go to the turn checks.
                            if (pvp.player_one_health < 0 || pvp.player_two_health < 0) {
                                PVP_End();
                            } else if (pvp.player_step.equals(hero.name)) {
                                PVP_Update_HeroStep();
                            } else {
                                PVP_Update_Wait_For_Step();
                            }
                        });

                        break;
                    case "lF":
                        // A broadcast that only clients whose hero belongs to the lost fraction
                        // act on: they rename the current scene to fraction_lose, advance with
                        // go(1) and save.
                        if (data.get("f").toString().equals(hero.fraction)) {
                            runOnUiThread(() -> {
                                story.current_situation.name = "fraction_lose";
                                go(1);
                                saveCharacter();
                            });
                        }
                        break;
                    // Stores the answer to getServerGlobalAction under its action name in
                    // client_world "acts".
                    case "gSGA":
                        GlobalAction global_action = gson.fromJson(data.get("res").toString(), new TypeToken<GlobalAction>() {
                        }.getType());
                        client_world.get("acts").put(data.get("a"), global_action);
                        break;
                    // Replaces the scene's player table and recomputes the names of the other
                    // players; the list stays empty while the hero is alone there.
                    case "locinfo":
                        Hashtable location_info = gson.fromJson(data.get("info").toString(), new TypeToken<Hashtable<String, Hashtable>>() {
                        }.getType());

                        runOnUiThread(() -> {
                            players_info = (Hashtable) location_info.get("players");
                            players = createPlayersList(players_info, false);
                        });
                        break;
                }
            }

            @Override
            public void disconnected(UUID connectionId) {
                // Losing the server connection ends this game screen.
                client.killConnection();
                finish();
            }
        });

        // The join lets the server map hero.name to this connection for bans and for routing fight
        // messages.
        Hashtable new_message = new Hashtable();
        new_message.put("type", "join");
        new_message.put("username", hero.name);
        new_message.put("fireUserId", fireId);

        client.sendReliableDataObject(new_message);
    }

    /**
     * Host only. Binds the server to this device's Wi-Fi address and the configured port, then
     * handles every request against world and saves.
     */
    private void createServer() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = null;
        if (wm != null) {
            // formatIpAddress turns the integer from WifiInfo into dotted form; without a
            // WifiManager, ip stays null.
            ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        }

        server = new Server();
        server.setPortAndIp(LocalGameConnectActivity.gamePort, ip);
        server.setWaitingQue(true);
        server.startServer();

        // Player name to connection UUID, filled by join and used for bans and fight messages. A
        // later join with the same name overwrites the earlier connection.
        Hashtable players_uuids = new Hashtable();

        Gson gson = new Gson();

        SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(this);

        server.registerServerListerner(new DataReceivedListener() {
            @Override
            public void receivedMessage(Message message) {
                Hashtable data = dataToHashtable(message.getData());
                Hashtable reply = new Hashtable();
                switch (Objects.requireNonNull(data.get("type")).toString()) {
                    case "join":
                        players_uuids.put(data.get("username").toString(), message.getConnectionID());
                        // the host's own client joins first, with the host's account
                        if (host_connection == null && fireId.equals(data.get("fireUserId"))) {
                            host_connection = message.getConnectionID();
                        }
                        // The announcement goes out through the host's own client as a normal chat
                        // message (mt "m"), so it comes back into the cMsg case and is relayed to
                        // every client.
                        reply.put("type", "cMsg");
                        reply.put("sndr", "Server");
                        reply.put("msg", "New player connected: " + data.get("username"));
                        reply.put("mt", "m");
                        client.sendReliableDataObject(reply);
                        break;
                    case "cMsg":
                        // Type "m" is relayed to every client. Type "b" bans the player whose name
                        // is in msg, but only when it comes from host_connection. Any other type
                        // is dropped.
                        char msg_type = data.get("mt").toString().charAt(0);
                        if (msg_type == 'm') {
                            server.sendReliableObjectToAllClients(data);
                        } else if (msg_type == 'b' && message.getConnectionID().equals(host_connection)) {
                            reply.put("type", "ban");
                            server.sendReliableObjectToClient(reply, (UUID) players_uuids.get(data.get("msg").toString()));
                        }
                        break;
                    // Stores the save, then writes world with freshly built, empty locations, so
                    // that scene presence is not persisted. The shallow copy keeps the live
                    // locations table, and world points back to it after writing. For example, a
                    // scene listing two players is saved with an empty players table but still
                    // lists both in memory.
                    case "save":
                        SharedPreferences.Editor editor = myPreference.edit();
                        saves.put("saved" + data.get("fireUserId"), data.get("save").toString());
                        Hashtable world_in_play = new Hashtable(world);
                        initializeLocations();
                        editor.putString("world", gson.toJson(world));
                        world = world_in_play;
                        editor.putString("saves", gson.toJson(saves));
                        editor.apply();
                        break;
                    // Hashtable rejects null values, so when this id has no save, put throws
                    // NullPointerException. The reply, which already carries its type, is then
                    // sent with "n" instead.
                    case "load":
                        try {
                            reply.put("type", "load");
                            reply.put("save", saves.get("saved" + data.get("fireUserId")));
                            server.sendReliableObjectToClient(reply, message.getConnectionID());
                        } catch (NullPointerException e) {
                            reply.put("save", "n");
                            server.sendReliableObjectToClient(reply, message.getConnectionID());
                        }
                        break;
                    // Only the string "t" gives status true; anything else records false. The
                    // GlobalAction is stored under the action name and no reply is sent.
                    case "uSGA":
                        GlobalAction g_act = new GlobalAction();
                        if (data.get("s").toString().equals("t")) {
                            g_act.status = true;
                        } else {
                            g_act.status = false;
                        }
                        g_act.hero = data.get("h").toString();
                        ((Hashtable<String, GlobalAction>) world.get("global_actions")).put((String) data.get("a"), g_act);
                        break;
                    // An unknown action is created as GlobalAction(false) and stored, so later
                    // requests get the same entry back. Either way the reply carries the action as
                    // JSON.
                    case "gSGA":
                        reply.put("type", "gSGA");
                        reply.put("a", data.get("a").toString());
                        if (((Hashtable<String, GlobalAction>) world.get("global_actions")).get(data.get("a")) != null) {
                            reply.put("res", gson.toJson(((Hashtable<String, GlobalAction>) world.get("global_actions")).get(data.get("a"))));
                            server.sendReliableObjectToClient(reply, message.getConnectionID());
                        } else {
                            GlobalAction new_global_action = new GlobalAction(false);
                            String gson_global_action = gson.toJson(new_global_action);
                            ((Hashtable<String, GlobalAction>) world.get("global_actions")).put(data.get("a").toString(), new_global_action);
                            reply.put("res", gson_global_action);
                            server.sendReliableObjectToClient(reply, message.getConnectionID());
                        }
                        break;
                    // Builds both fighters from the scene's player records under gl and l, looked
                    // up by user id: hId for the one asking, eId for the target. In a world loaded
                    // from preferences these tables are StringMap, so a ClassCastException on the
                    // Hashtable path switches to StringMap.
                    case "crPVP":
                        String scene = data.get("l").toString();
                        String location = data.get("gl").toString();
                        String hId = data.get("hId").toString();
                        String eId = data.get("eId").toString();
                        Hashtable hero_info = null;
                        Hashtable enemy_info = null;
                        StringMap hero_saved_info = null;
                        StringMap enemy_saved_info = null;
                        try {
                            hero_info = (Hashtable) ((Hashtable) ((Hashtable) world.get("locations").get(location)).get(scene)).get("players");
                            hero_info = (Hashtable) hero_info.get(hId);
                        } catch (ClassCastException e) {
                            hero_info = null;
                            hero_saved_info = (StringMap) ((StringMap) ((StringMap) world.get("locations").get(location)).get(scene)).get("players");
                            hero_saved_info = (StringMap) hero_saved_info.get(hId);
                        }
                        try {
                            enemy_info = (Hashtable) ((Hashtable) ((Hashtable) world.get("locations").get(location)).get(scene)).get("players");
                            enemy_info = (Hashtable) enemy_info.get(eId);
                        } catch (ClassCastException e) {
                            enemy_info = null;
                            enemy_saved_info = (StringMap) ((StringMap) ((StringMap) world.get("locations").get(location)).get(scene)).get("players");
                            enemy_saved_info = (StringMap) enemy_saved_info.get(eId);
                        }
                        Character hero_pvp = null;
                        Character enemy_pvp = null;

                        // Records hold strings, so each number is parsed back, for example health
                        // "40" to 40; a missing record or a non-numeric value throws here.
                        if (enemy_info != null) {
                            enemy_pvp = new Character(enemy_info.get("name").toString());
                            enemy_pvp.health = Integer.parseInt(enemy_info.get("health").toString());
                            enemy_pvp.level = Integer.parseInt(enemy_info.get("level").toString());
                            enemy_pvp.damage = Integer.parseInt(enemy_info.get("damage").toString());
                            enemy_pvp.current_weapon.name = enemy_info.get("wn").toString();
                        } else {
                            enemy_pvp = new Character(enemy_saved_info.get("name").toString());
                            enemy_pvp.health = Integer.parseInt(enemy_saved_info.get("health").toString());
                            enemy_pvp.level = Integer.parseInt(enemy_saved_info.get("level").toString());
                            enemy_pvp.damage = Integer.parseInt(enemy_saved_info.get("damage").toString());
                            enemy_pvp.current_weapon.name = enemy_saved_info.get("wn").toString();
                        }

                        if (hero_info != null) {
                            hero_pvp = new Character(hero_info.get("name").toString());
                            hero_pvp.health = Integer.parseInt(hero_info.get("health").toString());
                            hero_pvp.level = Integer.parseInt(hero_info.get("level").toString());
                            hero_pvp.damage = Integer.parseInt(hero_info.get("damage").toString());
                            hero_pvp.current_weapon.name = hero_info.get("wn").toString();
                        } else {
                            hero_pvp = new Character(hero_saved_info.get("name").toString());
                            hero_pvp.health = Integer.parseInt(hero_saved_info.get("health").toString());
                            hero_pvp.level = Integer.parseInt(hero_saved_info.get("level").toString());
                            hero_pvp.damage = Integer.parseInt(hero_saved_info.get("damage").toString());
                            hero_pvp.current_weapon.name = hero_saved_info.get("wn").toString();
                        }

                        // The one asking becomes player one. Setting player_step to the target
                        // gives the challenged player the first move.
                        PVP pvp = initializePVP(hero_pvp, enemy_pvp);
                        pvp.player_step = enemy_pvp.name;
                        String gson_pvp = gson.toJson(pvp);

                        // The same reply goes to both fighters with only the a flag changed; their
                        // connections are found by the names sent in join.
                        reply.put("type", "stPVP");
                        reply.put("pvp", gson_pvp);
                        reply.put("a", "f");
                        server.sendReliableObjectToClient(reply, (UUID) players_uuids.get(hero_pvp.name));
                        reply.put("a", "t");
                        server.sendReliableObjectToClient(reply, (UUID) players_uuids.get(enemy_pvp.name));
                        break;
                    // Relays the new fight state to both fighters by name, so the sender also
                    // receives its own update.
                    case "uPVP":
                        reply.put("type", "uPVP");
                        reply.put("pvp", data.get("pvp").toString());
                        server.sendReliableObjectToClient(reply, (UUID) players_uuids.get(data.get("p1")));
                        server.sendReliableObjectToClient(reply, (UUID) players_uuids.get(data.get("p2")));
                        break;
                    // Marks the fraction as lost in the world and tells every client.
                    case "lF":
                        world.get("fractions").put(data.get("f"), true);
                        reply.put("type", "lF");
                        reply.put("f", data.get("f"));
                        server.sendReliableObjectToAllClients(reply);
                        break;
                    // With r "f" the hero's record and connection are added to the scene, or
                    // replaced; any other value removes them. Afterwards the whole scene is sent
                    // to the sender and to every other player still registered there.
                    case "locinfo":
                        String remove = data.get("r").toString();
                        String gl_name = data.get("gloc").toString();
                        String l_name = data.get("loc").toString();
                        String hero_id = data.get("fireUserId").toString();
                        String hero_name = data.get("n").toString();
                        String hero_lvl = data.get("l").toString();
                        String hero_hp = data.get("h").toString();
                        String hero_dmg = data.get("d").toString();
                        String hero_wpn = data.get("wn").toString();
                        String hero_fraction = data.get("f").toString();

                        if (remove.equals("f")) {
                            reply = new Hashtable();
                            reply.put("name", hero_name);
                            reply.put("fireUserId", hero_id);
                            reply.put("level", hero_lvl);
                            reply.put("health", hero_hp);
                            reply.put("damage", hero_dmg);
                            reply.put("wn", hero_wpn);
                            reply.put("fraction", hero_fraction);
                            // Both casts are needed because a fresh world holds Hashtable and a
                            // loaded one holds StringMap. Records are keyed by user id, so a
                            // second add for the same id replaces the first.
                            try {
                                ((Hashtable) ((Hashtable) ((Hashtable) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players")).put(hero_id, reply);
                                ((Hashtable) ((Hashtable) ((Hashtable) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players_uuids")).put(hero_id, message.getConnectionID());
                            } catch (ClassCastException e) {
                                ((StringMap) ((StringMap) ((StringMap) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players")).put(hero_id, reply);
                                ((StringMap) ((StringMap) ((StringMap) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players_uuids")).put(hero_id, message.getConnectionID());
                            }
                        } else {
                            try {
                                ((Hashtable) ((Hashtable) ((Hashtable) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players")).remove(hero_id);

                                ((Hashtable) ((Hashtable) ((Hashtable) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players_uuids")).remove(hero_id);
                            } catch (ClassCastException e) {
                                ((StringMap) ((StringMap) ((StringMap) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players")).remove(hero_id);
                                ((StringMap) ((StringMap) ((StringMap) world.get("locations")
                                        .get(gl_name)).get(l_name)).get("players_uuids")).remove(hero_id);
                            }
                        }

                        //распрос всем локации

                        String[] keys_of_players;
                        // Ids still registered in the scene after the change; these are the
                        // players who receive the new scene.
                        try {
                            Set keys = ((Hashtable) ((Hashtable) ((Hashtable) world.get("locations")
                                    .get(gl_name)).get(l_name)).get("players_uuids")).keySet();

                            keys_of_players = (String[]) keys.toArray(new String[keys.size()]);
                        } catch (ClassCastException e) {
                            Set keys = ((StringMap) ((StringMap) ((StringMap) world.get("locations")
                                    .get(gl_name)).get(l_name)).get("players_uuids")).keySet();
                            keys_of_players = (String[]) keys.toArray(new String[keys.size()]);
                        }

                        String gson_loc = "";
                        try {
                            gson_loc = gson.toJson(((Hashtable) world.get("locations").get(gl_name)).get(l_name));
                        } catch (ClassCastException e) {
                            gson_loc = gson.toJson(((StringMap) world.get("locations").get(gl_name)).get(l_name));
                        }
                        // The scene JSON includes its players table, which the client stores as
                        // players_info.
                        reply = new Hashtable();
                        reply.put("type", "locinfo");
                        reply.put("info", gson_loc);
                        server.sendReliableObjectToClient(reply, message.getConnectionID());
                        // The sender already got the reply above, so its own id is skipped; after
                        // a removal it is no longer in the list anyway.
                        for (int i = 0; i < keys_of_players.length; i++) {
                            if (!keys_of_players[i].equals(hero_id)) {
                                try {
                                    server.sendReliableObjectToClient(reply, (UUID) ((Hashtable) ((Hashtable) ((Hashtable) world.get("locations").get(gl_name)).get(l_name)).get("players_uuids")).get(keys_of_players[i]));
                                } catch (ClassCastException e) {
                                    server.sendReliableObjectToClient(reply, (UUID) ((StringMap) ((StringMap) ((StringMap) world.get("locations").get(gl_name)).get(l_name)).get("players_uuids")).get(keys_of_players[i]));
                                }
                            }
                        }

                        break;
                }
            }

            @Override
            public void disconnected(UUID connectionId) {

            }
        });
    }

    /**
     * Fresh host world: empty scene tables, the three fractions all marked not lost, and no global
     * actions. It is only called for a new game, and the save handler persists it.
     */
    private void initializeWorld() {
        world = new Hashtable();

        initializeLocations();

        Hashtable fractions = new Hashtable();
        fractions.put("Орден рассвета", false);
        fractions.put("Порядок", false);
        fractions.put("Революция", false);

        world.put("fractions", fractions);

        world.put("global_actions", new Hashtable());
    }

    /**
     * Replaces world "locations" with new scene tables built by newScene for each listed scene
     * name. The save handler also calls it to write a copy without anyone present.
     */
    private void initializeLocations() {
        Hashtable locations = new Hashtable();
        Hashtable parts = new Hashtable();

        parts.put("exit_fromdistrict", newScene());
        parts.put("primdistrict_higher_floor", newScene());
        parts.put("near_starthome", newScene());
        parts.put("primdistrict_square", newScene());
        parts.put("primdistrict_bridge", newScene());
        parts.put("square", newScene());
        parts.put("end_of_district", newScene());

        locations.put("primdistrict", parts);

        parts.put("central_eden_1", newScene());
        parts.put("central_eden_2", newScene());
        parts.put("central_eden_3", newScene());
        parts.put("central_eden_4", newScene());
        parts.put("central_eden_5", newScene());
        parts.put("north_eden_2_access_level_quest", newScene());
        parts.put("scene_access_level_quest_6_boss_killed", newScene());
        parts.put("south_east_eden_3_mission_documents", newScene());
        parts.put("scene_sigil_documents_quest", newScene());
        parts.put("scene_sigil_documents_quest_2", newScene());
        parts.put("scene_sigil_documents_quest_3", newScene());
        parts.put("scene_sigil_documents_quest_3_boss_killed", newScene());
        parts.put("scene_sigil_documents_quest_4", newScene());
        parts.put("scene_sigil_documents_quest_4_lose", newScene());
        parts.put("scene_sigil_documents_quest_5", newScene());
        parts.put("scene_sigil_documents_quest_6", newScene());
        parts.put("scene_sigil_documents_quest_win", newScene());

        locations.put("central_eden", parts);

        parts.put("north_eden_1", newScene());
        parts.put("north_eden_2", newScene());
        parts.put("north_eden_3", newScene());
        parts.put("north_eden_4", newScene());
        parts.put("north_eden_5", newScene());
        parts.put("central_eden_5_smugglers_quest", newScene());

        locations.put("north_eden", parts);

        parts.put("south_east_eden_1", newScene());
        parts.put("south_east_eden_2", newScene());
        parts.put("south_east_eden_3", newScene());
        parts.put("south_east_eden_4", newScene());
        parts.put("south_east_eden_5", newScene());

        locations.put("south_east_eden", parts);

        parts.put("scene_order_hq_1", newScene());
        parts.put("scene_order_hq_18_floor", newScene());
        parts.put("scene_order_hq_18_floor_quest_giving_start", newScene());
        parts.put("scene_order_hq_2", newScene());
        parts.put("scene_order_hq_highest_floor", newScene());
        parts.put("scene_order_hq_highest_floor_quest_giving_start", newScene());
        parts.put("scene_order_hq_highest_floor_netzach", newScene());

        locations.put("order_hq", parts);

        parts.put("scene_revolution_hq_1", newScene());
        parts.put("scene_revolution_hq_16_floor", newScene());
        parts.put("scene_revolution_hq_16_floor_quest_giving_start", newScene());
        parts.put("scene_revolution_hq_2", newScene());
        parts.put("scene_revolution_hq_highest_floor", newScene());
        parts.put("scene_revolution_hq_highest_floor_quest_giving_start", newScene());


        locations.put("revolution_hq", parts);

        world.put("locations", locations);
    }

    /**
     * Each scene keeps three tables: fights, players (user id to record) and players_uuids (user
     * id to connection).
     */
    private Hashtable newScene() {
        Hashtable scene = new Hashtable();
        scene.put("fights", new Hashtable());
        scene.put("players", new Hashtable());
        scene.put("players_uuids", new Hashtable());
        return scene;
    }

    /**
     * Wires the chat panel; sending goes through the static client, so only the client needs to
     * exist before a tap.
     */
    private void initializeChat() {
        chatExitButton.setClickable(true);
        chatExitButton.setOnClickListener((view) -> {
            chatHiddenLayout.setVisibility(LinearLayout.GONE);
        });

        // Empty text sends nothing but still clears the field. A leading backslash marks a
        // command: text containing \ban becomes a ban request, and any other backslash text is
        // sent as ordinary chat.
        chatSendButton.setOnClickListener((view) -> {
            String msg = chatNewMessage.getText().toString();
            Hashtable new_message = new Hashtable();
            new_message.put("type", "cMsg");
            new_message.put("sndr", hero.name);
            new_message.put("msg", msg);
            if (!msg.equals("")) {
                if (msg.charAt(0) != '\\') {
                    new_message.put("mt", "m");
                    client.sendReliableDataObject(new_message);
                } else if (msg.contains("\\ban")) {
                    new_message.put("mt", "b");
                    // the server looks the banned player up by the text after "\ban "
                    String message = msg.substring(Math.min(5, msg.length()));
                    new_message.put("msg", message);
                    client.sendReliableDataObject(new_message);
                } else {
                    new_message.put("mt", "m");
                    client.sendReliableDataObject(new_message);
                }
            }
            chatNewMessage.setText("");
        });
    }

    /**
     * The first argument becomes player one; crPVP passes the one asking first.
     */
    private PVP initializePVP(Character hero, Character enemy) {
        return new PVP(hero.name, hero.health, hero.damage, hero.current_weapon.name, enemy.name, enemy.health, enemy.damage, enemy.current_weapon.name);
    }

    /**
     * Follows choice button i (story.go receives i + 1), or returns when success is false. It then
     * moves the hero's scene presence on the server and applies the new scene's health change,
     * item and action to the hero.
     */
    private void go(int i) {
        if (success) {
            story.go(i + 1);
        } else {
            drop = false;
            story.returning();
        }

        // The hero leaves the previous coop scene before joining the new one, so a move between
        // two coop scenes updates both lists.
        if (story.past.coop) {
            updateServerLocationsPlayers(story.past.name, true);
        }
        if (story.current_situation.coop) {
            updateServerLocationsPlayers(story.current_situation.name, false);
        }

        // A loss is reduced by armor and a gain is not. For example, health 50 with dHealth -10
        // and armor 3 gives 43, while dHealth +5 gives 55, which is then capped at max_health.
        if (story.current_situation.dHealth >= 0) {
            ((TypeWriter) findViewById(R.id.status_health)).animateInt("==== Здоровье: ", hero.health, hero.health + story.current_situation.dHealth);
            hero.health = hero.health + story.current_situation.dHealth;
        } else {
            ((TypeWriter) findViewById(R.id.status_health)).animateInt("==== Здоровье: ", hero.health, hero.health + story.current_situation.dHealth + hero.armor);
            hero.health = hero.health + story.current_situation.dHealth + hero.armor;
        }

        // The cap also applies when armor exceeds the loss: for example, dHealth -2 with armor 5
        // adds 3.
        if (hero.max_health < hero.health) {
            hero.health = hero.max_health;
        }

        if (story.current_situation.drop_item != null) {
            hero.inventory.add(story.current_situation.drop_item);
        }

        if (story.current_situation.action != null) {
            hero.actions.add(story.current_situation.action);
        }

        // Each new scene starts the inventory's battle count at 0 again.
        InventoryActivity.battle_count = 0;

        updateStatus();
    }

    /**
     * Redraws the status lines, the scene text and image, and one button per choice. It has to run
     * after every change of story.current_situation, because text and buttons are rebuilt from it.
     */
    void updateStatus() {
        ((TypeWriter) findViewById(R.id.status_health)).setText("==== Здоровье: " + hero.health);

        ((TypeWriter) findViewById(R.id.status_damage)).setText("==== Урон оружия: " + hero.damage);

        ((TypeWriter) findViewById(R.id.status_level)).setText("==== Уровень: " + hero.level);

        inventory_button.setVisibility(View.VISIBLE);

        ((TypeWriter) findViewById(R.id.desc)).animateText(story.current_situation.text.get(0));

        // A new listener is set on each call, so the page counter starts at 0 for every scene.
        // Clicks cycle through the pages: with 3 pages they show 1, 2, 0, 1 and so on.
        desc.setOnClickListener(new View.OnClickListener() {
            int text_i = 0;

            @Override
            public void onClick(View v) {

                text_i++;

                if (text_i == story.current_situation.text.size()) {
                    text_i = 0;
                }

                desc.animateText(story.current_situation.text.get(text_i));
            }
        });

        // check_past true keeps a running animation when the new scene uses the previous scene's
        // image.
        GetImage(story.current_situation.image, true);

        center_for_image.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        text_image.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        layout_for_buttons.removeAllViews();

        // A choice whose button cannot be built is skipped, and the rest of the list is still
        // drawn.
        for (int i = 0; i < story.current_situation.vars.size(); i++) {
            try {
                Button ans = new Button(this);
                ans.setText(story.current_situation.vars.get(i));
                ans.setBackgroundColor(Color.BLACK);
                ans.setTextColor(Color.WHITE);
                ans.setTypeface(tf);
                ans.setPadding(0, 0, 0, 0);

                final int index = i;
                ans.setOnClickListener((v) -> {
                    try {
                        // A NullPointerException from go is handled by leaving fight mode and
                        // showing Story.next_scene.
                        go(index);
                    } catch (NullPointerException e) {
                        Story.fighting = false;
                        story.current_situation = Story.next_scene;
                        updateStatus();
                    }
                });
                layout_for_buttons.addView(ans);
            } catch (Exception e) {
                continue;
            }
        }
    }

    /**
     * Turns a scene's player table into display lines and refills players_list with name to user
     * id. A table with a single entry gives an empty list. For example, {a: Ann, b: Bob} with hero
     * Ann gives ["Bob"], or ["Bob|2|30|F"] with w_info.
     */
    public ArrayList<String> createPlayersList(Hashtable<String, StringMap> players, boolean w_info) {
        players_list = new Hashtable();
        ArrayList result = new ArrayList();
        Set<String> keys = players.keySet();
        String[] keys_of_players = keys.toArray(new String[keys.size()]);
        if (keys_of_players.length > 1) {
            for (int i = 0; i < keys_of_players.length; i++) {
                if (w_info) {
                    result.add(players.get(keys_of_players[i]).get("name").toString() + "|" + players.get(keys_of_players[i]).get("level").toString() + "|" + players.get(keys_of_players[i]).get("health").toString() + "|" + players.get(keys_of_players[i]).get("fraction").toString());
                } else {
                    result.add(players.get(keys_of_players[i]).get("name").toString());
                }
                players_list.put(players.get(keys_of_players[i]).get("name"), keys_of_players[i]);
            }
        }

        if (w_info) {
            // With w_info, the hero's own line is removed only if its level, health and fraction
            // match the values the server listed.
            result.remove(hero.name + "|" + hero.level + "|" + hero.health + "|" + hero.fraction);
        } else {
            result.remove(hero.name);
        }

        return result;
    }

    /**
     * Opens the player list in fight_choice and turns the eye button into a close toggle. Closing
     * clears the list, brings back the scene image, and sets the button to open the list again.
     */
    public void PvPChoice() {
        TextImageCreator image_creator;

        text_image.setVisibility(View.GONE);

        image_creator = new TextImageCreator();
        image_creator.createImage("eye_button");

        pvp_eye_button.setText(image_creator.image);
        pvp_eye_button.setOnClickListener(view -> {
            ((LinearLayout) findViewById(R.id.fight_choice)).removeAllViews();
            findViewById(R.id.fight_choice).setVisibility(View.GONE);
            image_creator.createImage("pvp_button");
            pvp_eye_button.setText(image_creator.image);
            text_image.setVisibility(View.VISIBLE);
            pvp_eye_button.setOnClickListener(view1 -> {
                PvPChoice();
            });
        });

        findViewById(R.id.fight_choice).setVisibility(View.VISIBLE);

        // No player list is offered while the scene is named pvp.
        if (!story.current_situation.name.equals("pvp")) {
            if (players != null && players.size() == 0) {
                TypeWriter empty = new TypeWriter(this);
                empty.setBackgroundColor(Color.BLACK);
                empty.setTextColor(Color.WHITE);
                empty.setTypeface(tf);
                empty.setTextSize(12);
                ((LinearLayout) findViewById(R.id.fight_choice)).addView(empty);
                empty.setText("Вокруг никого нет...");
            } else {
                // Two parallel lists from the same table: display lines with stats, and plain
                // names for the players_list lookup. Both follow the same key order, so index i
                // matches in both.
                players = createPlayersList(players_info, true);
                ArrayList players_for_PVP = createPlayersList(players_info, false);
                for (int i = 0; i < players.size(); i++) {
                    Button ans = new Button(this);
                    ans.setText(players.get(i));
                    ans.setBackgroundColor(Color.BLACK);
                    ans.setTextColor(Color.WHITE);
                    ans.setTypeface(tf);
                    ans.setPadding(0, 0, 0, 0);

                    final int index = i;
                    ans.setOnClickListener((v) -> {
                        PVP_Create_Fight((String) players_for_PVP.get(index));
                    });
                    ((LinearLayout) findViewById(R.id.fight_choice)).addView(ans);
                }
            }
        } else {
            TypeWriter fight = new TypeWriter(this);
            fight.setBackgroundColor(Color.BLACK);
            fight.setTextColor(Color.WHITE);
            fight.setTypeface(tf);
            fight.setTextSize(12);
            ((LinearLayout) findViewById(R.id.fight_choice)).addView(fight);
            fight.setText("Идёт сражение! Просмотр игроков не доступен!");
        }
    }

    /**
     * Starts a fight on this screen: it remembers the scene to return to, hides the player list
     * and shows the first state. Player one waits, because the challenged player two moves first.
     */
    public void PVP(int player_number) {
        before_fight_scene = story.current_situation;
        pvp.player_num = player_number;
        ((LinearLayout) findViewById(R.id.fight_choice)).removeAllViews();
        findViewById(R.id.fight_choice).setVisibility(View.GONE);

        TextImageCreator image_creator;
        image_creator = new TextImageCreator();
        image_creator.createImage("eye_button");
        pvp_eye_button.setText(image_creator.image);

        text_image.setVisibility(View.VISIBLE);

        pvp_eye_button.setOnClickListener(view -> {
            PvPChoice();
        });

        if (pvp.player_one_name.equals(hero.name)) {
            PVP_Update_Wait_For_Step();
        } else if (pvp.player_two_name.equals(hero.name)) {
            PVP_Update_HeroStep();
        }
    }

    /**
     * Shows this hero's step scene from the fight. updateStatus draws that scene's own choices,
     * and they are then replaced with attack and defend buttons.
     */
    public void PVP_Update_HeroStep() {
        if (pvp.player_one_name.equals(hero.name)) {
            story.current_situation = pvp.step_for_player_one;
        } else if (pvp.player_two_name.equals(hero.name)) {
            story.current_situation = pvp.step_for_player_two;
        }
        updateStatus();
        layout_for_buttons.removeAllViews();
        Button atk = new Button(this);
        atk.setText("Атаковать");
        atk.setBackgroundColor(Color.BLACK);
        atk.setTextColor(Color.WHITE);
        atk.setTypeface(tf);
        atk.setPadding(0, 0, 0, 0);
        atk.setClickable(true);
        atk.setOnClickListener(view -> {
            PVP_Button_Click(true);
        });
        layout_for_buttons.addView(atk);

        Button def = new Button(this);
        def.setText("Защищаться");
        def.setBackgroundColor(Color.BLACK);
        def.setTextColor(Color.WHITE);
        def.setTypeface(tf);
        def.setPadding(0, 0, 0, 0);
        def.setClickable(true);
        def.setOnClickListener(view -> {
            PVP_Button_Click(false);
        });
        layout_for_buttons.addView(def);
    }

    /**
     * While both healths are zero or above, this hero's step damage is applied, for example 30
     * with dHealth -8 becomes 22, and a waiting button is shown. If either health is below zero,
     * the fight ends instead.
     */
    public void PVP_Update_Wait_For_Step() {
        if (pvp.player_one_health >= 0 && pvp.player_two_health >= 0) {
            if (pvp.player_one_name.equals(hero.name)) {
                hero.health += pvp.step_for_player_one.dHealth;
            } else if (pvp.player_two_name.equals(hero.name)) {
                hero.health += pvp.step_for_player_two.dHealth;
            }
        } else {
            PVP_End();
            return;
        }

        Button wait = new Button(this);
        wait.setText("...");
        wait.setBackgroundColor(Color.BLACK);
        wait.setTextColor(Color.WHITE);
        wait.setTypeface(tf);
        wait.setPadding(0, 0, 0, 0);

        if (pvp.player_one_name.equals(hero.name)) {
            story.current_situation = pvp.step_for_player_one;
        } else if (pvp.player_two_name.equals(hero.name)) {
            story.current_situation = pvp.step_for_player_two;
        }
        updateStatus();
        layout_for_buttons.removeAllViews();
        layout_for_buttons.addView(wait);
    }

    /**
     * Chooses the outcome from which health is below zero and whether this hero is player one: the
     * losing side takes its fight health and dies, the other side wins.
     */
    public void PVP_End() {

        if (pvp.player_one_health < 0) {
            if (pvp.player_one_name.equals(hero.name)) {
                story.current_situation = pvp.step_for_player_one;
                hero.health = pvp.player_one_health;
                PVP_Die();
            } else if (pvp.player_two_name.equals(hero.name)) {
                story.current_situation = pvp.step_for_player_two;
                PVP_Win();
            }
        } else if (pvp.player_two_health < 0) {
            if (pvp.player_one_name.equals(hero.name)) {
                story.current_situation = pvp.step_for_player_one;
                PVP_Win();
            } else if (pvp.player_two_name.equals(hero.name)) {
                story.current_situation = pvp.step_for_player_two;
                hero.health = pvp.player_two_health;
                PVP_Die();
            }
        }

        if (hero.health < 0) {
            PVP_Die();
        }
    }

    /**
     * Clears the fight and leaves one button, which continues with the current scene's first
     * choice through go(0).
     */
    public void PVP_Die() {
        pvp = null;
        Button hero_die = new Button(this);
        hero_die.setText("...");
        hero_die.setBackgroundColor(Color.BLACK);
        hero_die.setTextColor(Color.WHITE);
        hero_die.setTypeface(tf);
        hero_die.setPadding(0, 0, 0, 0);
        hero_die.setOnClickListener(v -> {
            go(0);
        });
        layout_for_buttons.removeAllViews();
        layout_for_buttons.addView(hero_die);
    }

    /**
     * Clears the fight. The button returns to the scene saved in PVP and redraws it.
     */
    public void PVP_Win() {
        pvp = null;
        Button hero_win = new Button(this);
        hero_win.setText("Завершить битву");
        hero_win.setBackgroundColor(Color.BLACK);
        hero_win.setTextColor(Color.WHITE);
        hero_win.setTypeface(tf);
        hero_win.setPadding(0, 0, 0, 0);
        hero_win.setOnClickListener(v -> {
            story.current_situation = before_fight_scene;
            updateStatus();
        });
        updateStatus();

        layout_for_buttons.removeAllViews();
        layout_for_buttons.addView(hero_win);
    }

    /**
     * Plays this hero's turn. PVP computes the attack or the defense, the turn passes to the other
     * fighter, and the hero's health is written into the fight. The state is then sent to the
     * server, which relays it to both players.
     */
    public void PVP_Button_Click(boolean atk) {
        int player;
        if (pvp.player_one_name.equals(hero.name)) {
            player = 1;
        } else {
            player = 2;
        }

        if (atk) {
            pvp.generateAttack(hero, enemy_character, player);
        } else {
            pvp.generateDefense(enemy_character, player);
        }

        if (player == 1) {
            pvp.player_step = pvp.player_two_name;
            pvp.player_one_health = hero.health;
        } else {
            pvp.player_step = pvp.player_one_name;
            pvp.player_two_health = hero.health;
        }

        Gson gson = new Gson();
        String pvp_gson = gson.toJson(pvp);

        Hashtable data = new Hashtable();
        data.put("type", "uPVP");
        data.put("pvp", pvp_gson);
        data.put("gl", hero.location);
        data.put("l", story.current_situation.name);
        data.put("p1", pvp.player_one_name);
        data.put("p2", pvp.player_two_name);
        client.sendReliableDataObject(data);
        // The local view switches to waiting at once; the server's uPVP echo redraws it again.
        PVP_Update_Wait_For_Step();
    }

    /**
     * enemy must be a name present in players_list, as built by createPlayersList; hId is this
     * player's own user id.
     */
    public void PVP_Create_Fight(String enemy) {
        Hashtable data = new Hashtable();
        data.put("type", "crPVP");
        data.put("hId", AuthActivity.user.getUid());
        data.put("eId", players_list.get(enemy).toString());
        data.put("l", story.current_situation.name);
        data.put("gl", hero.location);
        client.sendReliableDataObject(data);
    }

    /**
     * Draws a scene's text image and starts its animation thread when it has frames. The old
     * thread is cancelled first, so only one animation runs.
     */
    public void GetImage(String image_name, boolean check_past) {
        if (check_past) {
            try {
                // The redraw is skipped when the previous scene had the same image. Any failure
                // here, such as a previous scene without an image, is ignored and the old image
                // stays.
                if (story.past == null || !story.past.image.equals(image_name)) {
                    gif_drawer.cancel(false);
                    TextImageCreator image_creator;
                    image_creator = new TextImageCreator();
                    image_creator.createImage(image_name);
                    text_image.setText(image_creator.image);
                    text_image.setMaxLines(image_creator.lines);
                    text_image.setLineSpacing(image_creator.spacing[0], image_creator.spacing[1]);
                    if (image_creator.anim != null) {
                        gif_drawer = new LocalStoryGameGifThread();
                        gif_drawer.execute(image_creator.anim);
                    }
                }
            } catch (Exception e) {

            }
        } else {
            gif_drawer.cancel(false);
            TextImageCreator image_creator;
            image_creator = new TextImageCreator();
            image_creator.createImage(image_name);

            text_image.setText(image_creator.image);
            text_image.setMaxLines(image_creator.lines);
            text_image.setLineSpacing(image_creator.spacing[0], image_creator.spacing[1]);
            if (image_creator.anim != null) {
                gif_drawer = new LocalStoryGameGifThread();
                gif_drawer.execute(image_creator.anim);
            }

            // Only the unchecked path recentres the image; updateStatus centres it after its own
            // call.
            text_image.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Decodes a received payload with Java serialization. resolveClass admits only Hashtable and
     * String, so a payload holding any other class, such as a UUID, throws InvalidClassException;
     * the error is printed and an empty table is returned.
     */
    public static Hashtable<String, String> dataToHashtable(byte[] data) {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(bis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.equals(Hashtable.class.getName()) && !name.equals(String.class.getName())) {
                        throw new InvalidClassException(name, "Unexpected class in message");
                    }
                    return super.resolveClass(desc);
                }
            };
        } catch (IOException e) {
            e.printStackTrace();
        }
        Hashtable<String, String> result = new Hashtable<>();
        try {
            result = (Hashtable) in.readObject();
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
