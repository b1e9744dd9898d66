package com.elnodex.pingovc.model;

import e.c.b.d_2;

/**
 * Industry entry whose id, name and code all start as empty strings, so getters on a fresh
 * instance never return null.
 */
public final class IndustryModel {
    private String code;
    private String id;
    private String name;

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
        d_2.b(code, "<set-?>");
        this.code = code;
    }

    public final void setId(String id) {
        d_2.b(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        d_2.b(name, "<set-?>");
        this.name = name;
    }

    public IndustryModel() {
        this.id = "";
        this.name = "";
        this.code = "";
    }
}
