/*
 * Abstract base that holds a MessageCoverHolder and the views of a row with two rounded images,
 * each in its own FrameLayout, plus one text view. The constructor stores the views handed in; the
 * subclass maps them, clears their tags and writes to them.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageCoverHolder;

public abstract class RoundedPairBaseBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setItem and read in its executeBindings; it is null until then.
     */
    protected MessageCoverHolder item;
    public final RoundedImageView avatarFirst;
    public final RoundedImageView avatarSecond;
    public final FrameLayout containerFirst;
    public final FrameLayout containerSecond;
    public final PingoTextView nameText;

    protected RoundedPairBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView avatarFirst
        , RoundedImageView avatarSecond
        , FrameLayout containerFirst
        , FrameLayout containerSecond
        , PingoTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.nameText = nameText;
    }
}
