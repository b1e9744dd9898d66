/*
 * Calls the activity's applyLanguageSelection with true when clicked, the counterpart of the
 * listener that passes false.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class ShowEditClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    ShowEditClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        CVInformationActivity.applyLanguageSelection(this.activity, true);
    }
}
