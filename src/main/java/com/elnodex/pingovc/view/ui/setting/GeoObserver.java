/*
 * Handles loaded geographic data for the settings screen. On success it stores the response data
 * in the activity's location store, then tells the activity the country changed. Errors dismiss
 * loading and go to the activity's handler.
 */
package com.elnodex.pingovc.view.ui.setting;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.GEOModel;

public final class GeoObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<GEOModel>> {
    final SettingActivity activity;

    GeoObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onNext(BaseResponse<GEOModel> baseResponse) {
        this.activity.dismissLoading();
        this.activity.getLocationStore().setGeo(baseResponse.getData());
        // Called after the store is updated, so the activity reads the new geo data.
        this.activity.onCountryUpdated();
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
