/*
 * Shares the held company's share URL through the activity's chooser when the share image is
 * tapped.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import android.view.View;

import com.elnodex.pingovc.model.CompanyModel;

final class ShareClickListener implements View.OnClickListener {
    final CompanyDetailsActivity activity;

    ShareClickListener(CompanyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompanyModel company = activity.getCompanyStore().getCompany();
        // While the helper holds no company, the tap does nothing.
        if (company != null) {
            activity.onShareUrl(company.getUrlShare());
        }
    }
}
