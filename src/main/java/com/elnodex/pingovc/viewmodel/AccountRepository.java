/*
 * Issues account API calls for score config, user statistics, device-token update, forced-update
 * check and logout. Each method builds the service from the inherited context and a token,
 * subscribes the caller's observer on the io scheduler with results delivered on the Android main
 * thread, then passes that observer to the inherited addDisposable. The calls share no state
 * besides the inherited context, and none depends on another having run first.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigScoreModel;
import com.elnodex.pingovc.model.ForceUpdateModel;
import com.elnodex.pingovc.model.LogoutResultModel;
import com.elnodex.pingovc.model.ProfileStatistics;
import com.elnodex.pingovc.model.UpdateDeviceTokenResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class AccountRepository extends ContextViewModel {

    /**
     * Passes an empty string as the token, unlike the user-specific calls below that take one from
     * the caller.
     */
    public final void fetchConfigScore(DisposableObserver<BaseResponse<ConfigScoreModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), "").getConfigScore().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        // Registered after subscribeWith, which returns the observer it subscribed, so the request
        // is already running when the observer is added.
        addDisposable(disposableObserver);
    }

    public final void fetchUserStatistics(String token, DisposableObserver<BaseResponse<ProfileStatistics>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getUserStatistics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * accessToken goes to getApiService to build the service; deviceToken is the value sent to the
     * updateDeviceToken endpoint.
     */
    public final void updateDeviceToken(String accessToken, String deviceToken, DisposableObserver<BaseResponse<UpdateDeviceTokenResult>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), accessToken).updateDeviceToken(deviceToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void fetchForceUpdate(DisposableObserver<BaseResponse<ForceUpdateModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), "").forceUpdate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * The caller's observer receives the logout result on the main thread.
     */
    public final void logout(String token, DisposableObserver<BaseResponse<LogoutResultModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }


    /**
     * Hands the context to ContextViewModel, whose getContext each request uses to build the API
     * service.
     */
    public AccountRepository(Context context) {
        super(context);
    }

}
