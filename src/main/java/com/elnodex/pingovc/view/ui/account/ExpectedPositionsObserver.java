package com.elnodex.pingovc.view.ui.account;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.DesirePositionModel;

import e.c.b.d_2;

import java.util.ArrayList;

/**
 * Receives the positions the user may choose from and hands them to the adapter as options.
 */
public final class ExpectedPositionsObserver
extends d.a.f.a_2<BaseResponse<ArrayList<DesirePositionModel>>> {
    final ExpectedPositionActivity activity;

    ExpectedPositionsObserver(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public void a(BaseResponse<ArrayList<DesirePositionModel>> response) {
        d_2.b((Object)response, "t");
        // Dismissed on both paths to close the dialog opened by loadDesirePositions.
        this.activity.dismissLoading();
        ArrayList<DesirePositionModel> arrayList = response.getData();
        this.activity.broadcastLogin().setAvailablePositions(arrayList);
    }

    @Override
    public void a(Throwable th) {
        d_2.b((Object)th, "e");
        this.activity.dismissLoading();
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
