/*
 * Each test signs in, opens one account screen and saves bad input to see the refusal message,
 * then saves good input and checks the success message and the JSON record that held returns for a
 * backend path. Actions go through click and performClick, each followed by settle before anything
 * is read. The ids helper turns a JSON array of records into their "id" strings, so saved
 * positions can be compared as plain lists.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.account.ExpectedPositionActivity;
import com.elnodex.pingovc.view.ui.account.UpdateAccountActivity;
import com.elnodex.pingovc.view.ui.cv.CVInformationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens of the drawer: CV information, expected positions, edit account. */
public class AccountTest extends AppTest {

    @Test
    public void expectedPositionsRefuseADuplicateAndSaveToTheBackend() throws Exception {
        // The expected position screen is reached from the drawer of a freshly signed-in main
        // activity.
        Activity positions = fromDrawer(signIn("901234567"), R.string.expected_position);
        assertTrue(positions instanceof ExpectedPositionActivity);
        RecyclerView rows = positions.findViewById(ViewIds.rvPosition);
        // Three rows must be on screen before any change; row 2 is the one whose add button and
        // spinner the test then drives.
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(2).findViewById(ViewIds.imvAddMore).performClick();
        settle();
        ((Spinner) rows.getChildAt(2).findViewById(ViewIds.spinner)).setSelection(0);
        // settle lets the spinner selection reach the adapter before the save button is pressed.
        settle();
        click(positions, ViewIds.tvRight);
        // Index 0 is refused as a duplicate, so the stored profile must still hold only dp1 and
        // dp2.
        assertEquals(positions.getString(R.string.msg_duplicate_positions), message(positions));
        assertEquals(Arrays.asList("dp1", "dp2"), ids(held("profiles/get-profile").getAsJsonObject().getAsJsonArray("DesirePosition")));

        ((Spinner) rows.getChildAt(2).findViewById(ViewIds.spinner)).setSelection(3);
        // Index 3 is not already chosen, so the next save is expected to go through.
        settle();
        click(positions, ViewIds.tvRight);
        assertEquals(positions.getString(R.string.msg_update_desire_position_success), message(positions));
        // The new id is appended after the existing ones, so order is checked as well as content.
        assertEquals(Arrays.asList("dp1", "dp2", "dp4"), ids(held("profiles/get-profile").getAsJsonObject().getAsJsonArray("DesirePosition")));
    }

    @Test
    public void cvInformationRefusesAnEmptyIntroductionAndSavesWorkRowsAndALanguage() throws Exception {
        Activity main = signIn("901234567");
        Activity cv = fromDrawer(main, R.string.cv_information);
        assertTrue(cv instanceof CVInformationActivity);
        ((EditText) cv.findViewById(ViewIds.edtIntroduceYourSelf)).setText("");
        // With the introduction blank, pressing save shows the empty-introduction message and
        // nothing is sent.
        click(cv, ViewIds.tvRight);
        assertEquals(cv.getString(R.string.msg_empty_introduce_yourself), message(cv));

        ((EditText) cv.findViewById(ViewIds.edtIntroduceYourSelf)).setText("Latte art, and quick at the till.");
        RecyclerView works = cv.findViewById(ViewIds.rcWorkExperience);
        addWork(cv, works, "Sun Bakery", "Cashier");
        addWork(cv, works, "Lotus Hotel", "Receptionist");
        RecyclerView languages = cv.findViewById(ViewIds.rcLanguage);
        // The first language row arrives prefilled with "Intermediate" from the stored CV.
        assertEquals("Intermediate", ((EditText) languages.getChildAt(0).findViewById(ViewIds.edtLevel)).getText().toString());
        // The yes option is chosen before a language row is added.
        click(cv, ViewIds.layoutLanguageYes);
        click(cv, ViewIds.imvAddLanguage);
        ((Spinner) languages.getChildAt(1).findViewById(ViewIds.snLanguage)).setSelection(1);
        ((EditText) languages.getChildAt(1).findViewById(ViewIds.edtLevel)).setText("Beginner");
        // settle lets the spinner choice and typed level reach the row before saving.
        settle();
        click(cv, ViewIds.tvRight);
        assertEquals(cv.getString(R.string.msg_update_cv_success), message(cv));

        JsonObject held = held("cv/detail").getAsJsonObject();
        assertEquals("Latte art, and quick at the till.", held.get("introduce").getAsString());
        assertEquals("cert2", held.get("certificateId").getAsString());
        List<String> companies = new ArrayList<>();
        for (JsonElement work : held.getAsJsonArray("workExperience")) {
            companies.add(work.getAsJsonObject().get("company").getAsString());
        }
        // The existing "Green Leaf Cafe" row stays first and the two new rows follow in the order
        // they were added.
        assertEquals(Arrays.asList("Green Leaf Cafe", "Sun Bakery", "Lotus Hotel"), companies);
        // Spinner index 1 on the second language row is stored as id fl2.
        assertEquals("fl2", held.getAsJsonArray("foreignLanguages").get(1).getAsJsonObject().get("foreignLanguageId").getAsString());

        // Reopening from the same main activity reloads the screen, which must now show three work
        // rows and two language rows.
        Activity again = fromDrawer(main, R.string.cv_information);
        assertEquals("Latte art, and quick at the till.", ((EditText) again.findViewById(ViewIds.edtIntroduceYourSelf)).getText().toString());
        works = again.findViewById(ViewIds.rcWorkExperience);
        assertEquals(3, works.getChildCount());
        assertEquals("Lotus Hotel", ((EditText) works.getChildAt(2).findViewById(ViewIds.edtCompanyName)).getText().toString());
        languages = again.findViewById(ViewIds.rcLanguage);
        assertEquals(2, languages.getChildCount());
        assertEquals("Beginner", ((EditText) languages.getChildAt(1).findViewById(ViewIds.edtLevel)).getText().toString());
    }

