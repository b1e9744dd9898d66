/*
 * Observer for the user location screen's geo request. onNext and onError both dismiss the loading
 * dialog before anything else, so neither outcome leaves it showing; onComplete does nothing.
 */
package com.elnodex.pingovc.view.ui.userlocation;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.GEOModel;

import io.reactivex.observers.DisposableObserver;

/**
 * Stores the fetched country and provinces and shows them; a failure goes to the shared error
 * handling.
 */
final class GeoLocationObserver extends DisposableObserver<BaseResponse<GEOModel>> {
    final UserLocationActivity activity;

    GeoLocationObserver(UserLocationActivity userLocationActivity) {
        this.activity = userLocationActivity;
    }

    @Override
    public void onNext(BaseResponse<GEOModel> baseResponse) {
        this.activity.dismissLoading();
        // The response data is stored before showCountry is called, so the store already holds it
        // when the country is shown.
        this.activity.getLocationStore().setGeo(baseResponse.getData());
        this.activity.showCountry();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        this.activity.dismissLoading();
        this.activity.handleError(th);
    }
}
