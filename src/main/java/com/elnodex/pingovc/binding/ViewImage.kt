package com.elnodex.pingovc.binding

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into [view] with Glide. A null URL (bindings pass null on their first pass with no
 * item) clears the view.
 */
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view).load(url).into(view)
}

/**
 * Like [loadImage], but requests the image at the fixed size the layout gives the view, when it
 * gives one (avatars); otherwise Glide sizes it to the view as usual.
 */
fun loadImageSized(view: ImageView, url: String?) {
    val params = view.layoutParams
    var request = Glide.with(view).load(url)
    if (params != null && params.width > 0 && params.height > 0) {
        request = request.override(params.width, params.height)
    }
    request.into(view)
}
