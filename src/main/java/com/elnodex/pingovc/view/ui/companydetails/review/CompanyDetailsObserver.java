package com.elnodex.pingovc.view.ui.companydetails.review;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;

/**
 * Passes the company lookup to the review fragment. Both the data and the error handler hide the
 * loading indicator first.
 */
public final class CompanyDetailsObserver extends d.a.f.a_2<BaseResponse<CompanyModel>> {
    final ReviewFragment presenter;

    CompanyDetailsObserver(ReviewFragment reviewFragment) {
        this.presenter = reviewFragment;
    }

    @Override
    public void a(BaseResponse<CompanyModel> t) {
        this.presenter.hideLoading();
        // A response without data leaves the company already on the fragment unchanged.
        if (t.getData() != null) {
            ReviewFragment reviewFragment = this.presenter;
            CompanyModel data = t.getData();
            reviewFragment.setCompany(data);
        }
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
