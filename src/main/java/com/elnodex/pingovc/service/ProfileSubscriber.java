package com.elnodex.pingovc.service;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileModel;

/**
 * Receives profile responses; success, failure and completion all do nothing here.
 */
public final class ProfileSubscriber extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    ProfileSubscriber() {
    }

    @Override
    public void a(BaseResponse<ProfileModel> t) {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
