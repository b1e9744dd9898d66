package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ApplyPhoneModel;
import com.elnodex.pingovc.model.ApplyViaPhoneResultModel;
import com.elnodex.pingovc.model.ContactModel;

import java.util.ArrayList;

import b.n.a.b_2;
import d.a.f.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyViaPhoneObserver extends a_2<BaseResponse<ApplyViaPhoneResultModel>> {

    final JobDetailsActivity activity;
    final boolean refreshOnSuccess;

    ApplyViaPhoneObserver(JobDetailsActivity activity, boolean refreshOnSuccess) {
        this.activity = activity;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public void a(BaseResponse<ApplyViaPhoneResultModel> t) {
        activity.dismissLoading();
        if (refreshOnSuccess) {
            activity.submitApplication(activity.presenter.getJobKey(), "");
        }
        b_2.a(activity).a(new Intent("REFRESH_USER_STATISTICS_ACTION"));
        ArrayList<ApplyPhoneModel> phoneNumbers = t.getData().getPhoneNumbersList();
        if (phoneNumbers.size() > 0) {
            ApplyPhoneModel phone = phoneNumbers.get(0);
            ContactModel contact = phone.getContact();
            if (contact == null) {
                Intrinsics.throwNpe();
            }
            activity.showContactDialog(contact);
        }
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
