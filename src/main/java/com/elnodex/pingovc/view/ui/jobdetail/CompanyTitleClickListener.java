/*
 * Opens company details from the company title. The id is read once, so the empty check and the
 * navigation see the same value, and an empty id ignores the click.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class CompanyTitleClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    CompanyTitleClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String companyId = activity.presenter.getCompanyId();
        if (companyId.length() > 0) {
            ActivityNavigator.Companion.openCompanyDetails(activity, companyId);
        }
    }
}
