package com.elnodex.pingovc.model;

import e.c.b.Checks;

/**
 * Position entry with id, code and name, all starting empty. The setters pass each value through
 * Checks.paramNotNull and do no other validation.
 */
public final class DesirePositionModel {


    private String id = "";
    private String code = "";
    private String name = "";


    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String str) {
        Checks.paramNotNull(str, "<set-?>");
        this.code = str;
    }

    public final void setId(String str) {
        Checks.paramNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setName(String str) {
        Checks.paramNotNull(str, "<set-?>");
        this.name = str;
    }
}
