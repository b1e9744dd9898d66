/*
 * Reports the outcome of an avatar upload back to the chat details screen. Success only clears the
 * loading indicator. Failures clear it and then either show the file size limit notice or fall
 * back to the activity's general error handling.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.UploadAvatarResultModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;

public final class AvatarUploadObserver extends DisposableObserver<BaseResponse<UploadAvatarResultModel>> {
    final ChatDetailsActivity activity;

    AvatarUploadObserver(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override
    public void onNext(BaseResponse<UploadAvatarResultModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        this.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        this.activity.dismissLoading();
        // HTTP 413: the uploaded file is too large
        if ((th instanceof HttpException) && ((HttpException) th).code() == 413) {
            this.activity.showFileSizeLimit();
        } else {
            // Any other failure goes to the generic handler, whether it is an HTTP response such
            // as 500 or a non-HTTP error such as a timeout.
            this.activity.handleError(th);
        }
    }

    @Override
    public void onComplete() {
    }
}
