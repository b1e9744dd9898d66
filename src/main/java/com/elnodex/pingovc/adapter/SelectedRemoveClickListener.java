/*
 * Sends the bound entry of a selection row to onRemove when its close icon is tapped; with no
 * listener the tap does nothing.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.DesirePositionModel;

final class SelectedRemoveClickListener implements View.OnClickListener {
    final SelectedPositionAdapter.SelectedViewHolder holder;
    final SelectedPositionAdapter.SelectedPositionListener listener;

    SelectedRemoveClickListener(SelectedPositionAdapter.SelectedViewHolder holder,
                                SelectedPositionAdapter.SelectedPositionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        if (this.listener != null) {
            SelectedPositionAdapter.SelectedPositionListener listener = this.listener;
            // Read at tap time rather than at construction, so a holder rebound to another entry
            // removes that entry.
            DesirePositionModel desirePosition = this.holder.getDesirePosition();

            listener.onRemove(desirePosition);
        }
    }
}
