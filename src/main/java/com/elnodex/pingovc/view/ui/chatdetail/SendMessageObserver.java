package com.elnodex.pingovc.view.ui.chatdetail;

import android.util.Log;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.SendMessageResultModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Send-message result: clears the input on success and passes errors to the activity.
 */
public final class SendMessageObserver extends d.a.f.a_2<BaseResponse<SendMessageResultModel>> {
    final ChatDetailsActivity activity;

    SendMessageObserver(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override
    public void a(BaseResponse<SendMessageResultModel> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        // The input is cleared only after the server confirms, so on failure the typed text stays
        // in the box.
        Log.d(this.activity.getTag(), "send message success");
        ((PingoEditText) this.activity.findViewCached(ViewIds.edtMessage)).setText("");
    }

    @Override
    public void a(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.activity.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
