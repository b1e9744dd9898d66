/*
 * Applies a follow request's result for CompanyDetailsActivity: after closing the loading dialog,
 * it replaces the company's follow list with the returned record, stores the company back in the
 * helper, redraws the button and sends a local refresh broadcast for company lists.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.UserFollowModel;
import io.reactivex.observers.DisposableObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class FollowObserver extends DisposableObserver<BaseResponse<UserFollowModel>> {

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        activity.handleError(e);
    }

    FollowObserver(CompanyDetailsActivity activity) {
        this.activity = activity;
    }

    final CompanyDetailsActivity activity;

    @Override
    public void onNext(BaseResponse<UserFollowModel> t) {
        activity.dismissLoading();

        CompanyModel model = activity.getCompanyStore().getCompany();
        // If no company is held, the result is dropped once the dialog is closed.
        if (model == null) return;
        // Clearing first leaves the returned record as the only entry in the follow list.
        model.getUserFollows().clear();
        model.getUserFollows().add(t.getData());
        activity.getCompanyStore().setCompany(model);
        activity.onFollowStateChanged();
        // Sent last, after the helper and button already reflect the new follow state.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_COMPANY_LIST_ACTION"));
    }

    @Override
    public void onComplete() {

    }
}
