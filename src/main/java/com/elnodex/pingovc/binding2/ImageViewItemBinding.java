/*
 * Binds a DocumentItemViewModel to a FrameLayout that holds one ImageViewType2. setItem and
 * invalidateAll set a dirty bit and request a rebind. executeBindings then clears the bits under
 * the lock, reads the image URL from the model and passes it to loadImage from the binding
 * package. Both views are found by tag, so no id map is needed.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.ImageViewType2;
import com.elnodex.pingovc.viewmodel.DocumentItemViewModel;

public class ImageViewItemBinding extends ImageViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdToIndex = null;
    // pending-rebind flags: 0x1 item changed, 0x2 set by invalidateAll
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public ImageViewItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the FrameLayout at 0 and the image view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedViews, viewIdToIndex));
    }
    private ImageViewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageViewType2) bindings[1]
            );
        // imageView is assigned by the superclass, so its tag is cleared after super returns.
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings calls loadImage even before any
        // item is set.
        invalidateAll();
    }

    public void setItem(DocumentItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2; both bits lead to the same full pass.
            dirtyFlags |= 0x1L;
        }
        // Id 8, the one that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((DocumentItemViewModel) variable);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared inside the lock, so a concurrent setItem sets a fresh bit and
            // causes another pass.
            this.dirtyFlags = 0;
        }
        com.elnodex.pingovc.viewmodel.DocumentItemViewModel item = this.item;
        java.lang.String itemMedia = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, itemMedia stays null and loadImage is still called, with null.
                if (item != null) {
                    itemMedia = item.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on every pass with a nonzero mask, so after invalidateAll the same URL is
            // handed to loadImage again.
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.imageView, itemMedia);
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
