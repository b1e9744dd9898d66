/*
 * Abstract holder for the views of one card: the card, a round avatar, five star images, the row
 * that holds them and three texts, plus the ReviewItemViewModel they show. The constructor only
 * stores views a subclass has already found, in public final fields. The subclass fills mViewModel
 * and writes the views.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.ReviewItemViewModel;

/**
 * Callers read the view fields directly; they are final, so each keeps the view it was given in
 * the constructor.
 */
public abstract class ReviewItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.ImageView star1;
    @NonNull
    public final android.widget.ImageView star2;
    @NonNull
    public final android.widget.ImageView star3;
    @NonNull
    public final android.widget.ImageView star4;
    @NonNull
    public final android.widget.ImageView star5;
    @NonNull
    public final android.widget.LinearLayout starsLayout;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView contentText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView ownerNameText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView dateText;
    // variables
    protected ReviewItemViewModel mViewModel;

    /**
     * Eleven views arrive in the order card, avatar, stars 1 to 5, star row, content, owner name,
     * date. ReviewItemBinding passes slots 0, 1, 4 to 8, 3, 10, 2 and 9 in that order.
     */
    protected ReviewItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.ImageView star1
        , android.widget.ImageView star2
        , android.widget.ImageView star3
        , android.widget.ImageView star4
        , android.widget.ImageView star5
        , android.widget.LinearLayout starsLayout
        , com.elnodex.pingovc.customview.PingoTextView contentText
        , com.elnodex.pingovc.customview.PingoTextView ownerNameText
        , com.elnodex.pingovc.customview.PingoTextView dateText
    ) {
        // _localFieldCount goes unchanged to ViewDataBinding; ReviewItemBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        // star1 to star5 are five separate image slots; ReviewItemBinding gives them the star
        // drawables for indexes 0 to 4 in that order.
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        // starsLayout is the row whose visibility ReviewItemBinding sets as a whole, apart from
        // the five star drawables.
        this.starsLayout = starsLayout;
        this.contentText = contentText;
        this.ownerNameText = ownerNameText;
        this.dateText = dateText;
    }
}
