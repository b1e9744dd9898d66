/*
 * Lists the device's phone contacts so the user can pick friends to invite, and filters them by
 * search text. refreshContacts reads the phone rows through the content resolver into
 * contactFilter and hands the filter's contacts to contactAdapter for display. The search box gets
 * a SearchTextWatcher. postSearch schedules SearchRunnable, which replaces the adapter's items
 * with the filter's matches for the box's text. Contacts are read only when PermissionHelper
 * reports the permission as available. The read is retried when a permission is granted, or when a
 * launched screen returns with this activity's request code.
 */
package com.elnodex.pingovc.view.ui.invitefriend;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.helper.PermissionHelper;
import com.elnodex.pingovc.adapter.InviteFriendAdapter;
import com.elnodex.pingovc.model.PhoneContactModel;
import com.elnodex.pingovc.view.ui.BaseActivity;
import com.elnodex.pingovc.viewmodel.PhoneContactSearch;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;

import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendActivity extends BaseActivity {

    private HashMap viewCache;
    /**
     * Request code handed to PermissionHelper and matched in onActivityResult to trigger a fresh
     * read.
     */
    private final int requestCode = 1;

    private final PhoneContactSearch contactFilter = new PhoneContactSearch();
    private final InviteFriendAdapter contactAdapter = new InviteFriendAdapter();
    private final Handler handler = new Handler();
    /**
     * One shared instance, so that removeCallbacks in postSearch can cancel the pending run before
     * a new one is posted.
     */
    private Runnable searchRunnable = new SearchRunnable(this);

    /**
     * Static entry point that lets other classes trigger the private postSearch on a given
     * activity.
     */
    public static final void requestSearch(InviteFriendActivity activity) {
       activity.postSearch();
    }

    /**
     * Queries the display name and number of each phone entry, sorted by display name, and returns
     * an empty list when the query yields no cursor. A contact with two numbers gives two models.
     */
    private final ArrayList<PhoneContactModel> readPhoneContacts() {
        ArrayList<PhoneContactModel> arrayList = new ArrayList<>();
        Uri contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {"display_name", "data1"};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, "display_name ASC");
        if (cursor != null) {
            Cursor cursor2 = cursor;
            int nameIndex = cursor2.getColumnIndex("display_name");
            int numIndex = cursor2.getColumnIndex("data1");
            try {
                cursor2.moveToFirst();
                do {
                    String name = cursor2.getString(nameIndex);
                    String number = cursor2.getString(numIndex);
                    // A row with a null name or number is skipped and reading continues.
                    if (name != null && number != null) {
                        arrayList.add(new PhoneContactModel(name, number));
                    }
                } while (cursor2.moveToNext());
            } catch (Exception e) {
                // reading stops at an empty cursor or the first unreadable row
            } finally {
                cursor2.close();
            }
        }
        return arrayList;
    }

    // debounces the search while the user is typing
    private final void postSearch() {
        this.handler.removeCallbacks(this.searchRunnable);
        // With keystrokes 200 ms apart, each one cancels the previous run, so a single search runs
        // 500 ms after the last keystroke.
        this.handler.postDelayed(this.searchRunnable, 500);
    }

    private final void refreshContacts() {
        // Does nothing when the permission helper returns false. The refresh then comes later
        // through onActivityResult or onRequestPermissionsResult.
        if (PermissionHelper.Companion.requestContactsPermission(this, this.requestCode)) {
            this.contactFilter.setContacts(readPhoneContacts());
            this.contactAdapter.setContacts(this.contactFilter.getContacts());
            TextView tvNoData = (PingoTextView) findViewCached(ViewIds.tvNoData);
            Intrinsics.checkExpressionValueIsNotNull(tvNoData, "tvNoData");
            // 0 shows the empty-state text when the adapter has no items, and 8 hides it
            // otherwise.
            tvNoData.setVisibility(this.contactAdapter.getItemCount() == 0 ? 0 : 8);
        }
    }

    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), findViewById);
        return findViewById;
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_invite_friend);
    }

    @Override
    public void onViewsReady() {
        ((ImageView) findViewCached(ViewIds.imvBack)).setOnClickListener(new BackClickListener(this));
        ((ImageView) findViewCached(ViewIds.imvRight)).setOnClickListener(new SearchOpenListener(this));
        ((PingoEditText) findViewCached(ViewIds.edtSearch)).addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void initViews() {
        ((PingoTextView) findViewCached(ViewIds.tvTitle)).setText(R.string.invite_friends);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        // Orientation 1 gives a vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.contactAdapter);
        // Runs last, so the adapter is already attached to the list when the contacts are loaded.
        refreshContacts();
    }

    @Override
    protected void onActivityResult(int requestCode2, int resultCode, Intent data) {
        super.onActivityResult(requestCode2, resultCode, data);
        // Only results for this activity's request code trigger a reread.
        if (requestCode2 == this.requestCode) {
            refreshContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode2, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Each permission is checked on its own, and every granted entry triggers a full reread,
        // so two granted permissions read the contacts twice.
        int len = permissions.length;
        for (int i = 0; i < len; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            // When the system will not show a rationale, such as after "don't ask again",
            // showPermissionDialog is used instead.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showPermissionDialog();
                } else if (Intrinsics.areEqual("android.permission.READ_CONTACTS", permission)) {
                }
            } else {
                refreshContacts();
            }
        }
    }

    public final InviteFriendAdapter getContactAdapter() {
        return this.contactAdapter;
    }

    public final PhoneContactSearch getContactFilter() {
        return this.contactFilter;
    }

}
