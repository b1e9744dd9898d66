/*
 * Pairs a display name with a code string; SINGLE_CODE and MARRIED_CODE are two code values a
 * caller can compare against. The constructor and both setters reject null, so name and code stay
 * non-null through them.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarriageStatusModel {
    private String name;
    private String code;
    public static final String SINGLE_CODE = "single";
    public static final String MARRIED_CODE = "married";
    /**
     * Companion declares no members, so this instance only exists to hold the Kotlin-style
     * companion slot.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(final String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setName(final String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public MarriageStatusModel(final String name, final String code) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.name = name;
        this.code = code;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one,
         * which lets the static field above create the instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
