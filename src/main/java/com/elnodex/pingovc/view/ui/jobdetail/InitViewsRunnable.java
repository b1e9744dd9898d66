/*
 * Runs view setup for JobDetailsActivity, loading the intent extras first and then inflating the
 * job layout.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

final class InitViewsRunnable implements Runnable {

    final JobDetailsActivity activity;

    InitViewsRunnable(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadIntentExtras();
        activity.inflateJobLayout();
    }
}
