/*
 * Calls the activity's applyLanguageSelection with false when clicked, the counterpart of the
 * listener that passes true.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class HideEditClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    HideEditClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        CVInformationActivity.applyLanguageSelection(this.activity, false);
    }
}
