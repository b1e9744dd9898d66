/*
 * OkHttp request body that uploads a file and reports progress as a percentage. writeTo copies the
 * file into the network sink in 2048-byte chunks. After each chunk it posts a ProgressRunnable to
 * the main looper, which calls the listener there with the share sent so far. contentLength and
 * writeTo both read the file's length, so the file must not change during the upload.
 */
package com.elnodex.pingovc.helper;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(int percent);
    }

    private ProgressListener listener;

    public final ProgressListener getListener() {
        return this.listener;
    }

    private final class ProgressRunnable implements Runnable {
        private final long bytesWritten;
        private final long contentLength;

        public ProgressRunnable(long bytesWritten, long contentLength) {
            this.bytesWritten = bytesWritten;
            this.contentLength = contentLength;
        }

        @Override
        public void run() {
            if (ProgressRequestBody.this.getListener() != null) {
                ProgressRequestBody.ProgressListener listener = ProgressRequestBody.this.getListener();
                // The percent is an integer rounded down: for a 5000-byte file, chunks of 2048,
                // 2048 and 904 bytes report 40, 81 and 100.
                listener.onProgress((int) (this.bytesWritten * 100L / this.contentLength));
            }

        }
    }

    private File file;
    private final String contentType;
    private final int bufferSize;

    // Length of the uploaded file.
    @Override
    public long contentLength() throws IOException {
        return this.file.length();
    }

    // Streams the file into the sink and reports progress on the main thread.
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = this.file.length();
        byte[] buffer = new byte[this.bufferSize];
        FileInputStream in = new FileInputStream(this.file);
        try {
            long uploaded = 0L;

            int read;
            // The post sits in the loop update, so it fires after each chunk is written and never
            // for an empty file, whose first read ends the loop.
            for (Handler handler = new Handler(Looper.getMainLooper()); (read = in.read(buffer)) != -1; handler.post(new ProgressRequestBody.ProgressRunnable(uploaded, fileLength))) {
                uploaded += (long) read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }

    }

    // Media type of the body.
    @Override
    public MediaType contentType() {
        return MediaType.parse(this.contentType);
    }

    public ProgressRequestBody(File mFile, String type, ProgressListener listener) {
        this.file = mFile;
        this.contentType = type;
        this.listener = listener;
        this.bufferSize = 2048;
    }
}
