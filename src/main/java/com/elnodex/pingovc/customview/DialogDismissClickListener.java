/*
 * Click handler that dismisses the given job option dialog; that dialog attaches it to its
 * layoutContainer view.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final JobMoreOptionDialog jobDialog;

    DialogDismissClickListener(JobMoreOptionDialog jobDialog) {
        this.jobDialog = jobDialog;
    }

    @Override
    public final void onClick(View v) {
        jobDialog.dismiss();
    }
}
