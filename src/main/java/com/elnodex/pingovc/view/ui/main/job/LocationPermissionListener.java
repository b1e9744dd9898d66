/*
 * Handles the confirm dialog's buttons: agreeing opens the CV information screen from the
 * fragment's activity, while cancel and dismiss do nothing.
 */
package com.elnodex.pingovc.view.ui.main.job;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.helper.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionListener implements ConfirmDialog.ConfirmListener {

    LocationPermissionListener(JobsFragment fragment) {
        this.fragment = fragment;
    }

    public void onAgree() {
        ActivityNavigator.Companion companion = ActivityNavigator.Companion;
        FragmentActivity fragmentActivity = fragment.getActivity();
        // With no activity attached, Intrinsics.throwNpe throws a null-pointer exception instead
        // of opening the screen.
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        companion.openCvInformation(fragmentActivity);
    }

    public void onCancel() {

    }

    public void onDialogDismissed() {

    }

    final JobsFragment fragment;
}
