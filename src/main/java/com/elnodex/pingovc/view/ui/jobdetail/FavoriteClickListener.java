package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    FavoriteClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.followCompany();
    }
}
