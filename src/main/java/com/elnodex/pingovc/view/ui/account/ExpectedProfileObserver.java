package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.adapter.ExpectedPositionAdapter;

import e.c.b.d_2;

/**
 * Refreshes the stored profile and reapplies its desired positions to the adapter, replacing what
 * initViews took from the cached profile.
 */
public final class ExpectedProfileObserver
extends d.a.f.a_2<BaseResponse<ProfileModel>> {
    final ExpectedPositionActivity activity;

    ExpectedProfileObserver(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public void a(BaseResponse<ProfileModel> baseResponse) {
        d_2.b((Object)baseResponse, "t");
        // Stored first, so the list is built from the same profile later screens read. No loading
        // dialog is touched because fetchProfile never opens one.
        PreferenceStore.Companion.setCurrentProfile(baseResponse.getData());
        if (PreferenceStore.Companion.getCurrentProfile() != null) {
            ExpectedPositionAdapter expectedPositionAdapter = this.activity.broadcastLogin();
            ProfileModel profileModel = PreferenceStore.Companion.getCurrentProfile();
            if (profileModel == null) {
                d_2.a();
                throw null;
            }
            expectedPositionAdapter.setDesirePositions(profileModel.getDesirePositions());
        }
    }

    @Override
    public void a(Throwable th) {
        d_2.b((Object)th, "e");
        // Only handleError here, since no dialog is open for this request.
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
