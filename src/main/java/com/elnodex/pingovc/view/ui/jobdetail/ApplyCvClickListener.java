/*
 * Handles a tap on the CV apply button by checking, in order, that a login token exists, that the
 * presenter has a job id, and whether the user already applied by CV, then either shows a dialog
 * or opens the CV screen.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;

import jobz.mainactivity.R;

final class ApplyCvClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    ApplyCvClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String token = PreferenceStore.Companion.getToken(activity);
        if (token.length() == 0) {
            String msg = activity.getString(R.string.msg_confirm_login_to_apply);
            activity.showConfirmDialog(msg);
            return;
        }

        // With an empty job id the tap is dropped with no feedback.
        if (activity.presenter.getJobId().length() == 0) {
            return;
        }

        // Example: a user who applied but not by CV gets false here, so the CV screen still opens
        // with the applied flag set to true.
        if (activity.presenter.hasCurrentUserApplied() && activity.presenter.isAppliedByCV()) {
            String msg = activity.getString(R.string.msg_already_applied_job_by_cv);
            activity.showErrorDialog(msg);
        } else {
            ActivityNavigator.Companion.openCv(activity, activity.presenter.getJobId(), activity.presenter.hasCurrentUserApplied());
        }
    }
}
