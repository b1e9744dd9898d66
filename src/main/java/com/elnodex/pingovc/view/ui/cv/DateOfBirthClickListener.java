/*
 * Opens a date picker on click and passes the chosen date to a DateOfBirthPickedListener. That
 * listener gets this object so it can reach the activity.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import com.elnodex.pingovc.util.AppUtils;

final class DateOfBirthClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    DateOfBirthClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        AppUtils.Companion.showDatePicker(this.activity, new DateOfBirthPickedListener(this));
    }
}
