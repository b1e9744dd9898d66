/*
 * Shows or hides the contact options of a job from a JobDetailsViewModel through Android data
 * binding. The constructor maps seven view slots, passes six to LayoutJobContactBindingBase and
 * keeps the root FrameLayout. setViewModel and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings then turns four visibility getters into visibility changes on the phone
 * button, office button, contact image and CV layout. edtMessage and tvApply are mapped but get no
 * bound values here.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.JobDetailsViewModel;

import jobz.mainactivity.R;

/**
 * Binds the visibilities of a JobDetailsViewModel to the phone button, office button, contact image and CV
 * layout.
 */
public class LayoutJobContactBinding extends LayoutJobContactBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout layoutRoot;
    private long mDirtyFlags;

    static {
        // Only edtMessage and tvApply are found by id, at slots 5 and 6. Slots 0 to 4 come from
        // the layout's binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.edtMessage, 5);
        sViewsWithIds.put(R.id.tvApply, 6);
    }

    public LayoutJobContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutJobContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to btnPhone and slot 3 to btnOffice, because LayoutJobContactBindingBase
        // assigns its first button parameter to btnPhone.
        super(bindingComponent, root, 0, (PingoButton) bindings[4], (PingoButton) bindings[3], (PingoEditText) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1], (PingoTextView) bindings[6]);
        // The value -1 holds every bit until invalidateAll below sets 2. Bit 1 means a new view
        // model and bit 2 a full rebind.
        this.mDirtyFlags = -1;
        this.btnPhone.setTag(null);
        this.btnOffice.setTag(null);
        this.imvContact.setTag(null);
        this.layoutCv.setTag(null);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 is the only variable accepted, matching the notifyPropertyChanged call in
        // setViewModel. A value of another type fails the cast with a ClassCastException.
        if (15 == variableId) {
            setViewModel((JobDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(JobDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        int viewModelOfficeVisibility;
        int viewModelPhoneOnlyVisibility;
        long dirtyFlags;
        int viewModelCvVisibility;
        int viewModelPhoneAndCvVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JobDetailsViewModel viewModel = this.viewModel;
        // With no dirty bit in mask 3, or with a null model, all four visibilities stay 0
        // (View.VISIBLE). So after setViewModel(null) every contact option is shown.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            viewModelOfficeVisibility = 0;
            viewModelPhoneOnlyVisibility = 0;
            viewModelCvVisibility = 0;
            viewModelPhoneAndCvVisibility = 0;
        } else {
            viewModelPhoneAndCvVisibility = viewModel.getPhoneEmailVisibility();
            viewModelOfficeVisibility = viewModel.getOfficeApplyVisibility();
            viewModelCvVisibility = viewModel.getCvApplyVisibility();
            viewModelPhoneOnlyVisibility = viewModel.getPhoneApplyVisibility();
        }
        if ((dirtyFlags & 3) != 0) {
            // getPhoneApplyVisibility drives btnPhone, getOfficeApplyVisibility drives btnOffice,
            // getPhoneEmailVisibility drives imvContact and getCvApplyVisibility drives layoutCv.
            this.btnPhone.setVisibility(viewModelPhoneOnlyVisibility);
            this.btnOffice.setVisibility(viewModelOfficeVisibility);
            this.imvContact.setVisibility(viewModelPhoneAndCvVisibility);
            this.layoutCv.setVisibility(viewModelCvVisibility);
        }
    }
}
