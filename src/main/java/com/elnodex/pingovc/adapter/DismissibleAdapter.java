package com.elnodex.pingovc.adapter;

/**
 * Holds the callback type that CallbackClickListener forwards clicks to.
 */
public final class DismissibleAdapter {

    public interface DismissListener {
        void onDismiss();
    }
}
