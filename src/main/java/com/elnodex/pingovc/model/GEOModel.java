/*
 * Groups a country name, a country code and a list of ProvinceModel. It starts with empty strings
 * and an empty list, and the setters reject null, so getProvinces returns a list rather than null
 * through these methods.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GEOModel {
    private String codeCountry;
    private String country;
    private ArrayList<ProvinceModel> provinces;

    public GEOModel() {
        this.country = "";
        this.codeCountry = "";
        this.provinces = new ArrayList<>();
    }

    public final String getCodeCountry() {
        return this.codeCountry;
    }

    public final String getCountry() {
        return this.country;
    }

    public final ArrayList<ProvinceModel> getProvinces() {
        return this.provinces;
    }

    public final void setCodeCountry(String codeCountry) {
        Intrinsics.checkParameterIsNotNull(codeCountry, "<set-?>");
        this.codeCountry = codeCountry;
    }

    public final void setCountry(String country) {
        Intrinsics.checkParameterIsNotNull(country, "<set-?>");
        this.country = country;
    }

    /**
     * The list is stored as passed rather than copied, so the caller and this object share one
     * list and any later change by either side is seen by the other.
     */
    public final void setProvinces(ArrayList<ProvinceModel> provinces) {
        Intrinsics.checkParameterIsNotNull(provinces, "<set-?>");
        this.provinces = provinces;
    }
}
