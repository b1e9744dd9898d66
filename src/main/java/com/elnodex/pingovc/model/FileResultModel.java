package com.elnodex.pingovc.model;

import e.c.b.d_2;

public final class FileResultModel {
    /**
     * Starts as an empty AvatarResultModel, so getFiles returns an object rather than null by
     * default.
     */
    private AvatarResultModel files = new AvatarResultModel();

    public final AvatarResultModel getFiles() {
        return this.files;
    }

    public final void setFiles(AvatarResultModel avatarResultModel) {
        d_2.b(avatarResultModel, "<set-?>");
        this.files = avatarResultModel;
    }
}
