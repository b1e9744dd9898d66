/*
 * When the close icon is tapped, sends the row's entry to onRemove. The entry is read from the
 * holder at tap time, so a recycled row reports its current entry. Without a listener the tap is
 * ignored.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

final class ExpectedRemoveClickListener implements View.OnClickListener {
    final ExpectedPositionAdapter.ExpectedViewHolder holder;
    final ExpectedPositionAdapter.ExpectedPositionListener listener;

    ExpectedRemoveClickListener(ExpectedPositionAdapter.ExpectedViewHolder holder,
                                ExpectedPositionAdapter.ExpectedPositionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        if (this.listener != null) {
            this.listener.onRemove(this.holder.getDesirePosition());
        }

    }
}
