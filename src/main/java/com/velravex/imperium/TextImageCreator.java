package com.velravex.imperium;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

/**
 * Builds the text picture of a scene or button by name. The ASCII art is not part of this
 * project, so each scene picture is a plain placeholder: one solid block of characters in a
 * colour of its own, taken from the name, so that different pictures tell apart. The four
 * buttons show a word saying what they do. No picture is animated, so anim stays null.
 */
public class TextImageCreator {
    private static final int ROWS = 12;
    private static final int COLUMNS = 24;

    CharSequence image;
    int lines;
    float[] spacing;
    ArrayList<String> anim;

    public void createImage(String name) {
        anim = null;
        spacing = new float[]{0f, 1f};
        String word = buttonWord(name);
        if (word != null) {
            image = word;
            lines = 1;
            return;
        }
        StringBuilder block = new StringBuilder();
        for (int row = 0; row < ROWS; row++) {
            if (row > 0) block.append('\n');
            for (int column = 0; column < COLUMNS; column++) block.append('█');
        }
        SpannableString picture = new SpannableString(block);
        // A bright hue from the name keeps every block readable on the black screen.
        float hue = Math.floorMod(String.valueOf(name).hashCode(), 360);
        picture.setSpan(new ForegroundColorSpan(Color.HSVToColor(new float[]{hue, 0.7f, 1f})),
                0, picture.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        image = picture;
        lines = ROWS;
    }

    private static String buttonWord(String name) {
        switch (String.valueOf(name)) {
            case "codex_button":
                return "Кодекс";
            case "chat_button":
                return "Чат";
            case "pvp_button":
                return "PvP";
            case "eye_button":
                return "Игроки";
            default:
                return null;
        }
    }
}
