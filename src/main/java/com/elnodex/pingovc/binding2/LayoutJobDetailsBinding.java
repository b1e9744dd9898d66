/*
 * Fills the job details screen from a JobDetailsViewModel and forwards the model's
 * CompanyIntroViewModel to an included company introduction binding. The constructor maps 23
 * slots, one of which is that included binding, and keeps the header and bottom LinearLayouts
 * itself. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings reads the model and writes texts, an image and visibilities, then hands the
 * company model to the included binding and runs that binding's own pass in the same call.
 * invalidateAll and hasPendingBindings also reach into the included binding so both stay in step.
 */
package com.elnodex.pingovc.binding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.binding.ViewImageKt;
import com.elnodex.pingovc.customview.ImageViewType1;
import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.customview.PingoVideoWebView;
import com.elnodex.pingovc.viewmodel.CompanyIntroViewModel;
import com.elnodex.pingovc.viewmodel.JobDetailsViewModel;

import jobz.mainactivity.R;

/**
 * Binds a JobDetailsViewModel to the job details screen and passes its CompanyIntroViewModel on to the included
 * company introduction binding.
 */
public class LayoutJobDetailsBinding extends LayoutJobDetailsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layoutBottom;
    private final LinearLayout layoutHeader;
    private long mDirtyFlags;

    static {
        // Declares that the view in slot 1 contains an include of layout_introduce_company, whose
        // binding fills slot 14 of the 23-slot array.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_introduce_company"}, new int[]{14}, new int[]{R.layout.layout_introduce_company});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views 15 to 22 are located by id. Slots 0 to 13 come from the layout's binding tags.
        sparseIntArray.put(R.id.webViewVideo, 15);
        sViewsWithIds.put(R.id.tvJobFieldTitle, 16);
        sViewsWithIds.put(R.id.tvSalaryTitle, 17);
        sViewsWithIds.put(R.id.btnBonus, 18);
        sViewsWithIds.put(R.id.cardViewAddress, 19);
        sViewsWithIds.put(R.id.imvInfo, 20);
        sViewsWithIds.put(R.id.layoutPhotoTitle, 21);
        sViewsWithIds.put(R.id.rcPhotos, 22);
    }

    public LayoutJobDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LayoutJobDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow LayoutJobDetailsBindingBase's parameter order. For example, slot
        // 14 becomes layoutIntroduceCompany and slot 0, the ScrollView, becomes scrollView. Slots
        // 1 and 7 are not passed up and are kept here as layoutHeader and layoutBottom.
        super(bindingComponent, root, 1, (PingoButton) bindings[18], (CardView) bindings[19], (ImageViewType1) bindings[6], (ImageView) bindings[20], (ProfileHeaderBindingBase) bindings[14], (FrameLayout) bindings[21], (RecyclerView) bindings[22], (ScrollView) bindings[0], (PingoTextView) bindings[11], (PingoTextView) bindings[5], (PingoTextView) bindings[13], (PingoTextView) bindings[3], (PingoTextView) bindings[12], (PingoTextView) bindings[9], (PingoTextView) bindings[16], (PingoTextView) bindings[2], (PingoTextView) bindings[10], (PingoTextView) bindings[17], (PingoTextView) bindings[8], (PingoTextView) bindings[4], (PingoVideoWebView) bindings[15]);
        // The value -1 holds until invalidateAll sets 4. Bit 2 marks a new view model and bit 4 a
        // full rebind, and executeBindings tests them together with mask 6.
        this.mDirtyFlags = -1;
        this.imvCover.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.layoutHeader = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[7];
        this.layoutBottom = linearLayout2;
        linearLayout2.setTag(null);
        this.scrollView.setTag(null);
        this.tvJobField.setTag(null);
        this.tvSalary.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLocation.setTag(null);
        this.tvRequirements.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvBenefits.setTag(null);
        this.tvDeadline.setTag(null);
        this.tvStatus.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidates the included binding as well, since its views are refreshed only when its
        // own flags are set.
        this.layoutIntroduceCompany.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, so the company card's
        // state is part of this answer.
        if (this.layoutIntroduceCompany.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted. The included binding's model is never set through this method;
        // it is derived from getCompanyInfo in executeBindings.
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
            this.mDirtyFlags |= 2;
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
        String viewModelStatus;
        CompanyIntroViewModel viewModelCompanyInfo;
        String viewModelCompanyName;
        String viewModelJobField;
        Spanned viewModelDescription;
        String viewModelSalary;
        long dirtyFlags;
        String viewModelAddress;
        String viewModelImageUrl;
        String viewModelBenefits;
        int viewModelImageVisibility;
        String viewModelDeadline;
        int viewModelBottomVisibility;
        String viewModelLocation;
        Spanned viewModelRequirements;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JobDetailsViewModel viewModel = this.viewModel;
        // With neither bit 2 nor bit 4 set, or with no model, every value stays null or 0. The
        // cover image is then loaded with null, the included binding gets a null company model,
        // and imvCover and layoutBottom become visible (0 is View.VISIBLE).
        if ((dirtyFlags & 6) == 0 || viewModel == null) {
            viewModelCompanyInfo = null;
            viewModelDeadline = null;
            viewModelImageUrl = null;
            viewModelCompanyName = null;
            viewModelBenefits = null;
            viewModelStatus = null;
            viewModelLocation = null;
            viewModelDescription = null;
            viewModelRequirements = null;
            viewModelAddress = null;
            viewModelJobField = null;
            viewModelSalary = null;
            viewModelImageVisibility = 0;
            viewModelBottomVisibility = 0;
        } else {
            viewModelBottomVisibility = viewModel.getBottomVisibility();
            // Several getters need a Context and are given the root view's, so their strings
            // follow the root's resources.
            viewModelAddress = viewModel.getAddressText(getRoot().getContext());
            viewModelDeadline = viewModel.getExpiredDateText(getRoot().getContext());
            viewModelStatus = viewModel.getStatus();
            viewModelImageUrl = viewModel.getImageUrl();
            viewModelCompanyName = viewModel.getCompanyName();
            viewModelBenefits = viewModel.getBenefits();
            viewModelSalary = viewModel.getSalary(getRoot().getContext());
            viewModelLocation = viewModel.getLocation(getRoot().getContext());
            viewModelDescription = viewModel.getJobDetailsHtml();
            viewModelRequirements = viewModel.getRequirements();
            viewModelImageVisibility = viewModel.getImageVisibility();
            viewModelJobField = viewModel.getJobCategoriesText();
            viewModelCompanyInfo = viewModel.getCompanyInfo();
        }
        if ((dirtyFlags & 6) != 0) {
            // tvDescription and tvRequirements receive Spanned values, so formatting built by the
            // model is kept in those texts.
            ViewImageKt.loadImage(this.imvCover, viewModelImageUrl);
            this.imvCover.setVisibility(viewModelImageVisibility);
            // Setting the company model marks the included binding dirty and asks for its rebind.
            // The executeBindingsOn call below performs that rebind now.
            this.layoutIntroduceCompany.setViewModel(viewModelCompanyInfo);
            this.layoutBottom.setVisibility(viewModelBottomVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobField, viewModelJobField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalary, viewModelSalary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequirements, viewModelRequirements);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefits, viewModelBenefits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeadline, viewModelDeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddress);
        }
        // Runs outside the dirty check, so the included binding's own pending changes are applied
        // on every pass of this binding, even when this one had nothing dirty.
        executeBindingsOn(this.layoutIntroduceCompany);
    }
}
