/*
 * Handles sign-in and profile loading. login exchanges an access token through either the Firebase
 * or the plain login endpoint, and loadProfile fetches the profile with a token. Both calls
 * subscribe on the IO scheduler, deliver to the caller's observer on the main thread and register
 * the subscription with addDisposable. Neither stores its result, so any token from the login
 * result reaches loadProfile only through the caller.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.LoginResultModel;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class LoginViewModel extends ContextViewModel {

    public LoginViewModel(Context context) {
        super(context);
    }

    public final void loadProfile(DisposableObserver<BaseResponse<ProfileModel>> disposeObserver, String accessToken) {

        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), accessToken);
        DisposableObserver<BaseResponse<ProfileModel>> disposable = apiService.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    public final void login(DisposableObserver<BaseResponse<LoginResultModel>> disposeObserver, String accessToken,
            boolean usingFirebase) {

        // The service is built with an empty token because the token being exchanged is passed as
        // the request argument instead.
        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), "");
        DisposableObserver<BaseResponse<LoginResultModel>> disposable = (usingFirebase
                ? apiService.loginFirebase(accessToken)
                : apiService.login(accessToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }
}
