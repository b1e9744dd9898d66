/*
 * Backs profile setup with three API calls: saving the profile, loading the desired-position
 * catalogue and saving the chosen positions. updateProfile first stores this device's Firebase
 * instance token on the profile, using an empty string when no token exists yet, then sends the
 * profile in a ProfileRequest. Every call subscribes the caller's observer on the io scheduler,
 * delivers on the main thread and registers the observer through addDisposable. The two position
 * methods work like those in DesirePositionRepository.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.api.request.ProfileRequest;
import com.elnodex.pingovc.api.request.UpdateDesirePositionRequest;
import com.elnodex.pingovc.model.DesirePositionModel;
import com.elnodex.pingovc.model.ProfileModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class ProfileSetupRepository extends ContextViewModel {

    public final void updateProfile(String token, ProfileModel profile, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // getToken returns null until Firebase has generated a token, so null is replaced by an
        // empty string before it reaches setTokenDevice.
        String deviceToken = instanceId.getToken();
        if (deviceToken == null) {
            deviceToken = "";
        }

        // This changes the caller's profile object before sending, so the caller sees the device
        // token on it too.
        profile.setTokenDevice(deviceToken);
        ApiBuilder.Companion.getApiService(this.getContext(), token).updateProfile(new ProfileRequest(profile)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void fetchDesirePositions(String lang, DisposableObserver<BaseResponse<ArrayList<DesirePositionModel>>> disposableObserver) {
        // Same two-string getApiService overload as DesirePositionRepository, with an empty first
        // argument and lang second.
        ApiBuilder.Companion.getApiService("", lang).getDesirePositions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void updateDesirePositions(String token, ArrayList<DesirePositionModel> desirePositions, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        // Ids are collected in list order; an empty list still sends a request with no ids.
        ArrayList<String> desirePositionIds = new ArrayList<>();
        if (desirePositions.size() > 0) {
            for (DesirePositionModel desirePosition: desirePositions) {
                desirePositionIds.add(desirePosition.getId());
            }
        }

        ApiBuilder.Companion.getApiService(this.getContext(), token).updateDesirePositions(new UpdateDesirePositionRequest(desirePositionIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }


    public ProfileSetupRepository(Context context) {
        super(context);
    }

}
