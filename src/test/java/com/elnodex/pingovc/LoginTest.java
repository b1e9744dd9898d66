package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.login.firebase.SMSFirebaseLoginActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void signsInWithThePhoneCodeAndOpensMain() throws Exception {
        Activity splash = launch();
        assertFalse(PreferenceStore.Companion.isLoggedIn(splash));
        Intent request = shadowOf(splash).peekNextStartedActivity();
        Activity login = next(splash);
        assertTrue(login instanceof SMSFirebaseLoginActivity);

        enterCode(login, sendCode(login, "901234567"));
        assertTrue(login.isFinishing());

        answer(splash, request, login);
        assertTrue(PreferenceStore.Companion.isLoggedIn(splash));
        assertEquals("u1", PreferenceStore.Companion.getUserId(splash));
        assertTrue(next(splash) instanceof MainActivity);
    }
}
