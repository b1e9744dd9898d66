/*
 * On click, starts a voice recording through the chat screen's message presenter. This happens
 * only when the presenter reports that recording is possible; otherwise the click is ignored.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;

final class VoiceRecordToggleListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    VoiceRecordToggleListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.getMessagePresenter().canRecord()) {
            this.activity.getMessagePresenter().startRecording();
        }
    }
}
