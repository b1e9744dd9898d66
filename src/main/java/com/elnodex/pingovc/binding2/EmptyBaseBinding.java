/*
 * Abstract base that only holds the MultiAnswerItemViewModel item. The subclass owns all of its
 * views, so no view is passed to this constructor.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.MultiAnswerItemViewModel;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    protected MultiAnswerItemViewModel item;

    protected EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
