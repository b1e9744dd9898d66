/*
 * Pairs a foreign language id with a level as two strings. Both are required to be non-null at
 * construction and in the setters, and a null value throws.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class ForeignLanguageRequestModel {
    private String foreignLanguageId;
    private String level;

    public ForeignLanguageRequestModel(String foreignLanguageId, String level) {
        Intrinsics.checkParameterIsNotNull(foreignLanguageId, "foreignLanguageId");
        Intrinsics.checkParameterIsNotNull(level, "level");
        this.foreignLanguageId = foreignLanguageId;
        this.level = level;
    }

    public final String getForeignLanguageId() {
        return this.foreignLanguageId;
    }

    public final String getLevel() {
        return this.level;
    }

    public final void setForeignLanguageId(String foreignLanguageId) {
        Intrinsics.checkParameterIsNotNull(foreignLanguageId, "<set-?>");
        this.foreignLanguageId = foreignLanguageId;
    }

    public final void setLevel(String level) {
        Intrinsics.checkParameterIsNotNull(level, "<set-?>");
        this.level = level;
    }
}
