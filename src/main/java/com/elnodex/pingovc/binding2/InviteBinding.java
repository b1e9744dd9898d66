/*
 * Tracks two dirty bits under a lock on the binding. The constructor maps four views and calls
 * invalidateAll, while setViewModel stores the model and sets the changed bit, and both request a
 * rebind. executeBindings then takes and clears the bits and, if any bit was set, writes the
 * model's name and number into the two texts.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.PhoneContactItemViewModel;

import jobz.mainactivity.R;

/**
 * Binds a PhoneContactItemViewModel (variable 15) to an invite row (invite_friend_item): the
 * contact's name and number. The invite button takes no data; the adapter sets its listener.
 */
public class InviteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0-2 are the root and the two tagged texts; the button is found by id into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnInvite, 3);
    }
    // views
    @NonNull
    public final PingoTextView nameText;
    @NonNull
    public final PingoTextView numberText;
    @NonNull
    public final PingoButton inviteButton;
    @NonNull
    private final LinearLayout mRootLayout;
    // variables
    @Nullable
    protected PhoneContactItemViewModel mViewModel;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public InviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is registered.
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mRootLayout.setTag(null);
        this.nameText = (PingoTextView) bindings[1];
        this.nameText.setTag(null);
        this.numberText = (PingoTextView) bindings[2];
        this.numberText.setTag(null);
        // The button is found by id, so it has no binding tag to clear.
        this.inviteButton = (PingoButton) bindings[3];
        setRootTag(root);
        // Forces a first pass, so the texts are written even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial -1L and any pending changed
                // bit; the rebind-everything bit covers both.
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
        // Only id 15 is taken. Other ids return false, and a value of another type fails the cast
        // with ClassCastException.
        if (15 == variableId) {
            setViewModel((PhoneContactItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PhoneContactItemViewModel viewModel) {
        this.mViewModel = viewModel;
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
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel that arrives mid-pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        String viewModelNumber = null;
        PhoneContactItemViewModel viewModel = mViewModel;

        // For example, flags 0x1 after setViewModel or 0x2 after invalidateAll both pass the 0x3
        // mask, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves both texts null.
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                    viewModelNumber = viewModel.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding the same contact avoids a redundant text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelNumber);
        }
    }
}
