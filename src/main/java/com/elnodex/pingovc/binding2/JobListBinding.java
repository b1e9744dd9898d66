/*
 * Binds a JobRepository to a FrameLayout that holds a job list and a text view whose visibility
 * the repository decides. setItem stores the repository, sets bit 0x1, notifies property id 3 and
 * requests a rebind. executeBindings later reads getListVisibility and applies it to the text
 * view. The RecyclerView is only handed to the base class here and gets no data from this binding.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.JobRepository;

import jobz.mainactivity.R;

public class JobListBinding extends JobListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rvCompanyJob, 2);
    }

    private final FrameLayout frameLayout;

    private long dirtyFlags = -1;

    public JobListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: 0 is the FrameLayout root, 1 the text view found by tag, and 2 the list
        // found by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private JobListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]
                , (PingoTextView) bindings[1]
        );

        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout;
        this.frameLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind and setItem adds 0x1; executeBindings accepts either
            // through its 0x3 mask.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable JobRepository item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((JobRepository) variable);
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
        long dirtyFlags = 0;

        int emptyTextVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock means hasPendingBindings reports false from this point until
            // another setItem or invalidateAll sets a bit.
            this.dirtyFlags = 0;
        }
        JobRepository item = this.item;

        // With a null item the visibility stays 0, which is View.VISIBLE, so the text view is
        // shown.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {

                emptyTextVisibility = item.getListVisibility();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
}
