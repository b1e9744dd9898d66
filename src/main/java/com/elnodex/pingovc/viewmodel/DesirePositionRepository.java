package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.api.request.UpdateDesirePositionRequest;
import com.elnodex.pingovc.model.DesirePositionModel;
import com.elnodex.pingovc.model.ProfileModel;

import java.util.ArrayList;

public final class DesirePositionRepository extends ContextViewModel {

    public final void fetchDesirePositions(String lang, d.a.f.a_2<BaseResponse<ArrayList<DesirePositionModel>>> disposableObserver) {
        // Uses the two-string getApiService form with lang as the second argument, unlike the
        // calls below that pass the context and a token.
        ApiBuilder.Companion.getApiService("", lang).getDesirePositions().b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    /**
     * Sends only ids, in list order and with duplicates kept; an empty list still sends a request
     * with an empty id list.
     */
    public final void updateDesirePositions2(String token, ArrayList<DesirePositionModel> desirePositions, d.a.f.a_2<BaseResponse<ProfileModel>> disposableObserver) {
        ArrayList<String> desirePositionIds = new ArrayList<>();
        if (desirePositions.size() > 0) {
            for (DesirePositionModel desirePosition: desirePositions) {
                desirePositionIds.add(desirePosition.getId());
            }
        }

        ApiBuilder.Companion.getApiService(this.getContext(), token).updateDesirePositions(new UpdateDesirePositionRequest(desirePositionIds)).b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        // The observer must also be a d.a.b.b_2, or this cast throws ClassCastException.
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    public final void fetchProfile(String token, d.a.f.a_2<BaseResponse<ProfileModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getProfile().b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }


    public DesirePositionRepository(Context context) {
        super(context);
    }

}
