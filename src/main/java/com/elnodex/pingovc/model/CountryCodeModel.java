/*
 * Pairs a code with a country name, both given at construction. code must not be null, since the
 * constructor and setCode both reject it. countryName may be null in the constructor and setter
 * alike.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeModel {

    private String code;

    private String countryName;

    public CountryCodeModel(String str, String str2) {

        Intrinsics.checkParameterIsNotNull(str, "code");
        this.code = str;
        this.countryName = str2;
    }

    public final String getCode() {
        return this.code;
    }


    public final String getCountryName() {
        return this.countryName;
    }

    public final void setCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.code = str;
    }

    public final void setCountryName(String str) {
        this.countryName = str;
    }
}
