/*
 * Abstract base that stores a DocumentItemViewModel and one ImageViewType2. A subclass maps the
 * view from the layout and loads the image into it.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.ImageViewType2;
import com.elnodex.pingovc.viewmodel.DocumentItemViewModel;

public abstract class ImageViewBaseBinding extends ViewDataBinding {

    protected DocumentItemViewModel item;
    public final ImageViewType2 imageView;

    protected ImageViewBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageViewType2 imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
