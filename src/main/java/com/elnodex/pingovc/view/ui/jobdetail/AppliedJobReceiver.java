/*
 * Listens for a broadcast and, when its action is APPLIED_JOB_VIA_CV_ACTION, has
 * JobDetailsActivity call submitApplication with the presenter's alias and an empty second
 * argument.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AppliedJobReceiver extends BroadcastReceiver {

    final JobDetailsActivity activity;

    AppliedJobReceiver(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or null action falls back to an empty string, which matches no action and
        // does nothing.
        String action = "";
        if (intent != null) {
            action = intent.getAction();
            if (action == null) {
                action = "";
            }
        }
        if ("APPLIED_JOB_VIA_CV_ACTION".equals(action)) {
            activity.submitApplication(activity.presenter.getAlias(), "");
        }
    }
}
