/*
 * Signs in with a number that has no profile yet. It checks that exactly one profile form is
 * started and that confirming the form empty is refused with the empty-name message. It then
 * checks that a filled form with two desired positions saves to the backend and updates the name
 * in Main's drawer.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnodex.pingovc.view.ui.login.InputProfileInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileFormTest extends AppTest {

    @Test
    public void aNewNumberFillsTheFormOnceAndLandsOnMain() throws Exception {
        // This number differs from the one the other tests use and is expected to have no profile,
        // which is what starts the form.
        Activity main = signIn("912345678");
        List<Intent> forms = new ArrayList<>();
        for (Intent intent : started(main)) {
            if (opens(intent, InputProfileInfoActivity.class)) {
                forms.add(intent);
            }
        }
        // Exactly one form intent: a second start would make the count 2.
        assertEquals(1, forms.size());
        AppCompatActivity form = (AppCompatActivity) open(forms.get(0));

        click(form, R.id.btnConfirm);
        assertEquals(form.getString(R.string.msg_empty_full_name), message(form));
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.edtFullName)).setText("Lan Nguyen");
        ((EditText) form.findViewById(R.id.edtEmail)).setText("lan@example.com");
        // Two taps add two desired positions, stored as dp1 and dp2 in that order.
        click(form, ViewIds.imvAddMore);
        click(form, ViewIds.imvAddMore);
        click(form, R.id.btnConfirm);

        assertTrue(form.isFinishing());
        JsonObject user = user();
        assertEquals("Lan Nguyen", user.getAsJsonObject("profile").get("fullName").getAsString());
        assertEquals("lan@example.com", user.get("email").getAsString());
        assertEquals("[\"dp1\",\"dp2\"]", user.get("desirePositionIds").toString());
        // Main stays open under the form and must show the saved name upper-cased.
        assertFalse(main.isFinishing());
        assertEquals("LAN NGUYEN", ((TextView) main.findViewById(ViewIds.tvName)).getText().toString());
    }
}
