/*
 * Handles the fresh profile fetched when the expected-position screen opens. It stores the profile
 * in PreferenceStore and, when one is present, replaces the adapter's selected positions with the
 * profile's. It never dismisses a loading dialog, matching fetchProfile, which shows none.
 */
package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.adapter.ExpectedPositionAdapter;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;

public final class ExpectedProfileObserver
extends DisposableObserver<BaseResponse<ProfileModel>> {
    final ExpectedPositionActivity activity;

    ExpectedProfileObserver(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public void onNext(BaseResponse<ProfileModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        // The response data goes to setProfile before any check, so a null payload reaches the
        // store too. The adapter is only updated when getProfile then returns a profile.
        PreferenceStore.Companion.setProfile(baseResponse.getData());
        if (PreferenceStore.Companion.getProfile() != null) {
            ExpectedPositionAdapter expectedPositionAdapter = this.activity.getPositionAdapter();
            ProfileModel profileModel = PreferenceStore.Companion.getProfile();
            if (profileModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            expectedPositionAdapter.setSelectedDesirePositions(profileModel.getDesirePositions());
        }
    }

    /**
     * Only handleError runs here; there is no loading dialog to close.
     */
    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
