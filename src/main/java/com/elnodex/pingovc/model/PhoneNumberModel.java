/*
 * A label and phone string pair. Both start as "", and their setters reject null, so neither
 * becomes null through them.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final void setPhone(final String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "<set-?>");
        this.phone = phone;
    }

    public PhoneNumberModel() {
        this.phone = "";
        this.label = "";
    }
}
