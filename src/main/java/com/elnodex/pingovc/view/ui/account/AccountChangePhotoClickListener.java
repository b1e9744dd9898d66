package com.elnodex.pingovc.view.ui.account;

import android.view.View;

final class AccountChangePhotoClickListener
implements View.OnClickListener {
    final UpdateAccountActivity activity;

    AccountChangePhotoClickListener(UpdateAccountActivity updateAccountActivity) {
        this.activity = updateAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        // The photo source dialog opens only once the avatar manager has its permissions; until
        // then the click only asks for them.
        if (UpdateAccountActivity.getAvatarManager(this.activity).checkPermissions()) {
            UpdateAccountActivity.getAvatarManager(this.activity).showPhotoSourceDialog();
        }
    }
}
