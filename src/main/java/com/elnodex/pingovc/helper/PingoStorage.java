/*
 * Holds the app's pingo folder path, computed once when the class loads as the external storage
 * root plus /pingo/; the trailing slash lets callers append file names directly.
 */
package com.elnodex.pingovc.helper;

import android.os.Environment;

public final class PingoStorage {


    public static final Companion Companion = new Companion();
    private static String path = (Environment.getExternalStorageDirectory().getPath() + "/pingo/");

    public static final class Companion {
        private Companion() {
        }

        public final String getPingoPath() {
            return PingoStorage.path;
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static String getPingoPath() {
        return Companion.getPingoPath();
    }

}
