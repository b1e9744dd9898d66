package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.ReviewItemViewModel;

/**
 * Holds the job card's views for a ReviewItemViewModel. A subclass stores the model in mViewModel
 * from its setter and binds from it.
 */
public abstract class ReviewItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView logoImage;
    @NonNull
    public final android.widget.ImageView icon1;
    @NonNull
    public final android.widget.ImageView icon2;
    @NonNull
    public final android.widget.ImageView icon3;
    @NonNull
    public final android.widget.ImageView icon4;
    @NonNull
    public final android.widget.ImageView icon5;
    @NonNull
    public final android.widget.LinearLayout tagsLayout;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView salaryText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView titleText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView companyText;
    // variables
    protected ReviewItemViewModel mViewModel;

    /**
     * Views arrive already cast from the subclass's binding array, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ReviewItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , de.hdodenhof.circleimageview.CircleImageView logoImage
        , android.widget.ImageView icon1
        , android.widget.ImageView icon2
        , android.widget.ImageView icon3
        , android.widget.ImageView icon4
        , android.widget.ImageView icon5
        , android.widget.LinearLayout tagsLayout
        , com.elnodex.pingovc.customview.PingoTextView salaryText
        , com.elnodex.pingovc.customview.PingoTextView titleText
        , com.elnodex.pingovc.customview.PingoTextView companyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.logoImage = logoImage;
        // icon1 to icon5 are five separate image slots; ReviewItemBinding gives them the star
        // drawables for indexes 0 to 4 in that order.
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.tagsLayout = tagsLayout;
        this.salaryText = salaryText;
        this.titleText = titleText;
        this.companyText = companyText;
    }
}
