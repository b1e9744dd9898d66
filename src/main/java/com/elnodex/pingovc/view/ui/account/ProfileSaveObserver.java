package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import e.c.b.d_2;

/**
 * Replaces the stored profile with the server's copy and refills the form from it.
 */
public final class ProfileSaveObserver
extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    final UpdateAccountActivity activity;

    ProfileSaveObserver(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public void a(BaseResponse<ProfileModel> baseResponse) {
        d_2.b((Object)baseResponse, "t");
        PreferenceStore.Companion.setCurrentProfile(baseResponse.getData());
        // Must follow setCurrentProfile so the fields show the new data. No loading dialog is
        // dismissed on either path.
        UpdateAccountActivity.callPopulateFields(this.activity);
    }

    @Override
    public void a(Throwable th) {
        d_2.b((Object)th, "e");
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
