package com.elnodex.pingovc.view.ui.companydetails.jobs;

import okhttp3.ResponseBody;
import io.reactivex.observers.DisposableObserver;

// Observer that ignores both the result and any error
public final class NoOpObserver extends DisposableObserver<ResponseBody> {
    /**
     * Holds no state, so one instance can serve any call.
     */
    NoOpObserver() {}

    @Override
    public void onNext(ResponseBody t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
