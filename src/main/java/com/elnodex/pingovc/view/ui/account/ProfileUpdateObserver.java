/*
 * Handles the response to saving the account profile. It stores the returned profile in
 * PreferenceStore, closes the loading dialog, shows a success notice and sends
 * UPDATE_PROFILE_ACTION through LocalBroadcastManager so receivers in this process can react. On
 * error it closes the dialog and passes the throwable to handleError.
 */
package com.elnodex.pingovc.view.ui.account;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;
import io.reactivex.observers.DisposableObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ProfileUpdateObserver
extends DisposableObserver<BaseResponse<ProfileModel>> {
    final UpdateAccountActivity activity;

    ProfileUpdateObserver(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> object) {
        Intrinsics.checkParameterIsNotNull(object, "t");
        PreferenceStore.Companion.setProfile(object.getData());
        this.activity.dismissLoading();
        UpdateAccountActivity updateAccountActivity = this.activity;
        String string = updateAccountActivity.getString(R.string.msg_update_success);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.msg_update_success)");
        updateAccountActivity.showNoticeDialog(string);
        // The broadcast carries only the action string and no extras. By this point the updated
        // profile is already in PreferenceStore.
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("UPDATE_PROFILE_ACTION"));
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
