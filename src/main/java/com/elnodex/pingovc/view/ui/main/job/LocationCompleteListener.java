/*
 * Moves the map camera to the device location once a location task finishes. The move happens only
 * when the task succeeded, returned a location and the fragment's map exists; otherwise the camera
 * stays where it is.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

final class LocationCompleteListener implements OnCompleteListener<Location> {

    LocationCompleteListener(JobMapFragment fragment) {
        this.fragment = fragment;
    }

    public final void onComplete(Task<Location> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful() && (task.getResult() != null) && (fragment.getGoogleMap() != null)) {
            fragment.moveCamera(new LatLng(task.getResult().getLatitude(), task.getResult().getLongitude()));
        }
    }

    final JobMapFragment fragment;
}
