/*
 * Passes a click on the follow control to the activity's followCompany; any state change or
 * request happens there.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

final class FollowCompanyClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    FollowCompanyClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.followCompany();
    }
}
