/*
 * Watches the message input on the chat screen. After every edit it collapses the extra actions
 * panel and brings back the option icon. This undoes what the show-other-actions click does, so
 * typing returns the input bar to its compact state.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MessageInputWatcher implements TextWatcher {
    final ChatDetailsActivity activity;

    MessageInputWatcher(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(ViewIds.layoutOtherAction);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutOtherAction");
        // 8 is View.GONE, so the panel also gives up its layout space. The 0 below is
        // View.VISIBLE.
        linearLayout.setVisibility(8);
        ImageView imageView = (ImageView) this.activity.findViewById(ViewIds.imvOption);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "imvOption");
        imageView.setVisibility(0);
    }

    /**
     * Only the after-change hook is used; this one and onTextChanged do nothing.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
