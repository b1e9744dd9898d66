/*
 * Click handler that flips the chat-notify flag in the activity's settings store, then tells the
 * activity the toggle changed.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.view.View;

final class ToggleSecondOptionListener implements View.OnClickListener {
    final SettingActivity activity;

    ToggleSecondOptionListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getSettingsStore().setOnNotifyChat(!this.activity.getSettingsStore().isOnNotifyChat());
        this.activity.onToggleUpdated();
    }
}
