/*
 * Shows a job's company name, province and title in three text views of a CompanyInfoBindingBase
 * layout. setCompanyInfoModel stores the model in mViewModel, marks bit 0 and requests a rebind,
 * and invalidateAll marks bit 1. executeBindings later clears the flags and walks from model to
 * job to company, with a null check at each step, before writing the texts. The logo and advertise
 * images are found by id and receive no values.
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
 * Binds a JobItemViewModel (the companyInfoModel variable): company name, province and title are all
 * read through its job.
 */
public class CompanyInfoBinding extends CompanyInfoBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 come from these ids; slots 0 to 3 are the tagged root and text views.
        sViewsWithIds.put(R.id.imvAdvertise, 4);
        sViewsWithIds.put(R.id.imvLogo, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // bit 0: companyInfoModel changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public CompanyInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: the root plus one per view handed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompanyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (imvLogo) becomes logoImage and slot 4 (imvAdvertise) becomes advertiseImage.
        // titleText is slot 1 while companyNameText is slot 2, so the argument order does not
        // follow slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[2]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[3]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.companyNameText.setTag(null);
        this.provinceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Turns the -1 start value into 0x2 and schedules the first pass, so the texts are written
        // even if no model is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x2 instead of ORing. Any earlier bit 0 is dropped, but
        // executeBindings rebinds everything for either bit.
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
        // Variable 13 is the only one accepted, and null is stored as it is. A non-null value of
        // another type throws at the cast.
        if (13 == variableId) {
            setCompanyInfoModel((com.elnodex.pingovc.viewmodel.JobItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompanyInfoModel(@Nullable com.elnodex.pingovc.viewmodel.JobItemViewModel CompanyInfoModel) {
        // Does not touch the views: it records the model, raises property 13 and leaves the writes
        // to the next executeBindings.
        this.mViewModel = CompanyInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        // Flags are swapped to 0 under the lock before any reads, so a setter call made during the
        // pass requests one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyInfoModelJobCompanyName = null;
        java.lang.String companyInfoModelJobProvinceNameText = null;
        java.lang.String companyInfoModelJobTitleText = null;
        com.elnodex.pingovc.model.CompanyModel companyInfoModelJobCompany = null;
        com.elnodex.pingovc.viewmodel.JobItemViewModel companyInfoModel = mViewModel;
        com.elnodex.pingovc.model.JobModel companyInfoModelJob = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only if the one above it is non-null. For example, a model
                // whose job is null leaves all three strings null, and a job without a company
                // still yields the title and province.
                if (companyInfoModel != null) {
                    // read companyInfoModel.job
                    companyInfoModelJob = companyInfoModel.getJob();
                }
                if (companyInfoModelJob != null) {
                    // read companyInfoModel.job.company
                    companyInfoModelJobCompany = companyInfoModelJob.getCompany();
                    // read companyInfoModel.job.titleText
                    companyInfoModelJobTitleText = companyInfoModelJob.getTitleText();
                    // read companyInfoModel.job.provinceName
                    companyInfoModelJobProvinceNameText = companyInfoModelJob.getProvinceName();
                }


                if (companyInfoModelJobCompany != null) {
                    // read companyInfoModel.job.company.name
                    companyInfoModelJobCompanyName = companyInfoModelJobCompany.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string leaves the view with no text. TextViewBindingAdapter.setText does
            // nothing when the new text matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, companyInfoModelJobCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, companyInfoModelJobProvinceNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, companyInfoModelJobTitleText);
        }
    }
}
