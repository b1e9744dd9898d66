/*
 * Passes every broadcast intent it receives to the jobs fragment's intent handling; the context is
 * not used and no filtering happens here.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class JobRefreshReceiver extends BroadcastReceiver {

    JobRefreshReceiver(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JobsFragment.handleIntent(fragment, intent);
    }

    final JobsFragment fragment;
}
