/*
 * Closes the company details screen when the back image is tapped, by calling finish on the
 * activity that registers it.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CompanyDetailsActivity activity;

    BackClickListener(CompanyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
