/*
 * Handles a click that requests a verification code. It trims the phone field and prefixes the
 * selected country's code, so "+1" and "5550100" become "+15550100", then passes the result to the
 * hosting SMSFirebaseLoginActivity.
 */
package com.elnodex.pingovc.view.ui.login.firebase

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.elnodex.pingovc.model.CountryCodeModel
import jobz.mainactivity.R

internal class ConfirmClickListener(private val fragment: InputPhoneNumberFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val edtPhoneNumber = fragment.findCachedViewById(R.id.edtPhoneNumber) as EditText
        val phone = edtPhoneNumber.text.toString().trim()
        // An empty field does nothing.
        if (phone.isNotEmpty()) {
            val spinnerCountry = fragment.findCachedViewById(R.id.spinnerCountry) as Spinner
            // The cast throws if nothing is selected or the item isn't a CountryCodeModel.
            val model = spinnerCountry.selectedItem as CountryCodeModel
            (fragment.activity as SMSFirebaseLoginActivity).sendVerificationCode(model.code.plus(phone))
        }
    }
}
