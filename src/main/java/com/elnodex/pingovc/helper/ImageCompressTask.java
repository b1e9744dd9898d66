/*
 * Compresses one image file into another. It reads the source's EXIF rotation, decodes the file,
 * and scales it with FileUtils, which for this square target always gives width 1500. It then
 * turns the pixels by that rotation and writes a JPEG at quality 90 to the target path. It runs as
 * the Callable behind FileUtils.compressAsync. Every path returns null, which RxJava 2's
 * fromCallable signals as an error, so CompressObserver reaches onFinished through onError.
 */
package com.elnodex.pingovc.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

final class ImageCompressTask<V> implements Callable<Object> {
    final String sourcePath;
    final String targetPath;

    ImageCompressTask(String sourcePath, String targetPath) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final Void call() {
        FileOutputStream out;
        Matrix matrix;
        // An empty or null source or target path skips all work and logs nothing.
        if (!TextUtils.isEmpty(this.sourcePath) && !TextUtils.isEmpty(this.targetPath)) {
            // Rotation is read before decoding because BitmapFactory ignores the EXIF orientation,
            // so the pixels must be turned here.
            int degree = FileUtils.Companion.getImageRotation(this.sourcePath);
            try {
                if (!new File(this.sourcePath).exists()) {
                    return null;
                }
                Bitmap decodeStream;
                try {
                    try (FileInputStream in = new FileInputStream(this.sourcePath)) {
                        decodeStream = BitmapFactory.decodeStream(in);
                    }
                    decodeStream = FileUtils.Companion.scaleBitmap(decodeStream, 1500, 1500);
                    if (degree > 0) {
                        matrix = new Matrix();
                        matrix.postRotate((float) degree);
                        decodeStream = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                    }
                    // Creates the pingo folder first; that folder holds the target only when
                    // targetPath points inside it.
                    FileUtils.Companion.createDirectory(PingoStorage.Companion.getPingoPath());
                    File file = new File(this.targetPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Opening with append false truncates any existing target, so a rerun
                    // overwrites it rather than appending.
                    out = new FileOutputStream(file, false);
                    decodeStream.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    decodeStream.recycle();
                } catch (FileNotFoundException ex) {
                    String tag = FileUtils.getTag();
                    StringBuilder sb = new StringBuilder();
                    sb.append("File not found: ");
                    sb.append(ex.getMessage());
                    Log.d(tag, sb.toString());
                } catch (IOException ex2) {
                    String str = FileUtils.getTag();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Error accessing file: ");
                    stringBuilder.append(ex2.getMessage());
                    Log.d(str, stringBuilder.toString());
                }
            } catch (Exception e) {
                // Any other failure only skips the compression.
            }
            // Runs whenever both paths were non-empty, even after a failure; a target without an
            // orientation tag reads as 1 and logs 0.
            Log.d("test", "original rotate: " + FileUtils.Companion.getImageRotation(this.targetPath));
        }
        return null;
    }


}
