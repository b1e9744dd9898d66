/*
 * Handles the result of saving settings. On success it dismisses the loading dialog and shows a
 * notice with the save-success string, ignoring the returned config. On error it dismisses loading
 * and passes the throwable to the activity.
 */
package com.elnodex.pingovc.view.ui.setting;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigModel;

import jobz.mainactivity.R;

public final class SaveConfigObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<ConfigModel>> {
    final SettingActivity activity;

    SaveConfigObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onNext(BaseResponse<ConfigModel> baseResponse) {
        this.activity.dismissLoading();
        SettingActivity settingActivity = this.activity;
        String string = this.activity.getString(R.string.smg_save_config_success);
        settingActivity.showNoticeDialog(string);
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
