/*
 * Confirmation-dialog callback that deletes a captured list of notifications through the
 * notification fragment only when the user agrees; cancel and dismiss do nothing.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import com.elnodex.pingovc.customview.ConfirmDialog;

import java.util.ArrayList;

public final class ConfirmDeleteListener implements ConfirmDialog.ConfirmListener {
    final NotificationFragment fragment;
    /**
     * The caller's list reference is kept as is, not copied, and handed to the delete on
     * agreement.
     */
    final ArrayList list;

    ConfirmDeleteListener(NotificationFragment notificationFragment, ArrayList arrayList) {
        this.fragment = notificationFragment;
        this.list = arrayList;
    }

    @Override
    public void onDialogDismissed() {
    }

    @Override
    public void onAgree() {
        this.fragment.deleteNotifications(this.list);
    }

    @Override
    public void onCancel() {
    }
}
