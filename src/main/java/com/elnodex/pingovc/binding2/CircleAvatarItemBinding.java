/*
 * Binds a NotificationItemViewModel to a row whose root is a FrameLayout. Two views, the container
 * and the avatar, are located by id and the rest by tag, and all six are passed to
 * CircleAvatarBaseBinding. setItem and invalidateAll mark dirty bits and request a rebind.
 * executeBindings then reads the title, creation-time text, check icon, type icon and icon
 * visibility from the model and applies them. The avatar image is never written here.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.NotificationItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import jobz.mainactivity.R;

public class CircleAvatarItemBinding extends CircleAvatarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // The id-mapped views take the top slots, 5 and 6, of the 7-slot array; the tagged views
        // fill slots 0 to 4.
        viewIdToIndex.put(R.id.layoutContainer, 5);
        viewIdToIndex.put(R.id.imvAvatar, 6);
    }
    // pending-rebind flags: 0x1 item changed, 0x2 set by invalidateAll
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public CircleAvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root 0, iconFirst 1, iconSecond 2, subtitleText 3, titleText 4, container 5 and
        // avatar 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedViews, viewIdToIndex));
    }
    private CircleAvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (PingoTextView) bindings[4]
            , (PingoTextView) bindings[3]
            );
        // Tags are cleared for the views in slots 0 to 4; the id-mapped avatar and container are
        // left as they are.
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x2, so the first pass writes every bound view.
        invalidateAll();
    }

    public void setItem(NotificationItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 15, which matches setVariable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((NotificationItemViewModel) variable);
        }
        else {
            // Any other id returns false and does not touch item.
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
            // The flags are cleared inside the lock, so a setItem arriving mid-pass sets a new bit
            // and schedules another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        android.graphics.drawable.Drawable itemBackgroundIcon = null;
        android.graphics.drawable.Drawable itemIcon = null;
        int itemIconVisible = 0;
        com.elnodex.pingovc.viewmodel.NotificationItemViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both texts and both icons become null, and iconFirst gets
                // visibility 0, which is View.VISIBLE.
                if (item != null) {
                    // itemTitle ends up in subtitleText, and itemContent, the creation-time text,
                    // ends up in titleText.
                    itemTitle = item.getTitle();
                    itemContent = item.getCreatedAtText();
                    // Both icons are resolved with the root view's context.
                    itemBackgroundIcon = item.getCheckIcon(getRoot().getContext());
                    itemIcon = item.getTypeIcon(getRoot().getContext());
                    // Only iconFirst takes this visibility; iconSecond keeps whatever the layout
                    // gave it.
                    itemIconVisible = item.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconFirst.setVisibility(itemIconVisible);
            ImageViewBindingAdapter.setImageDrawable(this.iconFirst, itemBackgroundIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconSecond, itemIcon);
            TextViewBindingAdapter.setText(this.titleText, itemContent);
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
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
