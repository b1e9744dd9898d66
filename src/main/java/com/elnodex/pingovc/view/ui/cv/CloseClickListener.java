/*
 * Closes the CV information screen by finishing its activity when the attached view is clicked.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    CloseClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
