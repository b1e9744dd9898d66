/*
 * Click handler bound by PhoneNumberDialogFragment to its close icon; any click dismisses the
 * fragment it was built with.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class CloseButtonClickListener implements View.OnClickListener
{
    final PhoneNumberDialogFragment dialog;
    
    CloseButtonClickListener(final PhoneNumberDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
