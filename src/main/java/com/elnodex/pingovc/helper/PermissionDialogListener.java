package com.elnodex.pingovc.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * OK on the "accept permissions" dialog of PhotoPicker and BaseActivity. The dialog is shown
 * once a permission has been refused for good, when asking again shows no prompt, so this opens
 * the app's own page in the system settings, where the permission can be granted.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    PermissionDialogListener(PhotoPicker photoPicker) {
        this(photoPicker.getActivity());
    }

    public PermissionDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
