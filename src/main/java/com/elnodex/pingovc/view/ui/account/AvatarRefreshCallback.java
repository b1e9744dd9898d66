/*
 * Runs when a file compression finishes. It records the resulting path as the avatar manager's
 * image path, then loads that path into the avatar view with Glide.
 */
package com.elnodex.pingovc.view.ui.account;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.helper.FileUtils;
import com.bumptech.glide.Glide;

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
        // The path is stored first because the save click reads getImagePath to decide whether an
        // upload must precede saveProfile.
        UpdateAccountActivity.getAvatarManager(this.activity).setImagePath(this.avatarUrl);
        Glide.with(this.activity).load(UpdateAccountActivity.getAvatarManager(this.activity).getImagePath()).into((RoundedImageView)this.activity.findCachedView(ViewIds.imvAvatar));
    }
}
