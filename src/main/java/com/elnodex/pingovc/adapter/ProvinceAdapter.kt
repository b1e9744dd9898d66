/*
 * Lists provinces in a spinner where the list may be absent. provinces starts as null, getCount
 * reports 0 and findPosition returns -1 until setProvinces runs. Both getView and getDropDownView
 * inflate user_province_spinner_item and show the province name in a PingoTextView. With a count
 * of 0, the spinner has no row to request, which keeps the !! in getItem from being reached before
 * a list is set.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.ProvinceModel

import jobz.mainactivity.R

class ProvinceAdapter : BaseAdapter() {
    private var provinces: List<ProvinceModel>? = null

    /**
     * Matches on code only, so a different ProvinceModel instance with the same code still finds
     * its row. For example, codes [01, 02] and a province with code 02 give 1, and a null list
     * gives -1.
     */
    fun findPosition(province : ProvinceModel): Int {
        if (provinces != null) {
            if (provinces!!.size > 0) {
                for (i in 0..(provinces!!.size - 1)) {
                    val item = provinces!![i]
                    if (province.code == item.code) {
                        return i
                    }
                }
            }
        }
        return -1
    }


    /**
     * Accepts any List and keeps the reference instead of copying it.
     */
    fun setProvinces(provinces: List<ProvinceModel>) {
        this.provinces = provinces
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return if (provinces == null) {
            0
        } else {
            provinces!!.size
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
            result = inflater.inflate(R.layout.user_province_spinner_item, parent, false)
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val user = getItem(position)
        textView.text = user.name
        return result
    }

    override fun getItem(position: Int): ProvinceModel {
        // Throws if called before setProvinces, since the list is still null.
        return provinces!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
            // The layout root must be a PingoTextView, and parent!! throws when a new row is
            // needed without a parent.
            result = inflater.inflate(R.layout.user_province_spinner_item, parent, false)
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val user = getItem(position)
        textView.text = user.name
        return result
    }
}
