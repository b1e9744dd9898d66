/*
 * Shows a single-choice list of languages, each row with a country name, a flag icon and a check
 * mark taken from the model's selected flag. Row clicks go to a LanguageListener that each holder
 * captures when it is created, so setListener must come before rows are created. selectLanguage
 * updates the flags of all entries and redraws.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.LanguageModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private LanguageListener listener;
    private ArrayList<LanguageModel> languages = new ArrayList<>();

    /**
     * Returns the first language whose flag is set, or null when none is set.
     */
    public final LanguageModel getSelectedLanguage() {
        for (LanguageModel languageModel : languages) {
            if (languageModel.isSelected()) return languageModel;
        }
        return null;
    }

    public final void setListener(LanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.bind(languages.get(position));
    }

    public final void selectLanguage(LanguageModel language) {
        for (LanguageModel languageModel : languages) {
            // Matching is by icon resource id, not by identity: every entry with the same icon
            // becomes selected and all others are cleared, so icons need to be unique per
            // language.
            languageModel.setSelected(language.getIcon() == languageModel.getIcon());
        }
        notifyDataSetChanged();
    }

    public final void setLanguages(ArrayList<LanguageModel> languages) {
        // Does not notify; a redraw only happens through a later selectLanguage or
        // notifyDataSetChanged.
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_item, parent, false);
        return new LanguageViewHolder(view, listener);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind and read by the click listener, so a click reports whichever language the
         * recycled row currently shows.
         */
        private LanguageModel language;

        public LanguageViewHolder(View view, LanguageListener listener) {
            super(view);
            itemView.setOnClickListener(new LanguageClickListener(this, listener));
        }

        public final LanguageModel getLanguage() {
            return language;
        }

        public final void bind(LanguageModel language) {
            this.language = language;
            TextView tvCountry = (PingoTextView) itemView.findViewById(ViewIds.tvCountry);
            tvCountry.setText(language.getCountry());
            ((ImageView) itemView.findViewById(ViewIds.imvCountry)).setImageResource(language.getIcon());
            int resId = language.isSelected() ? R.drawable.ic_circle_checked : R.drawable.ic_circle_no_check;
            ((ImageView) itemView.findViewById(ViewIds.imvCheck)).setImageResource(resId);
        }
    }

    public interface LanguageListener {
        void onLanguageSelected(LanguageModel language);
    }
}
