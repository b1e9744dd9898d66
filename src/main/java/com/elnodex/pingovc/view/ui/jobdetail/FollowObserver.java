/*
 * Handles a follow request result: on status ok it stores the returned follow data in the
 * presenter, refreshes the follow button and broadcasts REFRESH_COMPANY_LIST_ACTION; otherwise it
 * reports an error.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.UserFollowModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.observers.DisposableObserver;

public final class FollowObserver extends DisposableObserver<BaseResponse<UserFollowModel>> {

    final JobDetailsActivity activity;

    FollowObserver(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<UserFollowModel> t) {
        // Only the exact lowercase string ok counts as success; any other status, including null,
        // goes to handleError with no throwable.
        if ("ok".equals(t.getStatus())) {
            activity.presenter.updateCompanyUserFollow(t.getData());
            activity.updateFollowButton();
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_COMPANY_LIST_ACTION"));
        } else {
            activity.handleError(null);
        }
        // Loading is hidden on both branches, after the screen has been updated.
        activity.dismissLoading();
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
