/*
 * Immutable pair of two ints, set once in the constructor and only read after.
 */
package com.elnodex.pingovc.model;

public final class MenuModel {
    private final int icon;
    private final int name;

    public final int getIcon() {
        return this.icon;
    }

    public final int getName() {
        return this.name;
    }

    public MenuModel(final int icon, final int name) {
        this.icon = icon;
        this.name = name;
    }
}
