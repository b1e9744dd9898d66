package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ProfileModel;

import e.c.b.d_2;

import java.util.List;

public final class AvatarUploadObserver
extends d.a.f.a_2<BaseResponse<List<FileModel>>> {
    final UpdateAccountActivity activity;

    AvatarUploadObserver(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public void a(BaseResponse<List<FileModel>> object) {
        d_2.b(object, "t");
        this.activity.dismissLoading();
        // Only the first returned file is used. An empty list is reported through handleError with
        // null, and the profile is not saved.
        if (object.getData().isEmpty() ^ true) {
            FileModel fileModel = object.getData().get(0);
            ProfileModel profileModel = UpdateAccountActivity.getProfilePresenter(this.activity).getProfile();
            // With no profile loaded the URL is skipped, but the save still runs.
            if (profileModel != null) {
                profileModel.setAvatarURL(fileModel.getFileUrl());
            }
            UpdateAccountActivity.callSaveProfile(this.activity);
        } else {
            this.activity.handleError((Throwable) null);
        }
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
