/*
 * Observer for a profile response that ignores every callback: the result, completion and any
 * error are all dropped, so nothing on screen changes.
 */
package com.elnodex.pingovc.view.ui.setting;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileModel;

public final class ProfileObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<ProfileModel>> {
    public ProfileObserver() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> baseResponse) {
    }

    @Override
    public void onError(Throwable th) {
    }
}
