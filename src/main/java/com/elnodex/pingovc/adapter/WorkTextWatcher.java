/*
 * Copies the text of a work row's company, position and description fields into the bound model
 * after any edit. Edits made while the holder is binding are ignored.
 */
package com.elnodex.pingovc.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.WorkExperienceModel;

public final class WorkTextWatcher implements TextWatcher {
    final WorkExperienceAdapter.WorkExperienceViewHolder holder;

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // bind raises this flag while it fills the fields from the model, so those programmatic
        // changes are not written back.
        if (holder.isBinding()) {
            return;
        }

        // All three fields are copied on every change, whichever field was edited, and each copy
        // is skipped when no entry is bound. A change in the position field therefore also
        // rewrites the company and description with their current text.
        WorkExperienceModel companyWork = holder.getViewModel().getWorkExperience();
        if (companyWork != null) {
            PingoEditText edtCompanyName = (PingoEditText) holder.itemView.findViewById(ViewIds.edtCompanyName);
            companyWork.setCompany(String.valueOf(edtCompanyName.getText()));
        }
        WorkExperienceModel positionWork = holder.getViewModel().getWorkExperience();
        if (positionWork != null) {
            PingoEditText edtWorkPosition = (PingoEditText) holder.itemView.findViewById(ViewIds.edtWorkPosition);
            positionWork.setPosition(String.valueOf(edtWorkPosition.getText()));
        }
        WorkExperienceModel descriptionWork = holder.getViewModel().getWorkExperience();
        if (descriptionWork != null) {
            PingoEditText edtJobDescription = (PingoEditText) holder.itemView.findViewById(ViewIds.edtJobDescription);
            descriptionWork.setDescription(String.valueOf(edtJobDescription.getText()));
        }

    }

    WorkTextWatcher(WorkExperienceAdapter.WorkExperienceViewHolder holder) {
        this.holder = holder;
    }
}
