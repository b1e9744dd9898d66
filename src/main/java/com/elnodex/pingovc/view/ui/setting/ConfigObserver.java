/*
 * Handles the loaded configuration for the settings screen. On success it dismisses the loading
 * dialog and passes the response data to the activity to apply. On error it dismisses loading and
 * hands off the throwable.
 */
package com.elnodex.pingovc.view.ui.setting;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigModel;

public final class ConfigObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<ConfigModel>> {
    final SettingActivity activity;

    ConfigObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onNext(BaseResponse<ConfigModel> baseResponse) {
        this.activity.dismissLoading();
        this.activity.applyConfig(baseResponse.getData());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        this.activity.dismissLoading();
        this.activity.handleError(th);
    }
}
