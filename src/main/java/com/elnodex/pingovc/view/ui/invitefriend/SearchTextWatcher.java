/*
 * Forwards edits of the invite search field to the activity. Only afterTextChanged acts, once per
 * finished edit, and the other two callbacks are left empty.
 */
package com.elnodex.pingovc.view.ui.invitefriend;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the search field restarts the debounced contact search.
 */
final class SearchTextWatcher implements TextWatcher {
    final InviteFriendActivity activity;

    SearchTextWatcher(InviteFriendActivity inviteFriendActivity) {
        this.activity = inviteFriendActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text is not passed on; requestSearch receives only the activity.
        InviteFriendActivity.requestSearch(this.activity);
    }
}
