package com.elnodex.pingovc.view.ui.account;

import android.view.View;

final class UpdateSaveClickListener
implements View.OnClickListener {
    final UpdateAccountActivity activity;

    UpdateSaveClickListener(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored until the avatar manager reports it is ready.
        if (UpdateAccountActivity.getAvatarManager(this.activity).isReady()) {
            UpdateAccountActivity.getAvatarManager(this.activity).startAccountKitLogin();
        }
    }
}
