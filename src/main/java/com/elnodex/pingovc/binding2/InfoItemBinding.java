/*
 * Writes the name of an AddressItemViewModel, set as variable 14, into infoText. The icon comes
 * from the imvInfo id and gets no value here. setInfoModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later clears the flags and writes the one
 * text.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jobz.mainactivity.R;

/**
 * Concrete binding over InfoItemBindingBase; it adds only the root frame and the dirty bits.
 */
public class InfoItemBinding extends InfoItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 comes from an id; slots 0 and 1 are the tagged root and text.
        sViewsWithIds.put(R.id.imvInfo, 2);
    }
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    // bit 0: infoModel changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[1]
        );
        // The root frame is slot 0. infoIcon was found by id, so unlike the two tagged views it
        // has no tag cleared.
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, so infoText is bound once even
        // before a model arrives.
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
        // Only id 14 is accepted. A non-null value of another type throws at the cast.
        if (14 == variableId) {
            setInfoModel((com.elnodex.pingovc.viewmodel.AddressItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfoModel(@Nullable com.elnodex.pingovc.viewmodel.AddressItemViewModel InfoModel) {
        // Records the model and bit 0, raises property 14, and leaves the write to
        // executeBindings.
        this.mViewModel = InfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        // Flags are taken and zeroed under the lock before the model is read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoModelGetName = null;
        com.elnodex.pingovc.viewmodel.AddressItemViewModel infoModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, and the text view then shows no text.
                if (infoModel != null) {
                    // read infoModel.name
                    infoModelGetName = infoModel.getName();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoModelGetName);
        }
    }
}
