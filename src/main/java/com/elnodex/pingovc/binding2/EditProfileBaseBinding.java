/*
 * Abstract base for an edit-profile style layout. It holds final references to a submit button, a
 * card, an input field, ten icon images, two dividers, a frame, two linear layouts, a list and two
 * text views. A concrete binding passes those views through the constructor, which only stores
 * them. The single abstract method, setReview, is where a subclass takes a CompanyDetailViewModel,
 * and mItem is the field available to keep it.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyDetailViewModel;

public abstract class EditProfileBaseBinding extends ViewDataBinding {


    @NonNull
    public final PingoButton submitButton;
    @NonNull
    public final CardView cardView;

    @NonNull
    public final PingoEditText inputText;

    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final ImageView icon8;
    @NonNull
    public final ImageView icon9;
    @NonNull
    public final ImageView icon10;

    @NonNull
    public final View firstDivider;
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final PingoTextView firstText;
    @NonNull
    public final PingoTextView secondText;

    @NonNull
    public final View secondDivider;



    /**
     * Each argument is stored as given and no view is read or changed, so the subclass must pass
     * its mapped views in exactly this parameter order.
     */
    protected EditProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     PingoButton submitButton, CardView cardView, PingoEditText inputText, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, View firstDivider, FrameLayout frameLayout, LinearLayout firstLayout, LinearLayout secondLayout, RecyclerView recyclerList, PingoTextView firstText, PingoTextView secondText, View secondDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.inputText = inputText;

        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;

        this.firstDivider = firstDivider;
        this.frameLayout = frameLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;


        this.recyclerList = recyclerList;
        this.firstText = firstText;
        this.secondText = secondText;

        this.secondDivider = secondDivider;
    }

    /**
     * Stays null until a subclass assigns it; this class never reads it.
     */
    protected CompanyDetailViewModel mItem;

    /**
     * Because this method is abstract, every concrete subclass must provide it; nothing in this
     * class schedules a rebind.
     */
    public abstract void setReview(CompanyDetailViewModel review);
}
