/*
 * Click handler bound by PhoneNumberDialogFragment to its outer container layout, so a tap on that
 * container also dismisses the dialog.
 */
package com.elnodex.pingovc.customview;

import android.view.View;

final class ContainerClickListener implements View.OnClickListener
{
    final PhoneNumberDialogFragment dialog;
    
    ContainerClickListener(final PhoneNumberDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
