package com.elnodex.pingovc.view.ui.companydetails.review;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ReviewModel;

/**
 * After a review is cleared, hides loading, reloads the fragment and collapses the input. On error
 * it only hides loading and reports.
 */
public final class ReviewClearObserver extends d.a.f.a_2<BaseResponse<ReviewModel>> {
    final ReviewFragment presenter;

    ReviewClearObserver(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public void a(BaseResponse<ReviewModel> t) {
        this.presenter.hideLoading();
        ReviewFragment.onReloadRequested(this.presenter);
        ReviewFragment.onReviewInputToggled(this.presenter, false);
    }

    @Override
    public void a(Throwable e) {
        this.presenter.hideLoading();
        this.presenter.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
