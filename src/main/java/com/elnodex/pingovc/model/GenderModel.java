/*
 * Describes one gender option by a display name and a code, plus an isSelected flag that starts
 * false. Three public constants hold the code strings female, male and other. The Companion has no
 * members other than its constructors.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GenderModel {
    public static final Companion Companion = new Companion(null);
    public static final String FEMALE_CODE = "female";
    public static final String MALE_CODE = "male";
    public static final String OTHER_CODE = "other";
    private String code;
    private String name;
    private boolean isSelected;

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Both arguments are strings, with the name first and the code second. Swapping them still
     * compiles but stores the values in the wrong fields.
     */
    public GenderModel(String name, String code) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.name = name;
        this.code = code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
