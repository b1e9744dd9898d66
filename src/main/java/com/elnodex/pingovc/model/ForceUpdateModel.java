/*
 * Holds one forceUpdate flag, which is false until it is set.
 */
package com.elnodex.pingovc.model;

public final class ForceUpdateModel {
    private boolean forceUpdate;

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
