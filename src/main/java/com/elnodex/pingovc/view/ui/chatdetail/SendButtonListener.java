/*
 * On click, asks the chat screen to download and open the item for the view model's job id. It
 * passes the user id held in the preference store.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;

import com.elnodex.pingovc.helper.PreferenceStore;

final class SendButtonListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    SendButtonListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatDetailsActivity chatDetailsActivity = this.activity;
        chatDetailsActivity.downloadAndOpen(chatDetailsActivity.getViewModel().getJobId(), PreferenceStore.Companion.getUserId(this.activity));
    }
}
