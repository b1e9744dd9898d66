/*
 * Turns an address chosen in an AddressDetailDialog into a one-element list and opens the address
 * details screen for it through ActivityNavigator, with JobDetailsActivity as the context.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.customview.AddressDetailDialog;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.model.AddressModel;
import com.elnodex.pingovc.model.ApplyAddressModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectedListener implements AddressDetailDialog.AddressSelectListener {
    final JobDetailsActivity activity;

    AddressSelectedListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(ApplyAddressModel address) {
        ArrayList<AddressModel> addresses = new ArrayList<>();
        AddressModel model = address.getAddress();
        // A null address throws NullPointerException here, so the list never holds a null entry.
        if (model == null) {
            Intrinsics.throwNpe();
        }
        addresses.add(model);
        ActivityNavigator.Companion.openAddressDetails(activity, addresses);
    }
}
