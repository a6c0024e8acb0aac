/*
 * Runs the title screen: it types the title texts, starts a background animation, and reads a
 * Firestore version document to flag an available update. Each mode button records the choice in
 * the static isLocal, cancels the animation, and moves on to AuthActivity.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class MainActivity extends AppCompatActivity {

    final FirebaseFirestore main_database = FirebaseFirestore.getInstance();

    /**
     * Static, so other classes can reach these views and the chosen mode without a reference to
     * this activity.
     */
    static RelativeLayout center_for_brain_anim;
    static TextView image_text;
    static boolean isLocal;

    TypeWriter imperium;
    TypeWriter phrase;
    TypeWriter version;

    Button button_local_game;
    Button button_server_game;
    MainActivityGifThread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Typeface pxplus_bios = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        imperium = findViewById(R.id.imperium);
        imperium.setTypeface(pxplus_bios);
        imperium.animateText("Imperium");
        phrase = findViewById(R.id.phrase);
        phrase.setTypeface(pxplus_bios);
        phrase.animateText("Утопия недостижима");
        image_text = findViewById(R.id.image_text);
        image_text.setTypeface(pxplus_bios);
        center_for_brain_anim = findViewById(R.id.center_for_brain_anim);

        // Runs the title animation in the background. Both mode buttons cancel it before leaving,
        // and onDestroy cancels it when the screen is left otherwise, e.g. with Back.
        thread = new MainActivityGifThread();
        thread.execute();

        version = findViewById(R.id.version);
        version.setTypeface(pxplus_bios);
        final String app_version = "Alpha 0.1.2";
        version.animateText(app_version);

        button_server_game = findViewById(R.id.button_server_game);
        button_server_game.setText("< Играть на сервере >");
        button_server_game.setTypeface(pxplus_bios);

        button_local_game = findViewById(R.id.button_local_game);
        button_local_game.setText("< Играть по LAN >");
        button_local_game.setTypeface(pxplus_bios);

        // Show an update notice when the stored version differs from this build
        main_database
                .collection("version")
                .document("version")
                .get()
                .addOnCompleteListener(task -> {
                    // getResult() throws on a failed read, e.g. a first start without network
                    DocumentSnapshot document_version = task.isSuccessful() ? task.getResult() : null;
                    if (document_version != null && document_version.exists()) {
                        // The view may still be typing, so the comparison uses the version itself.
                        if (!app_version.equals(document_version.get("version"))) {
                            version.animateText(app_version + " | доступно обновление");
                        }
                    }
                });

        button_local_game.setOnClickListener(v -> {
            isLocal = true;
            thread.cancel(false);
            // Calling finish() before startActivity still lets AuthActivity start. It drops the
            // title screen from the back stack, so Back from there does not return here.
            finish();
            startActivity(new Intent(this, AuthActivity.class));
        });
        button_server_game.setOnClickListener(v -> {
            isLocal = false;
            thread.cancel(false);
            finish();
            startActivity(new Intent(this, AuthActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a task that a button has already cancelled just returns false, so calling it
        // again here changes nothing.
        thread.cancel(false);
    }

}
