/*
 * Keeps the send button's enabled state in step with the phone field. On every change it reads the
 * field itself rather than the passed text, trims it, and enables the button only when something
 * remains, so input made only of spaces still counts as empty.
 */
package com.elnodex.pingovc.view.ui.login.firebase

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import jobz.mainactivity.R

class PhoneTextWatcher internal constructor(private val fragment: InputPhoneNumberFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Không cần thiết trong trường hợp này
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val edtPhoneNumber = fragment.findCachedViewById(R.id.edtPhoneNumber) as EditText
        val phoneNumber = edtPhoneNumber.text.toString().trim()
        InputPhoneNumberFragment.updateSendButton(fragment, phoneNumber.isNotEmpty())
    }

    override fun afterTextChanged(s: Editable?) {
        // Không cần thiết trong trường hợp này
    }
}
