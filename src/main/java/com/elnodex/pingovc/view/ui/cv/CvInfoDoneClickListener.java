/*
 * On Done, validates the CV form. If it passes, it either saves all sections straight away or,
 * when the avatar helper holds an image path, uploads that image first.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.text.TextUtils;
import android.view.View;

final class CvInfoDoneClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    CvInfoDoneClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        if (CVInformationActivity.validateFormStatic(this.activity)) {
            // TextUtils.isEmpty treats null and an empty path alike, so either one skips the
            // upload.
            if (TextUtils.isEmpty(CVInformationActivity.getAvatarHelper(this.activity).getImagePath())) {
                CVInformationActivity.saveAllSectionsStatic(this.activity);
                return;
            }
            CVInformationActivity cVInformationActivity = this.activity;
            CVInformationActivity.uploadAvatarFromPath(cVInformationActivity, CVInformationActivity.getAvatarHelper(cVInformationActivity).getImagePath());
        }
    }
}
