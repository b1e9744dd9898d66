/*
 * Opens the company details screen from the company intro view, but only when the presenter holds
 * a non-empty company id; an empty id ignores the click.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class CompanyIntroClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    CompanyIntroClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.presenter.getCompanyId().length() > 0) {
            ActivityNavigator.Companion.openCompanyDetails(activity, activity.presenter.getCompanyId());
        }
    }
}
