/*
 * Checks the codex screen built from the hero's learned actions. It shows one row per action in
 * list order, and each row is a LinearLayout whose first child shows the name. Tapping a name adds
 * the description as a second child of that row only, and tapping the description removes it
 * again. The exit button finishes the screen and starts the story screen.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodexTest extends GameTest {

    @Test
    public void codexListsActionsAndShowsAndHidesTheirDescriptions() {
        signIn("Hero");
        StoryGame screen = enterWorld(createWorld());
        // The actions go straight into the hero's list, which the codex reads when it is opened.
        StoryGame.hero.actions.add(new Action("Знание паролей", "Вы знаете коды к замкам"));
        StoryGame.hero.actions.add(new Action("Договор с Сиджилом", "Рискованная афера"));

        screen.findViewById(R.id.codex_button).performClick();
        assertTrue(screen.isFinishing());
        CodexActivity codex = Robolectric.buildActivity(CodexActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        LinearLayout list = codex.findViewById(R.id.codex_layout);
        assertEquals(2, list.getChildCount());
        assertEquals("Знание паролей", name(list, 0).getText().toString());
        assertEquals("Договор с Сиджилом", name(list, 1).getText().toString());

        LinearLayout second = (LinearLayout) list.getChildAt(1);
        name(list, 1).performClick();
        settle();
        // Only the tapped row grows; the first row still holds just its name.
        assertEquals(2, second.getChildCount());
        assertEquals("Рискованная афера", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals(1, ((LinearLayout) list.getChildAt(0)).getChildCount());

        // Tapping the shown description collapses the row back to its name.
        second.getChildAt(1).performClick();
        assertEquals(1, second.getChildCount());

        codex.findViewById(R.id.codex_exit_button).performClick();
        assertTrue(codex.isFinishing());
        Intent back = shadowOf(codex).getNextStartedActivity();
        assertEquals(StoryGame.class.getName(), back.getComponent().getClassName());
    }

    private static TextView name(LinearLayout list, int entry) {
        return (TextView) ((LinearLayout) list.getChildAt(entry)).getChildAt(0);
    }
}
