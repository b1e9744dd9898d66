/*
 * Forwards every broadcast it receives, with its intent, to the company fragment's action
 * handling; the receiver ignores the context and filters nothing itself.
 */
package com.elnodex.pingovc.view.ui.main.company;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CompanyRefreshReceiver extends BroadcastReceiver {

    CompanyRefreshReceiver(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.handleAction(intent);
    }

    final CompanyFragment fragment;
}
