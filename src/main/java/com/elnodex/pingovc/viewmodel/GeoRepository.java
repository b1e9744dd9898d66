/*
 * Wraps the server's geo data: the country name, the country code and the province list. Each
 * getter falls back to an empty value when no data or field is present. fetchGeo loads that data,
 * and updateGeoDeviceToken sends a chosen province and a device token under the caller's token.
 * Neither request stores its result, so callers pass the response to setGeo. Each subscription is
 * kept so that clear cancels it.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.GEOModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.model.ProvinceModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class GeoRepository extends ContextViewModel {
    private GEOModel geo;
    private ArrayList<ProvinceModel> provinces = new ArrayList<>();
    private String countryName = "";
    private String deviceToken = "";


    public GeoRepository(Context context) {
        super(context);
    }

    public final void setGeo(GEOModel geo) {
        this.geo = geo;
    }

    public final String getCountry(){
        if (geo != null) {
            String country = geo.getCountry();
            if (country != null) {
                return country;
            }
        }
        return "";
    }

    public final String getCodeCountry(){
        if (geo != null) {
            String codeCountry = geo.getCodeCountry();
            if (codeCountry != null) {
                return codeCountry;
            }
        }
        return "";
    }

    /**
     * Returns the model's own list when present, so edits to it change the held data. Otherwise a
     * new empty list is built on each call, and edits to it are not kept.
     */
    public final ArrayList<ProvinceModel> getProvinces() {
        if (geo != null) {
            ArrayList<ProvinceModel> provinces = geo.getProvinces();
            if (provinces != null) {
                return provinces;
            }

        }
        return new ArrayList<>();
    }


    public final void fetchGeo(DisposableObserver<BaseResponse<GEOModel>> disposableObserver) {
        // Passes an empty string as the token, where the other requests in this class take one
        // from the caller.
        ApiBuilder.Companion.getApiService(getContext(), "")
                .getProfileGEO()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * Sends the province id and device token as given, with no checks on either value.
     */
    public final void updateGeoDeviceToken(String token, String provinceId, String deviceToken, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .updateGeoDeviceToken(provinceId, deviceToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }
}
