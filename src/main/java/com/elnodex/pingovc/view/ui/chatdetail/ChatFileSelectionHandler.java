/*
 * Receives the result of a file download started from the chat screen. Both outcomes first clear
 * the loading indicator. Success opens the downloaded file by its local path, and failure shows
 * the general error text in an error dialog.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.viewmodel.ChatRoomHelper;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFileSelectionHandler implements ChatRoomHelper.DownloadCallback {
    final ChatDetailsActivity activity;

    ChatFileSelectionHandler(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // com.elnodex.pingovc.viewmodel.ChatRoomHelper.DownloadCallback
    public void onError() {
        this.activity.dismissLoading();
        ChatDetailsActivity chatDetailsActivity = this.activity;
        // The error callback carries no detail about the failure, so a fixed general message is
        // shown.
        String string = chatDetailsActivity.getString(R.string.error_general);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_general)");
        chatDetailsActivity.showErrorDialog(string);
    }

    @Override // com.elnodex.pingovc.viewmodel.ChatRoomHelper.DownloadCallback
    public void onSuccess(String str) {
        Intrinsics.checkParameterIsNotNull(str, "filePath");
        this.activity.dismissLoading();
        this.activity.openFile(str);
    }
}
