/*
 * Click handler that closes the settings screen by finishing its activity, with no save of
 * settings.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CloseClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
