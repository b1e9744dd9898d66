package com.elnodex.pingovc.view.ui.account;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import e.c.b.d_2;

import jobz.mainactivity.R;

public final class ProfileUpdateObserver
extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    final UpdateAccountActivity activity;

    ProfileUpdateObserver(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public void a(BaseResponse<ProfileModel> object) {
        d_2.b(object, "t");
        // Stored before the UPDATE_PROFILE_ACTION intent goes out, so code that handles that
        // action and reads PreferenceStore sees the new profile.
        PreferenceStore.Companion.setCurrentProfile(object.getData());
        // Loading is dismissed on both paths, before any dialog is shown.
        this.activity.dismissLoading();
        UpdateAccountActivity updateAccountActivity = this.activity;
        String string = updateAccountActivity.getString(R.string.msg_update_success);
        d_2.a(string, "getString(R.string.msg_update_success)");
        updateAccountActivity.showNoticeDialog(string);
        b.n.a.b_2.a(this.activity).a(new Intent("UPDATE_PROFILE_ACTION"));
    }

    @Override
    public void a(Throwable th) {
        d_2.b(th, "e");
        this.activity.dismissLoading();
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
