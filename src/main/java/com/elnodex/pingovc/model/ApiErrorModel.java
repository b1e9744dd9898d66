package com.elnodex.pingovc.model;

import e.c.b.Checks;

/**
 * Holds one ErrorModel, given at construction and replaceable through setError.
 */
public final class ApiErrorModel {
    private ErrorModel error;

    public final ErrorModel getError() {
        return this.error;
    }

    public final void setError(ErrorModel error) {
        Checks.checkParameter(error, "<set-?>");
        this.error = error;
    }

    public ApiErrorModel(ErrorModel error) {
        Checks.checkParameter(error, "error");
        this.error = error;
    }
}
