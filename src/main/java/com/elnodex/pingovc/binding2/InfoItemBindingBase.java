/*
 * Abstract holder for an icon, a text view and the AddressItemViewModel they show. It stores the
 * views it is given and leaves binding to a subclass.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.AddressItemViewModel;

public abstract class InfoItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView infoIcon;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView infoText;
    // variables
    protected AddressItemViewModel mViewModel;

    /**
     * Views arrive as icon then text; InfoItemBinding passes slot 2 and then slot 1.
     */
    protected InfoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView infoIcon
        , com.elnodex.pingovc.customview.PingoTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoIcon = infoIcon;
        this.infoText = infoText;
    }

}
