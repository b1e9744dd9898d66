/*
 * Shows a list of country entries in a spinner, each row reading as the country name followed by
 * the code in parentheses. The list comes in through the constructor and is never replaced here.
 * If the caller changes that same list, it has to call notifyDataSetChanged itself. Both views
 * inflate filter_spinner_item and reuse convertView when one is given.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.CountryCodeModel

import jobz.mainactivity.R

class CountryCodeAdapter(private val countryCodes: ArrayList<CountryCodeModel>) : BaseAdapter() {
    private var textColor: Int? = null

    override fun getCount(): Int {
        return countryCodes.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            // parent!! throws if a new row is needed and no parent was passed.
            val inflater = LayoutInflater.from(parent!!.context)
            result = inflater.inflate(R.layout.filter_spinner_item, parent, false)
            // filter_spinner_item must have a PingoTextView as its root for this cast to succeed.
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val countryCode = getItem(position)
        // An entry with countryName France and code +33 reads "France (+33)", and getView below
        // builds the same text.
        textView.text = "${countryCode.countryName} (${countryCode.code})"

        return result
    }

    override fun getItem(position: Int): CountryCodeModel {
        return countryCodes[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
            result = inflater.inflate(R.layout.filter_spinner_item, parent, false)
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val countryCode = getItem(position)
        textView.text = "${countryCode.countryName} (${countryCode.code})"
        textColor?.let {
            textView.setTextColor(textColor!!)
        }
        return result
    }
}
