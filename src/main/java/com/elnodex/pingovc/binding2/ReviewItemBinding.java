package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ReviewItemViewModel (the jobCard variable) to the card. No view is looked up by id, so
 * all 11 slots come from binding tags.
 */
public class ReviewItemBinding extends ReviewItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means every slot from 0 to 10 is found through its binding tag, and the size 11
        // passed to mapBindings must cover slot 10.
        sViewsWithIds = null;
    }
    // bit 0: jobCard changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so cardView is the root view itself. Slot order does not follow
        // field order: salaryText is slot 10 and companyText is slot 9.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[10]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[2]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[9]
        );
        // Every view, the root included, has its tag cleared because all of them were reached by
        // tag.
        this.cardView.setTag(null);
        this.logoImage.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.tagsLayout.setTag(null);
        this.salaryText.setTag(null);
        this.titleText.setTag(null);
        this.companyText.setTag(null);
        setRootTag(root);
        // Leaves only the rebind-everything bit (0x2) set, so the first pass binds all views.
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
        // 1 is the jobCard variable id, and other ids return false. A value that is not a
        // ReviewItemViewModel under id 1 fails the cast.
        if (1 == variableId) {
            setJobCard((com.elnodex.pingovc.viewmodel.ReviewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJobCard(@Nullable com.elnodex.pingovc.viewmodel.ReviewItemViewModel JobCard) {
        this.mViewModel = JobCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // Snapshot and clear under the lock, so a change made during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnodex.pingovc.viewmodel.ReviewItemViewModel jobCard = mViewModel;
        java.lang.String jobCardGetBuzzImageExtensionGet31 = null;
        int jobCardGetImageVisibilityFromGetMaxStar = 0;
        android.graphics.drawable.Drawable jobCardGetBuzzSettingsSetImageExtensionGet20supportcom = null;
        android.graphics.drawable.Drawable jobCardGetImageVisibility = null;
        android.graphics.drawable.Drawable jobCardGetImageVisibility1 = null;
        android.graphics.drawable.Drawable jobCardGetImageVisibility2 = null;
        android.graphics.drawable.Drawable jobCardGetImageVisibility3 = null;
        java.lang.String jobCardGetBuzzTitle = null;
        java.lang.String jobCardGetBuzzType = null;
        java.lang.String jobCardGetContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The local names do not match the getters, so go by the calls. Star drawables are
                // read for indexes 0-4 out of order, but each one lands on icon(index + 1).
                if (jobCard != null) {
                    jobCardGetBuzzTitle = jobCard.getOwnerName();
                    jobCardGetBuzzImageExtensionGet31 = jobCard.getAvatarUrl();
                    jobCardGetImageVisibility = jobCard.getStarDrawable(getRoot().getContext(), 0);
                    jobCardGetImageVisibilityFromGetMaxStar = jobCard.getStarVisibility();
                    jobCardGetImageVisibility1 = jobCard.getStarDrawable(getRoot().getContext(), 1);
                    jobCardGetImageVisibility2 = jobCard.getStarDrawable(getRoot().getContext(), 3);
                    jobCardGetBuzzType = jobCard.getDateText();
                    jobCardGetImageVisibility3 = jobCard.getStarDrawable(getRoot().getContext(), 2);
                    jobCardGetBuzzSettingsSetImageExtensionGet20supportcom = jobCard.getStarDrawable(getRoot().getContext(), 4);
                    jobCardGetContent = jobCard.getContent();
            }


        }
        // With a null jobCard, tagsLayout gets visibility 0 (View.VISIBLE), and all texts and
        // drawables get null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elnodex.pingovc.binding.ViewImageKt.loadImageSized(this.logoImage, jobCardGetBuzzImageExtensionGet31);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon1, jobCardGetImageVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon2, jobCardGetImageVisibility1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon3, jobCardGetImageVisibility3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon4, jobCardGetImageVisibility2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon5, jobCardGetBuzzSettingsSetImageExtensionGet20supportcom);
            // tagsLayout's visibility comes from getStarVisibility, not from the star drawables.
            this.tagsLayout.setVisibility(jobCardGetImageVisibilityFromGetMaxStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, jobCardGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, jobCardGetBuzzTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, jobCardGetBuzzType);
        }
    }
}
