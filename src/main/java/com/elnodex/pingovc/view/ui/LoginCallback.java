/*
 * Receives the result of LoginViewModel.login. On success it stores the returned id as the token
 * and saves the user id, then requests the profile with that same id, whose result ProfileCallback
 * handles. Any error goes to the activity's onRequestFailed, and completion does nothing.
 */
package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.LoginResultModel;

import io.reactivex.observers.DisposableObserver;

public final class LoginCallback extends DisposableObserver<BaseResponse<LoginResultModel>> {
    final BaseActivity activity;

    LoginCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onNext(BaseResponse<LoginResultModel> baseResponse) {
        PreferenceStore.Companion.saveToken(this.activity, baseResponse.getData().getId());
        PreferenceStore.Companion.saveUserId(this.activity, baseResponse.getData().getUserId());
        BaseActivity.requestProfile(this.activity, baseResponse.getData().getId());
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.onRequestFailed();
    }

    @Override
    public void onComplete() {

    }
}
