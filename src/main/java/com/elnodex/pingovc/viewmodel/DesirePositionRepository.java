/*
 * Loads the catalogue of desired positions, saves the user's chosen positions and loads the
 * profile. All three follow one pattern: build the API service, subscribe the caller's observer on
 * the io scheduler with delivery on the main thread, and register it with addDisposable.
 * updateDesirePositions reduces the chosen models to their ids before sending. Its response, like
 * fetchProfile's, is a ProfileModel.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.api.request.UpdateDesirePositionRequest;
import com.elnodex.pingovc.model.DesirePositionModel;
import com.elnodex.pingovc.model.ProfileModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class DesirePositionRepository extends ContextViewModel {

    public final void fetchDesirePositions(String lang, DisposableObserver<BaseResponse<ArrayList<DesirePositionModel>>> disposableObserver) {
        // Uses the getApiService overload that takes two strings, with an empty first argument and
        // lang second, instead of the context-and-token form the other methods use.
        ApiBuilder.Companion.getApiService("", lang).getDesirePositions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void updateDesirePositions(String token, ArrayList<DesirePositionModel> desirePositions, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        // Ids are collected in list order, so models with ids a and b become [a, b]; an empty
        // input still sends a request, with an empty id list.
        ArrayList<String> desirePositionIds = new ArrayList<>();
        if (desirePositions.size() > 0) {
            for (DesirePositionModel desirePosition: desirePositions) {
                desirePositionIds.add(desirePosition.getId());
            }
        }

        ApiBuilder.Companion.getApiService(this.getContext(), token).updateDesirePositions(new UpdateDesirePositionRequest(desirePositionIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void fetchProfile(String token, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        // Uses the caller's token to load the profile that the position update also returns.
        ApiBuilder.Companion.getApiService(this.getContext(), token).getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }


    public DesirePositionRepository(Context context) {
        super(context);
    }

}
