/*
 * Holds an editable list of work-experience entries and shows each one in a work_experience_item
 * row with company, position, dates and description fields. Typing flows back into the model
 * through WorkTextWatcher. The dates field opens a date picker whose result is handled by the
 * row's holder, and the close icon reports the entry to an OnRemoveListener. The adapter refreshes
 * the whole list on every change. A holder's `binding` flag stops its own setText calls from being
 * written back into the model.
 */
package com.elnodex.pingovc.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.listener.DateCallback;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.WorkExperienceModel;
import com.elnodex.pingovc.util.AppUtils;
import com.elnodex.pingovc.util.DateUtils;
import com.elnodex.pingovc.viewmodel.WorkExperienceItemViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;

import jobz.mainactivity.R;

public final class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.WorkExperienceViewHolder> {

    /**
     * Returns the live list, so changes made through it change the rows without notifying the
     * adapter.
     */
    public final ArrayList<WorkExperienceModel> getWorks() {
        return works;
    }

    /**
     * Replaces the list without a refresh. updateWorks does the same and then notifies the
     * adapter.
     */
    public final void setWorks(ArrayList<WorkExperienceModel> works) {
        this.works = works;
    }

    private ArrayList<WorkExperienceModel> works = new ArrayList<>();
    @Nullable
    private OnRemoveListener listener;

    /**
     * Returns true as soon as any entry reports that it lacks enough info. An empty list counts as
     * complete and returns false.
     */
    public final boolean hasIncompleteWork() {

        if (!works.isEmpty()) {
            for (WorkExperienceModel workExperienceModel : works) {
                if (!workExperienceModel.isEnoughInfo()) return true;
            }

        }

        return false;
    }

