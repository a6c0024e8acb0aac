/*
 * Creates a new game world in Firestore by copying a template stored under EmptyServer/server into
 * servers/<name>, then adding the name to the servers_list document. The create button first reads
 * servers_list and calls CreateServer only if the name is not already listed. CreateServer starts
 * five independent reads: chat, global_actions, players, fractions and locations. Each read writes
 * its copies as it completes. The name is added to the world list from the locations branch, and
 * no step waits for the other writes to finish first.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class CreateServerActivity extends AppCompatActivity {
    TypeWriter header;
    Button button_exit;
    Button button_create_server;
    EditText server_name;
    /**
     * This activity gets its own Firestore reference instead of sharing another class's static
     * one.
     */
    final FirebaseFirestore main_database = FirebaseFirestore.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_server);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        header = findViewById(R.id.create_server_header);
        header.setTypeface(myFont);
        header.animateText("Терминал создания миров");
        server_name = findViewById(R.id.create_server_name);
        server_name.setTypeface(myFont);
        button_exit = findViewById(R.id.button_exit);
        button_exit.setText("< Вернуться к выбору мира >");
        button_exit.setTypeface(myFont);
        button_exit.setOnClickListener(v -> {
            // finish() only schedules the close, so the list screen still starts after it.
            finish();
            startActivity(new Intent(this, ServersListActivity.class));
        });
        button_create_server = findViewById(R.id.button_create);
        button_create_server.setText("< Создать сервер >");
        button_create_server.setTypeface(myFont);
        button_create_server.setOnClickListener(v -> {
            // The name is taken as typed, with no trimming, so a trailing space makes a different
            // world name.
            String name = server_name.getText().toString();
            // A name already in the world list is refused, since CreateServer's copies would
            // replace that world's chat, players, fractions and locations.
            main_database.collection("servers").document("servers_list").get().addOnSuccessListener(list -> {
                // A missing "list" field counts as no conflict. contains is an exact,
                // case-sensitive match.
                if (list.get("list") != null && ((ArrayList<String>) list.get("list")).contains(name)) {
                    header.animateText("< Мир уже существует >");
                } else {
                    CreateServer(name);
                }
            });
            // Runs at once, before the async check answers, so this text shows first and may then
            // be replaced by the "exists" message.
            header.animateText("< Создание сервера... >");
        });
    }

    void CreateServer(String name){
        // An empty name, or one with a slash, would produce an invalid document path
        if(name.equals("") || name.contains("/")) {
            // Returns silently, so the header keeps its "creating" text.
            return;
        }
        // The five template reads below run independently, with no ordering between them. set()
        // replaces any documents already stored under this name, so the create button first
        // checks the world list.
        main_database.collection("EmptyServer").document("server").collection("chat").document("chat").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot new_chat = task.getResult();
                // getData() is null when the template chat document does not exist, and
                // requireNonNull then throws inside this listener.
                if (new_chat != null) {
                    main_database.collection("servers").document(name).collection("chat").document("chat").set(Objects.requireNonNull(new_chat.getData()));
                }
            }
        });
        main_database.collection("EmptyServer").document("server").collection("global_actions").get().addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                // Each template document is copied under the same document ID.
                for(QueryDocumentSnapshot global_action : Objects.requireNonNull(task.getResult())){
                    main_database.collection("servers").document(name).collection("global_actions").document(global_action.getId()).set(global_action.getData());
                }
            }
        });
        main_database.collection("EmptyServer").document("server").collection("players").get().addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                for(QueryDocumentSnapshot player : Objects.requireNonNull(task.getResult())){
                    main_database.collection("servers").document(name).collection("players").document(player.getId()).set(player.getData());
                }
            }
        });
        main_database.collection("EmptyServer").document("server").collection("fractions").get().addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                for(QueryDocumentSnapshot fraction : Objects.requireNonNull(task.getResult())){
                    main_database.collection("servers").document(name).collection("fractions").document(fraction.getId()).set(fraction.getData());
                }
            }
        });
        // Locations are not copied as they are. Every scene of every listed location gets fresh,
        // empty "fights" and "players" documents.
        main_database.collection("EmptyServer").document("server").collection("locations").document("locations_list").get().addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                // These two maps are built once and reused by every write in this callback; each
                // holds an empty list under "fights" or "players".
                ArrayList<String> fights = new ArrayList<>();
                HashMap fights_write = new HashMap();
                fights_write.put("fights", fights);
                ArrayList<String> players = new ArrayList<>();
                HashMap players_write = new HashMap();
                players_write.put("players", players);
                // Each entry names a location document in the template, and the same name is used
                // for the new world's location document.
                ArrayList<String> locations_list = (ArrayList<String>) task.getResult().get("list");
                for(int i = 0; i < locations_list.size(); i++) {
                    // A final copy of i is needed for the inner lambda to capture it.
                    int finalI = i;
                    main_database.collection("EmptyServer").document("server").collection("locations").document(locations_list.get(i)).get().addOnCompleteListener(task_scene -> {
                       if(task_scene.isSuccessful()){
                           // The scene names listed for this location in the template.
                           ArrayList<String> scenes_list = (ArrayList<String>) task_scene.getResult().get("scenes_list");
                           for(int j = 0; j < scenes_list.size(); j++){
                               // Scene names become subcollection names:
                               // servers/<name>/locations/<location>/<scene>/fights.
                               main_database.collection("servers").document(name).collection("locations").document(locations_list.get(finalI)).collection(scenes_list.get(j)).document("fights").set(fights_write);
                               main_database.collection("servers").document(name).collection("locations").document(locations_list.get(finalI)).collection(scenes_list.get(j)).document("players").set(players_write);
                           }
                           // Runs once for each location whose template read succeeds. With 3
                           // locations there are 3 updates, but arrayUnion keeps the name in the
                           // list only once.
                           main_database.collection("servers").document("servers_list").update("list", FieldValue.arrayUnion(name));
                       }
                    });
                }
            }
        });
    }
}
