/*
 * Binds a MultiAnswerItemViewModel to a row with an icon, a text label and a divider. setItem or
 * invalidateAll sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the answer text, divider visibility and check
 * icon from the model, and pushes them to the three views. No view here is mapped by id, so all
 * four slots of the bindings array come from layout tags.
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
import com.elnodex.pingovc.viewmodel.MultiAnswerItemViewModel;

public class AnswerActionItemBinding extends EmptyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    /**
     * Null because every bound view is found by tag, not by id.
     */
    private static final SparseIntArray viewIdToIndex = null;
    // pending-rebind flags: 0x1 item changed, 0x2 set by invalidateAll
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final PingoTextView labelText;
    private final View dividerView;

    public AnswerActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the icon at 1, the label at 2 and the divider at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedViews, viewIdToIndex));
    }
    private AnswerActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared right after mapping, once mapBindings has used it to locate the
        // view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelText = (PingoTextView) bindings[2];
        this.labelText.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        setRootTag(root);
        // The field initializer set dirtyFlags to -1L; this call replaces it with 0x2, so the
        // first pass binds everything.
        invalidateAll();
    }

    public void setItem(MultiAnswerItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit. For example, flags of 0x2 become 0x3,
            // which still means one full pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 7, the same id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((MultiAnswerItemViewModel) variable);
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
            this.dirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        int itemDividerVisibility = 0;
        com.elnodex.pingovc.viewmodel.MultiAnswerItemViewModel item = this.item;
        android.graphics.drawable.Drawable itemIcon = null;

        // Both bits lead to the same full rebind, because flags of 0x1, 0x2 or 0x3 all give a
        // nonzero result under this mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the locals keep their defaults: null text, null icon and
                // visibility 0 (View.VISIBLE). The divider then shows and the row stays blank.
                if (item != null) {
                    itemContent = item.getAnswerText();
                    itemDividerVisibility = item.getLastAnswerVisibility();
                    // The context comes from the root view, so the icon is resolved against the
                    // inflated layout's resources.
                    itemIcon = item.getCheckIcon(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
            TextViewBindingAdapter.setText(this.labelText, itemContent);
            this.dividerView.setVisibility(itemDividerVisibility);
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
