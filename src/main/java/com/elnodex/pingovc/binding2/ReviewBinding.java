/*
 * Binds a company review layout to a CompanyDetailViewModel: five ImageViews show the user's star
 * drawables, five more show the average star drawables, one text view shows the company name and
 * another follows the model's reviews visibility. The constructor maps the view tree into a
 * 22-slot array and passes every view to EditProfileBaseBinding. setReview, or setVariable with id
 * 12, stores the model, sets a dirty bit and requests a rebind. executeBindings then reads all
 * values from the model under one dirty check and pushes them to the views, while mDirtyFlags,
 * guarded by the object's lock, records whether a pass is still owed.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyDetailViewModel;

import jobz.mainactivity.R;

public class ReviewBinding extends EditProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * All bits are set at start, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Id entries fill slots 13 to 21; slots 1 to 12 are filled without an id entry and reach
        // the base as ten ImageViews and two text views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.layoutPreviousComment, 14);
        sViewsWithIds.put(R.id.rvReview, 15);
        sViewsWithIds.put(R.id.layoutDummyReview, 16);
        sViewsWithIds.put(R.id.viewShadow, 17);
        sViewsWithIds.put(R.id.layoutReview, 18);
        sViewsWithIds.put(R.id.layoutReviewStars, 19);
        sViewsWithIds.put(R.id.edtReview, 20);
        sViewsWithIds.put(R.id.btnReview, 21);
    }

    public ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count: the root, twelve views without an id entry and the nine ids listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives views in its own parameter order, which is not slot order; for
        // example, the ImageViews from slots 8 to 12 come before those from slots 2 to 6.
        super(bindingComponent, root, 0
                , (PingoButton) bindings[21]
                , (CardView) bindings[13]
                , (PingoEditText) bindings[20]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (View) bindings[16]
                , (FrameLayout) bindings[14]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[15]
                , (PingoTextView) bindings[1]
                , (PingoTextView) bindings[7]
                , (View) bindings[17]
        );
        // Clears the tag of each view that was mapped without an id entry, the root included.
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.icon6.setTag(null);
        this.icon7.setTag(null);
        this.icon8.setTag(null);
        this.icon9.setTag(null);
        this.icon10.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2 and requests a rebind, so every bound view is written once even
        // before a model is set.
        invalidateAll();
    }

    /**
     * Overrides the base setter; bit 0x1 records the new model, and notifyPropertyChanged uses 12,
     * the id that setVariable routes here.
     */
    @Override
    public void setReview(CompanyDetailViewModel review) {
        this.mItem = review;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false so the caller knows this binding has
        // no such variable.
        if (12 == variableId) {
            setReview((CompanyDetailViewModel) variable);
        } else {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every getter below works on the same object even
        // if setReview assigns a new one meanwhile.
        CompanyDetailViewModel review = this.mItem;
        android.graphics.drawable.Drawable companyModelAverageStarComment2 = null;
        android.graphics.drawable.Drawable companyModelUserStarComment3 = null;
        android.graphics.drawable.Drawable companyModelUserStarComment4 = null;
        android.graphics.drawable.Drawable companyModelUserStarComment5 = null;
        android.graphics.drawable.Drawable companyModelAverageStarComment0 = null;
        java.lang.String companyModelCompanyName = null;
        android.graphics.drawable.Drawable companyModelUserStarComment2 = null;
        android.graphics.drawable.Drawable companyModelAverageStarComment3 = null;
        // Defaults to 0, which is View.VISIBLE, so a null model leaves the second text shown.
        int companyModelReviewsVisibility = 0;
        android.graphics.drawable.Drawable companyModelAverageStarComment1 = null;
        android.graphics.drawable.Drawable companyModelAverageStarComment4 = null;
        android.graphics.drawable.Drawable companyModelUserStarComment0 = null;
        android.graphics.drawable.Drawable companyModelUserStarComment1 = null;

        // Mask 0x3 combines the setReview bit and the invalidateAll bit; with a null model every
        // drawable and the name stay null, which clears the icons and the name text in the next
        // step.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each star getter receives the root view's context and an index from 0 to 4, and the
            // user and average series are read separately.
            if (review != null) {
                // read review.getAverageStarDrawable(rootLayout.getContext(), 2)
                companyModelAverageStarComment2 = review.getAverageStarDrawable(getRoot().getContext(), 2);
                // read review.getUserStarDrawable(rootLayout.getContext(), 3)
                companyModelUserStarComment3 = review.getUserStarDrawable(getRoot().getContext(), 3);
                // read review.getCompanyName()
                companyModelCompanyName = review.getCompanyName();
                // read review.getUserStarDrawable(rootLayout.getContext(), 4)
                companyModelUserStarComment4 = review.getUserStarDrawable(getRoot().getContext(), 4);
                // read review.getUserStarDrawable(rootLayout.getContext(), 0)
                companyModelUserStarComment0 = review.getUserStarDrawable(getRoot().getContext(), 0);
                // read review.getAverageStarDrawable(rootLayout.getContext(), 3)
                companyModelAverageStarComment3 = review.getAverageStarDrawable(getRoot().getContext(), 3);
                // read review.getUserStarDrawable(rootLayout.getContext(), 1)
                companyModelUserStarComment1 = review.getUserStarDrawable(getRoot().getContext(), 1);
                // read review.getReviewsVisibility()
                companyModelReviewsVisibility = review.getReviewsVisibility();
                // read review.getAverageStarDrawable(rootLayout.getContext(), 0)
                companyModelAverageStarComment0 = review.getAverageStarDrawable(getRoot().getContext(), 0);
                // read review.getAverageStarDrawable(rootLayout.getContext(), 4)
                companyModelAverageStarComment4 = review.getAverageStarDrawable(getRoot().getContext(), 4);
                // read review.getUserStarDrawable(rootLayout.getContext(), 2)
                companyModelUserStarComment2 = review.getUserStarDrawable(getRoot().getContext(), 2);
                // read review.getAverageStarDrawable(rootLayout.getContext(), 1)
                companyModelAverageStarComment1 = review.getAverageStarDrawable(getRoot().getContext(), 1);
            }
        }
        // Icons 1 to 5 receive the user stars for indices 0 to 4, and icons 6 to 10 receive the
        // average stars for indices 0 to 4. Example: if getReviewsVisibility returns 8
        // (View.GONE), the second text is hidden while the icons still update.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon1, companyModelUserStarComment0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon2, companyModelUserStarComment1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon3, companyModelUserStarComment2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon4, companyModelUserStarComment3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon5, companyModelUserStarComment4);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon6, companyModelAverageStarComment0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon7, companyModelAverageStarComment1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon8, companyModelAverageStarComment2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon9, companyModelAverageStarComment3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon10, companyModelAverageStarComment4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, companyModelCompanyName);
            this.secondText.setVisibility(companyModelReviewsVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not yet consumed a setReview or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; both fall inside
            // executeBindings' 0x3 mask, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
