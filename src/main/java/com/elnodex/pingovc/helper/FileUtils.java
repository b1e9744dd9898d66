/*
 * Supplies the image helpers behind compressAsync, which runs ImageCompressTask on an RxJava IO
 * thread and reports back on the main thread through CompressObserver. That task in turn calls
 * scaleBitmap, getImageRotation and createDirectory here, and its log lines use the shared tag.
 */
package com.elnodex.pingovc.helper;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class FileUtils {

    public interface CompressListener {
        void onFinished();
    }

    public static final Companion Companion = new Companion();
    private static String tag = "FileUtils";

    public static final String getTag() {
        return tag;
    }

    public final static class Companion {
        private Companion() {
        }

        public final Bitmap scaleBitmap(Bitmap bitmap, int desireWidth, int desireHeight) {
            // A zero or negative target returns the input bitmap untouched.
            if (desireHeight <= 0 || desireWidth <= 0) {
                return bitmap;
            }
            float aspect = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
            // Only one side of the target is kept and the other follows the source aspect. For a
            // 3000x2000 source (aspect 1.5) and a 1500x1500 target the ratio is 1, not above 1, so
            // the height becomes 1500/1.5 = 1000, giving 1500x1000. A 2000x3000 source gives
            // 1500x2250, and smaller sources are scaled up the same way.
            if ((((float) desireWidth) / ((float) desireHeight)) > 1) {
                desireWidth = (int) (((float) desireHeight) * aspect);
            } else {
                desireHeight = (int) (((float) desireWidth) / aspect);
            }
            return Bitmap.createScaledBitmap(bitmap, desireWidth, desireHeight, true);
        }

        /**
         * mkdir creates only the last folder, so the parent must already exist; its result is
         * ignored.
         */
        public final void createDirectory(String url) {
            File directory = new File(url);
            if (!directory.exists()) {
                directory.mkdir();
            }
        }

        public final void compressAsync(String filePath, String newPath, CompressListener callback) {
            Observable.fromCallable(new ImageCompressTask(filePath, newPath)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompressObserver(callback));
        }

        private final int exifToDegrees(int exifOrientation) {
            if (exifOrientation == 6) {
                return 90;
            }
            if (exifOrientation == 3) {
                return 180;
            }
            if (exifOrientation == 8) {
                return 270;
            }
            return 0;
        }

        /**
         * Reads the EXIF orientation, defaulting to 1 when the tag is absent; a missing file or
         * any read error returns 0.
         */
        public final int getImageRotation(String imagePath) {
            int rotation = 0;
            try {
                File imageFile = new File(imagePath);
                if (imageFile.exists()) {
                    rotation = exifToDegrees(new ExifInterface(imageFile.getPath()).getAttributeInt("Orientation", 1));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return rotation;
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static void compressAsync(String filePath, String newPath, CompressListener callback) {
        Companion.compressAsync(filePath, newPath, callback);
    }

}
