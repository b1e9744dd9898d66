/*
 * Listener for showConfirmDialog: agreeing opens the SMS login with request code 1001 through
 * startAccountKitLogin; cancelling and dismissing take no action.
 */
package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class RetryLoginListener implements ConfirmDialog.ConfirmListener {
    final BaseActivity activity;

    RetryLoginListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onAgree() {
        this.activity.startAccountKitLogin();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDialogDismissed() {

    }
}
