/*
 * Handles the result of a phone application request for the chat details screen, hiding the
 * activity's loading indicator on both success and error. On success it shows a contact dialog for
 * the first returned phone entry. Errors go to the activity's shared error handler.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ApplyPhoneModel;
import com.elnodex.pingovc.model.ApplyViaPhoneResultModel;
import com.elnodex.pingovc.model.ContactModel;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyPhoneObserver extends DisposableObserver<BaseResponse<ApplyViaPhoneResultModel>> {
    final ChatDetailsActivity activity;

    ApplyPhoneObserver(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override
    public void onNext(BaseResponse<ApplyViaPhoneResultModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        this.activity.dismissLoading();
        ArrayList<ApplyPhoneModel> phoneNumbersList = baseResponse.getData().getPhoneNumbersList();
        // An empty phone list ends here with no dialog. When several entries come back, only entry
        // 0 is used.
        if (phoneNumbersList.size() > 0) {
            ApplyPhoneModel applyPhoneModel = phoneNumbersList.get(0);
            Intrinsics.checkExpressionValueIsNotNull(applyPhoneModel, "phoneNumbers[0]");
            ApplyPhoneModel applyPhoneModel2 = applyPhoneModel;
            ChatDetailsActivity chatDetailsActivity = this.activity;
            ContactModel contact = applyPhoneModel2.getContact();
            // A first entry without a contact throws a null-pointer exception here instead of
            // opening the dialog.
            if (contact != null) {
                chatDetailsActivity.showContactDialog(contact);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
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
