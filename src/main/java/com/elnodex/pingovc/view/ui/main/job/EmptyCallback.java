/*
 * Subscribes to a request whose answer body is not needed: after the parameter null checks, a
 * received body and any error are both ignored.
 */
package com.elnodex.pingovc.view.ui.main.job;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCallback extends io.reactivex.observers.DisposableObserver<ResponseBody> {

    EmptyCallback() {
    }

    @Override
    public void onNext(ResponseBody t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onComplete() {
    }
}
