/*
 * Handles the response to a CV details update. It clears the activity's pending-request flag,
 * stores any returned details in the CV presenter and runs the update-success step. On error it
 * clears the flag, hides loading and reports the error.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CVDetailsModel;
import io.reactivex.observers.DisposableObserver;

public final class CVDetailsObserver extends DisposableObserver<BaseResponse<CVDetailsModel>> {
    final CVInformationActivity activity;

    CVDetailsObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void onNext(BaseResponse<CVDetailsModel> t) {
        // The flag is cleared first on both paths, so it never stays set after the request has
        // ended.
        CVInformationActivity.setRequestPending(this.activity, false);
        if (t.getData() != null) {
            CVInformationActivity.getCvPresenter(this.activity).setCvDetails(t.getData());
        }
        CVInformationActivity.handleUpdateSuccess(this.activity);
    }

    @Override
    public void onError(Throwable e) {
        CVInformationActivity.setRequestPending(this.activity, false);
        this.activity.dismissLoading();
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
