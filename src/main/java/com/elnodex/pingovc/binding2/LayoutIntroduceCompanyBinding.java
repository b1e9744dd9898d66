/*
 * Shows a company introduction card from a CompanyIntroViewModel through Android data binding. The
 * constructor maps the inflated views into an array, hands most of them to
 * ProfileHeaderBindingBase and keeps tvWebsite itself. setViewModel and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later clears those bits and copies the model's
 * strings and one visibility into the views. The flags are read and written under the object's
 * lock.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyIntroViewModel;

import jobz.mainactivity.R;

/**
 * Binds a CompanyIntroViewModel to the company introduction card. The views are held by
 * ProfileHeaderBindingBase, except tvWebsite, which is held here.
 */
public class LayoutIntroduceCompanyBinding extends ProfileHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, here slots 7
     * to 13. The root at slot 0 and slots 1 to 6 come from the layout's binding tags, giving the
     * 14 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvCertificate, 7);
        sViewsWithIds.put(R.id.tvCertificate, 8);
        sViewsWithIds.put(R.id.layoutHomePage, 9);
        sViewsWithIds.put(R.id.tvOfficeAddressTitle, 10);
        sViewsWithIds.put(R.id.tvCompanySizeTitle, 11);
        sViewsWithIds.put(R.id.tvBusinessTypeTitle, 12);
        sViewsWithIds.put(R.id.imvCompanyInfo, 13);
    }
    private final PingoTextView tvWebsite;

    public LayoutIntroduceCompanyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutIntroduceCompanyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match ProfileHeaderBindingBase's constructor parameters.
        // A slot cast to the wrong view type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (PingoTextView) bindings[6]
            , (PingoTextView) bindings[12]
            , (PingoTextView) bindings[8]
            , (PingoTextView) bindings[1]
            , (PingoTextView) bindings[5]
            , (PingoTextView) bindings[11]
            , (PingoTextView) bindings[4]
            , (PingoTextView) bindings[10]
            );
        // Removes the tags the layout used to mark bound views, once those views have been mapped
        // into fields.
        this.cardView.setTag(null);
        this.layoutBottom.setTag(null);
        this.tvWebsite = (PingoTextView) bindings[3];
        this.tvWebsite.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvAddress.setTag(null);
        this.tvGender.setTag(null);
        // Links root to this binding so the binding can be looked up from the view, then
        // invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The value -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1. Either bit alone passes
                // the 0x3 test in executeBindings, so the rebind still reads the current view
                // model.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts only variable id 4, the same id that setViewModel reports through
            // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
            if (4 == variableId) {
                setViewModel((CompanyIntroViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompanyIntroViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A setViewModel that runs during binding then
        // sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelAddressName = null;
        int viewModelVerifiedVisibility = 0;
        java.lang.String viewModelIndustryNames = null;
        com.elnodex.pingovc.viewmodel.CompanyIntroViewModel companyInfo = viewModel;
        java.lang.String viewModelCompanySize = null;
        java.lang.String viewModelWebsite = null;

        // Either bit 0x1 (new model) or 0x2 (invalidateAll) makes the model be read again. With a
        // null model every string stays null and the visibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (companyInfo != null) {
                    // read companyInfo.name
                    viewModelName = companyInfo.getName();
                    // read companyInfo.verifiedVisibility
                    viewModelVerifiedVisibility = companyInfo.getVerifiedVisibility();
                    // read companyInfo.addressName
                    viewModelAddressName = companyInfo.getAddressName();
                    // read companyInfo.industryNames
                    viewModelIndustryNames = companyInfo.getIndustryNames();
                    // read companyInfo.companySize
                    viewModelCompanySize = companyInfo.getCompanySize();
                    // read companyInfo.website
                    viewModelWebsite = companyInfo.getWebsite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The getters do not go to the views of the same name: tvName shows the industry
            // names, tvPhone the company name, tvAddress the company size and tvGender the address
            // name. Example: after setViewModel(null) the flags are 0x1, all five texts are set to
            // null and layoutBottom becomes visible.
            this.layoutBottom.setVisibility(viewModelVerifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWebsite, viewModelWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelIndustryNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelCompanySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, viewModelAddressName);
        }
    }
}
