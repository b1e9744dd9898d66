package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

public final class ProfileLoadObserver extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    final CVInformationActivity activity;

    ProfileLoadObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void a(BaseResponse<ProfileModel> t) {
        // The profile is stored before the fields are filled. On error neither step happens.
        PreferenceStore.Companion.setCurrentProfile(t.getData());
        CVInformationActivity.fillProfileFieldsStatic(this.activity);
    }

    @Override
    public void a(Throwable e) {
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
