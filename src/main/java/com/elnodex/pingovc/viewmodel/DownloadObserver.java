/*
 * Bridges the download request made in ChatRoomHelper.downloadFile to the file writer. Each
 * emitted body goes to ChatRoomHelper.saveDownload with the stored file name and callback, and a
 * failed request calls the callback's onError.
 */
package com.elnodex.pingovc.viewmodel;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

// Writes a downloaded file to storage and reports failures to the callback
public final class DownloadObserver extends DisposableObserver<ResponseBody> {
    final ChatRoomHelper helper;
    final String fileName;
    final ChatRoomHelper.DownloadCallback callback;

    @Override
    public void onNext(ResponseBody t) {
        // The boolean result is ignored because writeBodyToFile reports to the callback itself.
        ChatRoomHelper.saveDownload(this.helper, t, this.fileName, this.callback);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }

    }

    DownloadObserver(ChatRoomHelper helper, String fileName, ChatRoomHelper.DownloadCallback callback) {
        super();
        this.helper = helper;
        this.fileName = fileName;
        this.callback = callback;
    }
}
