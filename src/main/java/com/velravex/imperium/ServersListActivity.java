/*
 * Lists the server names stored in the Firestore document servers/servers_list (field "list") as
 * tappable rows, and loads the player's saved hero for a tapped server before opening StoryGame.
 * onCreate styles the views, reads the document once to draw the rows through toList, and
 * registers a snapshot listener that keeps the servers field current. Tapping a row calls Auth,
 * which reads the player's document under that server; if it exists its fields are copied into
 * hero and into static Story and StoryGame state, otherwise a new Character is written and Auth
 * runs again. onDestroy removes the listener.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ServersListActivity extends AppCompatActivity {

    /**
     * Filled by Auth and handed to StoryGame.hero; its null name is replaced by
     * AuthActivity.nickname when loaded.
     */
    public Character hero = new Character(null);
    TextView servers_list_header;
    LinearLayout servers_list_layout;
    ScrollView servers_list_scroll_container;
    RelativeLayout servers_list_container;
    Button exit_button, create_server_button;
    /**
     * Starts empty and is replaced whole by the Firestore "list" array, both on the one-shot read
     * and on each snapshot.
     */
    ArrayList<String> servers = new ArrayList<>();
    /**
     * Kept so onDestroy can detach the snapshot listener registered in onCreate.
     */
    ListenerRegistration servers_listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_servers_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        Typeface bios_font = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");

        servers_list_header = findViewById(R.id.servers_list_header);
        servers_list_header.setTypeface(bios_font);
        servers_list_header.setText("Терминал выбора мира");

        servers_list_container = findViewById(R.id.servers_list_container);

        servers_list_scroll_container = findViewById(R.id.servers_list_scroll_container);
        // post runs the scroll after layout, when the scroll view knows its content height.
        servers_list_scroll_container.post(() -> servers_list_scroll_container.fullScroll(View.FOCUS_DOWN));

        servers_list_layout = findViewById(R.id.servers_list_layout);

        exit_button = findViewById(R.id.servers_list_exit_button);
        exit_button.setTypeface(bios_font);
        exit_button.setText("<-- В главное меню -->");

        create_server_button = findViewById(R.id.servers_list_create_server_button);
        create_server_button.setTypeface(bios_font);
        create_server_button.setText("<-- Создать сервер -->");

        DocumentReference docRef = StoryGame.main_database.collection("servers").document("servers_list");

        // One-shot read that draws the rows; rows are built only when the document exists, and a
        // failed read leaves the screen without rows.
        docRef.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document.exists()) {
                    // The "list" field is taken as an array of server-name strings, each of which
                    // is also a document id under the servers collection.
                    servers = (ArrayList<String>) document.get("list");
                    toList();
                }
            }
        }).addOnFailureListener(exception -> {});

        // Fires with the current state and on every later change, but only replaces the servers
        // field; the rows on screen are not rebuilt here.
        servers_listener = docRef.addSnapshotListener((snapshot, e) -> {
            if (e != null) {
                System.err.println("Listen failed: " + e);
                return;
            }

            if (snapshot != null && snapshot.exists()) {
                servers = (ArrayList<String>) snapshot.get("list");
            }
        });

        // Слушатели

        create_server_button.setOnClickListener(v -> {
            // finish removes this screen, so going back does not return to a list whose listener
            // is gone.
            startActivity(new Intent(this, CreateServerActivity.class));
            finish();
        });

        exit_button.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        servers_listener.remove();
    }

    public void toList(){
        // Clears earlier rows so a repeated call draws the list once instead of appending to it.
        servers_list_layout.removeAllViews();

        // With no servers a single placeholder row is typed out letter by letter instead of the
        // list.
        if (servers.size() == 0){
            TypeWriter placeholder = new TypeWriter(this);
            placeholder.setTypeface(Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf"));
            placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setPadding(0,8,0,0);
            servers_list_layout.addView(placeholder);
            // Started after addView, so the typing is visible as it runs.
            placeholder.animateText("< Сервера не обнаружены >");
        } else {
            for (int i = 0; i<servers.size(); i++) {
                TypeWriter row = new TypeWriter(this);
                row.setTypeface(Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                row.setTextColor(Color.WHITE);
                row.setPadding(0,16,0,16);
                // Rows get their text at once; only the placeholder uses the typing animation.
                row.setText(servers.get(i));
                row.setOnClickListener(v -> {
                    // The server name is read back from the row's text at click time and passed to
                    // Auth.
                    Auth(row.getText().toString());
                });
                servers_list_layout.addView(row);
            }
        }
    }

    /**
     * Looks up servers/<server_name>/players/<id>, where id is the decimal text of the signed-in
     * email's hashCode; a hash of -42, for example, gives the document id "-42". A failed read
     * does nothing.
     */
    void Auth(String server_name){
        AuthActivity.main_database.collection("servers").document(server_name)
                                          .collection("players").document(String.valueOf(Objects.requireNonNull(AuthActivity.user.getEmail()).hashCode()))
                                          .get().addOnCompleteListener(authtask -> {
                                              if (authtask.isSuccessful()){
                                                  Log.i("Task is successful", String.valueOf(true));

                                                  DocumentSnapshot heroInfo = authtask.getResult();
                                                  if (heroInfo.exists()){
                                                      // Numbers are read as Number and narrowed with
                                                      // intValue because Firestore returns integer fields
                                                      // as Long; any missing field throws here through
                                                      // requireNonNull.
                                                      hero.level = ((Number) Objects.requireNonNull(heroInfo.get("level"))).intValue();
                                                      hero.health = ((Number) Objects.requireNonNull(heroInfo.get("health"))).intValue();
                                                      hero.max_health = ((Number) Objects.requireNonNull(heroInfo.get("max_health"))).intValue();
                                                      hero.damage = ((Number) Objects.requireNonNull(heroInfo.get("damage"))).intValue();
                                                      hero.armor = ((Number) Objects.requireNonNull(heroInfo.get("armor"))).intValue();
                                                      hero.strength = ((Number) Objects.requireNonNull(heroInfo.get("strength"))).intValue();
                                                      hero.agility = ((Number) Objects.requireNonNull(heroInfo.get("agility"))).intValue();
                                                      hero.resistance = ((Number) Objects.requireNonNull(heroInfo.get("resistance"))).intValue();
                                                      hero.focus = ((Number) Objects.requireNonNull(heroInfo.get("focus"))).intValue();
                                                      hero.intelligence = ((Number) Objects.requireNonNull(heroInfo.get("intelligence"))).intValue();
                                                      hero.charisma = ((Number) Objects.requireNonNull(heroInfo.get("charisma"))).intValue();
                                                      hero.heroism = ((Number) Objects.requireNonNull(heroInfo.get("heroism"))).intValue();
                                                      hero.location = Objects.requireNonNull(heroInfo.get("location")).toString();
                                                      hero.save_part = Objects.requireNonNull(heroInfo.get("save_part")).toString();
                                                      hero.save_scene = Objects.requireNonNull(heroInfo.get("save_scene")).toString();
                                                      hero.fraction = Objects.requireNonNull(heroInfo.get("fraction")).toString();
                                                      // Story.current_part and StoryGame.story are static,
                                                      // so the loaded position is shared by whatever
                                                      // screen reads them next.
                                                      Story.current_part = Objects.requireNonNull(heroInfo.get("current_part")).toString();
                                                      // current_situation is a map supplying name, text,
                                                      // vars, image, coop and pvp; dHealth, drop_item and
                                                      // action are reset rather than loaded.
                                                      StoryGame.story.current_situation.name = Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_situation"))).get("name")).toString();
                                                      StoryGame.story.current_situation.text = (ArrayList<String>) ((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_situation"))).get("text");
                                                      StoryGame.story.current_situation.vars = (ArrayList<String>) ((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_situation"))).get("vars");
                                                      StoryGame.story.current_situation.dHealth = 0;
                                                      StoryGame.story.current_situation.drop_item = null;
                                                      StoryGame.story.current_situation.image = Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_situation"))).get("image")).toString();
                                                      StoryGame.story.current_situation.action = null;
                                                      StoryGame.story.current_situation.coop = (Boolean) ((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_situation"))).get("coop");
                                                      StoryGame.story.current_situation.pvp = (Boolean) ((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_situation"))).get("pvp");
                                                      // The hero's name comes from the signed-in nickname,
                                                      // not from the stored document.
                                                      hero.name = AuthActivity.nickname;

                                                      // Cleared first so loading again does not stack a
                                                      // second copy of the saved items.
                                                      hero.inventory.clear();
                                                      for (int i = 0; ((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("inventory"))).size() > i; i++){
                                                          // Each entry needs name, type and chars; a bad entry
                                                          // ends the loop there, so if entry 2 of 4 lacks
                                                          // chars the inventory keeps only entries 0 and 1.
                                                          try{
                                                              hero.inventory.add(new Item(Objects.requireNonNull(((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("inventory"))).get(i).get("name")).toString(),
                                                                      Objects.requireNonNull(((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("inventory"))).get(i).get("type")).toString(),
                                                                      ((Number) Objects.requireNonNull(((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("inventory"))).get(i).get("chars"))).intValue()));
                                                          }catch (Exception e){
                                                              break;
                                                          }
                                                      }

                                                      for (int i = 0; ((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("actions"))).size() > i; i++){
                                                          try{
                                                              Action action = new Action(Objects.requireNonNull(((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("actions"))).get(i).get("name")).toString(), Objects.requireNonNull(((ArrayList<HashMap<String, Object>>) Objects.requireNonNull(heroInfo.get("actions"))).get(i).get("description")).toString());
                                                              hero.actions.add(action);
                                                              // The action's name also goes into the static
                                                              // Character.actions_list, which is shared across all
                                                              // characters.
                                                              Character.actions_list.add(action.name);
                                                          }catch (Exception e){
                                                              break;
                                                          }
                                                      }

                                                      // current_armor and current_weapon are maps with the
                                                      // same name, type and chars keys as inventory
                                                      // entries.
                                                      hero.current_armor = new Item(Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_armor"))).get("name")).toString(),
                                                              Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_armor"))).get("type")).toString(),
                                                              ((Number) Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_armor"))).get("chars"))).intValue());

                                                      hero.current_weapon = new Item(Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_weapon"))).get("name")).toString(),
                                                              Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_weapon"))).get("type")).toString(),
                                                              ((Number) Objects.requireNonNull(((HashMap<String, Object>) Objects.requireNonNull(heroInfo.get("current_weapon"))).get("chars"))).intValue());

                                                      // Same email hash that names the player's document,
                                                      // so the hero id matches its document id.
                                                      hero.id = AuthActivity.user.getEmail().hashCode();

                                                      // Handed over through static fields before StoryGame
                                                      // starts, since the Intent carries no extras.
                                                      StoryGame.hero = hero;
                                                      StoryGame.server_name = server_name;

                                                      startActivity(new Intent(this, StoryGame.class));
                                                      finish();
                                                  } else {
                                                      // No saved hero yet: a default Character with the
                                                      // nickname is stored under the same id, and Auth is
                                                      // called again so it goes through the loading branch
                                                      // above.
                                                      AuthActivity.main_database.collection("servers").document(server_name).collection("players").document(String.valueOf(Objects.requireNonNull(AuthActivity.user.getEmail()).hashCode())).set(new Character(AuthActivity.nickname));
                                                      Auth(server_name);
                                                  }
                                              }
                                          });

    }
}
