/*
 * Click handler that dismisses the given job option dialog; that dialog attaches it to its close
 * icon.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class JobOptionCloseListener implements View.OnClickListener {

    final JobMoreOptionDialog jobDialog;

    JobOptionCloseListener(JobMoreOptionDialog jobDialog) {
        this.jobDialog = jobDialog;
    }

    @Override
    public final void onClick(View v) {
        jobDialog.dismiss();
    }
}
