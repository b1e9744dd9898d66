/*
 * When the user asks to pick an address from a SelectAddressDialog, passes the label and the
 * address list captured at construction to the activity's showAddressList.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.customview.SelectAddressDialog;

import java.util.ArrayList;

public final class ConfirmActionListener implements SelectAddressDialog.SelectAddressListener {


    final String label;
    /**
     * Raw ArrayList, handed on unchanged.
     */
    final ArrayList addresses;
    final JobDetailsActivity activity;

    ConfirmActionListener(JobDetailsActivity activity, String label, ArrayList addresses) {
        this.activity = activity;
        this.label = label;
        this.addresses = addresses;
    }

    @Override
    public void onSelectAddress() {
        activity.showAddressList(label, addresses);
    }
}
