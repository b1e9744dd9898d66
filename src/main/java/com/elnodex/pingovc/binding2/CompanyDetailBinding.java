/*
 * Binds a CompanyViewModel to a scrolling company detail screen that contains an included
 * introduce-company layout. Eleven views are mapped: the ScrollView root, a content LinearLayout,
 * a text view at index 2, the included binding, and seven views found by resource id. setItem
 * marks bit 0x2 and schedules a rebind. executeBindings then writes the address summary into
 * firstText and hands a CompanyIntroViewModel built from the item to the included binding, which
 * it runs in the same pass. invalidateAll and hasPendingBindings also reach into that included
 * binding, so the two stay in step.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyIntroViewModel;
import com.elnodex.pingovc.viewmodel.CompanyViewModel;

import jobz.mainactivity.R;

public class CompanyDetailBinding extends ReviewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The included layout sits inside the view at binding index 1, and its binding takes index
        // 3 in the array that mapBindings returns.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
                1, new String[] {"layout_introduce_company"},
                new int[] {3}, new int[] {R.layout.layout_introduce_company});
        viewsWithIds = new SparseIntArray();
        // Views with ids go to indexes 4 to 10; indexes 0, 1 and 2 are found by their binding tags
        // instead.
        viewsWithIds.put(R.id.cardViewAddress, 4);
        viewsWithIds.put(R.id.imvInfo, 5);
        viewsWithIds.put(R.id.tvNoReview, 6);
        viewsWithIds.put(R.id.rvReview, 7);
        viewsWithIds.put(R.id.rvPhotos, 8);
        viewsWithIds.put(R.id.tvPhotoNumber, 9);
        viewsWithIds.put(R.id.tvNoPhoto, 10);
    }

    private final ScrollView scrollView;
    private final LinearLayout contentLayout;

    private long dirtyFlags = -1;

    public CompanyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CompanyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments pick views out of the array in the superclass's parameter order, so index
        // 8 becomes photoList, 7 becomes reviewList and 3 becomes infoLayout.
        super(bindingComponent, root, 1

                , (CardView) bindings[4]
                , (ImageView) bindings[5]
                , (ProfileHeaderBindingBase) bindings[3] // includeLayout
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]

                , (PingoTextView) bindings[2]
                , (PingoTextView) bindings[10]
                , (PingoTextView) bindings[6]
                , (PingoTextView) bindings[9]

        );


        final ScrollView scrollView =  (ScrollView) bindings[0];
        this.scrollView = scrollView;
        this.scrollView.setTag(null);
        final LinearLayout contentLayout =  (LinearLayout) bindings[1];
        this.contentLayout = contentLayout;
        this.contentLayout.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full rebind and setItem uses 0x2. This class never sets 0x1, which
            // is why executeBindings tests 0x6.
            this.dirtyFlags = 4;
        }

        // The included binding is invalidated too, so its own views are rebound along with this
        // layout.
        this.infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {


        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setItem(@Nullable CompanyViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((CompanyViewModel) variable);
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
        String nameName = null;
        CompanyIntroViewModel infoLayoutViewModel = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyViewModel item = this.mItem;

        if ((dirtyFlags & 0x6) != 0) {
            if (item != null) {
                nameName = item.getAddressSummary(getRoot().getContext());
                // A null item passes a null view model to the included binding and clears
                // firstText.
                infoLayoutViewModel = item.buildCompanyDetails();
            }
        }
        if ((dirtyFlags & 0x6) != 0) {

            this.infoLayout.setViewModel(infoLayoutViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, nameName);
        }
        // This runs outside the flag test, so any pending work in the included binding is executed
        // on every pass of this one.
        ViewDataBinding.executeBindingsOn(infoLayout);
    }
}
