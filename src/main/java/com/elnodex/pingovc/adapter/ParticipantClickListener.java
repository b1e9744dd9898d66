/*
 * Handles a tap on a participant row in two steps. While the row's view model reports visible, it
 * flips the selected state and rebinds the holder so the check icon and binding show the new
 * state. Then, whenever both a listener and a bound participant exist, it reports that
 * participant, whether or not selection was toggled.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.viewmodel.ParticipantItemViewModel;

final class ParticipantClickListener implements View.OnClickListener {
    final ParticipantAdapter.ParticipantViewHolder holder;
    final ParticipantAdapter.OnParticipantClickListener listener;
    ParticipantClickListener(ParticipantAdapter.ParticipantViewHolder holder, ParticipantAdapter.OnParticipantClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // Selection toggles only while the check mark is shown
        if (ParticipantAdapter.ParticipantViewHolder.getViewModel(this.holder).isVisible()) {
            final ParticipantItemViewModel viewModel = ParticipantAdapter.ParticipantViewHolder.getViewModel(this.holder);
            viewModel.setSelected(!ParticipantAdapter.ParticipantViewHolder.getViewModel(this.holder).isSelected());
            ParticipantAdapter.ParticipantViewHolder receiver = this.holder;
            ParticipantModel participant = ParticipantAdapter.ParticipantViewHolder.getViewModel(receiver).getParticipant();
            boolean visible = ParticipantAdapter.ParticipantViewHolder.getViewModel(this.holder).isVisible();
            // Rebinding with the current visibility re-runs the icon and font updates in bind;
            // without it the check icon would keep its old image.
            receiver.bind(participant, visible);
        }
        if (this.listener != null && ParticipantAdapter.ParticipantViewHolder.getViewModel(this.holder).getParticipant() != null) {
            ParticipantAdapter.OnParticipantClickListener clickListener = this.listener;
            ParticipantModel selectedParticipant = ParticipantAdapter.ParticipantViewHolder.getViewModel(this.holder).getParticipant();
            clickListener.onParticipantClick(selectedParticipant);
        }
    }
}
