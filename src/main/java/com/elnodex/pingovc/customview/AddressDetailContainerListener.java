/*
 * Click handler that dismisses the given address detail dialog; that dialog attaches it to its
 * layoutContainer view, so a tap there closes it.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class AddressDetailContainerListener implements View.OnClickListener {

    final AddressDetailDialog addressDialog;

    AddressDetailContainerListener(AddressDetailDialog addressDialog) {
        this.addressDialog = addressDialog;
    }

    @Override
    public final void onClick(View view) {
        addressDialog.dismiss();
    }
}
