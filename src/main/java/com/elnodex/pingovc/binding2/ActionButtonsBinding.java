/*
 * Abstract holder for a row made of two PingoButtons, an icon, a divider, two frame containers and
 * a label, tied to one JobDetailsViewModel. A subclass finds the views and passes them to the
 * constructor, then implements setActionItem. getActionItem only reads mViewModel back, so it
 * returns null until a subclass writes that field.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.JobDetailsViewModel;

/**
 * Base for the action button row bound to a JobDetailsViewModel. Its views are public final and set once
 * in the constructor.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.elnodex.pingovc.customview.PingoButton buttonPrimary;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoButton buttonSecondary;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout containerLeft;
    @NonNull
    public final android.widget.FrameLayout containerRight;
    @NonNull
    public final com.elnodex.pingovc.customview.PingoTextView labelText;
    // variables
    protected JobDetailsViewModel mViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; ContactSectionBinding passes 0 because
     * it observes no fields.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elnodex.pingovc.customview.PingoButton buttonPrimary
        , com.elnodex.pingovc.customview.PingoButton buttonSecondary
        , android.widget.ImageView iconImage
        , android.view.View divider
        , android.widget.FrameLayout containerLeft
        , android.widget.FrameLayout containerRight
        , com.elnodex.pingovc.customview.PingoTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.iconImage = iconImage;
        this.divider = divider;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.labelText = labelText;
    }
    /**
     * An implementation has to store the model in mViewModel, because getActionItem reads it from
     * there and nowhere else.
     */
    public abstract void setActionItem(@Nullable com.elnodex.pingovc.viewmodel.JobDetailsViewModel actionItem);

    @Nullable
    public com.elnodex.pingovc.viewmodel.JobDetailsViewModel getActionItem() {
        // Returns whatever the subclass last stored, including null, with no copy or check.
        return mViewModel;
    }

}
