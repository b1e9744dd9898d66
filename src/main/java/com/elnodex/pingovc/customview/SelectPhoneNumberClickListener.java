package com.elnodex.pingovc.customview;

import android.view.View;

import kotlin.text.StringsKt;

/**
 * Click handler for the phone number button.
 */
final class SelectPhoneNumberClickListener implements View.OnClickListener
{
    final PhoneNumberDialogFragment fragment;
    
    SelectPhoneNumberClickListener(final PhoneNumberDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Dials and notifies only when the stored number is not blank. The listener
        // is optional and runs after the dialer starts.
        if (!StringsKt.isBlank(this.fragment.getPhoneNumber())) {
            final PhoneNumberDialogFragment fragment = this.fragment;
            PhoneNumberDialogFragment.accessDialPhoneNumber(fragment, fragment.getPhoneNumber());
            if (this.fragment.getListener() != null) {
                final PhoneNumberDialogFragment.OnPhoneNumberSelectedListener listener = this.fragment.getListener();
                listener.onPhoneNumberSelected(this.fragment.getPhoneNumber());
            }
        }
    }
}
