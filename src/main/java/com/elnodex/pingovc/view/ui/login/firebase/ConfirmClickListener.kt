package com.elnodex.pingovc.view.ui.login.firebase

import android.view.View
import com.elnodex.pingovc.model.CountryCodeModel
import kotlinx.android.synthetic.main.fragment_input_phone_number.*

internal class ConfirmClickListener(private val fragment: InputPhoneNumberFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val edtPhoneNumber = fragment.edtPhoneNumber
        val phone = edtPhoneNumber.text.toString().trim()
        // Blank input is ignored. The number sent is the selected country code followed directly
        // by the trimmed digits, with no separator.
        if (phone.isNotEmpty()) {
            val spinnerCountry = fragment.spinnerCountry
            // The spinner items must be CountryCodeModel, and the host must be
            // SMSFirebaseLoginActivity, or the casts throw.
            val model = spinnerCountry.selectedItem as CountryCodeModel
            (fragment.activity as SMSFirebaseLoginActivity).sendVerificationCode(model.code.plus(phone))
        }
    }
}
