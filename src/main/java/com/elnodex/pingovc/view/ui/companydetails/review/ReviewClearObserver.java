/*
 * Handles the response to a review-clearing request. On success it hides loading, asks the
 * fragment to reload and closes the review input; the response body is not read. On error it hides
 * loading and passes the throwable to the fragment's error handler.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ReviewModel;
import io.reactivex.observers.DisposableObserver;

public final class ReviewClearObserver extends DisposableObserver<BaseResponse<ReviewModel>> {
    final ReviewFragment presenter;

    ReviewClearObserver(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public void onNext(BaseResponse<ReviewModel> t) {
        this.presenter.hideLoading();
        ReviewFragment.onReloadRequested(this.presenter);
        ReviewFragment.onReviewInputToggled(this.presenter, false);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.hideLoading();
        this.presenter.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
