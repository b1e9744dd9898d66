/*
 * Closes the job details screen by finishing JobDetailsActivity when the attached view is tapped.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    CloseClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
