/*
 * Handles a profile save from the CV screen. The returned profile is stored, the saving flag is
 * cleared, an UPDATE_PROFILE_ACTION broadcast goes out within the app, and the CV apply check
 * starts. Errors hide loading, are reported and clear the flag.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;
import io.reactivex.observers.DisposableObserver;

public final class ProfileSaveObserver extends DisposableObserver<BaseResponse<ProfileModel>> {
    final CVActivity activity;

    ProfileSaveObserver(CVActivity cVActivity) {
        this.activity = cVActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> t) {
        this.activity.dismissLoading();
        PreferenceStore.Companion.setProfile(t.getData());
        CVActivity.setSavingProfile(this.activity, false);
        // LocalBroadcastManager delivers the intent only to receivers registered with it inside
        // this process.
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("UPDATE_PROFILE_ACTION"));
        CVActivity.callCheckApplyCv(this.activity);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissLoading();
        this.activity.handleError(e);
        // The flag is cleared on the error path too, so a failed save does not leave the activity
        // marked as saving.
        CVActivity.setSavingProfile(this.activity, false);
    }

    @Override
    public void onComplete() {
    }
}
