/*
 * Binds one ApplierItemViewModel to a layout made of a FrameLayout root and a CircleImageView,
 * loading the item's avatar URL into the image. The constructor maps the two views, sets the root
 * tag and calls invalidateAll, so a first binding pass is always scheduled. setItem or setVariable
 * store the item and set a dirty bit. requestRebind later runs executeBindings, which reads and
 * clears the bits under the object lock and passes the URL to the image. dirtyFlags is the state
 * shared between the setters and the binding pass.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.binding.ViewImageKt;
import com.elnodex.pingovc.customview.CircleImageView;
import com.elnodex.pingovc.viewmodel.ApplierItemViewModel;

public class AvatarItemBinding extends ViewModelBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final CircleImageView avatarImage;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything must be rebound; the
     * constructor's invalidateAll replaces the -1 start value with 2.
     */
    private long dirtyFlags = -1;

    public AvatarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns 2 views by binding index: 0 is the
        // FrameLayout root and 1 is the avatar image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private AvatarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        final FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.rootLayout = rootLayout;
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final FrameLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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

    public void setItem(@Nullable ApplierItemViewModel item) {
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((ApplierItemViewModel) variable);
        } else {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatarItemImage = null;
        ApplierItemViewModel item = this.mViewModel;



        // After construction the flags are 2, and setItem ORs in 1 to give 3; either bit passes
        // the 0x3 mask. A null item leaves the URL null, and that null is still passed to
        // loadImageSized.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    avatarItemImage = item.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            ViewImageKt.loadImageSized(avatarImage, avatarItemImage);
        }
    }
}
