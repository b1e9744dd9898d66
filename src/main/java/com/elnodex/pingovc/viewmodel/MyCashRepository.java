/*
 * Holds the user's coin balance and coin history and fetches each from the server with the
 * caller's token. Both requests run on the io scheduler, deliver on the main thread and are
 * registered for disposal. Results reach this object only when the caller passes them to setMyCash
 * or setCashHistories.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CashHistoryModel;
import com.elnodex.pingovc.model.MyCashModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class MyCashRepository extends ContextViewModel {
    private MyCashModel myCash;
    private ArrayList<CashHistoryModel> cashHistories = new ArrayList<>();

    public MyCashRepository(Context context) {
        super(context);
    }

    public final void setMyCash(MyCashModel myCash) {
        this.myCash = myCash;

    }

    /**
     * Reports 0 when no balance has been set, so a screen shows zero until a fetched balance is
     * stored.
     */
    public final int getCoin(){
        return (this.myCash != null) ? this.myCash.getCoin() : 0;
    }

    /**
     * Keeps the given list itself rather than a copy. The field starts as an empty list, so
     * getCashHistories returns a non-null list unless null is set here.
     */
    public final void setCashHistories(ArrayList<CashHistoryModel> cashHistories) {
        this.cashHistories = cashHistories;
    }

    public final ArrayList<CashHistoryModel> getCashHistories() {
        return cashHistories;
    }

    public final void fetchCashHistory(String token, DisposableObserver<BaseResponse<ArrayList<CashHistoryModel>>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .getMyCashHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void fetchMyCash(String token, DisposableObserver<BaseResponse<MyCashModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .getMyCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }
}
