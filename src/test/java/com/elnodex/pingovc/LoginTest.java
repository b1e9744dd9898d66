package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.login.firebase.SMSFirebaseLoginActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;
import com.google.firebase.auth.PhoneAuthProvider;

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

        ((EditText) login.findViewById(ViewIds.edtPhoneNumber)).setText("901234567");
        click(login, ViewIds.btnSend);
        String code = PhoneAuthProvider.lastCodeSentTo("+84901234567");
        int[] boxes = {ViewIds.edtCode1, ViewIds.edtCode2, ViewIds.edtCode3, ViewIds.edtCode4, ViewIds.edtCode5, ViewIds.edtCode6};
        for (int i = 0; i < 6; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        click(login, ViewIds.btnVerify);
        assertTrue(login.isFinishing());

        shadowOf(splash).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        settle();
        assertTrue(PreferenceStore.Companion.isLoggedIn(splash));
        assertEquals("u1", PreferenceStore.Companion.getUserId(splash));
        assertTrue(next(splash) instanceof MainActivity);
    }
}
