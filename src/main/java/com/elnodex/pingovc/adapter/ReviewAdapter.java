/*
 * Shows ReviewModel items in review_item rows. setReviews stores the list and redraws; each
 * ReviewViewHolder keeps one ReviewItemViewModel, sets the review on it in bind and passes it to
 * the layout binding.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.ReviewModel;
import com.elnodex.pingovc.viewmodel.ReviewItemViewModel;

import java.util.ArrayList;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    /**
     * Null until setReviews runs; getItemCount reports 0 meanwhile, so onBindViewHolder is not
     * reached with a null list.
     */
    private ArrayList<ReviewModel> reviews;

    @Override
    public void onBindViewHolder( ReviewViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        if (reviews == null) {
            Intrinsics.throwNpe();
        }
        holder.bind(reviews.get(position));
    }

    public final void setReviews( ArrayList<ReviewModel> reviews) {
        Intrinsics.checkParameterIsNotNull(reviews, "reviews");
        // The caller's list is kept, not copied; later changes to it appear only after another
        // notify.
        this.reviews = reviews;

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reviews == null ? 0 : reviews.size();
    }


    @Override
    public ReviewViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        ViewDataBinding view = DataBindingUtil.inflate(inflator, R.layout.review_item, parent, false);

        return new ReviewViewHolder(view);
    }

    public final static class ReviewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reused for every review this holder shows; bind replaces its review.
         */
        private ReviewItemViewModel reviewViewModel = new ReviewItemViewModel();

        public final void bind( ReviewModel review) {
            Intrinsics.checkParameterIsNotNull(review, "review");
            reviewViewModel.setReview(review);
            // setVariable returns false and binds nothing if id 1 is not a variable of
            // review_item.
            binding.setVariable(1, reviewViewModel);
        }

        private ViewDataBinding binding;

        public ReviewViewHolder( ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(viewDataBinding, "viewDataBinding");

            // The binding is kept so bind can update the same inflated views.
            binding = viewDataBinding;
        }
    }
}