    @Test
    public void editAccountRefusesAnEmptyNameAndSavesANewNameAndAvatarThatTheDrawerShows() throws Exception {
        Activity main = signIn("901234567");
        click(main, ViewIds.imvEditAccount);
        Activity account = next(main);
        assertTrue(account instanceof UpdateAccountActivity);
        ((EditText) account.findViewById(ViewIds.edtFullName)).setText("  ");
        // A name of only spaces is refused with the same message as an empty one.
        click(account, ViewIds.tvRight);
        assertEquals(account.getString(R.string.msg_empty_full_name), message(account));

        // The storage and camera permissions are granted first so the photo chooser is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        click(account, ViewIds.tvChangePhoto);
        // Item 1 of the chooser starts a picker activity, whose intent is then read back as pick.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(account).peekNextStartedActivity();
        File photo = new File(account.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG in the cache directory serves as the picked image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the pick intent with RESULT_OK and the file Uri stands in for the user
        // choosing that image.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        ((EditText) account.findViewById(ViewIds.edtFullName)).setText("Tran Lan Anh");
        click(account, ViewIds.tvRight);
        assertEquals(account.getString(R.string.msg_update_success), message(account));

        JsonObject profile = held("profiles/get-profile").getAsJsonObject();
        assertEquals("Tran Lan Anh", profile.get("fullName").getAsString());
        String avatar = profile.get("avatarURL").getAsString();
        // The message argument prints the actual URL on failure; the URL must sit under
        // containers/Profiles/ and must no longer end in "/u1.png".
        assertTrue(avatar, avatar.contains("containers/Profiles/") && !avatar.endsWith("/u1.png"));
        // The drawer on the main activity shows the saved name in upper case.
        assertEquals("TRAN LAN ANH", ((TextView) main.findViewById(ViewIds.tvName)).getText().toString());
        // The stored current profile must carry the same avatar URL as the backend record.
        assertEquals(avatar, PreferenceStore.getCurrentProfile().getAvatarURL());
    }

    /** Adds a work row on the CV screen and fills it, the two dates through the date picker. */
    private static void addWork(Activity cv, RecyclerView works, String company, String position) throws Exception {
        click(cv, ViewIds.imvAddWorkExperience);
        // The row just added is the last child of the list, so it is the one filled in.
        View row = works.getChildAt(works.getChildCount() - 1);
        ((EditText) row.findViewById(ViewIds.edtCompanyName)).setText(company);
        ((EditText) row.findViewById(ViewIds.edtWorkPosition)).setText(position);
        ((EditText) row.findViewById(ViewIds.edtJobDescription)).setText("Weekend shifts.");
        row.findViewById(ViewIds.edtWorkTime).performClick();
        // The loop runs twice, picking month index 2 of each year, which DatePickerDialog counts
        // from zero; each pass reads the latest dialog, so the second pass works on the picker
        // that the first confirmation left open.
        for (int year = 2021; year <= 2022; year++) {
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(year, 2, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
    }

    /**
     * Returns ids in the array's order; a record without an "id" field makes getAsString fail on
     * the null that get returns.
     */
    static List<String> ids(Iterable<JsonElement> records) {
        List<String> ids = new ArrayList<>();
        for (JsonElement record : records) {
            ids.add(record.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }
}
