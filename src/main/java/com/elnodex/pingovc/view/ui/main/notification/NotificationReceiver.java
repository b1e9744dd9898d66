/*
 * Broadcast receiver that forwards every received intent, unchanged, to the notification fragment,
 * which decides what to do with it; no filtering happens here.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationReceiver extends BroadcastReceiver {
    final NotificationFragment fragment;

    NotificationReceiver(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.handleBroadcast(intent);
    }
}
