/*
 * Receives a profile from the server for the account screen, stores it in PreferenceStore and asks
 * the activity to refill its form fields through callPopulateFields. Errors go to handleError.
 */
package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;

public final class ProfileSaveObserver
extends DisposableObserver<BaseResponse<ProfileModel>> {
    final UpdateAccountActivity activity;

    ProfileSaveObserver(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        // Unlike the upload and update observers of the same screen, this one never calls
        // dismissLoading.
        PreferenceStore.Companion.setProfile(baseResponse.getData());
        UpdateAccountActivity.callPopulateFields(this.activity);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
