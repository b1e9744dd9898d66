/*
 * Holds a list of addresses and turns it into a title: one address shows its own name, several
 * show a localized count message, and an empty list gives an empty string.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.model.AddressModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class AddressListViewModel extends BaseViewModel {
    private ArrayList<AddressModel> addresses = new ArrayList<>();

    public AddressListViewModel() {
        super();
    }

    /**
     * The Context is used only to read the count template. With three addresses, the template is
     * formatted with the integer 3.
     */
    public final String getTitle(Context context) {
        if (addresses.isEmpty() == false) {
            if (this.addresses.size() > 1) {
                String template = context.getString(R.string.msg_number_branch_addresses);
                return String.format(template, this.addresses.size());
            }
            else {
                AddressModel address = this.addresses.get(0);
               return address.getName();
            }
        }
        return "";
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * getTitle and getAddresses.
     */
    public final void setAddresses(ArrayList<AddressModel> addresses) {
        this.addresses = addresses;
    }

    public final ArrayList<AddressModel> getAddresses() {
        return addresses;
    }
}
