/*
 * Splits a message's full URL by ownership: getLocalUrl returns it when isOwnMessage(context) is
 * true and getRemoteUrl returns it when that is false. Each returns "" in the other case, or when
 * the message or URL is null.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.model.MessageModel;

public final class MessageUrlResolver extends MessageViewModel {
    public final String getRemoteUrl(Context context) {
        boolean isMine = isOwnMessage(context);
        String url = "";
        if (!isMine) {
            MessageModel model = this.getMessage();
            if (model != null) {
                String fullUrl = model.getFullUrl();
                if (fullUrl != null) {
                    url = fullUrl;
                }
            }
        }

        return url;
    }

    public final String getLocalUrl(Context context) {
        boolean isMine = isOwnMessage(context);
        String url = "";
        if (isMine) {
            MessageModel model = this.getMessage();
            if (model != null) {
                String fullUrl = model.getFullUrl();
                if (fullUrl != null) {
                    url = fullUrl;
                }
            }
        }

        return url;
    }
}
