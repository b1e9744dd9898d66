/*
 * Covers screens reached from the drawer and from job details. The invite screen lists phone
 * contacts served by a content provider registered under the contacts authority, filters them by a
 * typed keyword, and starts an SMS for the tapped contact. The terms screen shows its text, and
 * the bonus screen opens from a job's bonus button. names() reduces the invite list's texts to the
 * contact names.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.view.ui.bonus.BonusActivity;
import com.elnodex.pingovc.view.ui.invitefriend.InviteFriendActivity;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.elnodex.pingovc.view.ui.term.TermAndConditionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's invite and terms items, and the bonus screen that job details link. */
public class InviteFriendTest extends AppTest {

    @Test
    public void inviteListsTheContactsSearchesThemAndStartsTheSms() throws Exception {
        // The provider and the contacts permission are set up before sign-in and before the invite
        // screen opens; PhoneContacts answers every query with the same four rows.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        Activity invite = fromDrawer(signIn("901234567"), R.string.invite_friends);
        assertTrue(invite instanceof InviteFriendActivity);
        // Of the provider's four rows, the one with no number is expected to be left out, leaving
        // three names in order.
        assertEquals(Arrays.asList("Hoa Le", "Nam Vo", "Thu Pham"), names(invite));

        click(invite, ViewIds.imvRight);
        ((EditText) invite.findViewById(ViewIds.edtSearch)).setText("nam");
        settle();
        assertEquals(Arrays.asList("Nam Vo"), names(invite));

        ((RecyclerView) invite.findViewById(ViewIds.recyclerView)).getChildAt(0).findViewById(ViewIds.btnInvite).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS goes to the number of the one contact left after filtering, as an sms: URI on a
        // view intent.
        assertEquals("sms:0912000222", sms.getData().toString());
        // Only the start of the body is checked, so anything appended after the invite message
        // does not break the assertion.
        assertTrue(sms.getStringExtra("sms_body").startsWith(invite.getString(R.string.msg_invite_friend)));
    }

    @Test
    public void termsOpenFromTheDrawerAndBonusFromJobDetails() throws Exception {
        Activity main = signIn("901234567");
        Activity terms = fromDrawer(main, R.string.introduce);
        assertTrue(terms instanceof TermAndConditionActivity);
        assertEquals(terms.getString(R.string.terms_content), ((TextView) terms.findViewById(R.id.tvContent)).getText().toString());

        ((RecyclerView) main.findViewById(ViewIds.rvJobList)).getChildAt(0).performClick();
        Activity job = next(main);
        assertTrue(job instanceof JobDetailsActivity);
        click(job, ViewIds.btnBonus);
        Activity bonus = next(job);
        assertTrue(bonus instanceof BonusActivity);
        assertEquals(bonus.getString(R.string.what_is_bonus), ((TextView) bonus.findViewById(ViewIds.tvTitle)).getText().toString());
    }

    /**
     * Keeps every third text: with nine texts, indices 0, 3 and 6 are kept. Each row is therefore
     * assumed to yield three texts with the contact name first. If a row's layout gains or loses a
     * text, the wrong entries are picked.
     */
    private static List<String> names(Activity invite) {
        List<String> texts = texts(invite.findViewById(ViewIds.recyclerView));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            if (i % 3 == 0) {
                names.add(texts.get(i));
            }
        }
        return names;
    }

    /** The phone's contacts: the contacts provider answering the phone-number query, sorted by name. */
    public static final class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            cursor.addRow(new Object[]{"Hoa Le", "0912000111"});
            cursor.addRow(new Object[]{"Lan Tran", null}); // a row with no number
            cursor.addRow(new Object[]{"Nam Vo", "0912000222"});
            cursor.addRow(new Object[]{"Thu Pham", "0912000333"});
            return cursor;
        }

        /**
         * Only query returns data; the type, insert, delete and update methods answer null or
         * zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
