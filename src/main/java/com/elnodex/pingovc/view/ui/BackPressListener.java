/*
 * Listener for the dialog from showInfoDialog: agreeing calls the activity's onBackPressed, and
 * cancelling or dismissing the dialog takes no action.
 */
package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class BackPressListener implements ConfirmDialog.ConfirmListener {
    final BaseActivity activity;

    BackPressListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onAgree() {
        this.activity.onBackPressed();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDialogDismissed() {

    }
}
