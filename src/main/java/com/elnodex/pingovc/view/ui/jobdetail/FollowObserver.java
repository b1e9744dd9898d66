package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.UserFollowModel;

import b.n.a.b_2;
import d.a.f.a_2;

public final class FollowObserver extends a_2<BaseResponse<UserFollowModel>> {

    final JobDetailsActivity activity;

    FollowObserver(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseResponse<UserFollowModel> t) {
        if ("ok".equals(t.getStatus())) {
            activity.presenter.setUserFollow(t.getData());
            activity.updateFollowButton();
            b_2.a(activity).a(new Intent("REFRESH_COMPANY_LIST_ACTION"));
        } else {
            activity.handleError(null);
        }
        activity.dismissLoading();
    }

    @Override
    public void a(Throwable e) {
        activity.dismissLoading();
        activity.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
