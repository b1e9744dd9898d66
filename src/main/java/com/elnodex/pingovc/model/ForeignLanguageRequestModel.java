package com.elnodex.pingovc.model;

import e.c.b.d_2;

/**
 * Pairs a foreign-language id with a level. There is no no-argument constructor, so both values
 * must be supplied up front.
 */
public final class ForeignLanguageRequestModel {
    private String foreignLanguageId;
    private String level;

    /**
     * The argument order is id, then level. Both are Strings, so a swapped call still compiles.
     */
    public ForeignLanguageRequestModel(String foreignLanguageId, String level) {
        d_2.b(foreignLanguageId, "foreignLanguageId");
        d_2.b(level, "level");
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
        d_2.b(foreignLanguageId, "<set-?>");
        this.foreignLanguageId = foreignLanguageId;
    }

    public final void setLevel(String level) {
        d_2.b(level, "<set-?>");
        this.level = level;
    }
}
