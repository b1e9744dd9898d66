/*
 * Abstract binding base with no views, holding only an ApplierItemViewModel field for a subclass
 * to fill and bind.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.ApplierItemViewModel;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    // variables
    protected ApplierItemViewModel mViewModel;

    /**
     * Passes all three values unchanged to ViewDataBinding.
     */
    protected ViewModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
