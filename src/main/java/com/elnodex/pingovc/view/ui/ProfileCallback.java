package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.observers.DisposableObserver;

public final class ProfileCallback extends DisposableObserver<BaseResponse<ProfileModel>> {
    final BaseActivity activity;

    ProfileCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> baseResponse) {
        // The status must equal "ok" exactly. Any other value, including null, counts as a
        // failure.
        if (baseResponse.getStatus() == null || !baseResponse.getStatus().equals("ok")) {
            this.activity.onRequestFailed();
            return;
        }
        // Order: store the profile, run the hook, broadcast the login, then open the profile form
        // only when isProfileComplete returns true. The splash routes to Main, whose
        // ProfileObserver opens the form instead.
        PreferenceStore.setCurrentProfile(baseResponse.getData());
        this.activity.onLoginSucceeded();
        BaseActivity.notifyLogin(this.activity);
        if (!(this.activity instanceof SplashScreenActivity) && this.activity.isProfileComplete(baseResponse.getData())) {
            ActivityNavigator.Companion.openInputProfileInfo(this.activity);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.onRequestFailed();
    }

    @Override
    public void onComplete() {

    }
}
