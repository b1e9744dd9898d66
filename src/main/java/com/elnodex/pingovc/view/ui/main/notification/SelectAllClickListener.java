/*
 * Toggles the selection of every notification in the fragment's adapter and relabels the
 * select-all text so it offers the opposite action.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;

import jobz.mainactivity.R;

final class SelectAllClickListener implements View.OnClickListener {
    final NotificationFragment fragment;

    SelectAllClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onClick(View view) {
        PingoTextView pingoTextView;
        Fragment host;
        int i;
        // If every row is already selected, the click clears them all and the label reads select
        // all. Otherwise the click selects every row and the label offers to unselect.
        if (this.fragment.getAdapter().areAllSelected()) {
            this.fragment.getAdapter().deselectAll();
            pingoTextView = (PingoTextView) this.fragment.findCachedView(ViewIds.tvSelectAll);
            host = this.fragment;
            i = R.string.select_all;
        } else {
            this.fragment.getAdapter().selectAll();
            pingoTextView = (PingoTextView) this.fragment.findCachedView(ViewIds.tvSelectAll);
            host = this.fragment;
            i = R.string.un_selected;
        }
        // The label is set once, after the branch; both branches look up the same cached view.
        pingoTextView.setText(host.getString(i));
    }
}
