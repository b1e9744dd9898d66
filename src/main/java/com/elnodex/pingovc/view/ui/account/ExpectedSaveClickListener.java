/*
 * Handles the save tap on the expected-position screen. Duplicate selections block the save with
 * an error dialog; otherwise the adapter's selected positions go to submitPositions through the
 * static savePositions bridge.
 */
package com.elnodex.pingovc.view.ui.account;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;

final class ExpectedSaveClickListener
implements View.OnClickListener {
    final ExpectedPositionActivity activity;

    ExpectedSaveClickListener(ExpectedPositionActivity expectedPositionActivity) {
        this.activity = expectedPositionActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.getPositionAdapter().hasDuplicates()) {
            ExpectedPositionActivity expectedPositionActivity = this.activity;
            String string = expectedPositionActivity.getString(R.string.msg_duplicate_positions);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.msg_duplicate_positions)");
            expectedPositionActivity.showErrorDialog(string);
        } else {
            ExpectedPositionActivity expectedPositionActivity = this.activity;
            // The checks for an empty selection and a missing token happen inside submitPositions,
            // not here.
            ExpectedPositionActivity.savePositions(expectedPositionActivity, expectedPositionActivity.getPositionAdapter().getSelectedDesirePositions());
        }
    }
}
