/*
 * Records one coin change tied to an eCashId: the amount, when it was created, the reason, and a
 * type string. The string fields start empty and their setters reject null; coin starts at 0. The
 * Companion object has no members of its own, and the type constants are plain static fields.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CashHistoryModel {
    /**
     * Values for the type field. They differ in letter case, so code matching a type against them
     * should use these constants rather than retyped literals.
     */
    public static final String TYPE_MINUS = "MINUS";
    public static final String TYPE_PLUS = "plus";
    public static final CashHistoryModel.Companion Companion = new CashHistoryModel.Companion(null);
    private String id;
    private String eCashId;
    private int coin;
    private String createdAt;
    private String reason;
    private String type;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getECashId() {
        return this.eCashId;
    }

    public final void setECashId(String eCashId) {
        Intrinsics.checkParameterIsNotNull(eCashId, "<set-?>");
        this.eCashId = eCashId;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        Intrinsics.checkParameterIsNotNull(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    public final String getReason() {
        return this.reason;
    }

    public final void setReason(String reason) {
        Intrinsics.checkParameterIsNotNull(reason, "<set-?>");
        this.reason = reason;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    /**
     * id, eCashId, createdAt, reason and type start as empty strings, so the getters never return
     * null even before any setter runs.
     */
    public CashHistoryModel() {
        this.id = "";
        this.eCashId = "";
        this.createdAt = "";
        this.reason = "";
        this.type = "";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
