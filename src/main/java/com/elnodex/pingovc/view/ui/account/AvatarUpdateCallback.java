/*
 * Compression-finished callback that makes the given path the avatar manager's image path and
 * shows that image in the cached avatar view through Glide.
 */
package com.elnodex.pingovc.view.ui.account;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.helper.FileUtils;
import com.bumptech.glide.Glide;

public final class AvatarUpdateCallback
implements FileUtils.CompressListener {
    final UpdateAccountActivity activity;
    final String avatarUrl;

    AvatarUpdateCallback(UpdateAccountActivity updateAccountActivity, String string) {
        this.activity = updateAccountActivity;
        this.avatarUrl = string;
    }

    @Override
    public void onFinished() {
        // Setting the path here is what later makes AccountSaveClickListener route the save
        // through uploadAvatar instead of saving directly.
        UpdateAccountActivity.getAvatarManager(this.activity).setImagePath(this.avatarUrl);
        Glide.with(this.activity).load(UpdateAccountActivity.getAvatarManager(this.activity).getImagePath()).into((RoundedImageView)this.activity.findCachedView(ViewIds.imvAvatar));
    }
}
