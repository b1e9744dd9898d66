/*
 * Watches touches on a view and, on each press-down, sets the job map fragment's list state from
 * the current height of the map job list. The press is always consumed.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;

public final class MapTouchListener implements View.OnTouchListener {
    final JobMapFragment fragment;

    MapTouchListener(JobMapFragment jobMapFragment) {
        this.fragment = jobMapFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so the check runs once per gesture and not on moves
        // or release.
        if (motionEvent.getAction() == 0) {
            RecyclerView recyclerView = (RecyclerView) this.fragment.getView().findViewById(ViewIds.rvMapJob);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Uses integer division: with a measured height of 1001, half is 500, so only a list
            // height of exactly 500 passes false.
            View view2 = this.fragment.getView();
            // The list counts as collapsed once it takes half of the fragment's height
            this.fragment.setListExpanded(layoutParams.height != view2.getMeasuredHeight() / 2);
        }
        // Returning true consumes every event, so the touched view's own touch handling never
        // runs.
        return true;
    }
}
