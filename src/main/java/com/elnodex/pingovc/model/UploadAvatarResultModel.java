/*
 * Wraps one FileResultModel, which starts as a default instance and is replaced whole by the
 * setter.
 */
package com.elnodex.pingovc.model;

public final class UploadAvatarResultModel {

    private FileResultModel result = new FileResultModel();

    public final FileResultModel getResult() {
        return result;
    }

    public final void setResult(FileResultModel fileResultApi) {
        result = fileResultApi;
    }

}
