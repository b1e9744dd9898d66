/*
 * Sets the visibility of four views and one label background from a JobDetailsViewModel set as
 * variable 15. Two of the four views come from the ActionButtonsBinding row and two are containers
 * kept only in this class. setActionItem and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the five values from the model and writes them
 * together. The bar, container, contact frame and interview button are found by id and only
 * exposed through base fields.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jobz.mainactivity.R;

/**
 * Binds a JobDetailsViewModel (the actionItem variable) to the contact section. Four visibilities and a
 * label drawable are driven from it.
 */
public class ContactSectionBinding extends ActionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 come from these ids. Slots 0 to 5 hold the root and the tagged views that
        // either get values or are kept in fields below.
        sViewsWithIds.put(R.id.layoutActionBar, 6);
        sViewsWithIds.put(R.id.layoutContainer, 7);
        sViewsWithIds.put(R.id.layoutContact, 8);
        sViewsWithIds.put(R.id.btnCallToInterview, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    @NonNull
    private final LinearLayout mLayoutContact;
    @NonNull
    private final FrameLayout mLayoutFrame;
    // bit 0: actionItem changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ContactSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ActionButtonsBinding: buttonPrimary is slot 9
        // (btnCallToInterview), divider is slot 6 (layoutActionBar), containerLeft is slot 8
        // (layoutContact) and containerRight is slot 7 (layoutContainer).
        super(bindingComponent, root, 0
                , (com.elnodex.pingovc.customview.PingoButton) bindings[9]
                , (com.elnodex.pingovc.customview.PingoButton) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[3]
        );
        this.buttonSecondary.setTag(null);
        this.iconImage.setTag(null);
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        // Slot 1 is a tagged LinearLayout kept only here. It is a different view from the base
        // containerLeft, which comes from the layoutContact id.
        this.mLayoutContact = (android.widget.LinearLayout) bindings[1];
        this.mLayoutContact.setTag(null);
        // Slot 5 is likewise kept only in this class; both it and mLayoutContact get their
        // visibility in executeBindings.
        this.mLayoutFrame = (android.widget.FrameLayout) bindings[5];
        this.mLayoutFrame.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, so each visibility is written once
        // even with no model.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable 15 is accepted, and other ids return false. A non-null value of another
        // type fails the cast.
        if (15 == variableId) {
            setActionItem((com.elnodex.pingovc.viewmodel.JobDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionItem(@Nullable com.elnodex.pingovc.viewmodel.JobDetailsViewModel ActionItem) {
        // Stores into mViewModel so that getActionItem in the base returns the same object, then
        // raises property 15 and schedules a rebind.
        this.mViewModel = ActionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        // Reading and zeroing the flags under one lock means a setActionItem made during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int actionItemGetButtonSecondaryVisibility = 0;
        int actionItemGetLayoutContactVisibility = 0;
        int actionItemGetIconVisibility = 0;
        int actionItemGetLayoutFrameVisibility = 0;
        android.graphics.drawable.Drawable actionItemGetLabelDrawable = null;
        com.elnodex.pingovc.viewmodel.JobDetailsViewModel actionItem = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four visibilities stay 0, which is View.VISIBLE, so every
                // controlled view is visible, and the label background is removed.
                if (actionItem != null) {
                    // read actionItem.getOfficeApplyVisibility()
                    actionItemGetButtonSecondaryVisibility = actionItem.getOfficeApplyVisibility();
                    // read actionItem.getCvApplyVisibility()
                    actionItemGetLayoutContactVisibility = actionItem.getCvApplyVisibility();
                    // read actionItem.getApplyButtonBackground(context)
                    actionItemGetLabelDrawable = actionItem.getApplyButtonBackground(getRoot().getContext());
                    // read actionItem.phoneEmailVisibility
                    actionItemGetIconVisibility = actionItem.getPhoneEmailVisibility();
                    // read actionItem.phoneApplyVisibility
                    actionItemGetLayoutFrameVisibility = actionItem.getPhoneApplyVisibility();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getOfficeApplyVisibility drives buttonSecondary, getPhoneEmailVisibility drives
            // iconImage, getCvApplyVisibility drives mLayoutContact and getPhoneApplyVisibility
            // drives mLayoutFrame.
            this.buttonSecondary.setVisibility(actionItemGetButtonSecondaryVisibility);
            this.iconImage.setVisibility(actionItemGetIconVisibility);
            this.mLayoutContact.setVisibility(actionItemGetLayoutContactVisibility);
            this.mLayoutFrame.setVisibility(actionItemGetLayoutFrameVisibility);
            // The drawable from getApplyButtonBackground goes on labelText, not on either button.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText, actionItemGetLabelDrawable);
        }
    }
}
