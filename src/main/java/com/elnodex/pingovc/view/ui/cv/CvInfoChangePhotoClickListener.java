package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class CvInfoChangePhotoClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    CvInfoChangePhotoClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        // Opens the photo source dialog only once the avatar helper has its permissions; otherwise
        // it asks for them and the dialog opens from onRequestPermissionsResult.
        if (CVInformationActivity.getAvatarHelper(this.activity).checkPermissions()) {
            CVInformationActivity.getAvatarHelper(this.activity).showPhotoSourceDialog();
        }
    }
}
