/*
 * Handles the reply to sending a chat message. Success logs under the activity's tag and empties
 * the message input. Failure leaves the typed text in place and passes the error to the activity's
 * handler.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.util.Log;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.SendMessageResultModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageObserver extends DisposableObserver<BaseResponse<SendMessageResultModel>> {
    final ChatDetailsActivity activity;

    SendMessageObserver(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override
    public void onNext(BaseResponse<SendMessageResultModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        Log.d(this.activity.getTAG(), "send message success");
        ((PingoEditText) this.activity.findViewById(ViewIds.edtMessage)).setText("");
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
