/*
 * Handles the result of a location settings check. When the check failed with an ApiException
 * whose status is 6, it asks that exception to show its resolution dialog over the given activity.
 * A successful result is read and ignored.
 */
package com.elnodex.pingovc.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class LocationSettingsListener<TResult> implements OnCompleteListener<LocationSettingsResponse> {
    final Activity activity;

    LocationSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // getResult rethrows the task's ApiException; a failure of any other type is not
            // caught here.
            LocationSettingsResponse response = task.getResult(ApiException.class);
        } catch (ApiException exception) {
            // 6: resolution required, ask the user to turn location settings on
            if (exception.getStatusCode() == 6) {
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(this.activity, 11);
                } catch (IntentSender.SendIntentException | ClassCastException e) {
                }
            }
        }
    }
}
