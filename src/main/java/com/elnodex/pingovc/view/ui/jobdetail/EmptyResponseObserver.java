/*
 * Subscribes to a request whose body is not read: each callback is empty, so the response, any
 * error and completion all pass without effect.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import okhttp3.ResponseBody;

import io.reactivex.observers.DisposableObserver;

public final class EmptyResponseObserver extends DisposableObserver<ResponseBody> {

    EmptyResponseObserver() {
    }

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
