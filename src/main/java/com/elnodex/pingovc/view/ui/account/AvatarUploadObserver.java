/*
 * Receives the avatar upload result. On a non-empty file list it copies the first file's URL into
 * the presenter's profile and continues with saveProfile; otherwise it reports an error. The
 * loading dialog is dismissed first in both onNext and onError.
 */
package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ProfileModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import io.reactivex.observers.DisposableObserver;

public final class AvatarUploadObserver
extends DisposableObserver<BaseResponse<List<FileModel>>> {
    final UpdateAccountActivity activity;

    AvatarUploadObserver(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public void onNext(BaseResponse<List<FileModel>> object) {
        Intrinsics.checkParameterIsNotNull(object, "t");
        this.activity.dismissLoading();
        // XOR with true negates isEmpty. Only the first returned file is used, and any further
        // entries are ignored.
        if (object.getData().isEmpty() ^ true) {
            FileModel fileModel = object.getData().get(0);
            ProfileModel profileModel = UpdateAccountActivity.getProfilePresenter(this.activity).getProfile();
            // With no profile in the presenter the URL is dropped, but saveProfile still runs.
            if (profileModel != null) {
                profileModel.setAvatarURL(fileModel.getFileUrl());
            }
            this.activity.saveProfile();
        } else {
            // An empty file list counts as a failure and is passed on as a null throwable.
            this.activity.handleError((Throwable) null);
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.activity.dismissLoading();
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
