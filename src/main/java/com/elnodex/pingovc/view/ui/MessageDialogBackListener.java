/*
 * Confirming the dialog from showNoticeDialog calls the activity's onBackPressed, acting like a
 * press of the back button.
 */
package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.customview.MessageDialog;

public final class MessageDialogBackListener implements MessageDialog.MessageConfirmListener {
    final BaseActivity activity;

    MessageDialogBackListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.onBackPressed();
    }
}
