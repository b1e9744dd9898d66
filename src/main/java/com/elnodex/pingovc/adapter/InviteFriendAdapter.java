/*
 * Shows phone contacts as data-bound rows, each with an invite button. setContacts replaces the
 * list and redraws every row. Each bind pushes the contact into the holder's own item view model
 * and attaches a new SMS-invite click listener that carries that holder and contact.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.model.PhoneContactModel;
import com.elnodex.pingovc.viewmodel.PhoneContactItemViewModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class InviteFriendAdapter extends RecyclerView.Adapter<InviteFriendAdapter.InviteFriendViewHolder> {
    /**
     * Null until setContacts is called; getItemCount then reports zero, so no row is bound.
     */
    private ArrayList<PhoneContactModel> contacts;

    @Override
    public void onBindViewHolder(InviteFriendViewHolder holder, int position) {
        ArrayList<PhoneContactModel> contacts = this.contacts;
        holder.bind(contacts != null ? contacts.get(position) : null);
    }

    public final void setContacts(ArrayList<PhoneContactModel> contacts) {
        this.contacts = contacts;
        // A full refresh with no per-item change events, so a list of any size, or null, can
        // replace the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<PhoneContactModel> contacts = this.contacts;
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public InviteFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding view = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.invite_friend_item,
                parent,
                false);
        return new InviteFriendViewHolder(view);
    }

    public static final class InviteFriendViewHolder extends RecyclerView.ViewHolder {
        /**
         * One view model per holder, reused across binds: each bind overwrites its contact instead
         * of creating a new model.
         */
        private final PhoneContactItemViewModel viewModel = new PhoneContactItemViewModel();
        private final ViewDataBinding binding;

        public InviteFriendViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PhoneContactModel model) {
            // The click listener is replaced on every bind so that a recycled row invites the
            // contact it now shows, not the earlier one.
            viewModel.setContact(model);
            // 15 is the binding variable id of the item view model
            binding.setVariable(15, viewModel);
            ((PingoButton) itemView.findViewById(ViewIds.btnInvite))
                    .setOnClickListener(new InviteSmsClickListener(this, model));
        }
    }
}
