/*
 * Click handler that dismisses the given address detail dialog; that dialog attaches it to its
 * close icon.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class AddressDetailCloseListener implements View.OnClickListener {
    final AddressDetailDialog addressDialog;

    AddressDetailCloseListener(AddressDetailDialog addressDialog) {
        this.addressDialog = addressDialog;
    }

    @Override
    public final void onClick(View v) {
        addressDialog.dismiss();
    }
}
