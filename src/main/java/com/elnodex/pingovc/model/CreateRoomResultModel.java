package com.elnodex.pingovc.model;

import e.c.b.Checks;

/**
 * Result of creating a room: id, name and accessAt, all strings that start empty. accessAt is kept
 * as text and is never parsed here.
 */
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
        Checks.paramNotNull(str, "<set-?>");
        this.accessAt = str;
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
