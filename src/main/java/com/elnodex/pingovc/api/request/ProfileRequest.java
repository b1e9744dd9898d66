/*
 * Copies ten profile values from a ProfileModel into final fields that have no setters, so a
 * request stays the same even if the model is edited after it is built.
 */
package com.elnodex.pingovc.api.request;

import com.elnodex.pingovc.model.ProfileModel;

/**
 * Body of ApiService.updateProfile: the profile fields that the user edits, under the names that
 * ProfileModel is read back with.
 */
public final class ProfileRequest {
    private final String firstName;
    private final String lastName;
    private final String fullName;
    private final String dob;
    private final String gender;
    private final String nation;
    private final String marriage;
    private final String address;
    private final String email;
    private final String tokenDevice;

    /**
     * Reads each value through the model's getter in declaration order. A null profile throws
     * NullPointerException at the first getter, and null values are kept as null.
     */
    public ProfileRequest(ProfileModel profile) {
        this.firstName = profile.getFirstName();
        this.lastName = profile.getLastName();
        this.fullName = profile.getFullName();
        this.dob = profile.getDob();
        this.gender = profile.getGender();
        this.nation = profile.getNation();
        this.marriage = profile.getMarriage();
        this.address = profile.getAddress();
        this.email = profile.getEmail();
        this.tokenDevice = profile.getTokenDevice();
    }
}
