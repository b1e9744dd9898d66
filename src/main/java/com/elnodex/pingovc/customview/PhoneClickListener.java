/*
 * Dials the contact phone of the address shown in an AddressDetailDialog when its phone text is
 * tapped, reading the number from the dialog's model at click time.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

import com.elnodex.pingovc.model.ApplyAddressModel;
import com.elnodex.pingovc.model.ContactModel;

import kotlin.text.StringsKt;

final class PhoneClickListener implements View.OnClickListener {

    final AddressDetailDialog addressDialog;

    PhoneClickListener(AddressDetailDialog addressDialog) {
        this.addressDialog = addressDialog;
    }

    @Override
    public final void onClick(View v) {
        ApplyAddressModel addressModel = addressDialog.getAddressModel();
        ContactModel contact;
        String phoneNumber;
        // A null model, contact or phone becomes an empty string.
        if (addressModel == null || (contact = addressModel.getContact()) == null || (phoneNumber = contact.getPhone()) == null) {
            phoneNumber = "";
        }

        // Blank means empty or whitespace only, so "  " opens nothing; any other text is passed to
        // the dialer unchanged.
        if (!StringsKt.isBlank(phoneNumber)) {
            AddressDetailDialog.dialPhone(addressDialog, phoneNumber);
        }
    }
}
