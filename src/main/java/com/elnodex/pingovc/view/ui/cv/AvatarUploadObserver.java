/*
 * Handles the avatar upload response for the CV screen. The first returned file's URL becomes the
 * profile's avatar, and then the profile-and-CV save starts. An empty file list or an error ends
 * in the activity's error handler.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ProfileModel;

import java.util.List;
import io.reactivex.observers.DisposableObserver;

public final class AvatarUploadObserver extends DisposableObserver<BaseResponse<List<FileModel>>> {
    final CVActivity activity;

    AvatarUploadObserver(CVActivity cVActivity) {
        this.activity = cVActivity;
    }

    @Override
    public void onNext(BaseResponse<List<FileModel>> t) {
        this.activity.dismissLoading();
        // Only the first file is used; an empty list skips the save and calls handleError with
        // null, since there is no throwable.
        if (!t.getData().isEmpty()) {
            FileModel avatar = t.getData().get(0);
            ProfileModel profile = CVActivity.getPresenter(this.activity).getProfile();
            if (profile != null) {
                profile.setAvatarURL(avatar.getFileUrl());
            }
            // The save runs even when the presenter has no profile, just without the new avatar
            // URL.
            CVActivity.callSaveProfileAndCv(this.activity);
            return;
        }
        this.activity.handleError((Throwable) null);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissLoading();
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
