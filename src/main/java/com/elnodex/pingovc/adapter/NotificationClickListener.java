/*
 * Handles a click on a notification row: in multi-select mode it flips the row's selection and
 * rebinds it, then in either mode hands the notification to the listener.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.NotificationModel;

import kotlin.jvm.internal.Intrinsics;

final class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter.NotificationViewHolder holder;
    final NotificationAdapter.NotificationListener listener;

    NotificationClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter.NotificationListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // In multi-select mode a click toggles the item's selection and rebinds it
        if (holder.getViewModel().isSelected()) {
            NotificationModel notification = holder.getNotification();
            if (notification == null) {
                Intrinsics.throwNpe();
            }

            NotificationModel current = holder.getNotification();
            if (current == null) {
                Intrinsics.throwNpe();
            }

            // notification and current are the same object, so this flips its flag: selected
            // becomes unselected and the reverse.
            notification.setSelected(!current.isSelected());
            NotificationAdapter.NotificationViewHolder viewHolder = holder;
            notification = holder.getNotification();
            if (notification == null) {
                Intrinsics.throwNpe();
            }

            // Rebinds with the view model's current flag, so the mode passed in stays unchanged.
            viewHolder.bind(notification, holder.getViewModel().isSelected());
        }

        NotificationAdapter.NotificationListener clickListener;
        NotificationModel clicked;
        // The listener runs after any toggle, so it sees the updated selection; with no listener a
        // click only toggles.
        if (listener != null) {
            clickListener = listener;
            if (listener == null) {
                Intrinsics.throwNpe();
            }

            clicked = holder.getNotification();
            if (clicked == null) {
                Intrinsics.throwNpe();
            }

            clickListener.onNotificationClick(clicked);
        }
    }
}
