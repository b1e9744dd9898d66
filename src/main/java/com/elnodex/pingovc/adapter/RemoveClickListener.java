/*
 * Click listener for a work-experience row's close icon that passes the row's current work entry
 * to onWorkRemoved.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.WorkExperienceModel;

final class RemoveClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The model is read from the holder's view model at click time, so the listener removes
        // whatever entry the row currently shows. Nothing happens when no listener was given or no
        // entry is bound.
        if (this.listener != null && this.holder.getViewModel().getWorkExperience() != null) {
            WorkExperienceAdapter.OnRemoveListener removeListener = this.listener;
            WorkExperienceModel work = this.holder.getViewModel().getWorkExperience();
            removeListener.onWorkRemoved(work);
        }
    }

    final WorkExperienceAdapter.WorkExperienceViewHolder holder;
    final WorkExperienceAdapter.OnRemoveListener listener;

    RemoveClickListener(WorkExperienceAdapter.WorkExperienceViewHolder holder, WorkExperienceAdapter.OnRemoveListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
