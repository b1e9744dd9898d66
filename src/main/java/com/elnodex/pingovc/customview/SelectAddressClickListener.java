/*
 * Reports the dialog's address model to its AddressSelectListener when the select button is
 * tapped; with no listener set the tap does nothing, and the dialog is not dismissed here.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

import com.elnodex.pingovc.model.ApplyAddressModel;

final class SelectAddressClickListener implements View.OnClickListener {

    final AddressDetailDialog addressDialog;

    SelectAddressClickListener(AddressDetailDialog addressDialog) {
        this.addressDialog = addressDialog;
    }

    @Override
    public final void onClick(View view) {
        if (addressDialog.getListener() != null) {
            AddressDetailDialog.AddressSelectListener listener = addressDialog.getListener();
            ApplyAddressModel addressModel = addressDialog.getAddressModel();
            // With a listener present the model must already be loaded, or a NullPointerException
            // is thrown before the callback.
            if (addressModel == null) {
                throw new NullPointerException();
            }
            listener.onAddressSelected(addressModel);
        }
    }
}
