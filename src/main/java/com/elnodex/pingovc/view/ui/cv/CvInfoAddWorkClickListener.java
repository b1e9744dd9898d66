/*
 * Handles the add-work click on the CV information screen. When the work adapter reports no
 * incomplete entry, it turns off the scroll view's child request, appends a new entry and
 * refreshes the layout. Otherwise it shows the fill-all-information error.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoScrollView;

import jobz.mainactivity.R;

final class CvInfoAddWorkClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    CvInfoAddWorkClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        if (!CVInformationActivity.getWorkExperienceAdapter(this.activity).hasIncompleteWork()) {
            ((PingoScrollView) this.activity.findCachedView(ViewIds.scrollView)).setShouldRequestChild(false);
            CVInformationActivity.getWorkExperienceAdapter(this.activity).addNewWork();
            // Runs after addNewWork, so the refresh covers the added entry.
            CVInformationActivity.refreshLayoutDelayed(this.activity);
            return;
        }
        CVInformationActivity cVInformationActivity = this.activity;
        // Neither the save nor the refresh runs on this path.
        String string = cVInformationActivity.getString(R.string.msg_not_fill_all_information);
        cVInformationActivity.showErrorDialog(string);
    }
}
