package com.elnodex.pingovc.view.ui.chatdetail;

/**
 * Keeps a reference to a chat details activity and defines no behaviour of its own.
 */
final class ChatDetailsBridge {
    final ChatDetailsActivity activity;

    ChatDetailsBridge(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }
}
