/*
 * Lists the hero's actions, each as a tappable name that opens its description underneath. The
 * list comes from StoryGame.hero or LocalStoryGame.hero depending on Story.isLocal. The exit
 * button goes back to whichever of those two game screens the same flag selects. Each action gets
 * its own vertical layout holding the name and, while open, the description.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class CodexActivity extends AppCompatActivity{
    Button exit_button;
    LinearLayout main_layout;
    TextView header;
    /**
     * The empty list is replaced in onCreate by a reference to the chosen hero's own list.
     */
    ArrayList<Action> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codex);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        main_layout = findViewById(R.id.codex_layout);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        header = findViewById(R.id.codex_top);
        header.setTypeface(myFont);
        header.setText("Codex");
        exit_button = findViewById(R.id.codex_exit_button);
        exit_button.setTypeface(myFont);
        exit_button.setText("<-- Вернуться к игре -->");
        if(!Story.isLocal) {
            actions = StoryGame.hero.actions;
        }
        else{
            actions = LocalStoryGame.hero.actions;
        }

        // One row is built for each action; an empty list leaves only the header and the exit
        // button.
        for(int i = 0; i < actions.size(); i++){
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TypeWriter name = new TypeWriter(this);
            name.setText(actions.get(i).name);
            name.setTypeface(myFont);
            name.setTextColor(Color.WHITE);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // The description view is created once per action and reused every time it is opened.
            TypeWriter description = new TypeWriter(this);
            description.setTypeface(myFont);
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            description.setTextColor(Color.WHITE);
            description.setPadding(0, 20, 10, 0);
            //Нажатие на action
            int finalI = i;
            name.setOnClickListener(v -> {
                // addView throws if the view already has a parent, so a description that is
                // already open is detached before it is added again.
                if(description.getParent() != null) {
                    ((ViewGroup)description.getParent()).removeView(description);
                }
                // The description is re-animated on every opening.
                description.animateText(actions.get(finalI).description);
                layout.addView(description);
                //Закрытие описания
                description.setOnClickListener(v2 -> {
                    layout.removeView(description);
                    description.setOnClickListener(v3 -> {
                        layout.removeView(description);
                    });
                });
            });
            // The name is added first, so an opened description always appears below it.
            layout.addView(name);
            main_layout.addView(layout);
        }

        exit_button.setOnClickListener(v -> {
            if(!Story.isLocal) {
                startActivity(new Intent(this, StoryGame.class));
            } else {
                startActivity(new Intent(this, LocalStoryGame.class));
            }
            finish();
        });
    }
}
