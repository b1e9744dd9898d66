/*
 * Handles the response of an apply-via-phone request: hides loading, optionally calls
 * submitApplication with the presenter's alias, broadcasts REFRESH_USER_STATISTICS_ACTION and
 * shows a contact dialog for the first returned phone entry. Errors hide loading and go to
 * handleError.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ApplyPhoneModel;
import com.elnodex.pingovc.model.ApplyViaPhoneResultModel;
import com.elnodex.pingovc.model.ContactModel;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyViaPhoneObserver extends DisposableObserver<BaseResponse<ApplyViaPhoneResultModel>> {

    final JobDetailsActivity activity;
    final boolean refreshOnSuccess;

    ApplyViaPhoneObserver(JobDetailsActivity activity, boolean refreshOnSuccess) {
        this.activity = activity;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public void onNext(BaseResponse<ApplyViaPhoneResultModel> t) {
        activity.dismissLoading();
        if (refreshOnSuccess) {
            activity.submitApplication(activity.presenter.getAlias(), "");
        }
        // The statistics broadcast goes out before the phone list is read, so it is sent even when
        // no contact is shown.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_USER_STATISTICS_ACTION"));
        ArrayList<ApplyPhoneModel> phoneNumbers = t.getData().getPhoneNumbersList();
        // An empty list shows no dialog; with several entries only index 0 is used, so three
        // numbers still produce one dialog.
        if (phoneNumbers.size() > 0) {
            ApplyPhoneModel phone = phoneNumbers.get(0);
            ContactModel contact = phone.getContact();
            // A first entry with no contact throws NullPointerException instead of showing a
            // dialog.
            if (contact == null) {
                Intrinsics.throwNpe();
            }
            activity.showContactDialog(contact);
        }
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
