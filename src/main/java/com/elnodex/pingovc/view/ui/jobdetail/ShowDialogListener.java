/*
 * Confirm-dialog callback that opens the update account screen through ActivityNavigator when the
 * user agrees; cancelling or dismissing the dialog does nothing.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.helper.ActivityNavigator;

public final class ShowDialogListener implements ConfirmDialog.ConfirmListener {

    final JobDetailsActivity activity;


    ShowDialogListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        ActivityNavigator.Companion.openUpdateAccount(activity);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDialogDismissed() {

    }
}
