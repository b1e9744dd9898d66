package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elnodex.pingovc.customview.MessageDialog;
import com.elnodex.pingovc.helper.PreferenceStore;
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
        Activity main = signIn("912345678");
        List<Intent> forms = new ArrayList<>();
        for (Intent intent : StartTest.started(main)) {
            if (intent.getComponent().getClassName().equals(InputProfileInfoActivity.class.getName())) {
                forms.add(intent);
            }
        }
        assertEquals(1, forms.size());
        AppCompatActivity form = (AppCompatActivity) open(forms.get(0));

        click(form, R.id.btnConfirm);
        assertEquals(form.getString(R.string.msg_empty_full_name), lastMessage(form));
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.edtFullName)).setText("Lan Nguyen");
        ((EditText) form.findViewById(R.id.edtEmail)).setText("lan@example.com");
        click(form, ViewIds.imvAddMore);
        click(form, ViewIds.imvAddMore);
        click(form, R.id.btnConfirm);

        assertTrue(form.isFinishing());
        JsonObject user = server.userForToken(PreferenceStore.Companion.getToken(main));
        assertEquals("Lan Nguyen", user.getAsJsonObject("profile").get("fullName").getAsString());
        assertEquals("lan@example.com", user.get("email").getAsString());
        assertEquals("[\"dp1\",\"dp2\"]", user.get("desirePositionIds").toString());
        assertFalse(main.isFinishing());
        assertEquals("LAN NGUYEN", ((TextView) main.findViewById(ViewIds.tvName)).getText().toString());
    }

    private static String lastMessage(AppCompatActivity activity) {
        String message = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                message = ((TextView) fragment.requireView().findViewById(ViewIds.tvMessage)).getText().toString();
            }
        }
        return message;
    }
}
