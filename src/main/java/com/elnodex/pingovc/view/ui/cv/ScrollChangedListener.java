/*
 * Hides the soft keyboard, using the activity as context, whenever the view tree it is registered
 * on reports a scroll change.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.ViewTreeObserver;

import com.elnodex.pingovc.util.AppUtils;

final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    final CVInformationActivity activity;

    ScrollChangedListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onScrollChanged() {
        AppUtils.Companion.hideKeyboard(this.activity);
    }
}
