/*
 * Closes the review input on tap by calling the fragment's onReviewInputToggled with false,
 * whatever view was clicked.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import android.view.View;

final class HideReviewClickListener implements View.OnClickListener {
    final ReviewFragment presenter;

    HideReviewClickListener(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewFragment.onReviewInputToggled(this.presenter, false);
    }
}
