package com.elnodex.pingovc.model;

import e.c.b.Intrinsics;

/**
 * A labelled phone number. Both fields start empty, so the getters return "" until they are set.
 */
public final class PhoneNumberModel {
    private String label;
    private String phone;

    public final String getLabel() {
        return this.label;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setLabel(final String label) {
        Intrinsics.b(label, "<set-?>");
        this.label = label;
    }

    public final void setPhone(final String phone) {
        Intrinsics.b(phone, "<set-?>");
        this.phone = phone;
    }

    public PhoneNumberModel() {
        this.phone = "";
        this.label = "";
    }
}
