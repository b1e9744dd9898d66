package com.elnodex.pingovc.view.ui.addressdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the address screen once the job has been applied for with a CV, so the user is back on
 * the screen that opened it.
 */
final class AddressBroadcastReceiver extends BroadcastReceiver {
    final AddressDetailsActivity activity;

    AddressBroadcastReceiver(AddressDetailsActivity addressDetailsActivity) {
        this.activity = addressDetailsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "APPLIED_JOB_VIA_CV_ACTION".equals(intent.getAction())) {
            this.activity.finish();
        }
    }
}
