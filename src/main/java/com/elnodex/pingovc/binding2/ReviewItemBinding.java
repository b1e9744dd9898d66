/*
 * Fills a card from a ReviewItemViewModel set as variable 1. The card shows an avatar loaded from
 * a URL, five star images, a visibility for the star row and three texts. setReview and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears the flags,
 * reads every value from the model, then writes all ten targets in one block. The card itself is
 * the root view and gets no value.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ReviewItemViewModel (the review variable) to the card. No view is looked up by id, so
 * all 11 slots come from binding tags.
 */
public class ReviewItemBinding extends ReviewItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null here means mapBindings has no ids to match.
        sViewsWithIds = null;
    }
    // bit 0: review changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so cardView is the root view itself. Slot order does not follow
        // field order: contentText is slot 10 and dateText is slot 9.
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
        // Every slot was tagged, so every view, the card included, has its tag cleared.
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        this.starsLayout.setTag(null);
        this.contentText.setTag(null);
        this.ownerNameText.setTag(null);
        this.dateText.setTag(null);
        // The root passed here is the same view as cardView, slot 0.
        setRootTag(root);
        // Sets the flags to 0x2 and queues the first pass, so the card is bound once even before
        // setReview is called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops bit 0; that does no harm, since either bit triggers the full
                // rewrite.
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
        // 1 is the review variable id, and other ids return false. A value that is not a
        // ReviewItemViewModel under id 1 fails the cast.
        if (1 == variableId) {
            setReview((com.elnodex.pingovc.viewmodel.ReviewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable com.elnodex.pingovc.viewmodel.ReviewItemViewModel review) {
        // Stores the model, sets bit 0, raises property 1 and schedules a rebind. The views change
        // only in executeBindings.
        this.mViewModel = review;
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
        // Flags are read and zeroed together under the lock. A setReview made during the pass
        // therefore sets bit 0 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnodex.pingovc.viewmodel.ReviewItemViewModel review = mViewModel;
        java.lang.String reviewAvatarUrl = null;
        int reviewStarVisibility = 0;
        android.graphics.drawable.Drawable reviewStar5 = null;
        android.graphics.drawable.Drawable reviewStar1 = null;
        android.graphics.drawable.Drawable reviewStar2 = null;
        android.graphics.drawable.Drawable reviewStar4 = null;
        android.graphics.drawable.Drawable reviewStar3 = null;
        java.lang.String reviewOwnerName = null;
        java.lang.String reviewDateText = null;
        java.lang.String reviewContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Star drawables are fetched with indexes 0 to 4 and a context from the root view;
                // for example, index 3 yields the drawable later put on star4.
                if (review != null) {
                    reviewOwnerName = review.getOwnerName();
                    reviewAvatarUrl = review.getAvatarUrl();
                    reviewStar1 = review.getStarDrawable(getRoot().getContext(), 0);
                    reviewStarVisibility = review.getStarVisibility();
                    reviewStar2 = review.getStarDrawable(getRoot().getContext(), 1);
                    reviewStar4 = review.getStarDrawable(getRoot().getContext(), 3);
                    reviewDateText = review.getDateText();
                    reviewStar3 = review.getStarDrawable(getRoot().getContext(), 2);
                    reviewStar5 = review.getStarDrawable(getRoot().getContext(), 4);
                    reviewContent = review.getContent();
            }


        }
        // With a null review, starsLayout gets visibility 0 (View.VISIBLE), and all texts and
        // drawables get null.
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImageSized from ViewImageKt receives null when no model is set.
            com.elnodex.pingovc.binding.ViewImageKt.loadImageSized(this.avatarImage, reviewAvatarUrl);
            // Each drawable goes on its star image, and a null drawable removes the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.star1, reviewStar1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.star2, reviewStar2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.star3, reviewStar3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.star4, reviewStar4);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.star5, reviewStar5);
            // starsLayout's visibility comes from getStarVisibility, not from the star drawables.
            this.starsLayout.setVisibility(reviewStarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, reviewContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerNameText, reviewOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, reviewDateText);
        }
    }
}
