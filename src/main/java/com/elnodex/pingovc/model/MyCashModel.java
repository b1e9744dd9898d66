/*
 * Holds an id, an owner id and an integer coin count. Both strings start as "" and their setters
 * reject null. coin starts at 0 and setCoin accepts any int, including negatives.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class MyCashModel {
    private String id;
    private String ownerId;
    private int coin;

    public final int getCoin() {
        return this.coin;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final void setCoin(final int coin) {
        this.coin = coin;
    }

    public final void setId(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setOwnerId(final String ownerId) {
        Intrinsics.checkParameterIsNotNull(ownerId, "<set-?>");
        this.ownerId = ownerId;
    }

    public MyCashModel() {
        this.id = "";
        this.ownerId = "";
    }
}
