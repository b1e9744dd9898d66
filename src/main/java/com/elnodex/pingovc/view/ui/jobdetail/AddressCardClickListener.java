/*
 * Opens the address details screen when the address card is clicked, passing the presenter's
 * address list as it stands at click time.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class AddressCardClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    AddressCardClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.Companion.openAddressDetails(activity, activity.presenter.getAddresses());
    }
}
