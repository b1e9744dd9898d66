/*
 * Declares public final handles for a message bubble layout, content layout, avatar, name, message
 * text and time, plus a protected MessageTextHolder field for a subclass to bind. The constructor
 * stores its arguments in call order and does no binding itself.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageTextHolder;

public abstract class PingoBaseBinding extends ViewDataBinding {
    public final FrameLayout layoutBubble;
    public final LinearLayout layoutContent;
    public final RoundedImageView imvAvatar;
    public final PingoTextView tvMessage;
    public final PingoTextView tvName;
    public final PingoTextView tvTime;

    /**
     * Parameter order differs from field order: the avatar comes first, then layoutContent and
     * layoutBubble, then the name, message and time text views.
     */
    protected PingoBaseBinding(Object obj, View view, int i, RoundedImageView roundedImageView, LinearLayout linearLayout, FrameLayout frameLayout, PingoTextView pingoTextView, PingoTextView pingoTextView2, PingoTextView pingoTextView3) {
        super(obj, view, i);
        this.imvAvatar = roundedImageView;
        this.layoutContent = linearLayout;
        this.layoutBubble = frameLayout;
        this.tvName = pingoTextView;
        this.tvMessage = pingoTextView2;
        this.tvTime = pingoTextView3;
    }

    protected MessageTextHolder viewModel;
}
