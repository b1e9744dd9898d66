/*
 * Supplies the name of a held address for display, and returns an empty string when no address is
 * held.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.AddressModel;

public final class AddressItemViewModel extends BaseViewModel {
    private AddressModel address;

    public AddressItemViewModel() {
        super();
    }

    public final String getName() {
        if (this.address != null) {
            return this.address.getName();
        }
        return "";
    }


}
