/*
 * Handles the confirm dialog's buttons: agreeing asks the jobs fragment to hide the job given by
 * the stored string, and cancel and dismiss do nothing.
 */
package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class MarkJobDialogListener implements ConfirmDialog.ConfirmListener {

    MarkJobDialogListener(JobsFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public void onAgree() {
        fragment.hideJob(message);
    }

    public void onCancel() {
    }

    public void onDialogDismissed() {
    }

    final JobsFragment fragment;
    final String message;
}
