/*
 * Abstract base that keeps one ImageViewType4 and a protected CategoryViewModel. CardTextBinding
 * passes in the image and writes item from setItem, while this constructor leaves item null.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.ImageViewType4;
import com.elnodex.pingovc.viewmodel.CategoryViewModel;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ImageViewType4 imageView;



    protected CategoryViewModel item;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageViewType4 imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;

    }





}
