/*
 * Closes the account update screen on the back tap by finishing the activity, without saving
 * pending edits or a chosen avatar.
 */
package com.elnodex.pingovc.view.ui.account;

import android.view.View;

final class UpdateBackClickListener
implements View.OnClickListener {
    final UpdateAccountActivity activity;

    UpdateBackClickListener(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
