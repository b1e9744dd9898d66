/*
 * Handles the session-expired dialog: agreeing opens the SMS login with request code 1001,
 * cancelling stores an empty token, and dismissal resets expiredShown so a later 401 can show the
 * dialog again.
 */
package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.helper.PreferenceStore;

public final class LoginDialogListener implements ConfirmDialog.ConfirmListener {
    final BaseActivity activity;

    LoginDialogListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onAgree() {
        this.activity.startAccountKitLogin();
    }

    @Override
    public void onCancel() {
        PreferenceStore.Companion.saveToken(this.activity, "");
    }

    @Override
    public void onDialogDismissed() {
        this.activity.setExpiredShown(false);
    }
}
