/*
 * Forwards a language row click to the listener with the holder's currently bound language, and
 * does nothing if no listener was given or the row has not been bound yet.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

final class LanguageClickListener implements View.OnClickListener {
    private final LanguageAdapter.LanguageViewHolder viewHolder;
    private final LanguageAdapter.LanguageListener listener;

    LanguageClickListener(LanguageAdapter.LanguageViewHolder viewHolder,
            LanguageAdapter.LanguageListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null && viewHolder.getLanguage() != null) {
            listener.onLanguageSelected(viewHolder.getLanguage());
        }
    }
}
