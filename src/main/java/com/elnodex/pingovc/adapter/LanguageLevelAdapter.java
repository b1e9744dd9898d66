/*
 * Edits a growable list of entries, each pairing a foreign language picked from a spinner with a
 * free-text level. Each bind wires the row's spinner, text field and close button to the bound
 * entry, so edits write straight into the models. Removal is handled by the listener through
 * onLevelRemoved and removeLevel. isAllValid checks the models afterwards, and the last row hides
 * its dashed separator.
 */
package com.elnodex.pingovc.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.LanguageLevelModel;

import java.util.ArrayList;
import java.util.Objects;

import jobz.mainactivity.R;

public final class LanguageLevelAdapter extends RecyclerView.Adapter<LanguageLevelAdapter.LanguageLevelViewHolder> {
    private ArrayList<LanguageLevelModel> levels = new ArrayList<>();
    private ArrayList<ForeignLanguageModel> foreignLanguages = new ArrayList<>();
    private LanguageLevelListener listener;

    /**
     * Appends an empty entry, creating the list first if a null list was set.
     */
    public final void addLevel() {
        if (levels == null) {
            levels = new ArrayList<>();
        }
        levels.add(new LanguageLevelModel());
        notifyDataSetChanged();
    }

    public final void setListener(LanguageLevelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanguageLevelViewHolder holder, int position) {
        // isLast depends on the current count, so the hidden dash only moves on a full refresh;
        // addLevel, removeLevel and setLevels all call notifyDataSetChanged.
        holder.bind(levels.get(position), foreignLanguages, position == getItemCount() - 1, listener);
    }

    public final void removeLevel(LanguageLevelModel language) {
        // remove uses equals and drops the first matching entry; an entry that is not in the list
        // leaves both the list and the view untouched.
        if (levels != null && levels.size() > 0 && levels.contains(language)) {
            levels.remove(language);
            notifyDataSetChanged();
        }
    }

    public final void setLevels(ArrayList<LanguageLevelModel> languageLevels) {
        levels = languageLevels;
        notifyDataSetChanged();
    }

    public final ArrayList<LanguageLevelModel> getLevels() {
        return levels;
    }

    public final void setForeignLanguages(ArrayList<ForeignLanguageModel> foreignLanguages) {
        // Not notified: rows that already exist keep their old spinner data until they are
        // rebound.
        this.foreignLanguages = foreignLanguages;
    }

    /**
     * The rows go on showing the old list until something notifies the adapter.
     */
    public final void setLevelsWithoutNotify(ArrayList<LanguageLevelModel> levels) {
        this.levels = levels;
    }

    /**
     * One entry with an empty language id or a blank level makes this false; an empty list counts
     * as valid. Example: a level of "  " is blank, so the result is false.
     */
    public final boolean isAllValid() {
        if (!levels.isEmpty()) {
            for (LanguageLevelModel levelModel : levels) {
                if (Objects.equals(levelModel.getForeignLanguage().getId(), "")
                        || isBlank(levelModel.getLevel())) return false;
            }
        }
        return true;
    }

    /**
     * Blank means every char is whitespace or a Unicode space char, so an empty string is blank,
     * and so is a non-breaking space, which isWhitespace alone rejects.
     */
    private static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    @Override
    public LanguageLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_level_item, parent, false);
        return new LanguageLevelViewHolder(view);
    }

    public static final class LanguageLevelViewHolder extends RecyclerView.ViewHolder {
        private LanguageLevelModel languageLevel;
        private LanguageLevelListener listener;
        /**
         * Holds the watcher added by the last bind so that it can be removed before the next one.
         */
        private LevelTextWatcher levelWatcher;

        public LanguageLevelViewHolder(View view) {
            super(view);
        }

        /**
         * Returns the position of the first foreign language whose id equals the given one, or -1,
         * in which case bind leaves the spinner's selection unchanged.
         */
        private int indexOfLanguage(String languageId, ArrayList<ForeignLanguageModel> foreignLanguages) {
            int index = -1;
            if (!foreignLanguages.isEmpty()) {
                for (int i = 0; i < foreignLanguages.size(); i++) {
                    if (Objects.equals(languageId, foreignLanguages.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
            }
            return index;
        }

        public final void bind(LanguageLevelModel languageLevel, ArrayList<ForeignLanguageModel> foreignLanguages,
                boolean isLast, LanguageLevelListener listener) {
            this.listener = listener;
            // Order matters: the old watcher is detached and the saved level loaded into the field
            // before the new watcher is added, so loading the text writes into no entry.
            this.languageLevel = languageLevel;
            // drop the watcher of the previous binding so it cannot overwrite that item's level
            if (levelWatcher != null) {
                ((PingoEditText) itemView.findViewById(ViewIds.edtLevel)).removeTextChangedListener(levelWatcher);
            }
            ((PingoEditText) itemView.findViewById(ViewIds.edtLevel)).setText(languageLevel.getLevel());

            //set font
            AssetManager assetManager = itemView.getContext().getAssets();
            Typeface font = Typeface.createFromAsset(
                    assetManager,
                    "fonts/" + itemView.getContext().getString(R.string.font_name_Regular));
            ((TextInputLayout) itemView.findViewById(ViewIds.textInputLevel)).setTypeface(font);

            // set foreign languages
            ForeignLanguageSpinnerAdapter adapter = new ForeignLanguageSpinnerAdapter();
            adapter.setForeignLanguages(foreignLanguages);
            Spinner snLanguage = (Spinner) itemView.findViewById(ViewIds.snLanguage);
            snLanguage.setAdapter(adapter);
            int langIndex = indexOfLanguage(languageLevel.getForeignLanguage().getId(), foreignLanguages);
            if (langIndex >= 0) {
                snLanguage.setSelection(langIndex);
            }
            // Attached again on each bind and bound to this row's entry, so a recycled row writes
            // the spinner choice into the entry it now shows.
            snLanguage.setOnItemSelectedListener(new ForeignLanguageSelectListener(languageLevel, foreignLanguages));

            // remove action
            ((ImageView) itemView.findViewById(ViewIds.imvClose))
                    .setOnClickListener(new LanguageLevelRemoveListener(listener, languageLevel));

            // level input
            levelWatcher = new LevelTextWatcher(this, languageLevel);
            ((PingoEditText) itemView.findViewById(ViewIds.edtLevel)).addTextChangedListener(levelWatcher);

            // dash view
            ImageView imvDash = (ImageView) itemView.findViewById(ViewIds.imvDash);
            // Only the final row hides its dashed separator.
            imvDash.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    public interface LanguageLevelListener {
        void onLevelRemoved(LanguageLevelModel language);
    }
}
