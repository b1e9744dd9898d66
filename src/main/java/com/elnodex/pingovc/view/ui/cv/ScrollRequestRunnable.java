/*
 * Sets the activity's scroll view flag through setShouldRequestChild(true) when run. As a
 * Runnable, it can be posted to run later instead of at once.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoScrollView;

final class ScrollRequestRunnable implements Runnable {
    final CVInformationActivity activity;

    ScrollRequestRunnable(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void run() {
        ((PingoScrollView) this.activity.findCachedView(ViewIds.scrollView)).setShouldRequestChild(true);
    }
}
