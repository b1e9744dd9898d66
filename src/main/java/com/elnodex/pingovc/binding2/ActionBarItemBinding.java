/*
 * Data-binding class for a layout whose root is a RelativeLayout with one child view located by
 * id. The constructor maps the views, hands that child up to ViewBaseBinding and marks the binding
 * dirty. setVariable stores an AddressListViewModel, but executeBindings only clears the pending
 * flags and writes nothing to any view.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.viewmodel.AddressListViewModel;

import jobz.mainactivity.R;

public class ActionBarItemBinding extends ViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array, and the private constructor
        // passes it up as rootView; slot 0 holds the root layout.
        viewIdToIndex.put(R.id.layoutActionBar, 1);
    }
    // pending-rebind flags, set by invalidateAll
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ActionBarItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 2 slots, with the root at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedViews, viewIdToIndex));
    }
    private ActionBarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x2, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Only stores the model. No flag is set and no rebind is requested, so hasPendingBindings is
     * unaffected by this call.
     */
    public void setItem(AddressListViewModel Item) {
        this.item = Item;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false and leaves item unchanged.
        if (16 == variableId) {
            setItem((AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared, but this layout has no view that is written from
        // item.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
