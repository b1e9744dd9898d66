/*
 * Receives the company details response for CompanyDetailsActivity, closing the loading dialog on
 * success or error, passing errors to the activity, and forwarding the company to onCompanyLoaded.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import io.reactivex.observers.DisposableObserver;

public final class CompanyObserver extends DisposableObserver<BaseResponse<CompanyModel>> {

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        activity.handleError(e);
    }

    CompanyObserver(CompanyDetailsActivity activity) {
        this.activity = activity;
    }

    final CompanyDetailsActivity activity;

    @Override
    public void onNext(BaseResponse<CompanyModel> t) {
        activity.dismissLoading();
        // A response without data leaves the screen with no tabs and no bound company.
        if (t.getData() != null)
            activity.onCompanyLoaded(t.getData());
    }

    @Override
    public void onComplete() {

    }
}
