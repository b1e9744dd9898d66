/*
 * Confirm-dialog callback that remembers an action code, job id and label and, when the user
 * agrees, runs the matching apply path on JobDetailsActivity.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.helper.ActivityNavigator;

public final class ApplyOptionListener implements ConfirmDialog.ConfirmListener {

    final JobDetailsActivity activity;
    final int actionType;
    final String jobId;
    final String label;

    ApplyOptionListener(JobDetailsActivity activity, int actionType, String jobId, String label) {
        this.activity = activity;
        this.actionType = actionType;
        this.jobId = jobId;
        this.label = label;
    }

    @Override
    public void onAgree() {
        // the action to run was chosen when the dialog was shown
        switch (actionType) {
            // Code 1 applies via phone, 2 opens the CV screen with the current applied flag, 3
            // applies directly; both apply calls get true as their last argument, and any other
            // code does nothing.
            case 1:
                activity.applyViaPhone(jobId, label, true);
                break;
            case 2:
                ActivityNavigator.Companion.openCv(activity, jobId, activity.presenter.hasCurrentUserApplied());
                break;
            case 3:
                activity.applyDirectly(jobId, label, true);
                break;
        }
    }

    /**
     * Cancelling or dismissing the dialog takes no action.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onDialogDismissed() {

    }
}
