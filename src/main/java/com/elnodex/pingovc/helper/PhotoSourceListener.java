/*
 * Routes a tap in the photo source dialog to the PhotoPicker: index 0 takes a photo and index 1
 * opens the gallery.
 */
package com.elnodex.pingovc.helper;

import android.content.DialogInterface;

final class PhotoSourceListener implements DialogInterface.OnClickListener {
    final PhotoPicker photoPicker;

    PhotoSourceListener(PhotoPicker photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.photoPicker.dispatchTakePicture();
                return;
            case 1:
                this.photoPicker.pickImageFromGallery();
                return;
            // Index 2, the cancel item, needs no action because the dialog closes on any item tap.
            default:
                return;
        }
    }
}
