/*
 * Abstract base for the company review screen. It holds the card, the header image, two lists,
 * four text views and the included ProfileHeaderBindingBase, plus the CompanyViewModel that
 * CompanyDetailBinding stores in setItem.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyViewModel;

public abstract class ReviewBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ProfileHeaderBindingBase infoLayout;

    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final PingoTextView firstText;
    @NonNull
    public final PingoTextView secondText;
    @NonNull
    public final PingoTextView thirdText;
    @NonNull
    public final PingoTextView fourthText;

    protected ReviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView, ImageView headerImage, ProfileHeaderBindingBase infoLayout, RecyclerView photoList, RecyclerView reviewList, PingoTextView firstText, PingoTextView secondText, PingoTextView thirdText, PingoTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.headerImage = headerImage;

        this.infoLayout = infoLayout;
        // Registering the include as a contained binding ties it to this one, so a rebind it
        // requests is routed through this outer binding.
        this.setContainedBinding(this.infoLayout);
        this.photoList = photoList;
        this.reviewList = reviewList;

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Null until a subclass's setItem assigns it.
     */
    protected CompanyViewModel mItem;
}
