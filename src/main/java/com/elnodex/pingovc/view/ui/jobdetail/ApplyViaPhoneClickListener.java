/*
 * Forwards a tap on the phone apply button to the activity's checkApplyEligibility; the tapped
 * view is not used.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

final class ApplyViaPhoneClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    ApplyViaPhoneClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkApplyEligibility();
    }
}
