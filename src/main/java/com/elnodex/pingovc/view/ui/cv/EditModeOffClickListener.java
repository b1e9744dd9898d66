/*
 * Turns the work-experience selection off on click by calling the activity's
 * applyWorkExperienceSelection with false.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class EditModeOffClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    EditModeOffClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        CVInformationActivity.applyWorkExperienceSelection(this.activity, false);
    }
}
