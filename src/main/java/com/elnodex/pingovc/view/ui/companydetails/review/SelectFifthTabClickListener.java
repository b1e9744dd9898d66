package com.elnodex.pingovc.view.ui.companydetails.review;

import android.view.View;

final class SelectFifthTabClickListener implements View.OnClickListener {
    final ReviewFragment presenter;

    SelectFifthTabClickListener(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public final void onClick(View it) {
        // Zero-based index 4, the last of the five values passed by these listeners.
        ReviewFragment.onRatingSelected(this.presenter, 4);
    }
}
