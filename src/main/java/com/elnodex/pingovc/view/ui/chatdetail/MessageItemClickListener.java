/*
 * Connects taps on chat messages in the message adapter to the chat details activity, handing the
 * tapped message to openMessage unchanged.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.adapter.MessageAdapter;
import com.elnodex.pingovc.model.MessageModel;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItemClickListener implements MessageAdapter.MessageListener {
    final ChatDetailsActivity activity;

    MessageItemClickListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // com.elnodex.pingovc.adapter.MessageAdapter.MessageListener
    public void onMessageClick(MessageModel messageModel) {
        // A null message fails this Kotlin null check with an exception before the activity sees
        // it.
        Intrinsics.checkParameterIsNotNull(messageModel, "message");
        this.activity.openMessage(messageModel);
    }
}
