package com.elnodex.pingovc.view.ui.account;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.helper.FileUtils;

/**
 * Same steps as AvatarUpdateCallback: once compression finishes, it stores the avatar path in the
 * avatar manager and displays it in imvAvatar.
 */
public final class AvatarRefreshCallback
implements FileUtils.CompressListener {
    final UpdateAccountActivity activity;
    final String avatarUrl;

    AvatarRefreshCallback(UpdateAccountActivity updateAccountActivity, String string) {
        this.activity = updateAccountActivity;
        this.avatarUrl = string;
    }

    @Override
    public void onFinished() {
        // Set before display, because the display reads the path from the manager.
        UpdateAccountActivity.getAvatarManager(this.activity).setAvatarUrl(this.avatarUrl);
        c.a.a.c_2.a(this.activity).a(UpdateAccountActivity.getAvatarManager(this.activity).getAvatarUrl()).a((RoundedImageView)this.activity.findCachedView(ViewIds.imvAvatar));
    }
}
