/*
 * Wraps an ErrorModel as the error payload; the constructor and setError both reject null, so
 * error is never null once the object is constructed.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorModel {
    private ErrorModel error;

    public final ErrorModel getError() {
        return this.error;
    }

    public final void setError(ErrorModel error) {
        Intrinsics.checkParameterIsNotNull(error, "<set-?>");
        this.error = error;
    }

    public ApiErrorModel(ErrorModel error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }
}
