/*
 * Result of applying in person: the interview requirements text and a list of addresses, each an
 * ApplyAddressModel. Both start empty rather than null and their setters reject null, so readers
 * can show or iterate them without a null check.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ApplyDirectlyResultModel {
    private String interviewRequirements;
    private ArrayList<ApplyAddressModel> addresses;

    public final String getInterviewRequirements() {
        return this.interviewRequirements;
    }

    public final void setInterviewRequirements(String interviewRequirements) {
        Intrinsics.checkParameterIsNotNull(interviewRequirements, "<set-?>");
        this.interviewRequirements = interviewRequirements;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this model.
     */
    public final ArrayList<ApplyAddressModel> getAddresses() {
        return this.addresses;
    }

    public final void setAddresses(ArrayList<ApplyAddressModel> addresses) {
        Intrinsics.checkParameterIsNotNull(addresses, "<set-?>");
        this.addresses = addresses;
    }

    public ApplyDirectlyResultModel() {
        this.interviewRequirements = "";
        this.addresses = new ArrayList<>();
    }
}
