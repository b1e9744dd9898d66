/*
 * Receives the result of a direct application request: hides loading, optionally resubmits, shows
 * the address options from the response and broadcasts REFRESH_USER_STATISTICS_ACTION; on error it
 * hides loading and passes the throwable to the activity.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ApplyDirectlyResultModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.observers.DisposableObserver;

public final class ApplyDirectlyObserver extends DisposableObserver<BaseResponse<ApplyDirectlyResultModel>> {

    final boolean refreshOnSuccess;
    final JobDetailsActivity activity;

    ApplyDirectlyObserver(JobDetailsActivity activity, boolean refreshOnSuccess) {
        this.activity = activity;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public void onNext(BaseResponse<ApplyDirectlyResultModel> t) {
        activity.dismissLoading();
        // When the caller set this flag, submitApplication runs with the presenter's alias before
        // the address options appear.
        if (refreshOnSuccess) {
            activity.submitApplication(activity.presenter.getAlias(), "");
        }
        // getData() is read without a null check, so the response must carry data.
        activity.showAddressOptions(t.getData().getInterviewRequirements(), t.getData().getAddresses());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_USER_STATISTICS_ACTION"));
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        activity.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
