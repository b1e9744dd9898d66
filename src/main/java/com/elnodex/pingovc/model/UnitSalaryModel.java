/*
 * Holds name, alias and code strings, each empty until set. The accessors store and return values
 * as given.
 */
package com.elnodex.pingovc.model;

public final class UnitSalaryModel {

    private String name = "";
    private String alias = "";
    private String code = "";

    public final String getAlias() {
        return alias;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
