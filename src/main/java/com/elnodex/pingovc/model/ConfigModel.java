/*
 * Three independent on/off settings, all false until set. The getters and setters only store and
 * return them, with no checks and no links between the flags.
 */
package com.elnodex.pingovc.model;

public final class ConfigModel {


    private boolean invisible;
    private boolean onNotifyChat;
    private boolean receiveNotify;

    public final boolean getInvisible() {
        return this.invisible;
    }

    public final boolean getOnNotifyChat() {
        return this.onNotifyChat;
    }

    public final boolean getReceiveNotify() {
        return this.receiveNotify;
    }


    public final void setInvisible(boolean z) {
        this.invisible = z;
    }

    public final void setOnNotifyChat(boolean z) {
        this.onNotifyChat = z;
    }

    public final void setReceiveNotify(boolean z) {
        this.receiveNotify = z;
    }


}
