/*
 * Reports a close-button click for one language-level entry to the listener, which does the
 * removal; with no listener the click is ignored.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.LanguageLevelModel;

final class LanguageLevelRemoveListener implements View.OnClickListener {
    private final LanguageLevelAdapter.LanguageLevelListener listener;
    private final LanguageLevelModel level;

    LanguageLevelRemoveListener(LanguageLevelAdapter.LanguageLevelListener listener, LanguageLevelModel level) {
        this.listener = listener;
        this.level = level;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onLevelRemoved(level);
        }
    }
}
