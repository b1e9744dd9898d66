/*
 * Binds an AnswerItemViewModel to an answer row that holds an icon, a label, an inner LinearLayout
 * and a divider. The icon, the inner layout and the label are handed up to ImageTextBaseBinding,
 * while the outer LinearLayout and the divider stay private here. Setting the item or invalidating
 * sets a bit in dirtyFlags and requests a rebind. executeBindings clears the bits under the lock
 * and copies the text, check icon and divider visibility from the model into the views.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.AnswerItemViewModel;

import jobz.mainactivity.R;

public class AnswerImageItemBinding extends ImageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // Only the inner layout is located by id, at slot 4; slots 0 to 3 come from tags.
        viewIdToIndex.put(R.id.layoutAnswer1, 4);
    }
    // pending-rebind flags: 0x1 item changed, 0x2 set by invalidateAll
    private long dirtyFlags = -1L;
    private final LinearLayout containerLayout2;
    private final View dividerView;

    public AnswerImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: outer layout 0, icon 1, label 2, divider 3 and inner layout 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedViews, viewIdToIndex));
    }
    private AnswerImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (PingoTextView) bindings[2]
            );
        // iconView and labelText are assigned by the superclass constructor, so their tags can
        // only be cleared after super returns.
        this.iconView.setTag(null);
        this.containerLayout2 = (LinearLayout) bindings[0];
        this.containerLayout2.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with 0x2, so the first executeBindings writes all three
        // views.
        invalidateAll();
    }

    public void setItem(AnswerItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks the item change, and the OR keeps any outstanding 0x2 from
            // invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Fires with id 5, the one that setVariable matches.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves item as it was.
        if (5 == variableId) {
            setItem((AnswerItemViewModel) variable);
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
            // The snapshot is taken and cleared under the lock, so a setItem that races with this
            // pass sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        android.graphics.drawable.Drawable itemIcon = null;
        int itemDividerVisibility = 0;
        com.elnodex.pingovc.viewmodel.AnswerItemViewModel item = this.item;

        // The 0x3 mask covers both bits. After setItem alone the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the text and icon null and the divider visibility at 0, which
                // is View.VISIBLE.
                if (item != null) {
                    itemContent = item.getAnswerText();
                    itemIcon = item.getCheckIcon(getRoot().getContext());
                    itemDividerVisibility = item.getLastAnswerVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
            this.dividerView.setVisibility(itemDividerVisibility);
            TextViewBindingAdapter.setText(this.labelText, itemContent);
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
        // This is a plain assignment rather than an OR, so it drops a pending 0x1. That bit is not
        // needed, because 0x2 alone already triggers the full pass.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
