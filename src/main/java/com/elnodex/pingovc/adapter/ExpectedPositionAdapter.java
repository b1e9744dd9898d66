/*
 * Shows the user's chosen positions as a RecyclerView list: one row per selected entry, each with
 * a spinner over the full option list preset to that entry, then one add-more row at the end. Two
 * lists are kept: the options in desirePositions and the chosen rows in selectedDesirePositions.
 * Every change to either list calls notifyDataSetChanged, so all rows are rebound. Taps on
 * add-more, taps on the close icon and spinner picks are only reported to
 * ExpectedPositionListener; the lists change only when the owner calls addNextAvailablePosition,
 * replaceSelectedPosition, removeSelectedPosition or a setter. Call setListener before any rows
 * are created, because each holder copies the listener when it is built.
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

/**
 * Works like SelectedPositionAdapter, and each bind hands the holder the adapter's current
 * desirePositions. It can also take a whole selected list.
 */
public final class ExpectedPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion();

    /**
     * Entries shown as rows, in row order, so row i binds entry i; entries with the same id can
     * sit here until hasDuplicates reports them.
     */
    private ArrayList<DesirePositionModel> selectedDesirePositions = new ArrayList<>();
    /**
     * Options offered by every row's spinner; the same list object is handed to each holder on
     * bind.
     */
    private ArrayList<DesirePositionModel> desirePositions = new ArrayList<>();

    /**
     * Copied into each holder by onCreateViewHolder, so a later setListener reaches only rows
     * created after it, and holders built while this is null ignore taps.
     */
    private ExpectedPositionListener listener;

    /**
     * position must not be negative; a position at or past the end changes nothing, yet every row
     * is still rebound.
     */
    public final void replaceSelectedPosition(int position, @NotNull DesirePositionModel newDesirePosition) {
        if (position < this.selectedDesirePositions.size()) {
            this.selectedDesirePositions.set(position, newDesirePosition);
        }

        this.notifyDataSetChanged();
    }

    public final void setListener(ExpectedPositionListener listener) {
        this.listener = listener;
    }

    /**
     * Matches by id, not by object: the scan stops at the first entry with an equal id and at most
     * one entry is removed. For example, ids [a,b,a] with a removed leave one entry with id a.
     * When nothing matches, the rows are still refreshed.
     */
    public final void removeSelectedPosition(@NotNull DesirePositionModel desirePosition) {
        Iterator<DesirePositionModel> iterator = this.selectedDesirePositions.iterator();

        DesirePositionModel model;
        do {
            if (!iterator.hasNext()) {
                this.notifyDataSetChanged();
                return;
            }

            model = iterator.next();
        } while(!Objects.equals(desirePosition.getId(), model.getId()));

        this.selectedDesirePositions.remove(model);
        this.notifyDataSetChanged();
    }

    /**
     * Holders pick up the new options on the rebind this triggers, and their spinner listeners
     * look up picks in them.
     */
    public final void setDesirePositions(@NotNull ArrayList<DesirePositionModel> desirePositions) {
        this.desirePositions = desirePositions;
        this.notifyDataSetChanged();
    }

    // Adds the first position that is not selected yet.
    public final boolean addNextAvailablePosition() {
        // Options are tried in list order, and each is compared by id with every selected entry.
        // For example, options [a,b,c] with [a] selected appends b and returns true. When all
        // options are taken, or there are none, no refresh happens and the result is false.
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
        // Returns the live list, not a copy; edits made through it show in the rows only after the
        // next refresh.
        return this.selectedDesirePositions;
    }

    public final void setSelectedDesirePositions(@NotNull ArrayList<DesirePositionModel> desirePositions) {
        // The given list becomes the row list itself, so later changes the caller makes to it show
        // up at the next refresh.
        this.selectedDesirePositions = desirePositions;
        this.notifyDataSetChanged();
    }

    /**
     * Compares every pair of selected entries by id and returns true at the first match. For ids
     * [a,b,a], index 0 fails against j=1 (b) and matches at j=2 (a). Fewer than two entries gives
     * false, and two null ids count as equal under Objects.equals.
     */
    public final boolean hasDuplicates() {
        int size = this.selectedDesirePositions.size();
        if (size > 1) {
            int index = 0;

            for(int lastStart = size - 2; index <= lastStart; ++index) {
                DesirePositionModel model = this.selectedDesirePositions.get(index);
                int i = index + 1;
                int lastIndex = size - 1;
                if (i <= lastIndex) {
                    for(int j = i; j <= lastIndex; ++j) {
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
        // The extra row is the add-more button, so an empty selection still shows one row.
        return this.selectedDesirePositions.size() + 1;
    }

    // The last row (or the only row when nothing is selected) is the add-more button (type 1).
    @Override
    public int getItemViewType(int position) {
        // For example, with two selected entries the count is 3: positions 0 and 1 are type 2 rows
        // and position 2 is type 1. The empty case follows the same rule with size 0.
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
        // Only selection rows carry data. The add-more row needs no binding, and the bounds check
        // skips any position that has no entry.
        if (holder instanceof ExpectedViewHolder) {
            if (position < this.selectedDesirePositions.size()) {
                DesirePositionModel data = this.selectedDesirePositions.get(position);
                ((ExpectedViewHolder)holder).bind(position, data, this.desirePositions);
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView;
        // Type 2 gets a spinner row; any other type, including 1, gets the add-more row.
        if (viewType == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expected_position_item, parent, false);
            return new ExpectedViewHolder(itemView, this.listener);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_more, parent, false);
            return new AddMoreViewHolder(itemView, this.listener);
        }
    }

    /**
     * Callbacks for the three user actions; the adapter itself changes no list when they fire.
     */
    public interface ExpectedPositionListener {
        void onAddMore();

        /**
         * position is the row index that was captured when the row was bound.
         */
        void onSelectionChanged(int position, @NotNull DesirePositionModel desirePosition);

        void onRemove(@NotNull DesirePositionModel desirePosition);
    }

    /**
     * One selection row, with a spinner and a close icon. The holder is reused across positions,
     * so whatever a tap reads comes from the latest bind.
     */
    public static final class ExpectedViewHolder extends RecyclerView.ViewHolder {
        private ExpectedPositionListener listener;
        @NotNull
        public DesirePositionModel desirePosition;
        private ArrayList<DesirePositionModel> desirePositions = new ArrayList<>();
        private int position;
        /**
         * Counts spinner callbacks since the last bind; the spinner listener reports a pick only
         * while this is non-zero.
         */
        private int selectedIndex;

        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        public final void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        /**
         * Builds a fresh upper-case spinner adapter over the option list and attaches a new
         * listener tied to this row's position, then preselects the first option whose id matches
         * the row's entry. If no option matches, this method sets no selection.
         */
        public final void bind(int position, @NotNull DesirePositionModel desirePosition, @NotNull ArrayList<DesirePositionModel> desirePositions) {
            this.desirePositions = desirePositions;
            this.desirePosition = desirePosition;
            this.position = position;
            // The reset has to come before the listener can fire for this binding; a count left
            // over from the previous row would let the first callback be reported as a user pick.
            this.selectedIndex = 0;
            Context context = this.itemView.getContext();
            DesirePositionSpinnerAdapter spinnerAdapter = new DesirePositionSpinnerAdapter(context);
            spinnerAdapter.setUpperCase(true);
            spinnerAdapter.setDesirePositions(this.desirePositions);
            Spinner spinner = (Spinner)this.itemView.findViewById(ViewIds.spinner);
            spinner.setAdapter(spinnerAdapter);
            spinner = (Spinner)this.itemView.findViewById(ViewIds.spinner);
            spinner.setOnItemSelectedListener(new ExpectedSpinnerListener(this, position, desirePositions));
            int i = 0;

            for(int lastIndex = this.desirePositions.size() - 1; i <= lastIndex; ++i) {
                if (Objects.equals(desirePosition.getId(), this.desirePositions.get(i).getId())) {
                    ((Spinner)this.itemView.findViewById(ViewIds.spinner)).setSelection(i);
                    return;
                }
            }

        }

        @NotNull
        public final DesirePositionModel getDesirePosition() {
            return this.desirePosition;
        }

        /**
         * The close icon gets its listener once per holder, and that listener asks the holder for
         * its entry at tap time, so it follows every rebind.
         */
        public ExpectedViewHolder(@NotNull View itemView, ExpectedPositionListener listener) {
            super(itemView);
            this.listener = listener;
            ImageView closeView = (ImageView)this.itemView.findViewById(ViewIds.imvClose);
            closeView.setOnClickListener(new ExpectedRemoveClickListener(this, listener));
        }

        public final ExpectedPositionListener getListener() {
            return this.listener;
        }
    }

    /**
     * Add-more row: a tap on its icon reaches onAddMore through AddMoreClickListener.
     */
    public static final class AddMoreViewHolder extends RecyclerView.ViewHolder {
        public AddMoreViewHolder(@NotNull View itemView, ExpectedPositionListener listener) {
            super(itemView);
            ImageView addMoreView = (ImageView)this.itemView.findViewById(ViewIds.imvAddMore);
            addMoreView.setOnClickListener(new AddMoreClickListener(listener));
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
