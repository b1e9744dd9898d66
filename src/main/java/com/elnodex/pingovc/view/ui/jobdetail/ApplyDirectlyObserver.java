package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ApplyDirectlyResultModel;

import b.n.a.b_2;
import d.a.f.a_2;

public final class ApplyDirectlyObserver extends a_2<BaseResponse<ApplyDirectlyResultModel>> {

    final boolean refreshOnSuccess;
    final JobDetailsActivity activity;

    ApplyDirectlyObserver(JobDetailsActivity activity, boolean refreshOnSuccess) {
        this.activity = activity;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public void a(BaseResponse<ApplyDirectlyResultModel> t) {
        activity.dismissLoading();
        if (refreshOnSuccess) {
            activity.submitApplication(activity.presenter.getJobKey(), "");
        }
        activity.showAddressOptions(t.getData().getInterviewRequirements(), t.getData().getAddresses());
        b_2.a(activity).a(new Intent("REFRESH_USER_STATISTICS_ACTION"));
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
