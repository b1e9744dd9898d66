/*
 * Shows a list of category models in a RecyclerView, inflating one data-bound category_item row
 * per holder. Each holder keeps its own CategoryViewModel, which bind updates with the category
 * for its position. A SwipeTouchListener on the row calls notifySelected, which passes the
 * category to the listener that was supplied when the holder was created. Call setListener before
 * the RecyclerView creates its holders: each holder copies the listener only once, in its
 * constructor.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.viewmodel.CategoryViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Ref;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    @NotNull
    private ArrayList<CategoryModel> categories = new ArrayList<>();
    @Nullable
    private OnCategoryClickListener listener;

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.category_item, parent, false);
        // The current listener is copied into the new holder here, so a later setListener call
        // never reaches holders that already exist.
        return new CategoryViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Object item = categories.get(position);
        holder.bind((CategoryModel) item);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(@NonNull CategoryModel category);
    }

    /**
     * Replaces the list by reference and does not notify the adapter, so the caller must trigger a
     * refresh for the rows to change.
     */
    public final void setCategories(@NotNull ArrayList<CategoryModel> categories) {
        this.categories = categories;
    }

    public final void setListener(@Nullable OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private CategoryViewModel viewModel = new CategoryViewModel();
        @Nullable
        private OnCategoryClickListener listener;

        private ViewDataBinding binding;

        // Reports the category once; the listener is dropped afterwards.
        public final void notifySelected() {
            if (this.viewModel.getCategory() != null && this.listener != null) {
                OnCategoryClickListener categoryListener = this.listener;
                CategoryModel category = this.viewModel.getCategory();

                categoryListener.onCategorySelected(category);
                // Bind does not restore the listener, so a holder reports at most once in its
                // whole lifetime, even after RecyclerView rebinds it to another category.
                this.listener = null;
            }

        }

        public final void bind(@NotNull CategoryModel category) {
            this.viewModel.setCategory(category);
            this.binding.setVariable(15, this.viewModel);
        }

        /**
         * The two FloatRef cells are shared with the touch listener and keep the press-down X and
         * the latest move X between separate touch events.
         */
        public CategoryViewHolder(@NotNull ViewDataBinding viewDataBinding, @Nullable OnCategoryClickListener listener) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            this.listener = listener;
            final Ref.FloatRef downX = new Ref.FloatRef();
            downX.element = 0.0F;
            final Ref.FloatRef lastX = new Ref.FloatRef();
            lastX.element = 0.0F;
            this.itemView.setOnTouchListener(new SwipeTouchListener(this, downX, lastX));
        }
    }
}
