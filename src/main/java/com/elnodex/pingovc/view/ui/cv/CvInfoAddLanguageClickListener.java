/*
 * Handles the add-language click on the CV information screen. Only when the language adapter
 * reports every entry valid does it turn off the scroll view's child requests, add a level, and
 * schedule a delayed layout refresh.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoScrollView;

import jobz.mainactivity.R;

final class CvInfoAddLanguageClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    CvInfoAddLanguageClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        // An invalid language list stops here with an error dialog and leaves the scroll view
        // untouched.
        if (!CVInformationActivity.getLanguageAdapter(this.activity).isAllValid()) {
            CVInformationActivity cVInformationActivity = this.activity;
            String string = cVInformationActivity.getString(R.string.msg_not_fill_all_information);
            cVInformationActivity.showErrorDialog(string);
            return;
        }
        ((PingoScrollView) this.activity.findCachedView(ViewIds.scrollView)).setShouldRequestChild(false);
        CVInformationActivity.getLanguageAdapter(this.activity).addLevel();
        // Scheduled last, once the new level has been added to the adapter.
        CVInformationActivity.refreshLayoutDelayed(this.activity);
    }
}
