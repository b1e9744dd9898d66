/*
 * Holds the id, name and accessAt strings of one room result, each starting as "". The setters
 * reject null through checkParameterIsNotNull and otherwise store the value as given. accessAt is
 * kept as a plain string and never parsed.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomResultModel {


    private String id = "";
    private String name = "";
    private String accessAt = "";

    public final String getAccessAt() {
        return this.accessAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }


    public final void setAccessAt(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.accessAt = str;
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
