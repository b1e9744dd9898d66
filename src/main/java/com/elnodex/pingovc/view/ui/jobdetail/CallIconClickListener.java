/*
 * Turns a click on the call icon into the activity's apply-eligibility check; no call is placed
 * here.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

final class CallIconClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    CallIconClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkApplyEligibility();
    }
}
