/*
 * Backs a spinner of marriage-status choices with a replaceable list that both the spinner views
 * and a code lookup read. setMarriageStatuses swaps in the caller's list and asks the spinner to
 * redraw. getView draws the selected entry with cv_spinner_text_item, and getDropDownView draws
 * each open-list row with cv_spinner_drop_down_item; both show the model's name.
 * findPositionByCode turns a stored code back into a row index, so the list must be set first.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.MarriageStatusModel

import jobz.mainactivity.R

class MarriageStatusAdapter : BaseAdapter() {
    private var marriageStatuses = ArrayList<MarriageStatusModel>()

    /**
     * Compares the code field, not the name, and returns the first matching index. It returns -1
     * when the list is empty or nothing matches; for example, codes [S, M] and "M" give 1.
     */
    fun findPositionByCode(status: String): Int {
        if (marriageStatuses.size > 0) {
            for (i in 0..marriageStatuses.size - 1) {
                val item = marriageStatuses[i]
                if (item.code == status) {
                    return i
                }
            }
        }
        return -1
    }


    /**
     * Keeps the caller's list itself, so both the spinner and findPositionByCode see exactly that
     * instance.
     */
    fun setMarriageStatuses(marriageStatuses: ArrayList<MarriageStatusModel>) {
        this.marriageStatuses = marriageStatuses
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return marriageStatuses.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            // A new row needs a non-null parent for its context, and parent!! throws otherwise.
            val inflater = LayoutInflater.from(parent!!.context)
            result = inflater.inflate(R.layout.cv_spinner_drop_down_item, parent, false)
            // The inflated root must be a PingoTextView, or this cast throws.
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val user = getItem(position)
        textView.text = user.name
        return result
    }

    override fun getItem(position: Int): MarriageStatusModel {
        return marriageStatuses[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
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
