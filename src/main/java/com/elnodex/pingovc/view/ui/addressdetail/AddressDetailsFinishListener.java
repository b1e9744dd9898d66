/*
 * Closes the address details screen when the attached view is clicked, by calling finish on the
 * activity passed to the constructor.
 */
package com.elnodex.pingovc.view.ui.addressdetail;

import android.view.View;

final class AddressDetailsFinishListener implements View.OnClickListener {
    final AddressDetailsActivity activity;

    AddressDetailsFinishListener(AddressDetailsActivity addressDetailsActivity) {
        this.activity = addressDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
