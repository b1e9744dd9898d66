/*
 * Forwards a tap on its view to the listener's onAddMore, and does nothing when the listener is
 * null.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

final class SelectedAddMoreClickListener implements View.OnClickListener {
    final SelectedPositionAdapter.SelectedPositionListener listener;

    SelectedAddMoreClickListener(SelectedPositionAdapter.SelectedPositionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        if (this.listener != null) {
            this.listener.onAddMore();
        }

    }
}
