/*
 * On click, expands the extra actions panel under the chat input and hides the option icon. Typing
 * in the input reverses both changes through the input watcher.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ShowOtherActionsListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    ShowOtherActionsListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(ViewIds.layoutOtherAction);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutOtherAction");
        // 0 is View.VISIBLE. The icon below is set to 8, View.GONE, so it no longer takes space in
        // the bar.
        linearLayout.setVisibility(0);
        ImageView imageView = (ImageView) this.activity.findViewById(ViewIds.imvOption);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "imvOption");
        imageView.setVisibility(8);
    }
}
