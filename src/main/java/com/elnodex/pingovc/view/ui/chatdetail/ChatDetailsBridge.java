package com.elnodex.pingovc.view.ui.chatdetail;

/**
 * Holds the chat details activity reference and declares no methods of its own.
 */
final class ChatDetailsBridge implements d.b.a.a_2 {
    final ChatDetailsActivity activity;

    ChatDetailsBridge(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }
}
