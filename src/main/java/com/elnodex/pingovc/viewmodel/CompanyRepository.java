package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.UserFollowModel;

import java.util.ArrayList;

public final class CompanyRepository extends ContextViewModel {


    /**
     * company must not be null; its id is read before any call is made. The follow type is fixed
     * to "company".
     */
    public final void followCompany3(CompanyModel company, String token, d.a.f.a_2<BaseResponse<UserFollowModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).followCompany("company", company.getId()).b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        addDisposable((d.a.b.b_2) disposableObserver);
    }

    public final void fetchCompanies(d.a.f.a_2<BaseResponse<ArrayList<CompanyModel>>> disposableObserver, String filter, String token) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getCompanies(filter).b(d.a.h.a_2.a()).a(d.a.a.b.b_2.a()).c(disposableObserver);
        // The observer must also be a d.a.b.b_2, or this cast throws ClassCastException.
        addDisposable((d.a.b.b_2) disposableObserver);
    }


    public CompanyRepository(Context context) {
        super(context);
    }

}
