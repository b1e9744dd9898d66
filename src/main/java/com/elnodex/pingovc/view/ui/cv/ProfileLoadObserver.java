/*
 * Stores a loaded profile in PreferenceStore and then fills the CV form's profile fields. Errors
 * go to the activity's handler.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;
import io.reactivex.observers.DisposableObserver;

public final class ProfileLoadObserver extends DisposableObserver<BaseResponse<ProfileModel>> {
    final CVInformationActivity activity;

    ProfileLoadObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> t) {
        PreferenceStore.Companion.setProfile(t.getData());
        // The data is stored without a null check, so a response with no data reaches
        // PreferenceStore.setProfile as null.
        CVInformationActivity.fillProfileFieldsStatic(this.activity);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
