/*
 * Receives the company-details response for the review screen, hides the fragment's loading
 * indicator and hands any returned company to the fragment. Errors also hide loading before going
 * to the fragment's error handler.
 */
package com.elnodex.pingovc.view.ui.companydetails.review;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import io.reactivex.observers.DisposableObserver;

public final class CompanyDetailsObserver extends DisposableObserver<BaseResponse<CompanyModel>> {
    final ReviewFragment presenter;

    CompanyDetailsObserver(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public void onNext(BaseResponse<CompanyModel> t) {
        // Loading is hidden before the data check, so the indicator clears even when the response
        // carries no company.
        this.presenter.hideLoading();
        if (t.getData() != null) {
            ReviewFragment reviewFragment = this.presenter;
            CompanyModel data = t.getData();
            reviewFragment.setCompany(data);
        }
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
