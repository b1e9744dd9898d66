/*
 * On click, opens the company details screen for the company tied to the current chat, taking the
 * id from the activity's view model.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;

import kotlin.text.StringsKt;

final class CopyTextClickListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    CopyTextClickListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A blank id, meaning empty or only whitespace, is treated as no known company, so the
        // click does nothing.
        if (!StringsKt.isBlank(this.activity.getViewModel().getCompanyId())) {
            ActivityNavigator.Companion companion = ActivityNavigator.Companion;
            ChatDetailsActivity chatDetailsActivity = this.activity;
            companion.openCompanyDetails(chatDetailsActivity, chatDetailsActivity.getViewModel().getCompanyId());
        }
    }
}
