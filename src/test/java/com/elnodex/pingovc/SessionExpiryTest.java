/*
 * Checks what happens once the server forgets the signed-in user's token: the next launch shows a
 * ConfirmDialog on main, titled with the expired-token text, and its agree button starts the SMS
 * login.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.login.firebase.SMSFirebaseLoginActivity;

import org.junit.Test;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SessionExpiryTest extends AppTest {

    @Test
    public void aDroppedSessionShowsTheExpiredDialogAndAgreeOpensTheLogin() throws Exception {
        String token = PreferenceStore.Companion.getToken(signIn("901234567"));
        // The session goes away on the server only. The null lookup confirms this before the app
        // is launched again.
        server.dropSession(token);
        assertNull(server.userForToken(token));

        Activity main = next(launch());
        ConfirmDialog dialog = fragment(main, ConfirmDialog.class);
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.msg_expired_token), ((TextView) dialog.requireView().findViewById(ViewIds.tvTitle)).getText().toString());

        dialog.requireView().findViewById(ViewIds.btnAgree).performClick();
        settle();
        // getNextStartedActivity takes the intent main started after the click, which must target
        // the login screen.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(SMSFirebaseLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
