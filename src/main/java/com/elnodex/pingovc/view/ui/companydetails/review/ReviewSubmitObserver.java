/*
 * Reacts to a posted review by telling the fragment that a comment was posted for its current
 * company, then closing the review input. Errors go to the fragment's error handler.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ReviewModel;
import io.reactivex.observers.DisposableObserver;

public final class ReviewSubmitObserver extends DisposableObserver<BaseResponse<ReviewModel>> {
    final ReviewFragment presenter;

    ReviewSubmitObserver(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public void onNext(BaseResponse<ReviewModel> t) {
        ReviewFragment reviewFragment = this.presenter;
        // The company id comes from the fragment's view model, so that company must already be set
        // when the response arrives.
        ReviewFragment.onCommentPosted(reviewFragment, reviewFragment.getViewModel().getCompany().getId());
        ReviewFragment.onReviewInputToggled(this.presenter, false);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
