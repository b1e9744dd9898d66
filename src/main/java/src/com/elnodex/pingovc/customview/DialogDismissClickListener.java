/*
 * Click handler that dismisses the JobMoreOptionDialog it was built with, whatever view was
 * clicked.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener
{
    final JobMoreOptionDialog dialog;
    
    DialogDismissClickListener(final JobMoreOptionDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
