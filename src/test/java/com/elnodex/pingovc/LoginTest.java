/*
 * Covers the phone-code sign-in started from the splash screen. A correct code finishes the login
 * screen; once its result is handed back to the splash, the session is stored and Main opens. A
 * wrong code shows the general error and stores nothing. The code screen's terms link opens the
 * terms.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.login.firebase.SMSFirebaseLoginActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;
import com.elnodex.pingovc.view.ui.term.TermAndConditionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void signsInWithThePhoneCodeAndOpensMain() throws Exception {
        Activity splash = launch();
        assertFalse(PreferenceStore.Companion.isLoggedIn(splash));
        // Peeked rather than taken, so next(splash) still gets the login intent, and the request
        // stays available for answer() to reply to.
        Intent request = shadowOf(splash).peekNextStartedActivity();
        Activity login = next(splash);
        assertTrue(login instanceof SMSFirebaseLoginActivity);

        enterCode(login, sendCode(login, "901234567"));
        assertTrue(login.isFinishing());

        // The login's result reaches the splash only through answer(); the stored session and the
        // Main start are checked after it.
        answer(splash, request, login);
        assertTrue(PreferenceStore.Companion.isLoggedIn(splash));
        assertEquals("u1", PreferenceStore.Companion.getUserId(splash));
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void refusesAWrongCodeWithNothingStored() throws Exception {
        Activity splash = launch();
        Activity login = next(splash);
        String code = sendCode(login, "909999999");
        // Any code other than the one sent will do: if the sent code is 000000 the test enters
        // 111111, and otherwise 000000, so the two never match.
        enterCode(login, code.equals("000000") ? "111111" : "000000");

        assertEquals(login.getString(jobz.mainactivity.R.string.error_general), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(PreferenceStore.Companion.isLoggedIn(splash));
        // A failed sign-in must leave the stored user id as an empty string.
        assertEquals("", PreferenceStore.Companion.getUserId(splash));
    }

    @Test
    public void theCodeScreensTermsLinkOpensTheTerms() throws Exception {
        Activity login = next(launch());
        sendCode(login, "909999999");
        click(login, ViewIds.tvTerm);
        assertTrue(next(login) instanceof TermAndConditionActivity);
    }
}
