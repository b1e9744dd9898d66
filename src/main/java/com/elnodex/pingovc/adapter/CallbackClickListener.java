/*
 * Click listener that forwards each click on its view to the stored dismiss callback, and does
 * nothing when that callback is null.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DismissibleAdapter.DismissListener callback = this.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    final DismissibleAdapter.DismissListener callback;

    CallbackClickListener(DismissibleAdapter.DismissListener callback) {
        this.callback = callback;
    }
}
