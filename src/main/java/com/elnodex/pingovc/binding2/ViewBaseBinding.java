/*
 * Abstract base that keeps an AddressListViewModel and one mapped View, rootView, which
 * ActionBarItemBinding passes in from slot 1 of its bindings array.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.AddressListViewModel;

public abstract class ViewBaseBinding extends ViewDataBinding {

    protected AddressListViewModel item;
    public final View rootView;

    protected ViewBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
