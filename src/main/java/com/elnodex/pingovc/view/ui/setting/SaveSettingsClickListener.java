/*
 * Forwards the save button click on the settings screen to the activity, which holds the save
 * logic; the clicked view is unused.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SaveSettingsClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Calls onSaveClicked and does nothing else.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onSaveClicked();
    }
}
