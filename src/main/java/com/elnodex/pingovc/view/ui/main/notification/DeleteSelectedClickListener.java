package com.elnodex.pingovc.view.ui.main.notification;

import android.view.View;

import com.elnodex.pingovc.model.NotificationModel;

import java.util.ArrayList;

final class DeleteSelectedClickListener implements View.OnClickListener {
    final NotificationFragment fragment;

    DeleteSelectedClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    /**
     * An empty selection does nothing and no confirmation dialog is shown.
     */
    @Override
    public final void onClick(View view) {
        ArrayList<NotificationModel> selected = this.fragment.getAdapter().getSelectedItems();
        if (selected.size() > 0) {
            NotificationFragment.confirmDelete(this.fragment, selected);
        }
    }
}
