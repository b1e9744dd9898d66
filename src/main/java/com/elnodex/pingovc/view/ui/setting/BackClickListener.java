/*
 * Click handler that closes the language screen by finishing its activity, saving nothing picked
 * there.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final LanguageActivity activity;

    BackClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
