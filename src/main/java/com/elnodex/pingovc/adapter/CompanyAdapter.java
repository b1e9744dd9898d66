/*
 * Shows company models as data-bound company_item rows and sends row taps and follow taps to one
 * OnCompanyActionListener. Each holder stores its company in a CompanyFollowState, binds that
 * state to the layout and loads the avatar with Glide. Its two click listeners read the company
 * back from that state when a click happens, so they always act on the current binding. The
 * company list may be null until setCompanies is called, and the adapter reports zero items until
 * then.
 */
package com.elnodex.pingovc.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.viewmodel.CompanyFollowState;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Objects;

import jobz.mainactivity.R;

public final class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {
    @Nullable
    private ArrayList<CompanyModel> companies;
    private OnCompanyActionListener listener;

    /**
     * Linear search by id with Objects.equals, so two null ids count as equal. Returns -1 for a
     * null list, an empty list or no match. Example: for ids [a, b, c] and a company with id b,
     * the loop returns 1.
     */
    public final int indexOfCompany(@NotNull CompanyModel company) {

        if (companies != null && !companies.isEmpty()) {
            int lastIndex = companies.size() - 1;
            if (lastIndex >= 0) {
                for (int i = 0; ; ++i) {
                    if (Objects.equals(companies.get(i).getId(), company.getId())) {
                        return i;
                    }
                    if (i == lastIndex) {
                        return -1;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Holders copy the listener when they are created, so this only affects holders built after
     * the call.
     */
    public final void setListener(@Nullable OnCompanyActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.company_item, parent, false);
        return new CompanyViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
        // This is only reached after companies has been set, because getItemCount returns 0 while
        // the list is null.
        CompanyModel company = companies.get(position);
        holder.bind(company, position);
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    public interface OnCompanyActionListener {
        void onCompanyClicked(@NotNull CompanyModel company);

        void onFollowClicked(@NotNull CompanyModel company);
    }

    /**
     * Unlike the other adapters here, this setter triggers a full refresh itself.
     */
    public final void setCompanies(@NotNull ArrayList<CompanyModel> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    public static final class CompanyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private OnCompanyActionListener listener;
        @NotNull
        private final CompanyFollowState viewModel = new CompanyFollowState();

        private ViewDataBinding binding;

        @NotNull
        public final CompanyFollowState getViewModel() {
            return this.viewModel;
        }

        public final void bind(@NotNull CompanyModel company, int position) {
            this.viewModel.setCompany(company);
            this.binding.setVariable(18, this.viewModel);
            // Loads the avatar URL that the state builds from the current company into the
            // circular image view on every bind.
            RequestBuilder<Drawable> request = Glide.with(this.itemView.getContext()).load(this.viewModel.getAvatarUrlWithSize());
            request.into((CircleImageView) this.itemView.findViewById(ViewIds.imvAvatar));
        }

        public CompanyViewHolder(@NotNull ViewDataBinding viewDataBinding, @Nullable OnCompanyActionListener listener) {
            super(viewDataBinding.getRoot());
            this.listener = listener;
            this.binding = viewDataBinding;
            // The whole row reports onCompanyClicked, while the follow text view, which has its
            // own click listener, reports onFollowClicked.
            this.itemView.setOnClickListener(new CompanyClickListener(this, listener));
            ((PingoTextView) this.itemView.findViewById(ViewIds.tvFollow)).setOnClickListener(new FollowClickListener(this, listener));
        }
    }
}
