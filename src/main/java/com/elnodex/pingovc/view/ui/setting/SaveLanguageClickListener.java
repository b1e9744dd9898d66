/*
 * Saves the language picked on the language screen. It stores the code, applies the locale,
 * empties the stored certificates and foreign languages, and starts the geo reload that ends at
 * the splash screen. Nothing happens when no language is selected.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.view.View;

import com.elnodex.pingovc.helper.LocaleHelper;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CertificateModel;
import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.LanguageModel;

import java.util.ArrayList;

final class SaveLanguageClickListener implements View.OnClickListener {
    final LanguageActivity activity;

    SaveLanguageClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageModel selectedLanguage = this.activity.getLanguageAdapter().getSelectedLanguage();
        if (selectedLanguage != null) {
            // The same code is saved first and then applied, so the stored preference and the live
            // locale match.
            PreferenceStore.Companion.saveAppLanguage(this.activity, selectedLanguage.getCode());
            LocaleHelper.Companion.applyLocale(this.activity, selectedLanguage.getCode());
            PreferenceStore.Companion.saveCertificates(this.activity, new ArrayList<CertificateModel>());
            PreferenceStore.Companion.saveForeignLanguages(this.activity, new ArrayList<ForeignLanguageModel>());
            // Called last, after the new language is saved and applied.
            this.activity.reloadLanguages();
        }
    }
}
