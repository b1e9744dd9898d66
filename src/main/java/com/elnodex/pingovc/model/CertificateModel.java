package com.elnodex.pingovc.model;

import e.c.b.Checks;

/**
 * Plain value holder. Every field starts as an empty string, so a fresh instance returns "" rather
 * than null.
 */
public final class CertificateModel {
    private String id = "";
    private String code = "";
    private String name = "";

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Checks.checkParameter(id, "<set-?>");
        this.id = id;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Checks.checkParameter(code, "<set-?>");
        this.code = code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Checks.checkParameter(name, "<set-?>");
        this.name = name;
    }
}