    /**
     * Appends a blank entry and redraws every row.
     */
    public final void addNewWork() {
        works.add(new WorkExperienceModel());
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public WorkExperienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_experience_item, parent, false);
        // Holders copy the listener when they are created, so setListener must run before the rows
        // are built.
        return new WorkExperienceViewHolder(view, listener);
    }

    public final void setListener(@Nullable OnRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnRemoveListener {
        void onWorkRemoved(@NotNull WorkExperienceModel work);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkExperienceAdapter.WorkExperienceViewHolder holder, int position) {
        Object item = works.get(position);
        WorkExperienceModel workExperienceModel = (WorkExperienceModel) item;
        boolean isLast;
        // Only the last row gets hideDash set to true. Example: with 3 entries, position 2 hides
        // its dash and positions 0 and 1 show it.
        if (position == works.size() - 1) {
            isLast = true;
        } else {
            isLast = false;
        }
        holder.bind(workExperienceModel, isLast);
    }

    @Override
    public int getItemCount() {
        return works.size();
    }


    /**
     * ArrayList.remove(Object) uses equals and removes only the first matching entry. The size and
     * contains checks mean an unknown entry causes no refresh.
     */
    public final void removeWork(@NotNull WorkExperienceModel workExperienceModel) {
        if (works.size() > 0) {
            if (works.contains(workExperienceModel)) {
                works.remove(workExperienceModel);
                notifyDataSetChanged();
            }
        }
    }

    public final void updateWorks(@NotNull ArrayList<WorkExperienceModel> works) {
        this.works = works;
        notifyDataSetChanged();
    }

    /**
     * A non-empty list is reduced to a single blank entry, and an empty list stays empty. Example:
     * 3 entries become 1 blank one. The adapter is notified in both cases.
     */
    public final void resetWorks() {
        if (works.size() > 0) {
            works.clear();
            works.add(new WorkExperienceModel());
        }
        notifyDataSetChanged();
    }

    /**
     * Row holder that keeps the row's fields and its WorkExperienceItemViewModel in sync. It is
     * also the DateCallback for this row's date pickers.
     */
    public static final class WorkExperienceViewHolder extends RecyclerView.ViewHolder implements DateCallback {
        // True while the fields are filled from the model, so the text watcher ignores those changes.
        private boolean binding = false;
        @NotNull
        public WorkExperienceItemViewModel viewModel;
        @Nullable
        private OnRemoveListener listener;
        /**
         * One watcher instance is attached to the company, position and description fields, so a
         * change in any of them runs the same copy of all three.
         */
        private TextWatcher textWatcher = new WorkTextWatcher(this);

        public final boolean isBinding() {
            return this.binding;
        }


        @NotNull
        public final WorkExperienceItemViewModel getViewModel() {
            return this.viewModel;
        }

        /**
         * The view model must point at the new entry before the fields are set, and the flag stays
         * raised during setText. Without that, the watcher would copy stale field text into the
         * wrong entry.
         */
        public final void bind(@NotNull WorkExperienceModel work, boolean hideDash) {
            this.binding = true;
            this.viewModel.setWorkExperience(work);
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtCompanyName)).setText(work.getCompany());
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtWorkPosition)).setText(work.getPosition());
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtWorkTime)).setText(work.getDates());
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtJobDescription)).setText(work.getDescription());
            ImageView dashView = (ImageView) this.itemView.findViewById(ViewIds.imvDash);
            byte visibility;
            // 8 and 0 are View.GONE and View.VISIBLE, so the last row's dash takes no space.
            if (hideDash) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            dashView.setVisibility(visibility);
            this.binding = false;
        }

        @Override
        public void onDateSelected(@NotNull Date date) {
            WorkExperienceModel workExperience = this.viewModel.getWorkExperience();
            if (workExperience != null) {
                workExperience.addDate(DateUtils.Companion.formatDateUtc(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            }

            EditText workTimeText = (PingoEditText) this.itemView.findViewById(ViewIds.edtWorkTime);
            // The time field has no text watcher, so this setText does not go through the binding
            // check.
            workTimeText.setText(this.viewModel.getDates());

            WorkExperienceModel currentWork = this.viewModel.getWorkExperience();
            boolean shouldAddNewDate;
            if (currentWork != null) {
                shouldAddNewDate = currentWork.getShouldAddNewDate();
            } else {
                shouldAddNewDate = false;
            }

            if (shouldAddNewDate) {
                AppUtils.Companion appUtils = AppUtils.Companion;
                Context context = this.itemView.getContext();
                appUtils.showDatePicker(context, this);
            }

        }

        /**
         * Wires the row once per holder: it attaches the shared watcher to the three free-text
         * fields, loads the regular font from assets and applies it to all four input layouts,
         * makes the time field open the picker and makes the close icon report removal.
         */
        public WorkExperienceViewHolder(@NotNull View view, @Nullable OnRemoveListener listener) {
            super(view);
            this.listener = listener;
            this.viewModel = new WorkExperienceItemViewModel();
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtCompanyName)).addTextChangedListener(this.textWatcher);
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtWorkPosition)).addTextChangedListener(this.textWatcher);
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtJobDescription)).addTextChangedListener(this.textWatcher);
            Context context = this.itemView.getContext();
            AssetManager assets = context.getAssets();
            Typeface typeface = Typeface.createFromAsset(assets, "fonts/" + this.itemView.getContext().getString(R.string.font_name_Regular));
            ((TextInputLayout) this.itemView.findViewById(ViewIds.textInputName)).setTypeface(typeface);
            ((TextInputLayout) this.itemView.findViewById(ViewIds.textInputPosition)).setTypeface(typeface);
            ((TextInputLayout) this.itemView.findViewById(ViewIds.textInputTime)).setTypeface(typeface);
            ((TextInputLayout) this.itemView.findViewById(ViewIds.textInputDescription)).setTypeface(typeface);
            ((PingoEditText) this.itemView.findViewById(ViewIds.edtWorkTime)).setOnClickListener(new DatePickerClickListener(this));
            ((ImageView) this.itemView.findViewById(ViewIds.imvClose)).setOnClickListener(new RemoveClickListener(this, listener));
        }
    }
}
