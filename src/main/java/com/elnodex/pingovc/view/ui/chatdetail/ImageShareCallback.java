/*
 * Once a file compression finishes, records the stored string as the presenter's pending file and
 * then sends it as PNG media from the chat screen. The same string is passed unchanged to both
 * calls.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.helper.FileUtils;

public final class ImageShareCallback implements FileUtils.CompressListener {
    final ChatDetailsActivity activity;
    final String message;

    ImageShareCallback(ChatDetailsActivity chatDetailsActivity, String str) {
        this.activity = chatDetailsActivity;
        this.message = str;
    }

    @Override // com.elnodex.pingovc.helper.FileUtils.CompressListener
    public void onFinished() {
        this.activity.getMessagePresenter().setPendingFile(this.message);
        this.activity.sendMedia(this.message, "image/png");
    }
}
