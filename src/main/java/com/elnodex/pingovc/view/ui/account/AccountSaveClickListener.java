/*
 * Handles the save tap on the account form: when validateInput passes, a pending avatar path sends
 * the flow through uploadAvatar first, otherwise it goes straight to saveProfile. Nothing happens
 * when validation fails.
 */
package com.elnodex.pingovc.view.ui.account;

import android.text.TextUtils;
import android.view.View;

final class AccountSaveClickListener
implements View.OnClickListener {
    final UpdateAccountActivity activity;

    AccountSaveClickListener(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.validateInput()) {
            // TextUtils.isEmpty treats both null and an empty path as having no avatar to upload,
            // so either one skips the upload step.
            if (!TextUtils.isEmpty(UpdateAccountActivity.getAvatarManager(this.activity).getImagePath())) {
                UpdateAccountActivity updateAccountActivity = this.activity;
                updateAccountActivity.uploadAvatar(UpdateAccountActivity.getAvatarManager(updateAccountActivity).getImagePath());
            } else {
                this.activity.saveProfile();
            }
        }
    }
}
