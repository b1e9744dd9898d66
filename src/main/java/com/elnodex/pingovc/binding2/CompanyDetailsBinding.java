/*
 * Binds a CompanyFollowHelper, set as variable 10, to a company header. Two images are loaded from
 * its avatar and cover URLs, and titleText takes the follow label's text, color and background.
 * The constructor maps nine view slots, hands them to TabPagerBaseBinding and queues a first full
 * pass. setItem and invalidateAll only mark mDirtyFlags and request a rebind; executeBindings
 * later reads the item and rewrites every bound view. The card, the back and share images, the tab
 * layout and the view pager are found by id but get no values here.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jobz.mainactivity.R;

/**
 * Concrete binding; the item field, the view fields and the setItem declaration all come from
 * TabPagerBaseBinding.
 */
public class CompanyDetailsBinding extends TabPagerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 are filled by view id. Slots 0 to 3 are left to views carrying binding
        // tags, which is why only those get setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.imvBack, 5);
        sViewsWithIds.put(R.id.imvShare, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPagerCompanyDetails, 8);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public CompanyDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 9 covers slots 0 to 8, the highest slot used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CompanyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects. A layout whose view in that
        // slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.elnodex.pingovc.customview.ImageViewType3) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[3]
                , (com.elnodex.pingovc.customview.PingoViewPager) bindings[8]
        );
        // Clears the tags mapBindings used to place these views in their slots.
        this.iconFirst.setTag(null);
        this.typeImage.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and requests the first pass, so hasPendingBindings
        // is true until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops bit 0. That does no harm, because executeBindings
        // treats 0x1 and 0x2 alike under the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads only this binding's flags, under the same lock the setters and executeBindings
        // use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled, and any other id returns false. A non-null value that is not a
        // CompanyFollowHelper throws ClassCastException at the cast.
        if (10 == variableId) {
            setItem((com.elnodex.pingovc.viewmodel.CompanyFollowHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.elnodex.pingovc.viewmodel.CompanyFollowHelper Item) {
        // Stores the item before setting the flag, then notifies listeners of property 10 and
        // schedules a rebind. The views change only when executeBindings runs, not inside this
        // call.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock first. A setItem arriving during the pass then
        // sets a fresh bit and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnodex.pingovc.viewmodel.CompanyFollowHelper itemCompanyDetailsTypeTab = item;
        java.lang.String itemCompanyDetailsTypeTabGetAvatarImageUrl = null;
        int itemCompanyDetailsItemFollowLabelResGetColorItemGetFollowDrawable = 0;
        android.graphics.drawable.Drawable itemCompanyDetailsItemFollowStateFollowGetDrawable = null;
        java.lang.String itemCompanyDetailsItemFollowCompanyImageUrlImageExtensionGet650 = null;
        int itemCompanyDetailsItemFollowByCompanyInfoIdColorResLoginGetColorItemG = 0;

        // Example: after construction the flags are 0x2, and after setItem they hold at least 0x1.
        // Both 0x2 & 0x3 and 0x1 & 0x3 are non-zero, so either way every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item every local keeps its default: no URLs, color 0, label res 0 and no
            // drawable.
            if (itemCompanyDetailsTypeTab != null) {
                itemCompanyDetailsItemFollowByCompanyInfoIdColorResLoginGetColorItemG = itemCompanyDetailsTypeTab.getFollowTextColor(getRoot().getContext());
                // read item.avatarImageUrl
                itemCompanyDetailsTypeTabGetAvatarImageUrl = itemCompanyDetailsTypeTab.getAvatarImageUrl();
                // string resource of the follow label
                itemCompanyDetailsItemFollowLabelResGetColorItemGetFollowDrawable = itemCompanyDetailsTypeTab.getFollowLabelRes();
                // read item.followDrawable
                itemCompanyDetailsItemFollowStateFollowGetDrawable = itemCompanyDetailsTypeTab.getFollowDrawable(getRoot().getContext());
                // read item.coverImageUrl
                itemCompanyDetailsItemFollowCompanyImageUrlImageExtensionGet650 = itemCompanyDetailsTypeTab.getCoverImageUrl();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.iconFirst, itemCompanyDetailsTypeTabGetAvatarImageUrl);
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.typeImage, itemCompanyDetailsItemFollowCompanyImageUrlImageExtensionGet650);
            // A color of 0 is fully transparent, which is what a null item gives here.
            this.titleText.setTextColor(itemCompanyDetailsItemFollowByCompanyInfoIdColorResLoginGetColorItemG);
            // Resource id 0 is treated as no label and clears the text, since setText(int) cannot
            // find a resource with id 0.
            if (itemCompanyDetailsItemFollowLabelResGetColorItemGetFollowDrawable != 0) {
                this.titleText.setText(itemCompanyDetailsItemFollowLabelResGetColorItemGetFollowDrawable);
            }
            else {
                this.titleText.setText((java.lang.CharSequence) null);
            }
            // Sets the follow drawable as the background, or removes the background when the
            // drawable is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, itemCompanyDetailsItemFollowStateFollowGetDrawable);
        }
    }
}
