package com.elnodex.pingovc.view.ui;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.LoginResultModel;

public final class LoginCallback extends d.a.f.a_2<BaseResponse<LoginResultModel>> {
    final BaseActivity activity;

    LoginCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void a(BaseResponse<LoginResultModel> baseResponse) {
        // getData().getId() serves as the access token. It is saved with the user id, then used to
        // fetch the profile.
        PreferenceStore.Companion.saveAccessToken(this.activity, baseResponse.getData().getId());
        PreferenceStore.Companion.saveUserId(this.activity, baseResponse.getData().getUserId());
        BaseActivity.requestProfile(this.activity, baseResponse.getData().getId());
    }

    @Override
    public void a(Throwable throwable) {
        this.activity.onRequestFailed();
    }

    @Override
    public void onComplete() {

    }
}
