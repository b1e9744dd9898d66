package com.elnodex.pingovc.view.ui.companydetails.review;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ReviewModel;

public final class ReviewSubmitObserver extends d.a.f.a_2<BaseResponse<ReviewModel>> {
    final ReviewFragment presenter;

    ReviewSubmitObserver(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public void a(BaseResponse<ReviewModel> t) {
        ReviewFragment reviewFragment = this.presenter;
        // The company id is read from the view model when the response arrives, so a company must
        // still be set at that point.
        ReviewFragment.onCommentPosted(reviewFragment, reviewFragment.getViewModel().getCompany().getId());
        // The review input is collapsed only after the post has been handled.
        ReviewFragment.onReviewInputToggled(this.presenter, false);
    }

    @Override
    public void a(Throwable e) {
        this.presenter.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
