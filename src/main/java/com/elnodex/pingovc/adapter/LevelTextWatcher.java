/*
 * Copies the level text field into one language-level entry after every edit. Only
 * afterTextChanged acts.
 */
package com.elnodex.pingovc.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.LanguageLevelModel;

public final class LevelTextWatcher implements TextWatcher {
    private final LanguageLevelAdapter.LanguageLevelViewHolder holder;
    private final LanguageLevelModel level;

    LevelTextWatcher(LanguageLevelAdapter.LanguageLevelViewHolder holder, LanguageLevelModel level) {
        this.holder = holder;
        this.level = level;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is read through the holder's row rather than from the Editable, so the holder
        // must stay bound to this entry while the watcher is attached; bind detaches the watcher
        // before rebinding.
        PingoEditText edtLevel = (PingoEditText) holder.itemView.findViewById(ViewIds.edtLevel);
        level.setLevel(String.valueOf(edtLevel.getText()));
    }
}
