/*
 * Gathers stateless helpers on a companion object for distances, view rendering, file types,
 * device checks, the keyboard, date picking and input validation. None of them keeps or shares
 * state, so they can be called in any order by code holding the needed Context or Activity. Two of
 * them return nothing and hand off instead. showDatePicker gives the dialog a DatePickerListener
 * wrapping the caller's DateCallback, and checkLocationSettings attaches a
 * LocationSettingsListener to the settings task.
 */
package com.elnodex.pingovc.util

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task

import com.elnodex.pingovc.listener.DateCallback

import java.util.Calendar

import jobz.mainactivity.R

class AppUtils {
    companion object {
        /**
         * Copies each LatLng into a bare Location and uses Location.distanceTo, which gives the
         * distance in metres as a Float.
         */
        fun distanceBetween(lo1: LatLng, lo2: LatLng): Float {
            val loc1 = Location("")
            loc1.latitude = lo1.latitude
            loc1.longitude = lo1.longitude

            val loc2 = Location("")
            loc2.latitude = lo2.latitude
            loc2.longitude = lo2.longitude

            return loc1.distanceTo(loc2)
        }

        /**
         * Forces the view to exactly size by size pixels whatever its own layout asks for, lays it
         * out at the origin and draws it onto a new ARGB_8888 bitmap. A size of 100 gives a
         * 100x100 bitmap taking 40,000 bytes at four bytes per pixel.
         */
        fun createBitmapFromView(view: View, size: Int): Bitmap {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
            val measuredWidth = size
            val measuredHeight = size
            view.layout(0, 0, measuredWidth, measuredHeight)
            view.buildDrawingCache()
            // The EXACTLY specs above make the measured width and height both equal to size.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas);
            return bitmap
        }

        /**
         * Asks MimeTypeMap first and only falls back to the extension guess below when that yields
         * nothing. If neither finds a type, it returns an empty string.
         */
        fun getMimeType(url: String): String {
            var type = "";
            val extension = MimeTypeMap.getFileExtensionFromUrl(url);
            extension?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { mimeType -> type = mimeType }
            }
            // Fall back to guessing the type from the last dot-separated part of the url
            if (type.isBlank()) {
                val urlParts = url.split(".")
                urlParts?.let {
                    if (urlParts.isNotEmpty()) {
                        // When the fallback runs, a last part "PDF" lowercases to "pdf" and gives
                        // application/pdf, and "mp4" gives video/mp4. "docx" is caught by the
                        // "doc" test and gives application/docx. An empty url splits into one
                        // empty part that matches nothing.
                        var ext = urlParts[urlParts.size - 1].toLowerCase()

                        if (ext.contains("pdf") || ext.contains("doc") || ext.contains("docx")) {
                            type = "application/$ext"
                        } else if (ext.contains("png") || ext.contains("jpg") || ext.contains("jpeg")) {
                            type = "image/$ext"
                        } else if (ext.contains("mp4") || ext.contains("flv")) {
                            type = "video/$ext"
                        }
                    }
                }
            }
            Log.d("test", "type: $type")
            return type
        }

        /**
         * True when the device can place phone calls.
         */
        fun isTelephonyEnabled(context: Context): Boolean {
            return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        }

        fun hideKeyboard(activity: Activity) {
            val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view: View? = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }

        fun showDatePicker(context: Context, listener: DateCallback) {
            // Get Current Date
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)


            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the dialog opens on
            // today's date.
            var datePickerDialog = DatePickerDialog(
                context, R.style.DatePickerDialogTheme,
                DatePickerListener(listener), mYear, mMonth, mDay
            )
            datePickerDialog.show()
        }

        fun isLocationEnabled(context: Context): Boolean {
            // Starts at LOCATION_MODE_OFF so that a missing setting on KitKat and later counts as
            // disabled.
            var locationMode = Settings.Secure.LOCATION_MODE_OFF;
            var locationProviders: String;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    locationMode =  Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace();
                }
                return (locationMode != Settings.Secure.LOCATION_MODE_OFF)
            }else{
                // Below KitKat, the allowed-providers string is read instead; a null or empty
                // value means no provider is on.
                locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                return !TextUtils.isEmpty(locationProviders);
            }
        }

        fun isValidEmail(target: CharSequence): Boolean {
            // Empty input returns false without running the email pattern.
            return if (TextUtils.isEmpty(target)) {
                false
            } else {
                android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }
        }

        fun checkLocationSettings(activity: Activity) {
            val mLocationRequest: LocationRequest = LocationRequest.create()
            // The high-accuracy priority makes the check ask for the strongest location settings.
            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

            val client: SettingsClient = LocationServices.getSettingsClient(activity)
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

            // Returns right away; the outcome arrives later in the listener, which is given the
            // activity.
            task.addOnCompleteListener(LocationSettingsListener<LocationSettingsResponse>(activity))
        }
    }
}
