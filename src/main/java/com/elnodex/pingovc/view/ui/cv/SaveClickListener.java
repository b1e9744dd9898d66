package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final CVInformationActivity activity;

    SaveClickListener(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        // Saves only when the avatar helper reports a change. An unchanged avatar does nothing.
        if (CVInformationActivity.getAvatarHelper(this.activity).hasChanged()) {
            CVInformationActivity.getAvatarHelper(this.activity).save();
        }
    }
}
