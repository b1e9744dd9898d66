/*
 * Holds an email, an integer account type and a profile that Gson maps from the JSON key
 * "Profile".
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

public final class UserApplyModel {

    private String email = "";
    private int typeAccount;

    @SerializedName("Profile")
    private ProfileModel profile;

    public final String getEmail() {
        return email;
    }

    public final ProfileModel getProfile() {
        return profile;
    }

    public final int getTypeAccount() {
        return typeAccount;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setProfile(ProfileModel profileModel) {
        profile = profileModel;
    }

    public final void setTypeAccount(int typeAccount) {
        this.typeAccount = typeAccount;
    }

}
