package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    ReloadClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkApplyEligibility();
    }
}
