/*
 * Closes the expected-position screen when the back icon is tapped, by finishing the activity with
 * no save step.
 */
package com.elnodex.pingovc.view.ui.account;

import android.view.View;

final class ExpectedBackClickListener
implements View.OnClickListener {
    final ExpectedPositionActivity activity;

    ExpectedBackClickListener(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
