/*
 * Opens the bonus screen through ActivityNavigator on each click of the bonus view, with no checks
 * or state of its own.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class BonusClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    BonusClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.Companion.openBonus(activity);
    }
}
