package com.elnodex.pingovc.view.ui.setting;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileModel;

/**
 * Every handler is empty, so any response or throwable passed in is dropped.
 */
public final class ProfileObserver extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    ProfileObserver() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void a(BaseResponse<ProfileModel> baseResponse) {
    }

    @Override
    public void a(Throwable th) {
    }
}
