/*
 * Exposes the current message's cover URL for display, returning "" when there is no message or no
 * cover URL.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.MessageModel;

public final class MessageCoverHolder extends MessageViewModel {
    private String coverUrl = "";

    public final String getCoverUrl() {
        MessageModel model = this.getMessage();
        if (model != null) {
            String url = model.getCoverUrl();
            if (url != null) {
                return url;
            }
        }

        return "";
    }
}
