/*
 * Abstract holder for a job card's two images and three text views, plus the JobItemViewModel they
 * show. The constructor keeps each view it is given in a public final field; a subclass fills
 * mViewModel and binds the views.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.JobItemViewModel;

/**
 * Holds a logo, an advertise image and three text views for a JobItemViewModel. CompanyInfoBinding
 * binds only the three text views.
 */
public abstract class CompanyInfoBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView advertiseImage;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView companyNameText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView provinceText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView titleText;
    // variables
    protected JobItemViewModel mViewModel;

    /**
     * The five views arrive in the order logo, advertise, company name, province, title. A
     * subclass has to match that order when it casts its slots.
     */
    protected CompanyInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage
        , android.widget.ImageView advertiseImage
        , com.elnodex.pingovc.customview.PingoTextView companyNameText
        , com.elnodex.pingovc.customview.PingoTextView provinceText
        , com.elnodex.pingovc.customview.PingoTextView titleText
    ) {
        // _localFieldCount goes unchanged to ViewDataBinding; CompanyInfoBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.advertiseImage = advertiseImage;
        this.companyNameText = companyNameText;
        this.provinceText = provinceText;
        this.titleText = titleText;
    }

}
