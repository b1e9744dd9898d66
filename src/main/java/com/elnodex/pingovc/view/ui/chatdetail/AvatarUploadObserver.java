package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.UploadAvatarResultModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Upload result handler: success only hides loading. Failures get a file-too-large message or the
 * shared error handling.
 */
public final class AvatarUploadObserver extends d.a.f.a_2<BaseResponse<UploadAvatarResultModel>> {
    final ChatDetailsActivity activity;

    AvatarUploadObserver(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override
    public void a(BaseResponse<UploadAvatarResultModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        this.activity.dismissLoading();
    }

    @Override
    public void a(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        // Loading is hidden first, on every error path.
        this.activity.dismissLoading();
        // HTTP 413: the uploaded file is too large
        if ((th instanceof c.c.a.a.a.c_2) && ((c.c.a.a.a.c_2) th).a() == 413) {
            ChatDetailsActivity.showFileTooLarge(this.activity);
        } else {
            // Every other error, including other status codes, goes to the shared handler.
            this.activity.handleError(th);
        }
    }

    @Override
    public void onComplete() {
    }
}
