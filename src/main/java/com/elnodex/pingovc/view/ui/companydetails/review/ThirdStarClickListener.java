/*
 * Forwards a click on the third rating star to ReviewFragment.onRatingSelected for the fragment
 * given at construction, passing index 2.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import android.view.View;

final class ThirdStarClickListener implements View.OnClickListener {
    final ReviewFragment presenter;

    ThirdStarClickListener(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public final void onClick(View it) {
        // Zero-based index 2. The five select listeners pass 0 to 4.
        ReviewFragment.onRatingSelected(this.presenter, 2);
    }
}
