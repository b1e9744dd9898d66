/*
 * Closes the review input on any touch event by calling the fragment's onReviewInputToggled with
 * false.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import android.view.MotionEvent;
import android.view.View;

final class HideReviewTouchListener implements View.OnTouchListener {
    final ReviewFragment presenter;

    HideReviewTouchListener(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ReviewFragment.onReviewInputToggled(this.presenter, false);
        // Returning true consumes every touch, so the view's own click handling never sees it.
        return true;
    }
}
