/*
 * Closes the bonus screen when the attached view, such as its back icon, is clicked, by calling
 * finish on the stored activity.
 */
package com.elnodex.pingovc.view.ui.bonus;

import android.view.View;

final class BonusBackListener implements View.OnClickListener {
    final BonusActivity activity;

    BonusBackListener(BonusActivity bonusActivity) {
        this.activity = bonusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
