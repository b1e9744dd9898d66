/*
 * Relays spinner picks in one selection row to onSelectionChanged, along with the row index fixed
 * when this listener was made. It shares the holder's selectedIndex counter with bind, which
 * resets the counter to zero. Every callback raises the counter by one, whether or not anything is
 * reported.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.elnodex.pingovc.model.DesirePositionModel;

import java.util.ArrayList;

public final class ExpectedSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ExpectedPositionAdapter.ExpectedViewHolder holder;
    final int position;
    /**
     * The option list given to the row's spinner adapter; spinner indexes are looked up in it.
     */
    final ArrayList desirePositions;


    ExpectedSpinnerListener(ExpectedPositionAdapter.ExpectedViewHolder holder,
                            int position, ArrayList desirePositions) {
        this.holder = holder;
        this.position = position;
        this.desirePositions = desirePositions;
    }

    // The first callback after binding comes from the initial selection and is not reported.
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // For example, after bind the counter is 0, so the first callback only raises it to 1. A
        // later pick of index 3 reports desirePositions.get(3) for this row and raises the counter
        // to 2. With no listener, a pick is dropped but still counted.
        if (this.holder.getSelectedIndex() != 0) {
            if (this.holder.getListener() != null) {
                ExpectedPositionAdapter.ExpectedPositionListener listener = this.holder.getListener();

                int itemPosition = this.position;
                Object selected = this.desirePositions.get(position);
                listener.onSelectionChanged(itemPosition, (DesirePositionModel)selected);
                ExpectedPositionAdapter.ExpectedViewHolder holder = this.holder;
                holder.setSelectedIndex(holder.getSelectedIndex() + 1);
                return;
            }
        }

        ExpectedPositionAdapter.ExpectedViewHolder holder = this.holder;
        holder.setSelectedIndex(holder.getSelectedIndex() + 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
