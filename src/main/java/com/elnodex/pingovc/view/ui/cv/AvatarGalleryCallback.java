/*
 * Runs after an image has been compressed. It records the given path in the activity's image
 * helper, then has Glide load the path read back from the helper into the rounded avatar view.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.helper.FileUtils;
import com.bumptech.glide.Glide;

public final class AvatarGalleryCallback
  implements FileUtils.CompressListener
{
  final CVActivity activity;
  final String avatarUrl;
  
  AvatarGalleryCallback(CVActivity activity, String avatarUrl)
  {
    this.activity = activity;
    this.avatarUrl = avatarUrl;
  }
  
  @Override
  public void onFinished()
  {
    // The path must be stored first, because the load below reads it back from the helper.
    // CvDoneClickListener also uploads whatever non-empty path the helper holds.
    CVActivity.getImageHelper(this.activity).setImagePath(this.avatarUrl);
    // load the stored avatar into the avatar view
    Glide.with(this.activity).load(CVActivity.getImageHelper(this.activity).getImagePath()).into((RoundedImageView)this.activity.findView(ViewIds.imvAvatar));
  }
}
