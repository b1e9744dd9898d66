/*
 * Holds the returned avatar files as a list; Gson fills avatars from the JSON key avatar. The list
 * starts empty and its setter rejects null, so it is never null.
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AvatarResultModel {
    @SerializedName("avatar")
    private ArrayList<FileModel> avatars;

    public final ArrayList<FileModel> getAvatars() {
        return this.avatars;
    }

    public final void setAvatars(ArrayList<FileModel> avatars) {
        Intrinsics.checkParameterIsNotNull(avatars, "<set-?>");
        this.avatars = avatars;
    }

    public AvatarResultModel() {
        this.avatars = new ArrayList<>();
    }
}
