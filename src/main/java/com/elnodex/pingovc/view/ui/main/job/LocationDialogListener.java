/*
 * Handles the confirm dialog's buttons for the map: agreeing opens the app's settings, while
 * cancel and dismiss do nothing.
 */
package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class LocationDialogListener implements ConfirmDialog.ConfirmListener {

    LocationDialogListener(JobMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onAgree() {
        fragment.openAppSettings();
    }

    public void onCancel() {
    }

    public void onDialogDismissed() {
    }

    final JobMapFragment fragment;
}
