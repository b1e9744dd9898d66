/*
 * Checks and requests runtime permissions for location, storage, contacts and camera. The request
 * methods that return a boolean share one pattern: true when the permission is already granted,
 * otherwise they ask the system and return false. The user's answer is then delivered later to the
 * activity's onRequestPermissionsResult under the given requestCode. Callers therefore act at once
 * on true and retry from that callback on false. A result of 0 from checkSelfPermission is
 * PackageManager.PERMISSION_GRANTED.
 */
package com.elnodex.pingovc.helper;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    public static final Companion Companion = new Companion();

    public final static class Companion {
        private Companion() {
        }

        public final boolean hasFineLocation(Context context) {
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        }

        // Whether a rationale for the fine location permission should be shown.
        public final boolean hasFineLocationPermission(Activity activity) {
            // Reports the rationale flag, not a grant; hasFineLocation is the grant check.
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
        }

        public final boolean hasWriteStoragePermission(Context context) {
            return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }

        public final boolean requestContactsPermission(Activity activity, int requestCode) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CONTACTS"}, requestCode);
                return false;
            }
            return true;
        }

        public final boolean requestCameraPermission(Activity activity, int requestCode) {
            // Replaces the VM policy with an empty one.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, requestCode);
                return false;
            }
            return true;
        }

        public final boolean requestReadStoragePermission(Activity activity, int requestCode) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
                return false;
            }
            return true;
        }

        public final boolean requestWriteStoragePermission(Activity activity, int requestCode) {
            // Goes through hasWriteStoragePermission, so it applies the same grant test as the
            // other request methods.
            if (!hasWriteStoragePermission(activity)) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
                return false;
            }
            return true;
        }

        /**
         * Unlike the other request methods it returns nothing; the caller learns the outcome only
         * through onRequestPermissionsResult or a later hasFineLocation call.
         */
        public final void requestFineLocationPermission(Activity activity, int requestCode) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
            }
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static boolean requestReadStoragePermission(Activity activity, int requestCode) {
        return Companion.requestReadStoragePermission(activity, requestCode);
    }

    public static boolean hasFineLocation(Context context) {
        return Companion.hasFineLocation(context);
    }

    public static boolean hasFineLocationPermission(Activity activity) {
        return Companion.hasFineLocationPermission(activity);
    }

    public static void requestFineLocationPermission(Activity activity, int requestCode) {
        Companion.requestFineLocationPermission(activity, requestCode);
    }

}
