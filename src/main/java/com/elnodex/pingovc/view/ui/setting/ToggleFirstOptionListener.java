/*
 * Click handler that flips the receive-notify flag in the activity's settings store, then tells
 * the activity the toggle changed.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.view.View;

final class ToggleFirstOptionListener implements View.OnClickListener {
    final SettingActivity activity;

    ToggleFirstOptionListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getSettingsStore().setReceiveNotify(!this.activity.getSettingsStore().isReceiveNotify());
        this.activity.onToggleUpdated();
    }
}
