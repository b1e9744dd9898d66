/*
 * Gives the image message binding public handles to its two rounded image views and its caption,
 * plus a protected MessageUrlResolver field that the subclass sets and reads.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageUrlResolver;

public abstract class MessageTypeImageBindingBase extends ViewDataBinding {
    public final RoundedImageView imvImageLocal;
    public final RoundedImageView imvImageRemote;
    public final PingoTextView tvCaption;
    protected MessageUrlResolver viewModel;

    /**
     * The first image parameter is stored as imvImageRemote and the second as imvImageLocal.
     */
    protected MessageTypeImageBindingBase(Object obj, View view, int i, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, PingoTextView pingoTextView) {
        super(obj, view, i);
        this.imvImageRemote = roundedImageView;
        this.imvImageLocal = roundedImageView2;
        this.tvCaption = pingoTextView;
    }
}
