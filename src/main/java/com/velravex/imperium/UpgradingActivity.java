/*
 * Shows a portrait screen where the player picks one of seven hero characteristics, sees its
 * current value and description in the title and description views, and can spend an upgrade item
 * to raise it by one. The inventory position of that item arrives as the "key" intent extra. Each
 * stat selector installs its own click action on the shared upgrade button. That action changes
 * the matching field on the static InventoryActivity.hero, removes that inventory entry and hides
 * the button. Heroism installs an action that does nothing. The exit button starts
 * InventoryActivity again and finishes this screen.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UpgradingActivity extends AppCompatActivity {
    /**
     * The stat selectors are TextViews with click listeners rather than Button widgets. Their
     * labels come from the layout; only their font is set here.
     */
    TextView header, strength_button, agility_button, resistance_button, focus_button, intelligence_button, charisma_button, heroism_button;
    RelativeLayout strength_layout, agility_layout, resistance_layout, focus_layout, intelligence_layout, charisma_layout, heroism_layout;
    Button upgrading_button, exit_button;
    /**
     * Both views are filled through setText each time a stat is selected, so they always show the
     * most recently chosen stat.
     */
    TypeWriter title, description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrading);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // One Typeface instance is loaded from assets and shared by every text view on the screen.
        // createFromAsset throws if the font file is absent, so onCreate would fail before any
        // view is set up.
        Typeface Font = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        header = findViewById(R.id.upgrading_top);
        header.setTypeface(Font);
        header.setText("Upgrading");

        strength_layout = findViewById(R.id.strength_layout);
        agility_layout = findViewById(R.id.agility_layout);
        resistance_layout = findViewById(R.id.resistance_layout);
        focus_layout = findViewById(R.id.focus_layout);
        intelligence_layout = findViewById(R.id.intelligence_layout);
        charisma_layout = findViewById(R.id.charisma_layout);
        heroism_layout = findViewById(R.id.heroism_layout);

        strength_button = findViewById(R.id.strength_button);
        agility_button = findViewById(R.id.agility_button);
        resistance_button = findViewById(R.id.resistance_button);
        focus_button = findViewById(R.id.focus_button);
        intelligence_button = findViewById(R.id.intelligence_button);
        charisma_button = findViewById(R.id.charisma_button);
        heroism_button = findViewById(R.id.heroism_button);

        strength_button.setTypeface(Font);
        agility_button.setTypeface(Font);
        resistance_button.setTypeface(Font);
        focus_button.setTypeface(Font);
        intelligence_button.setTypeface(Font);
        charisma_button.setTypeface(Font);
        heroism_button.setTypeface(Font);

        title = findViewById(R.id.upgrading_title);
        description = findViewById(R.id.upgrading_description);
        upgrading_button = findViewById(R.id.upgrading_button);

        title.setTypeface(Font);
        description.setTypeface(Font);
        upgrading_button.setTypeface(Font);

        exit_button = findViewById(R.id.upgrading_exit_button);
        exit_button.setTypeface(Font);
        exit_button.setText("<-- Вернуться к игре -->");

        // Read once when the screen is created and captured by every upgrade lambda. If the extra
        // is missing, the default 1 is used, so the entry at position 1 is the one removed.
        int upgrader_index = getIntent().getIntExtra("key", 1);

        strength_button.setOnClickListener(v -> {
            title.setText("Сила | " + InventoryActivity.hero.strength);
            description.setText(
                    "Сила влияет на ваше количество здоровья и урон от простых и мощных атак в ближнем бою. Также позволяет открывать новые пути для прохождения");
            upgrading_button.setText("< Улучшить >");
            // Each selection replaces the upgrade button's listener, so only the last selected
            // stat is raised. For example, tapping strength, then agility, then the upgrade button
            // adds 1 to agility only.
            upgrading_button.setOnClickListener(v1 -> {
                InventoryActivity.hero.strength += 1;
                // The title is rebuilt after the increment so it shows the new value, e.g.
                // strength 3 becomes "Сила | 4".
                title.setText("Сила | " + InventoryActivity.hero.strength);
                // Hiding the button stops the same item from being spent twice on this screen.
                // Selecting another stat only changes the button's text, not its visibility, so
                // the button stays hidden afterwards.
                upgrading_button.setVisibility(View.GONE);
                // The stat is raised before the item is removed, so the hero keeps the bonus even
                // if the removal throws.
                InventoryActivity.hero.inventory.remove(upgrader_index);
            });
        });

        agility_button.setOnClickListener(v -> {
            title.setText("Ловкость | " + InventoryActivity.hero.agility);
            description.setText(
                    "Ловкость влияет на защиту и урон от продвинутых и сложных атак в ближнем бою. Дает шанс онулировать часть урона от атаки противника");
            upgrading_button.setText("< Улучшить >");
            upgrading_button.setOnClickListener(v1 -> {
                InventoryActivity.hero.agility += 1;
                title.setText("Ловкость | " + InventoryActivity.hero.agility);
                upgrading_button.setVisibility(View.GONE);
                InventoryActivity.hero.inventory.remove(upgrader_index);
            });
        });

        resistance_button.setOnClickListener(v -> {
            title.setText("Сопротивляемость | " + InventoryActivity.hero.resistance);
            description.setText(
                    "Сопротивляемость влияет на защиту от особых типов урона. Дает шанс вернуть некоторый процент урона атакующему");
            upgrading_button.setText("< Улучшить >");
            upgrading_button.setOnClickListener(v1 -> {
                InventoryActivity.hero.resistance += 1;
                title.setText("Сопротивляемость | " + InventoryActivity.hero.resistance);
                upgrading_button.setVisibility(View.GONE);
                InventoryActivity.hero.inventory.remove(upgrader_index);
            });
        });

        focus_button.setOnClickListener(v -> {
            title.setText("Концентрация | " + InventoryActivity.hero.focus);
            description.setText(
                    "Концентрация влияет на защиту и урон от огнестрельного оружия. Дает шанс нанести дополнительно некоторый процент урона, также может помочь в дипломатии");
            upgrading_button.setText("< Улучшить >");
            upgrading_button.setOnClickListener(v1 -> {
                InventoryActivity.hero.focus += 1;
                title.setText("Концентрация | " + InventoryActivity.hero.focus);
                upgrading_button.setVisibility(View.GONE);
                InventoryActivity.hero.inventory.remove(upgrader_index);
            });
        });

        intelligence_button.setOnClickListener(v -> {
            title.setText("Интеллект | " + InventoryActivity.hero.intelligence);
            description.setText(
                    "Интеллект влияет на защиту от ментального воздействия. Дает возможность получения новых знаний и предметов, помогает в дипломатии");
            upgrading_button.setText("< Улучшить >");
            upgrading_button.setOnClickListener(v1 -> {
                InventoryActivity.hero.intelligence += 1;
                title.setText("Интеллект | " + InventoryActivity.hero.intelligence);
                upgrading_button.setVisibility(View.GONE);
                InventoryActivity.hero.inventory.remove(upgrader_index);
            });
        });

        charisma_button.setOnClickListener(v -> {
            title.setText("Харизма | " + InventoryActivity.hero.charisma);
            description.setText(
                    "Харизма - полностью небоевая характеристика. Она значительно упрощает процесс дипломатии");
            upgrading_button.setText("< Улучшить >");
            upgrading_button.setOnClickListener(v1 -> {
                InventoryActivity.hero.charisma += 1;
                title.setText("Харизма | " + InventoryActivity.hero.charisma);
                upgrading_button.setVisibility(View.GONE);
                InventoryActivity.hero.inventory.remove(upgrader_index);
            });

        });

        heroism_button.setOnClickListener(v -> {
            title.setText("Героизм | " + InventoryActivity.hero.heroism);
            description.setText(
                    "Герой - это человек, который отдал свою жизнь за что-то большее, чем он сам. Совершите подвиг, чтобы стать героем");
            // Heroism shows its value and description but cannot be raised here.
            upgrading_button.setText("Улучшить невозможно");
            // An empty listener overwrites any upgrade action left from an earlier selection, so
            // pressing the button after choosing heroism spends nothing.
            upgrading_button.setOnClickListener(v1 -> {});
        });

        exit_button.setOnClickListener(v -> {
            exit();
        });
    }

    /**
     * Opens a new InventoryActivity instead of only popping back to it. finish() then drops this
     * screen, so Back from the inventory does not return here.
     */
    void exit() {
        startActivity(new Intent(UpgradingActivity.this, InventoryActivity.class));
        finish();
    }
}
