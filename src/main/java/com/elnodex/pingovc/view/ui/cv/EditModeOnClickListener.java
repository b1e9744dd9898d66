/*
 * Turns the work-experience selection on on click by calling the activity's
 * applyWorkExperienceSelection with true.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class EditModeOnClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    EditModeOnClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        CVInformationActivity.applyWorkExperienceSelection(this.activity, true);
    }
}
