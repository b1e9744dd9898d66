/*
 * Closes the image viewer when its close button is tapped, by finishing the activity passed in at
 * construction.
 */
package com.elnodex.pingovc.view.ui.imageviewer;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ImageViewerActivity activity;

    CloseClickListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
