/*
 * Observer for the mark-job request whose callbacks are all empty, so the result and any failure
 * have no effect on the screen.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.MarkJobResultModel;

import io.reactivex.observers.DisposableObserver;

public final class MarkJobObserver extends DisposableObserver<BaseResponse<MarkJobResultModel>> {

    MarkJobObserver() {
    }

    @Override
    public void onNext(BaseResponse<MarkJobResultModel> t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
