/*
 * Result of applying by phone, holding the phone contacts as a list of ApplyPhoneModel entries.
 * The list starts empty and setPhoneNumbersList rejects null, so it is never null.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ApplyViaPhoneResultModel {
    private ArrayList<ApplyPhoneModel> phoneNumbersList;

    public final ArrayList<ApplyPhoneModel> getPhoneNumbersList() {
        return this.phoneNumbersList;
    }

    public final void setPhoneNumbersList(ArrayList<ApplyPhoneModel> phoneNumbersList) {
        Intrinsics.checkParameterIsNotNull(phoneNumbersList, "<set-?>");
        this.phoneNumbersList = phoneNumbersList;
    }

    public ApplyViaPhoneResultModel() {
        this.phoneNumbersList = new ArrayList<>();
    }
}
