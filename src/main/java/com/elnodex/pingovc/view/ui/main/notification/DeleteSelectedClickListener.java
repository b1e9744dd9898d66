/*
 * Click handler for the notification delete action. It reads the adapter's current selection and
 * either asks the fragment to confirm deleting those notifications or shows an error dialog saying
 * nothing is selected.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import android.view.View;

import com.elnodex.pingovc.model.NotificationModel;
import com.elnodex.pingovc.view.ui.BaseActivity;

import java.util.ArrayList;

import jobz.mainactivity.R;

final class DeleteSelectedClickListener implements View.OnClickListener {
    final NotificationFragment fragment;

    DeleteSelectedClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    /**
     * An empty selection shows a warning and no confirmation dialog.
     */
    @Override
    public final void onClick(View view) {
        // Read at click time, so it reflects whichever rows are checked when the button is
        // pressed.
        ArrayList<NotificationModel> selected = this.fragment.getAdapter().getSelectedNotifications();
        if (selected.size() > 0) {
            // The selected list goes to the fragment's confirmation step and is not deleted
            // directly here.
            this.fragment.confirmDelete(selected);
        } else {
            ((BaseActivity) this.fragment.requireActivity()).showErrorDialog(this.fragment.getString(R.string.msg_no_notification_selected));
        }
    }
}
