package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import e.c.b.d_2;

import jobz.mainactivity.R;

/**
 * Handles the result of the save request sent by submitPositions.
 */
public final class PositionUpdateObserver
extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    final ExpectedPositionActivity activity;

    PositionUpdateObserver(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public void a(BaseResponse<ProfileModel> object) {
        d_2.b(object, "t");
        // Dismissed on both paths to close the dialog submitPositions opened.
        this.activity.dismissLoading();
        // The returned profile replaces the stored one, so reopening this screen first shows the
        // saved positions.
        PreferenceStore.Companion.setCurrentProfile(object.getData());
        ExpectedPositionActivity expectedPositionActivity = this.activity;
        String string = expectedPositionActivity.getString(R.string.msg_update_desire_position_success);
        d_2.a(string, "getString(R.string.msg_u\u2026_desire_position_success)");
        expectedPositionActivity.showNoticeDialog(string);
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
