/*
 * Observer for a profile response whose three callbacks all have empty bodies, so subscribing it
 * only consumes the stream and leaves no effect.
 */
package com.elnodex.pingovc.service;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.observers.DisposableObserver;

public final class ProfileSubscriber extends DisposableObserver<BaseResponse<ProfileModel>> {
    ProfileSubscriber() {
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
