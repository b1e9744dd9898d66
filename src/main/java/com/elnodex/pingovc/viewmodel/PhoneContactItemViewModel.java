/*
 * Adapts one PhoneContactModel for a list row, returning its name and number on each call, with an
 * empty string for a missing contact or a null field.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.PhoneContactModel;

public final class PhoneContactItemViewModel extends BaseViewModel {

    private PhoneContactModel contact;
    private String name = "";
    private String number = "";

    public final void setContact(PhoneContactModel contact) {
        this.contact = contact;
    }

    public final String getName() {
        String contactName = contact != null ? contact.getName() : null;
        return contactName != null ? contactName : "";
    }

    public final String getNumber() {
        String contactNumber = contact != null ? contact.getNumber() : null;
        return contactNumber != null ? contactNumber : "";
    }
}
