/*
 * Feeds certificate names into a spinner and lets callers map a certificate id back to its row.
 * setCertificates swaps in the caller's list and triggers a redraw. getView and getDropDownView
 * each read that list through getItem and write the name into a PingoTextView, using
 * cv_spinner_text_item for the closed spinner and cv_spinner_drop_down_item for the open list.
 * findPositionById searches the same list, so it can only find ids after setCertificates has run.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.CertificateModel

import jobz.mainactivity.R

class CertificateAdapter : BaseAdapter() {
    private var certificates = ArrayList<CertificateModel>()

    /**
     * Scans from index 0, so the first match wins when ids repeat. It returns -1 for an empty list
     * or no match; for example, ids [a, b] and "b" give 1.
     */
    fun findPositionById(id: String): Int {
        if (!certificates.isEmpty()) {
            for (i in 0..certificates.size - 1) {
                val item = certificates[i]
                if (item.id == id) {
                    return i
                }
            }
        }
        return -1
    }


    /**
     * Stores the given list by reference rather than copying it.
     */
    fun setCertificates(certificates: ArrayList<CertificateModel>) {
        this.certificates = certificates
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return certificates.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            result = inflater.inflate(R.layout.cv_spinner_drop_down_item, parent, false)
            // Both layouts used here must have a PingoTextView as their root, or the cast throws
            // ClassCastException.
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val user = getItem(position)
        textView.text = user.name
        return result
    }

    override fun getItem(position: Int): CertificateModel {
        return certificates[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            result = inflater.inflate(R.layout.cv_spinner_text_item, parent, false)
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val user = getItem(position)
        textView.text = user.name
        return result
    }
}
