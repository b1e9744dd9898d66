/*
 * Runs the debounced contact search. It reads the current text of the activity's search box and
 * replaces the adapter's items with the filter's matches for that text. The activity's handler
 * posts it, so it runs on the thread that created that handler.
 */
package com.elnodex.pingovc.view.ui.invitefriend;

import androidx.appcompat.widget.AppCompatEditText;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;

import kotlin.jvm.internal.Intrinsics;

final class SearchRunnable implements Runnable {
    final InviteFriendActivity activity;

    SearchRunnable(InviteFriendActivity inviteFriendActivity) {
        this.activity = inviteFriendActivity;
    }

    @Override
    public final void run() {
        AppCompatEditText edtSearch = (PingoEditText) this.activity.findViewCached(ViewIds.edtSearch);
        Intrinsics.checkExpressionValueIsNotNull(edtSearch, "edtSearch");
        this.activity.getContactAdapter().setContacts(this.activity.getContactFilter().searchContacts(String.valueOf(edtSearch.getText())));
    }
}
