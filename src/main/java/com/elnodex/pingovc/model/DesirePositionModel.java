package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Position entry with id, code and name, all starting empty. The setters pass each value through
 * Intrinsics.checkParameterIsNotNull and do no other validation.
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
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.code = str;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }
}
