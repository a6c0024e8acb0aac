/*
 * Drives the sign-in screen through its three text fields and two buttons, and checks where each
 * submission leads. Every test starts from a freshly built AuthActivity with the static user and
 * nickname cleared, so any result seen afterwards comes from that test's own submission. Accounts
 * are made straight through FirebaseAuth before signing in. After each click the test reads the
 * header text, the next started activity and the static user.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthTest extends GameTest {
    private AuthActivity auth;

    @Before
    public void openSignIn() {
        // Both are static, so they are cleared before the activity is built; otherwise a previous
        // test's sign-in would leak into the null checks below.
        AuthActivity.user = null;
        AuthActivity.nickname = null;
        auth = Robolectric.setupActivity(AuthActivity.class);
    }

    @Test
    public void signInOpensServerList() {
        String email = register("secret1");
        submit(R.id.btn_sign_in, email, "secret1", "Neo");

        // A successful sign-in starts the server list and finishes this screen. It leaves the
        // signed-in user, the typed nickname and the screen's hero in the statics that later
        // screens read.
        assertEquals(ServersListActivity.class.getName(), nextScreen());
        assertTrue(auth.isFinishing());
        assertEquals(email, AuthActivity.user.getEmail());
        assertEquals("Neo", AuthActivity.nickname);
        assertSame(auth.hero, StoryGame.hero);
    }

    @Test
    public void signInForLanPlayOpensLanScreen() {
        // Set before the click, this switches the destination from the server list to the LAN
        // connect screen, while the signed-in statics end up the same as for server play.
        MainActivity.isLocal = true;
        String email = register("secret1");
        submit(R.id.btn_sign_in, email, "secret1", "Trinity");

        assertEquals(LocalGameConnectActivity.class.getName(), nextScreen());
        assertEquals(email, AuthActivity.user.getEmail());
        assertEquals("Trinity", AuthActivity.nickname);
        assertSame(auth.hero, StoryGame.hero);
    }

    @Test
    public void emptyFieldsShowDataEmpty() {
        String email = register("secret1");
        // Each submission leaves a required field empty: first the email, then the password, then
        // both on the registration button. Each one must show the same header, start no screen and
        // sign no one in.
        submit(R.id.btn_sign_in, "", "secret1", "Neo");
        assertEquals("<NullPointerException: данные пусты>", header());
        submit(R.id.btn_sign_in, email, "", "Neo");
        assertEquals("<NullPointerException: данные пусты>", header());
        submit(R.id.btn_registration, "", "", "Neo");
        assertEquals("<NullPointerException: данные пусты>", header());

        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(AuthActivity.user);
    }

    @Test
    public void wrongPasswordShowsScanError() {
        String email = register("secret1");
        // The account exists, so only the wrong password separates this case from the passing
        // sign-in.
        submit(R.id.btn_sign_in, email, "secret2", "Neo");

        assertEquals("<Ошибка нейросканирования>", header());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(AuthActivity.user);
    }

    @Test
    public void registrationSignsInAndOpensServerList() {
        // This address was never registered, so the registration button must create the account
        // itself before the server list opens.
        String email = unique("new") + "@imperium.test";
        submit(R.id.btn_registration, email, "secret1", "Morpheus");

        assertEquals(ServersListActivity.class.getName(), nextScreen());
        assertEquals(email, AuthActivity.user.getEmail());
        assertEquals("Morpheus", AuthActivity.nickname);
        assertSame(auth.hero, StoryGame.hero);
    }

    @Test
    public void registrationWithTakenEmailShowsDataCorrupted() {
        String email = register("secret1");
        // The address is already taken by register, so a second registration with it is refused
        // with no sign-in and no screen change.
        submit(R.id.btn_registration, email, "other1", "Smith");

        assertEquals("<Данные повреждены>", header());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(AuthActivity.user);
    }

    /**
     * unique gives each call its own address, so accounts from earlier tests never collide with
     * this one.
     */
    private static String register(String password) {
        String email = unique("account") + "@imperium.test";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        return email;
    }

    /** Types into the three fields and taps the button, letting the answer and the header typing finish. */
    private void submit(int button, String email, String password, String nickname) {
        ((EditText) auth.findViewById(R.id.et_email)).setText(email);
        ((EditText) auth.findViewById(R.id.et_password)).setText(password);
        ((EditText) auth.findViewById(R.id.et_nickname)).setText(nickname);
        auth.findViewById(button).performClick();
        settle();
    }

    private String header() {
        return ((TextView) auth.findViewById(R.id.auth_header)).getText().toString();
    }

    /**
     * Returns the class name of the activity the screen started. It throws when nothing was
     * started, so it is only used where a screen change is expected.
     */
    private String nextScreen() {
        Intent next = shadowOf(auth).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
