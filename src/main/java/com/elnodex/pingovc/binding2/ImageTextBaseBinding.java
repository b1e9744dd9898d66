/*
 * Abstract base that holds an AnswerItemViewModel plus the icon, the inner LinearLayout and the
 * label of an answer row. It only stores the views handed in; a subclass maps them, clears their
 * tags and writes to them in executeBindings.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.AnswerItemViewModel;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setItem and read during executeBindings; it is null until set.
     */
    protected AnswerItemViewModel item;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final PingoTextView labelText;

    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , LinearLayout containerLayout
        , PingoTextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }
}
