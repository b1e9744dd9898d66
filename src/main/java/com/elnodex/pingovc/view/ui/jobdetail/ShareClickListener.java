/*
 * Shares the loaded job's share URL through the activity when the share view is tapped.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

import com.elnodex.pingovc.model.JobModel;

final class ShareClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    ShareClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JobModel job = activity.presenter.getJob();
        // With no job loaded yet or an empty URL the tap does nothing.
        if (job != null && job.getShareURL().length() > 0) {
            activity.shareJobText(job.getShareURL());
        }
    }
}
