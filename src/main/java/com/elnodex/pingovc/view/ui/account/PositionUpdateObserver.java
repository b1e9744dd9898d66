/*
 * Receives the server's answer to saving the selected positions. It closes the loading dialog
 * shown by submitPositions, stores the returned profile in PreferenceStore and confirms with a
 * notice dialog. On error it also closes the dialog and passes the throwable to handleError.
 */
package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;
import io.reactivex.observers.DisposableObserver;

public final class PositionUpdateObserver
extends DisposableObserver<BaseResponse<ProfileModel>> {
    final ExpectedPositionActivity activity;

    PositionUpdateObserver(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> object) {
        Intrinsics.checkParameterIsNotNull(object, "t");
        this.activity.dismissLoading();
        // initViews reads its first selection from the stored profile, so this stored copy is what
        // the next visit to the screen starts from.
        PreferenceStore.Companion.setProfile(object.getData());
        ExpectedPositionActivity expectedPositionActivity = this.activity;
        String string = expectedPositionActivity.getString(R.string.msg_update_desire_position_success);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.msg_u\u2026_desire_position_success)");
        expectedPositionActivity.showNoticeDialog(string);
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
