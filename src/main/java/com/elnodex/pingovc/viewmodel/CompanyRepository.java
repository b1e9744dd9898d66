/*
 * Sends company API requests: following a company and loading a filtered company list. Each builds
 * the service from the inherited context and the caller's token, subscribes the caller's observer
 * on the io scheduler with delivery on the main thread, then registers it through addDisposable.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.UserFollowModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class CompanyRepository extends ContextViewModel {


    public final void followCompany(CompanyModel company, String token, DisposableObserver<BaseResponse<UserFollowModel>> disposableObserver) {
        // Sends the literal target type company together with the company's id, so company must be
        // non-null.
        ApiBuilder.Companion.getApiService(this.getContext(), token).followCompany("company", company.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * The observer comes first in this signature and filter is passed unchanged to getCompanies.
     */
    public final void fetchCompanies(DisposableObserver<BaseResponse<ArrayList<CompanyModel>>> disposableObserver, String filter, String token) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getCompanies(filter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }


    public CompanyRepository(Context context) {
        super(context);
    }

}
