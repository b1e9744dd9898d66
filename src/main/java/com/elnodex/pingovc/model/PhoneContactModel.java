/*
 * An immutable name and number pair. The constructor rejects null for either, and with no setters
 * both stay fixed.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneContactModel {
    private final String name;
    private final String number;

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public PhoneContactModel(final String name, final String number) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(number, "number");
        this.name = name;
        this.number = number;
    }
}
