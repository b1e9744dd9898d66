/*
 * Fetches the profile's geographic data. loadGeo builds an API service with an empty token, runs
 * getProfileGEO on the IO scheduler and delivers the result to the caller's observer on the main
 * thread. The subscription is passed to addDisposable and nothing is stored here.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.GEOModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class GeoViewModel extends ContextViewModel {

    public GeoViewModel(Context context) {
        super(context);
    }

    public final void loadGeo(DisposableObserver<BaseResponse<GEOModel>> disposableObserver) {
        ApiService apiservice = ApiBuilder.Companion.getApiService(getContext(), "");
        DisposableObserver<BaseResponse<GEOModel>> disposable = apiservice.getProfileGEO()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposable);
    }
}
