/*
 * Abstract holder for an icon, a text view and the QuestionItemViewModel they show. It keeps the
 * views it is given in public final fields and leaves binding to a subclass.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.QuestionItemViewModel;

public abstract class SummaryItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView summaryIcon;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView summaryText;
    // variables
    protected QuestionItemViewModel mViewModel;

    /**
     * Views arrive as icon then text; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected SummaryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView summaryIcon
        , com.elnodex.pingovc.customview.PingoTextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
    }

}
