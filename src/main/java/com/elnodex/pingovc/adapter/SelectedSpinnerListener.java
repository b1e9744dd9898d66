/*
 * Reports spinner picks in one selection row to onSelectionChanged, paired with the row position
 * captured at bind. It works with the holder's selectedIndex counter: bind sets it to 0, and every
 * callback raises it by one, so only the second and later callbacks after a bind are reported.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.elnodex.pingovc.model.DesirePositionModel;

public final class SelectedSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SelectedPositionAdapter.SelectedViewHolder holder;
    final int position;


    SelectedSpinnerListener(SelectedPositionAdapter.SelectedViewHolder holder, int position) {

        this.holder = holder;
        this.position = position;
    }

    // The first callback after binding comes from the initial selection and is not reported.
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.holder.getSelectedIndex() != 0) {
            if (this.holder.getListener() != null) {
                SelectedPositionAdapter.SelectedPositionListener listener = this.holder.getListener();

                int itemPosition = this.position;
                // Maps the spinner index to the holder's current option list. For example, a pick
                // of index 2 on row 1 reports (1, options.get(2)) and moves the counter from 1 to
                // 2.
                DesirePositionModel selected = this.holder.getDesirePositions().get(position);
                listener.onSelectionChanged(itemPosition, selected);
                SelectedPositionAdapter.SelectedViewHolder holder = this.holder;
                holder.setSelectedIndex(holder.getSelectedIndex() + 1);
                return;
            }
        }

        SelectedPositionAdapter.SelectedViewHolder holder = this.holder;
        holder.setSelectedIndex(holder.getSelectedIndex() + 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
