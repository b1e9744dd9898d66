/*
 * Click handler for the hide option: passes the dialog's job to its listener's onHideJob, then
 * dismisses. The listener must be set first, since it is used without a null check.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class HideJobClickListener implements View.OnClickListener {
    final JobMoreOptionDialog jobDialog;

    HideJobClickListener(JobMoreOptionDialog jobDialog) {
        this.jobDialog = jobDialog;
    }

    @Override
    public final void onClick(View v) {
        jobDialog.getListener().onHideJob(jobDialog.getJob());
        jobDialog.dismiss();
    }
}
