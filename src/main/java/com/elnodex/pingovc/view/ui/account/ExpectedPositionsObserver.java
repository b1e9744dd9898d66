/*
 * Receives the list of positions that can be chosen, dismisses the loading dialog started by
 * loadDesirePositions and hands the list to the adapter. On error it also dismisses the dialog and
 * passes the throwable to handleError.
 */
package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.DesirePositionModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class ExpectedPositionsObserver
extends DisposableObserver<BaseResponse<ArrayList<DesirePositionModel>>> {
    final ExpectedPositionActivity activity;

    ExpectedPositionsObserver(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<DesirePositionModel>> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        this.activity.dismissLoading();
        // The data is passed on as it is; no null or empty check happens here.
        ArrayList<DesirePositionModel> arrayList = response.getData();
        this.activity.getPositionAdapter().setDesirePositions(arrayList);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.activity.dismissLoading();
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
