/*
 * On click, asks the map fragment to update the device location again; the clicked view is not
 * used.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    RetryClickListener(JobMapFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        fragment.updateMyLocation();
    }

    final JobMapFragment fragment;
}
