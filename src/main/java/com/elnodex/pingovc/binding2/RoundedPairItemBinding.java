/*
 * Binds a MessageCoverHolder to a RelativeLayout row with two rounded images, each inside a
 * FrameLayout, and a text view. setItem and invalidateAll mark dirty bits and request a rebind.
 * executeBindings clears them under the lock, loads the cover URL into both images, shows or hides
 * each container from the holder's side visibilities, and fills the text with the formatted time.
 * Every view is found by tag, so there is no id map.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageCoverHolder;

public class RoundedPairItemBinding extends RoundedPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdToIndex = null;
    // pending-rebind flags: 0x1 item changed, 0x2 set by invalidateAll
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public RoundedPairItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root 0, nameText 1, containerFirst 2, avatarFirst 3, containerSecond 4 and
        // avatarSecond 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedViews, viewIdToIndex));
    }
    private RoundedPairItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[5]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (PingoTextView) bindings[1]
            );
        // These fields are assigned by the superclass, so their tags are cleared after super
        // returns.
        this.avatarFirst.setTag(null);
        this.avatarSecond.setTag(null);
        this.containerFirst.setTag(null);
        this.containerSecond.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x2, so the first pass runs even with no item.
        invalidateAll();
    }

    public void setItem(MessageCoverHolder Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2; flags of 0x3 still mean one full pass.
            dirtyFlags |= 0x1L;
        }
        // Id 15, which matches setVariable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((MessageCoverHolder) variable);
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
        java.lang.String itemName = null;
        java.lang.String itemCover = null;
        com.elnodex.pingovc.viewmodel.MessageCoverHolder item = this.item;
        int itemFirstVisibility = 0;
        int itemSecondVisibility = 0;
        int itemNameVisibility = 0;

        // Either bit triggers the pass, since 0x1 & 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null holder the URL and text stay null and all visibilities stay at 0
                // (View.VISIBLE), so both containers and the text show.
                if (item != null) {
                    // itemName holds the formatted time, which ends up in nameText.
                    itemName = item.getFormattedTime();
                    itemCover = item.getCoverUrl();
                    itemFirstVisibility = item.getOtherMessageVisibility(getRoot().getContext());
                    itemSecondVisibility = item.getOwnMessageVisibility(getRoot().getContext());
                    itemNameVisibility = item.getTimeVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images get the same cover URL; which one is visible is decided by the container
            // visibilities set next.
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.avatarFirst, itemCover);
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.avatarSecond, itemCover);
            // containerFirst follows the other-message visibility, and containerSecond the
            // own-message one.
            this.containerFirst.setVisibility(itemFirstVisibility);
            this.containerSecond.setVisibility(itemSecondVisibility);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            this.nameText.setVisibility(itemNameVisibility);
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
