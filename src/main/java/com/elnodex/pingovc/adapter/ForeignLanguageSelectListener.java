/*
 * Writes a spinner choice back into one language-level entry, setting as its language the foreign
 * language at the selected position of the list given here.
 */
package com.elnodex.pingovc.adapter;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.LanguageLevelModel;

import java.util.ArrayList;

public final class ForeignLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    private final LanguageLevelModel level;
    private final ArrayList<ForeignLanguageModel> languages;

    ForeignLanguageSelectListener(LanguageLevelModel level, ArrayList<ForeignLanguageModel> languages) {
        this.level = level;
        this.languages = languages;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Log.d("test", "Language: onItemSelected");
        // Position i indexes the list directly, so the list must be the same, in the same order,
        // as the one behind the spinner's adapter.
        level.setForeignLanguage(languages.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
