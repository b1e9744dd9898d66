/*
 * Abstract holder for two text views and the CashHistoryItemViewModel they show. It keeps the
 * views in public final fields and leaves binding to a subclass.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.CashHistoryItemViewModel;

public abstract class TitleBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView titleFirstText;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView titleSecondText;
    // variables
    protected CashHistoryItemViewModel mViewModel;

    /**
     * TitleBinding fills the first text view with the message and the second with the creation
     * time.
     */
    protected TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.elnodex.pingovc.customview.PingoTextView titleFirstText
        , com.elnodex.pingovc.customview.PingoTextView titleSecondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleFirstText = titleFirstText;
        this.titleSecondText = titleSecondText;
    }

}
