/*
 * Lists participants as data-bound rows with a check mark that can be toggled. A single
 * allSelected flag is passed to every row's view model as its visibility, and
 * ParticipantClickListener toggles selection only while that is true. Each holder keeps one view
 * model for its life, sets it as the binding variable, then sets the check icon from its selected
 * state and applies its font to three text views. Each holder captures the click listener when it
 * is created.
 */
package com.elnodex.pingovc.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.viewmodel.ParticipantItemViewModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHolder> {
    private ArrayList<ParticipantModel> participants;
    private OnParticipantClickListener listener;
    private boolean allSelected;
    public interface OnParticipantClickListener {
        void onParticipantClick(ParticipantModel participant);
    }
    /**
     * Does not notify the RecyclerView; a null list is allowed and gives zero rows.
     */
    public final void setParticipants(ArrayList<ParticipantModel> participants) {
        this.participants = participants;
    }

    public final void setListener(OnParticipantClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rows pick up the new flag only when rebound, because each bind reads it; nothing is
     * refreshed here.
     */
    public final void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public final boolean isAllSelected() {
        return this.allSelected;
    }
    /**
     * Checks each participant's own selected flag and stops with false at the first unselected
     * one; a null or empty list gives true.
     */
    public final boolean areAllParticipantsSelected() {
        if (this.participants != null) {
            ArrayList<ParticipantModel> arrayList = this.participants;
            for (ParticipantModel participant : arrayList) {
                if (!participant.isSelected())
                    return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        int count;
        if (this.participants == null) {
            count = 0;
        } else {
            ArrayList<ParticipantModel> arrayList = this.participants;
            count = arrayList.size();
        }
        return count;
    }

    @Override
    public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.chat_item, parent, false);
        return new ParticipantViewHolder(binding, this.listener);
    }

    @Override
    public void onBindViewHolder(ParticipantViewHolder holder, int position) {
        // No null check is needed here, because rows are bound only while getItemCount is above
        // zero, which needs a non-null list.
        holder.bind(this.participants.get(position), this.allSelected);
    }

    public static final class ParticipantViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        /**
         * Final and reused across binds; ParticipantClickListener reaches it through getViewModel
         * to toggle selection and rebind.
         */
        private final ParticipantItemViewModel viewModel = new ParticipantItemViewModel();
        public final void bind(ParticipantModel participant, boolean allSelected) {
            this.viewModel.setParticipant(participant);
            this.viewModel.setVisible(allSelected);
            // 6 is the binding variable id of the item view model
            this.binding.setVariable(6, this.viewModel);
            View itemView = this.itemView;
            ((ImageView) itemView.findViewById(ViewIds.imvCheck)).setImageResource(this.viewModel.isSelected() ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            ParticipantItemViewModel participantItemViewModel = this.viewModel;
            View view = this.itemView;
            Typeface custTypeface = participantItemViewModel.getFontTypeface(view.getContext());
            TextView tvJobName = itemView.findViewById(ViewIds.tvJobName);
            tvJobName.setTypeface(custTypeface);
            TextView tvCompanyName = itemView.findViewById(ViewIds.tvCompanyName);
            tvCompanyName.setTypeface(custTypeface);
            TextView tvTime = itemView.findViewById(ViewIds.tvTime);
            tvTime.setTypeface(custTypeface);
        }

        public ParticipantViewHolder(ViewDataBinding binding, OnParticipantClickListener listener) {
                super(binding.getRoot());
            this.binding=binding;
                this.itemView.setOnClickListener(new ParticipantClickListener(this, listener));

        }
        /**
         * Static accessor that lets the package's click listener reach a holder's private view
         * model.
         */
        public static final ParticipantItemViewModel getViewModel(ParticipantViewHolder holder) {
            return holder.viewModel;
        }
    }
}
