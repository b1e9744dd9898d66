/*
 * Abstract holder for a participant row: an ImageView, a RoundedImageView and three text views,
 * plus the ParticipantItemViewModel that ProfileBinding assigns in setItem and reads during
 * binding. The constructor only stores the views, so the concrete binding decides which mapped
 * view fills each slot.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.ParticipantItemViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final PingoTextView firstText;
    @NonNull
    public final PingoTextView secondText;
    @NonNull
    public final PingoTextView thirdText;

    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView imageView, RoundedImageView roundedImage, PingoTextView firstText, PingoTextView secondText, PingoTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.roundedImage = roundedImage;

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    protected ParticipantItemViewModel mItem;
}
