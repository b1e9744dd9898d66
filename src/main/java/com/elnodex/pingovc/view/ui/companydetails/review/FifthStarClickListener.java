/*
 * Forwards a tap on its view to the fragment's onRatingSelected with the fixed value 4, whichever
 * view was tapped.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import android.view.View;

final class FifthStarClickListener implements View.OnClickListener {
    final ReviewFragment presenter;

    FifthStarClickListener(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewFragment.onRatingSelected(this.presenter, 4);
    }
}
