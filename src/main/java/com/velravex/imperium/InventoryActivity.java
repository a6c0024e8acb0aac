/*
 * Shows the hero's worn armor, worn weapon with an ASCII picture, and one button per inventory
 * item, and lets the player equip, consume or send items to an upgrade screen. onCreate reads the
 * static hero straight away, fills the armor and weapon panels, and builds one button per
 * inventory slot. Each button's listener edits hero's stats and inventory in place and updates the
 * matching views. Closing copies hero and current back into StoryGame or LocalStoryGame, chosen by
 * Story.isLocal, and starts that screen. During a fight the static battle_count makes only the
 * first counted item use return to the story.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InventoryActivity extends AppCompatActivity {

    /**
     * Static, so they outlive any one instance of this screen, including the fresh instance opened
     * by the catch in the click handler. onCreate dereferences hero without a null check, so it
     * must be set before this activity starts.
     */
    static Situation current;
    static Character hero;

    /**
     * Incremented on each item use while Story.fighting is true; being static, its count carries
     * over when this screen is reopened.
     */
    static int battle_count;

    /**
     * Static view references that every onCreate reassigns from the new layout, so they point at
     * the views of the latest instance.
     */
    static TypeWriter armor_name, armor_chars, weapon_name, weapon_chars;
    static TypeWriter armor_text, weapon_text;
    TypeWriter inventory_text;
    TextView weapon_image;
    /**
     * Initial text and size for weapon_image. setTextSize(float) takes sp. setWeaponImage at the
     * end of onCreate replaces the text whenever the worn weapon's name is matched, so these show
     * only for an unmatched name.
     */
    static String image ="";
    static float image_text_size = 1f;

    LinearLayout layout;
    LinearLayout armor;
    LinearLayout weapon;
    RelativeLayout weapon_image_container;

    Button story_button;
    TextView header;

    /**
     * Weapon pictures drawn as text, one row per line, each row ending in \n. They depend on the
     * monospace font to keep their columns aligned. setWeaponImage chooses among them.
     */
    String dagger = "             hMM        \n" +
            "             hMM        \n" +
            "             /oo        \n" +
            "          :NN: `NNs     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          /MM/ `MMy     \n" +
            "          :dd: `ddo     \n" +
            "     .::yyyyyyyyyy+     \n" +
            "     +yy::::::::::.     \n" +
            "      ```````           \n" +
            "     oddddddd:          \n" +
            "     yMMMMMMM/          \n" +
            "     sNNNNNNN:          \n" +
            "     /ooooooo-          \n" +
            "     yMMMMMMM/          \n" +
            "     yMMMMMMM/          \n";
    String wrench = "           ``.``       \n" +
            "        `....:/oo`     \n" +
            "       ...+yo+:-.`     \n" +
            "       ....-.:/+oo`    \n" +
            "        ..--ohhdyo:    \n" +
            "       `-+oyhso++/-    \n" +
            "      ./shys++/::`     \n" +
            "     `/+o++++///-      \n" +
            "     -///+//:-.-`      \n" +
            "     ::+//-`..`..      \n" +
            "     :/+//-.-:./-      \n" +
            "     :/+/+++/:--+`     \n" +
            "     //+/+:.``:-:/     \n" +
            "    `sooo+    --./-    \n" +
            "   -ossso+:.   ---`    \n" +
            "    .sssso/.           \n" +
            "     ssss+.            \n" +
            "     ssss+.            \n" +
            "     ssss+.            \n" +
            "     ssss+`            \n" +
            "     ssss+`            \n" +
            "    `ssss+`            \n" +
            "    `ssss+`            \n" +
            "    `ssss+`            \n" +
            "     ://+/`            \n" +
            "     ----.`            \n" +
            "     .---.             \n" +
            "        `              \n";
    String shock_rapier = "      ```  ```      \n" +
            "     `.+/``/+.`     \n" +
            "     `.o+``+o.`     \n" +
            "     `.+/``/+.`     \n" +
            "      .+/``/+.      \n" +
            "      .+o//o+.      \n" +
            "      .++ss++.      \n" +
            "      `-:ss:-`      \n" +
            "      `-:ss:-`      \n" +
            "      `-:ss:-`      \n" +
            "    ``.-:ss:-.``    \n" +
            "   `.o/-:ss:-/o.`   \n" +
            "     ``-:ss:-``     \n" +
            "    ```-:ss:-```    \n" +
            "  `.:s/-:ss:-/s:.`  \n" +
            "  `.+/.-/yy/-./+.`  \n" +
            "    ```-oddo-```    \n" +
            "   `-+:-+oo+-:+-`   \n" +
            " `-oys-..::..-syo-` \n" +
            "`-ss/---oyyo---/ss-`\n" +
            "``...````::.```...` \n" +
            "      `.-/yo-`      \n" +
            "       .-/yo-`      \n" +
            "        -//--       \n" +
            "        `--`        \n" +
            "        `||`        \n" +
            "        `--`        \n";
    String neutron_disruptor = "            `---`            \n" +
            "          `.-:::-.`          \n" +
            "          -:/+o+/:-          \n" +
            "         ./+++++++/.         \n" +
            "       `.:/+/////+/:.`       \n" +
            "     .--:+ooo+++ooo+:--.     \n" +
            "    `:/++++++///++++++/:`    \n" +
            "    `-://:/++:::++/://:-`    \n" +
            "  .-------:/+++++/:-------.  \n" +
            "  ---````-::+ooo+::-````---  \n" +
            "   `.--:::/++///++/:::--.`   \n" +
            " `.--/++////:::::////++/--.` \n" +
            "`::--::::::://///:::::::--::`\n" +
            "`..``````--:/+++/:--``````..`\n" +
            "       `--::/+++/::--`       \n" +
            "       ``----///----``       \n" +
            "         ::--/+/--::         \n" +
            "         .---///---.         \n" +
            "          ``-///-``          \n" +
            "          ``-:/:-``          \n" +
            "          .-:///:-.          \n" +
            "          .-/+++/-.          \n" +
            "          `.-/+/-.`          \n" +
            "           `-+++-`           \n" +
            "           `-///-`           \n" +
            "           `-+++-`           \n" +
            "           `.+++.`           \n" +
            "           `.oso.`           \n" +
            "           `-+o+-`           \n" +
            "            .///.            \n" +
            "           `-///-`           \n" +
            "           `-+++-`           \n" +
            "            .+o+.            \n" +
            "           `-oso-`           \n" +
            "           `.+++.`           \n" +
            "           `.:/:.`           \n" +
            "           `-/+/-`           \n" +
            "            `sys`            \n";
    /**
     * The leading \n adds an empty row above this picture.
     */
    String gun = "\n" +
            " .--smydm         \n" +
            " +mshm.om         \n" +
            " `-hdm+ym         \n" +
            "    +mohm         \n" +
            "    +m/ymo-       \n" +
            "    +mshm/oh      \n" +
            " .::smddmshm      \n" +
            "osyddmhhdds/      \n" +
            "mdhdmm+sym+       \n" +
            "mo.shm-+ym+       \n" +
            "/oyydm/sdmhoooo   \n" +
            ".+dshm+ymso/:sm   \n" +
            "mhsydmoshmddhdm   \n" +
            "mhsshmsyymhsms:   \n" +
            "ho:/sd+sydhym+    \n" +
            " -omhyosym+ m+    \n" +
            "   :oddysdys:.    \n" +
            "     `-odosyd+.   \n" +
            "    -/hyshysshm   \n" +
            "    +moyd-odyyyy: \n" +
            "    +m:sm---mhymo-\n" +
            "    +m-+yhhhhyyhdm\n" +
            "    .-hhhdddddddo-\n";

    /**
     * Reads hero.current_armor, hero.current_weapon and hero.inventory without null checks, so all
     * three must be set before this activity starts.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Loaded once and shared by every view that uses it, including the item buttons built in
        // the loop below.
        final Typeface pxplus_bios = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        header = findViewById(R.id.inventory_top);
        header.setText("Inventory");
        header.setLineSpacing(1f, 1.1f);
        header.setTypeface(pxplus_bios);

        // getSize fills size with the display's width and height in pixels. Only size.x is used,
        // to size the armor and weapon panels.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        story_button = findViewById(R.id.story_button);
        story_button.setTypeface(pxplus_bios);
        story_button.setTextColor(Color.WHITE);
        story_button.setText("+- Закрыть инвентарь -+");
        // Hands the possibly changed hero and the saved situation back to the story screen that
        // matches Story.isLocal. It then finishes, so this screen is not left on the back stack.
        story_button.setOnClickListener(v -> {

            Intent story;
            if(Story.isLocal==false) {
                System.out.println("isLocal is " + Story.isLocal);
                StoryGame.hero = hero;
                StoryGame.story.current_situation = current;
                story = new Intent(this, StoryGame.class);
            }
            else{
                LocalStoryGame.hero = hero;
                LocalStoryGame.story.current_situation = current;
                story = new Intent(this, LocalStoryGame.class);
            }
            startActivity(story);
            finish();
        });

        {
            armor = findViewById(R.id.armor);
            // 75% of the screen width, e.g. 810 px on a 1080 px wide display.
            armor.getLayoutParams().width = (int) (size.x * 0.75);

            armor_text = findViewById(R.id.armor_text);
            armor_text.setTypeface(pxplus_bios);
            armor_text.animateText("Броня:");

            armor_name = findViewById(R.id.armor_name);
            armor_name.setTypeface(pxplus_bios);
            // The panel shows the worn armor's name and its chars value as the defense figure.
            armor_name.animateText(hero.current_armor.name);

            armor_chars = findViewById(R.id.armor_chars);
            armor_chars.animateText("Защита: " + hero.current_armor.chars);
            armor_chars.setTypeface(pxplus_bios);
        }

        {
            weapon = findViewById(R.id.weapon);
            // 55% of the screen width, e.g. 594 px on a 1080 px wide display.
            weapon.getLayoutParams().width = (int) (size.x * 0.55);

            weapon_text = findViewById(R.id.weapon_text);
            weapon_text.setTypeface(pxplus_bios);
            weapon_text.animateText("Оружие:");

            weapon_name = findViewById(R.id.weapon_name);
            weapon_name.setTypeface(pxplus_bios);
            weapon_name.animateText(hero.current_weapon.name);

            weapon_chars = findViewById(R.id.weapon_chars);
            weapon_chars.animateText("Урон: " + hero.current_weapon.chars);
            weapon_chars.setTypeface(pxplus_bios);

            weapon_image = findViewById(R.id.weapon_image);
            weapon_image.setTypeface(pxplus_bios);
            // Shows the static image at image_text_size until setWeaponImage runs after the item
            // loop.
            weapon_image.setText(image);
            weapon_image.setTextSize(image_text_size);
            weapon_image_container = findViewById(R.id.weapon_img_container);

            // Centers the art's lines inside the view.
            weapon_image.setGravity(Gravity.CENTER);

        }

        inventory_text = findViewById(R.id.inventory_text);
        inventory_text.animateText("Инвентарь:");
        // Only this label uses the PxThick font, which is loaded here separately.
        inventory_text.setTypeface(Typeface.createFromAsset(getAssets(), "PxThick.ttf"));

        // Holds the item buttons. A button's child position in this layout is used as its
        // inventory index.
        layout = findViewById(R.id.layout);

        // Button order follows hero.inventory, and a used-up item takes its button with it, so a
        // button's position is its item's slot.
        for (int i = 0; i < hero.inventory.size(); i++) {

            Button item = new Button(this);
            // Label format is "-+ name | chars". The same format is rebuilt whenever a swap
            // changes the item in this slot.
            item.setText("-+ " + hero.getInventory().get(i).name + " | " + hero.getInventory().get(i).chars);
            item.setBackgroundColor(Color.BLACK);
            item.setTextColor(Color.WHITE);
            item.setTypeface(pxplus_bios);

            item.setOnClickListener(v -> {
                // Looks the slot up at click time instead of capturing i, because removing a used
                // item shifts every later button and slot down by one. With three items, using
                // slot 1 makes the former slot 2 button index 1, matching its new slot.
                int index = layout.indexOfChild(item);

                // Any exception while handling the click, such as a bad index or a null field, is
                // caught below and the screen is rebuilt from the static hero.
                try {
                    if (hero.getInventory().get(index).type.equals("Armor")) {

                        // Removes the old armor's bonus before the swap and adds the new one after
                        // it, so hero.armor holds its other sources plus the worn armor. Armor 15
                        // with worn 5 drops to 10, then rises to 18 after equipping an 8.
                        hero.armor -= hero.current_armor.chars;

                        // The worn armor's name and value are saved before setCurrent_armor
                        // replaces it. If they can't be read, worn_name stays null and the clicked
                        // slot is left as it was.
                        String worn_name = null; int worn_chars = 0;
                        try {
                            worn_name = hero.current_armor.name;
                            worn_chars = hero.current_armor.chars;
                        }
                        catch (Exception e){
                            worn_name = null;
                        }
                        hero.setCurrent_armor(hero.inventory.get(index));
                        armor_name.animateText(hero.current_armor.name);
                        armor_chars.animateText("Защита: " + hero.current_armor.chars);

                        hero.armor += hero.current_armor.chars;

                        // Put the previously worn armor into the clicked slot
                        if(worn_name!=null) {

                            // The slot is overwritten rather than removed, so the button keeps its
                            // position and only its label changes.
                            hero.inventory.set(index, new Item(worn_name, "Armor", worn_chars));
                            item.setText("-+ " + hero.getInventory().get(index).name + " | " + hero.getInventory().get(index).chars);
                        }

                    } else if (hero.inventory.get(index).type.equals("Weapon")) {

                        // Same remove-then-add bookkeeping on hero.damage. Damage 12 with a worn 4
                        // drops to 8, then rises to 15 after equipping a 7.
                        hero.damage -= hero.current_weapon.chars;

                        // Unlike the armor branch, the worn weapon is read without its own try. A
                        // null current_weapon throws here and lands in the outer catch.
                        String worn_name = hero.current_weapon.name; int worn_chars = hero.current_weapon.chars;
                        hero.setCurrent_weapon(hero.inventory.get(index));
                        weapon_name.animateText(hero.current_weapon.name);
                        weapon_chars.animateText("Урон: " + hero.current_weapon.chars);

                        hero.damage += hero.current_weapon.chars;


                        // A weapon with the placeholder name "Слот пуст" is not put back, so the
                        // clicked item leaves the inventory with its button.
                        if(!worn_name.equals("Слот пуст")) {
                            hero.inventory.set(index, new Item(worn_name, "Weapon", worn_chars));
                            item.setText("-+ " + hero.getInventory().get(index).name + " | " + hero.getInventory().get(index).chars);
                        } else {
                            // The slot and its button are removed together, so button positions
                            // and inventory indexes stay aligned.
                            hero.inventory.remove(index);
                            layout.removeView(item);
                        }

                        setWeaponImage(hero.current_weapon.name);

                    } else if(hero.inventory.get(index).type.equals("Heal")){

                        // Heals by the item's chars, capped at max_health. Health 80 with max 100
                        // and a 30 heal gives 110, which is clipped to 100.
                        hero.health += hero.inventory.get(index).chars;
                        if(hero.health > hero.max_health){
                            hero.health = hero.max_health;
                        }
                        // A heal item is used up, so its slot and button go together.
                        hero.inventory.remove(index);
                        layout.removeView(item);

                    } else if(hero.inventory.get(index).type.equals("Upgrader")){

                        Intent intent = new Intent(this, UpgradingActivity.class);
                        // Passes the slot index under the extra "key". Finishing right after drops
                        // this screen from the back stack.
                        intent.putExtra("key",index);
                        startActivity(intent);
                        finish();

                    }
                } catch (Exception e) {
                    // Opens a fresh instance of this screen, which rebuilds every button from the
                    // static hero, so the views match whatever state the failed click left.
                    startActivity(new Intent(this, InventoryActivity.class));
                    finish();
                }

                // While Story.fighting is true, using an item ends the turn. The first use sends
                // the player straight back to the matching story activity, unless the click has
                // already opened the upgrade screen or this one again.
                if(Story.fighting==true)
                    battle_count++;

                // battle_count is incremented before this check, so 1 here means this is the first
                // use counted since the static counter was zero.
                if(Story.fighting==true&&battle_count==1&&!isFinishing()){
                    Intent story;
                    if(Story.isLocal==false) {
                        story = new Intent(this, StoryGame.class);
                    }
                    else {
                        story = new Intent(this, LocalStoryGame.class);
                    }
                    startActivity(story);
                    finish();
                }
            });

            // Buttons are appended in inventory order, so at build time child i is slot i.
            layout.addView(item);

        }
        // Replaces the initial image text with the art for the worn weapon.
        setWeaponImage(hero.current_weapon.name);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Maps a weapon name to its ASCII art. An unmatched name leaves the current text and scale
     * unchanged. Only the three wider pieces narrow the glyphs with setTextScaleX; the other two
     * set it back to 1.
     */
    public void setWeaponImage(String weaponName) {

        int weapon_type = -1;

        // A null weaponName makes this String switch throw NullPointerException. In the item
        // handler that exception is caught and the screen is reopened.
        switch (weaponName) {
            case "Кинжал":
                weapon_type = 0;
                break;
            case "Разводной ключ":
                weapon_type = 1;
                break;
            case "Шоковый пронзатель":
                weapon_type = 2;
                break;
            case "Нейтронный разрушитель":
                weapon_type = 3;
                break;
            case "Винтовка":
                weapon_type = 4;
                break;
        }

        switch (weapon_type) {
            case 0:
                weapon_image.setText(dagger);
                weapon_image.setTextScaleX(1f);
                break;
            case 1:
                weapon_image.setText(wrench);
                weapon_image.setTextScaleX(1f);
                break;
            case 2:
                weapon_image.setText(shock_rapier);
                // Draws each glyph at half its normal width. Every glyph is scaled alike, so the
                // art's columns stay aligned.
                weapon_image.setTextScaleX(0.5f);
                break;
            case 3:
                weapon_image.setText(neutron_disruptor);
                weapon_image.setTextScaleX(0.65f);
                break;
            case 4:
                weapon_image.setText(gun);
                weapon_image.setTextScaleX(0.65f);
                break;
        }
    }

}
