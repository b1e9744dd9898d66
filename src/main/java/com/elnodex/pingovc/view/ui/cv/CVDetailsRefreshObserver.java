/*
 * Reloads CV details into the activity. It hides loading, stores any returned details in the CV
 * presenter and binds the CV to the views. Errors hide loading and go to the error handler.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CVDetailsModel;
import io.reactivex.observers.DisposableObserver;

public final class CVDetailsRefreshObserver extends DisposableObserver<BaseResponse<CVDetailsModel>> {
    final CVInformationActivity activity;

    CVDetailsRefreshObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void onNext(BaseResponse<CVDetailsModel> response) {
        this.activity.dismissLoading();
        if (response.getData() != null) {
            CVInformationActivity.getCvPresenter(this.activity).setCvDetails(response.getData());
        }
        // Binding runs even when the response holds no data, redrawing the views from the details
        // the presenter already has.
        CVInformationActivity.bindCvToViewsStatic(this.activity);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissLoading();
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
