/*
 * Supplies the text of the current message for display, or "" when the message or its text is
 * null.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.MessageModel;

public final class MessageTextHolder extends MessageViewModel {
    private String messageText = "";

    public final String getMessageText() {
        MessageModel model = this.getMessage();
        if (model != null) {
            String message = model.getMessage();
            if (message != null) {
                return message;
            }
        }

        return "";
    }
}
