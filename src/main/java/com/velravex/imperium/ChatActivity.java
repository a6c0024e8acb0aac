/*
 * Shows and posts chat messages for the current server. They are kept as a "messages" array of
 * maps in the Firestore document servers/<server_name>/chat/chat. onCreate does a one-time read
 * and also attaches a snapshot listener, and both feed toMessages, which rebuilds every view from
 * scratch, so the same data arriving twice only redraws it. sendMessage appends with arrayUnion
 * and, when the last list received has more than 20 entries, removes that list's first entry.
 * StoryGame's static server name and hero supply the document path and the sender name, and the
 * listener is detached in onDestroy.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ChatActivity extends AppCompatActivity{
    RelativeLayout chat_container;
    LinearLayout chat_layout;
    TextView chat_header;
    EditText send_field;
    Button send_button;
    Button exit_button;
    ScrollView chat_scroll_container;
    /**
     * Parsed messages; emptied and refilled on every toMessages call.
     */
    ArrayList<Message> messages = new ArrayList<>();
    /**
     * Raw maps from the last Firestore read. sendMessage reads this to decide whether to trim the
     * oldest entry.
     */
    ArrayList<HashMap> messages_hashmaps = new ArrayList<>();
    /**
     * Kept so onDestroy can detach the snapshot listener.
     */
    ListenerRegistration chat_listener;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Typeface myFont = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        chat_header = findViewById(R.id.chat_header);
        chat_header.setTypeface(myFont);
        chat_header.setText("Chat");
        chat_container = findViewById(R.id.chat_container);
        chat_scroll_container = findViewById(R.id.chat_scroll_container);
        // post runs the scroll after layout, because a scroll requested before then would have no
        // measured content to move through; it is queued only here, not after each redraw.
        chat_scroll_container.post(() -> chat_scroll_container.fullScroll(ScrollView.FOCUS_DOWN));
        chat_layout = findViewById(R.id.chat_layout);


        send_field = findViewById(R.id.field_for_send);
        send_field.setTypeface(myFont);
        // Tints the input field's background white; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        send_field.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        send_button = findViewById(R.id.send_button);
        send_button.setTypeface(myFont);
        send_button.setText("<-- Отправить -->");
        exit_button = findViewById(R.id.chat_exit_button);
        exit_button.setTypeface(myFont);
        exit_button.setText("<-- Вернуться к игре -->");
        DocumentReference docRef = StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("chat").document("chat");
        // The snapshot listener below also delivers the current state on attach, so the list can
        // be drawn twice at startup with the same result.
        docRef.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document.exists()) {
                    // Unchecked cast; a document without a "messages" field yields null, which
                    // toMessages shows as no messages.
                    messages_hashmaps = (ArrayList<HashMap>) document.get("messages");
                    toMessages(messages_hashmaps);
                }
            }
        });
        chat_listener = docRef.addSnapshotListener((snapshot, e) -> {
            // On a listen error the views already shown stay as they are.
            if (e != null) {
                System.err.println("Listen failed: " + e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                messages_hashmaps = (ArrayList<HashMap>) snapshot.get("messages");
                toMessages(messages_hashmaps);
            }
        });

        send_button.setOnClickListener(v -> {
            sendMessage(send_field.getText().toString());
        });
        exit_button.setOnClickListener(v -> {
            startActivity(new Intent(this, StoryGame.class));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so snapshots stop arriving after the activity is gone.
        chat_listener.remove();
    }

    public void toMessages(ArrayList<HashMap> messages_hashmaps){
        // Clearing both the views and the list first is what lets every call rebuild from scratch
        // instead of appending duplicates.
        chat_layout.removeAllViews();
        messages.clear();
        Integer new_messages_count = 0;
        // A null list makes size() throw; the exception is swallowed, the count stays 0 and the
        // empty-chat placeholder is shown.
        try {
            new_messages_count = messages_hashmaps.size();
        }catch (Exception e){};
        if(new_messages_count == 0){
            TypeWriter message = new TypeWriter(this);
            Typeface myFont = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
            message.setTypeface(myFont);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            message.setTextColor(Color.WHITE);
            message.setPadding(0, 8, 0, 0);
            chat_layout.addView(message);
            message.animateText("Сообщений нет :(");
        }

        for(int i = 0; i < new_messages_count; i++){
            // requireNonNull throws if an entry lacks "message" or "sender". Any value type is
            // accepted through toString().
            messages.add(new Message(Objects.requireNonNull(messages_hashmaps.get(i).get("message")).toString(), Objects.requireNonNull(messages_hashmaps.get(i).get("sender")).toString()));
        }
        for(int i = 0; i < messages.size(); i++){
            TypeWriter message = new TypeWriter(this);
            Typeface myFont = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
            message.setTypeface(myFont);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            message.setTextColor(Color.WHITE);
            message.setPadding(0, 8, 0, 0);
            chat_layout.addView(message);
            // Messages use setText rather than animateText, so they appear at once; sender "Rex"
            // with message "hi" shows as "Rex: hi".
            message.setText(messages.get(i).sender + ": " + messages.get(i).message);
        }
    }

    public void sendMessage(String send_text){
        HashMap message = new HashMap();
        message.put("message", send_text);
        message.put("sender", StoryGame.hero.name);
        // arrayUnion adds the map only if no equal map is already in the array, so the same text
        // from the same sender is not stored twice while the first copy remains.
        StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("chat").document("chat").update("messages", FieldValue.arrayUnion(message));
        // The check uses the list from the last read, before this send lands. Having seen 21
        // entries, the new message makes 22 and removing the first leaves 21. arrayRemove deletes
        // every element equal to that map, and the two updates are separate writes.
        if(messages_hashmaps != null && messages_hashmaps.size() > 20) {
            StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("chat").document("chat").update("messages", FieldValue.arrayRemove(messages_hashmaps.get(0)));
        }
    }
}
