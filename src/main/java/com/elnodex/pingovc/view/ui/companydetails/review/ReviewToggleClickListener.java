/*
 * Lets one button both open and submit the review: a hidden review field is opened, and an already
 * shown one is submitted.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;

final class ReviewToggleClickListener implements View.OnClickListener {
    final ReviewFragment presenter;

    ReviewToggleClickListener(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public final void onClick(View it) {
        PingoEditText pingoEditText = (PingoEditText) this.presenter.findCachedView(ViewIds.edtReview);
        // 8 is View.GONE; any other visibility, INVISIBLE included, leads to a submit.
        if (pingoEditText.getVisibility() == 8) {
            ReviewFragment.onReviewInputToggled(this.presenter, true);
        } else {
            ReviewFragment.onSubmitRequested(this.presenter);
        }
    }
}
