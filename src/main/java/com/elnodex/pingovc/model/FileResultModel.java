/*
 * Wraps an AvatarResultModel under the name files, starting with a fresh instance and rejecting
 * null in the setter, so getFiles does not return null through these methods.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class FileResultModel {
    private AvatarResultModel files = new AvatarResultModel();

    public final AvatarResultModel getFiles() {
        return this.files;
    }

    public final void setFiles(AvatarResultModel avatarResultModel) {
        Intrinsics.checkParameterIsNotNull(avatarResultModel, "<set-?>");
        this.files = avatarResultModel;
    }
}
