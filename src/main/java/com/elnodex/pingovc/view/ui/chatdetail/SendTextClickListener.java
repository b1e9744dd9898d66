/*
 * On click, reads the message input and sends its text through the activity when there is any.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;

import kotlin.jvm.internal.Intrinsics;

final class SendTextClickListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    SendTextClickListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PingoEditText pingoEditText = (PingoEditText) this.activity.findViewById(ViewIds.edtMessage);
        Intrinsics.checkExpressionValueIsNotNull(pingoEditText, "edtMessage");
        String valueOf = String.valueOf(pingoEditText.getText());
        boolean z = true;
        // Only an empty string is skipped. Text made only of spaces, such as " ", has length 1 and
        // is sent as is.
        if (valueOf.length() <= 0) {
            z = false;
        }
        if (z) {
            this.activity.sendTextMessage(valueOf);
        }
    }
}
