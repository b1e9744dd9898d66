package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigScoreModel;
import com.elnodex.pingovc.model.ForceUpdateModel;
import com.elnodex.pingovc.model.LogoutResultModel;
import com.elnodex.pingovc.model.ProfileStatistics;
import com.elnodex.pingovc.model.UpdateDeviceTokenResult;

public final class AccountRepository extends ContextViewModel {

    public final void fetchConfigScore(d.a.f.a_2<BaseResponse<ConfigScoreModel>> disposableObserver) {
        // Passes "" where the other calls in this class pass the caller's token.
        ApiBuilder.Companion.getApiService(this.getContext(), "").getConfigScore().b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    public final void fetchUserStatistics(String token, d.a.f.a_2<BaseResponse<ProfileStatistics>> disposableObserver) {
        // Each call subscribes the given observer and then registers it with addDisposable.
        ApiBuilder.Companion.getApiService(this.getContext(), token).getUserStatistics().b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    public final void updateDeviceToken2(String accessToken, String deviceToken, d.a.f.a_2<BaseResponse<UpdateDeviceTokenResult>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), accessToken).updateDeviceToken(deviceToken).b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        // The observer must also be a d.a.b.b_2, or this cast throws ClassCastException.
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    public final void fetchForceUpdate(d.a.f.a_2<BaseResponse<ForceUpdateModel>> disposableObserver) {
        // Same as fetchConfigScore: "" is passed where the other calls pass a token.
        ApiBuilder.Companion.getApiService(this.getContext(), "").forceUpdate().b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    public final void logout2(String token, d.a.f.a_2<BaseResponse<LogoutResultModel>> disposableObserver) {
        // The token passed here is the one sent with the logout request.
        ApiBuilder.Companion.getApiService(this.getContext(), token).logout().b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }


    public AccountRepository(Context context) {
        super(context);
    }

}
