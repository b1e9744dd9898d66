/*
 * Swipe-to-refresh callback. Each pull calls the fragment's notification load, with no check for a
 * load that is already running.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NotificationFragment fragment;

    RefreshListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadNotifications();
    }
}
