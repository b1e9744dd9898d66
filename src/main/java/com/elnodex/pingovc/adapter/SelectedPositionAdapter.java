/*
 * Lists chosen positions in a RecyclerView: one spinner row per selected entry, then one trailing
 * add-more row. desirePositions holds the options every spinner offers, and
 * selectedDesirePositions holds the rows. Each mutator calls notifyDataSetChanged, so all rows are
 * rebound. Add-more taps, remove taps and spinner picks go out through SelectedPositionListener;
 * the lists change only when the owner calls back into addNextAvailablePosition,
 * replaceSelectedPosition or removeSelectedPosition. A holder gets the option list when it is
 * created and again on each bind, and its spinner listener reads picks from the holder's copy of
 * the list reference.
 */
package com.elnodex.pingovc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.DesirePositionModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import jobz.mainactivity.R;

public final class SelectedPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion();

    /**
     * Row data in display order; row i shows entry i. Repeated ids are allowed and are detected
     * only by hasDuplicates.
     */
    private ArrayList<DesirePositionModel> selectedDesirePositions = new ArrayList<>();
    /**
     * Options shared by all spinners; holders keep a reference to this list object.
     */
    private ArrayList<DesirePositionModel> desirePositions = new ArrayList<>();

    /**
     * Read only when holders are created, so set it before the RecyclerView first lays out rows.
     */
    private SelectedPositionListener listener;

    /**
     * A negative position is not allowed; an index at or past the end changes nothing, but the
     * refresh still runs.
     */
    public final void replaceSelectedPosition(int position, @NotNull DesirePositionModel newDesirePosition) {
        if (position < this.selectedDesirePositions.size()) {
            this.selectedDesirePositions.set(position, newDesirePosition);
        }

        this.notifyDataSetChanged();
    }

    public final void setListener(SelectedPositionListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the first entry whose id equals the given one and removes it, so at most one entry
     * goes: ids [a,b,a] minus a still keep one a. With no match, only the refresh happens.
     */
    public final void removeSelectedPosition(@NotNull DesirePositionModel desirePosition) {
        if (this.selectedDesirePositions == null) {
            return;
        }
        Iterator<DesirePositionModel> iterator = this.selectedDesirePositions.iterator();

        DesirePositionModel model;
        do {
            if (!iterator.hasNext()) {
                this.notifyDataSetChanged();
                return;
            }

            model = iterator.next();
        } while (!Objects.equals(desirePosition.getId(), model.getId()));

        this.selectedDesirePositions.remove(model);
        this.notifyDataSetChanged();
    }

    /**
     * The new options reach rows on the rebind this triggers.
     */
    public final void setDesirePositions(@NotNull ArrayList<DesirePositionModel> desirePositions) {
        this.desirePositions = desirePositions;
        this.notifyDataSetChanged();
    }

    // Adds the first position that is not selected yet.
    public final boolean addNextAvailablePosition() {
        // Tries options in order against every selected id. For example, options [x,y] with [x]
        // selected appends y and returns true; calling again returns false without a refresh,
        // because both are taken.
        if (!this.desirePositions.isEmpty()) {
            for (DesirePositionModel model : this.desirePositions) {
                boolean alreadySelected = false;
                for (DesirePositionModel selected : this.selectedDesirePositions) {
                    if (Objects.equals(selected.getId(), model.getId())) {
                        alreadySelected = true;
                        break;
                    }
                }

                if (!alreadySelected) {
                    this.selectedDesirePositions.add(model);
                    this.notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    @NotNull
    public final ArrayList<DesirePositionModel> getSelectedDesirePositions() {
        // The live list is returned, so changes made through it reach the screen only on the next
        // refresh.
        return this.selectedDesirePositions;
    }

    /**
     * Checks each pair (index, j) with j after index and stops at the first equal id. For ids
     * [p,q,q], index 1 against j=2 returns true. Zero or one entry returns false, and two null ids
     * are treated as equal.
     */
    public final boolean hasDuplicates() {
        int size = this.selectedDesirePositions.size();
        if (size > 1) {
            int index = 0;

            for (int lastStart = size - 2; index <= lastStart; ++index) {
                DesirePositionModel model = this.selectedDesirePositions.get(index);
                int i = index + 1;
                int lastIndex = size - 1;
                if (i <= lastIndex) {
                    for (int j = i; j <= lastIndex; ++j) {
                        DesirePositionModel tmp = this.selectedDesirePositions.get(j);
                        if (Objects.equals(model.getId(), tmp.getId())) {
                            return true;
                        }
                    }
                }
            }

        }

        return false;
    }

    @Override
    public int getItemCount() {
        // One row per selected entry plus the add-more row, so the count is never below 1.
        return this.selectedDesirePositions.size() + 1;
    }

    // The last row (or the only row when nothing is selected) is the add-more button (type 1).
    @Override
    public int getItemViewType(int position) {
        // For example, with three entries, positions 0 to 2 are type 2 and position 3 is type 1.
        // With none, position 0 alone is type 1.
        if (this.selectedDesirePositions.isEmpty()) {
            if (position == 0) {
                return 1;
            }
        } else if (position == this.selectedDesirePositions.size()) {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Add-more rows and positions beyond the list are left unbound.
        if (holder instanceof SelectedViewHolder) {
            if (position < this.selectedDesirePositions.size()) {
                DesirePositionModel data = this.selectedDesirePositions.get(position);
                ((SelectedViewHolder) holder).bind(position, data, this.desirePositions);
                return;
            }
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView;
        // Type 2 inflates a spinner row; every other type gets the add-more row.
        if (viewType == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.field_item, parent, false);
            // The holder keeps the listener held at creation time; bind hands it the current
            // desirePositions.
            return new SelectedViewHolder(itemView, this.desirePositions, this.listener);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_more, parent, false);
            return new AddMoreViewHolder(itemView, this.listener);
        }
    }

    /**
     * Callbacks for the row actions; none of them changes the adapter's lists by itself.
     */
    public interface SelectedPositionListener {
        void onAddMore();

        void onSelectionChanged(int position, @NotNull DesirePositionModel desirePosition);

        void onRemove(@NotNull DesirePositionModel desirePosition);
    }

    /**
     * A recycled spinner row; its listener is fixed at creation, while its entry, position and
     * option list are replaced on each bind.
     */
    public static final class SelectedViewHolder extends RecyclerView.ViewHolder {
        private SelectedPositionListener listener;
        private ArrayList<DesirePositionModel> desirePositions = new ArrayList<>();
        @NotNull
        public DesirePositionModel desirePosition;
        private int position;
        /**
         * Callbacks seen since the last bind. SelectedSpinnerListener ignores the first and
         * reports later ones.
         */
        private int selectedIndex;

        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        public final void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        /**
         * Makes a new upper-case spinner adapter over the options and a new
         * SelectedSpinnerListener bound to this position, then selects the first option whose id
         * matches the entry. If none matches, the selection is left as the spinner sets it.
         */
        public final void bind(int position, @NotNull DesirePositionModel desirePosition, @NotNull ArrayList<DesirePositionModel> desirePositions) {
            this.desirePositions = desirePositions;
            this.desirePosition = desirePosition;
            this.position = position;
            // The reset comes before the listener is attached, so a count left over from the
            // previous binding can't make the first callback of this row count as a user pick.
            this.selectedIndex = 0;

            Context context = this.itemView.getContext();
            DesirePositionSpinnerAdapter spinnerAdapter = new DesirePositionSpinnerAdapter(context);
            spinnerAdapter.setUpperCase(true);
            spinnerAdapter.setDesirePositions(this.desirePositions);
            Spinner spinner = (Spinner) this.itemView.findViewById(ViewIds.spinner);
            spinner.setAdapter(spinnerAdapter);
            spinner = (Spinner) this.itemView.findViewById(ViewIds.spinner);
            spinner.setOnItemSelectedListener(new SelectedSpinnerListener(this, position));
            int i = 0;

            for (int lastIndex = this.desirePositions.size() - 1; i <= lastIndex; ++i) {
                if (Objects.equals(desirePosition.getId(), this.desirePositions.get(i).getId())) {
                    ((Spinner) this.itemView.findViewById(ViewIds.spinner)).setSelection(i);
                    return;
                }
            }

        }

        @NotNull
        public final DesirePositionModel getDesirePosition() {
            return this.desirePosition;
        }

        /**
         * The close-icon listener is attached once and reads getDesirePosition at tap time, so it
         * reports whatever entry was bound last.
         */
        public SelectedViewHolder(@NotNull View itemView, @NotNull ArrayList<DesirePositionModel> desirePositions,
                                  SelectedPositionListener listener) {
            super(itemView);
            ImageView closeView = (ImageView) this.itemView.findViewById(ViewIds.imvClose);

            this.listener = listener;
            this.desirePositions = desirePositions;
            closeView.setOnClickListener(new SelectedRemoveClickListener(this, listener));
        }

        /**
         * The spinner listener looks up picked indexes here, so this must be the list the spinner
         * adapter was given.
         */
        public final ArrayList<DesirePositionModel> getDesirePositions() {
            return this.desirePositions;
        }

        public final SelectedPositionListener getListener() {
            return this.listener;
        }
    }

    /**
     * Add-more row: its icon is wired to a SelectedAddMoreClickListener built with the adapter
     * listener.
     */
    public static final class AddMoreViewHolder extends RecyclerView.ViewHolder {
        public AddMoreViewHolder(@NotNull View itemView, SelectedPositionListener listener) {
            super(itemView);
            ImageView addMoreView = (ImageView) this.itemView.findViewById(ViewIds.imvAddMore);
            addMoreView.setOnClickListener(new SelectedAddMoreClickListener(listener));
        }
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
