/*
 * Supplies district titles to a Spinner. setDistricts replaces the list and triggers a redraw,
 * after which getView and getDropDownView inflate or reuse a row and write the title at that
 * position.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.DistrictModel
import jobz.mainactivity.R

class DistrictSpinnerAdapter: BaseAdapter() {
    private var districts: List<DistrictModel>? = null
    /**
     * When non-null, this color is applied only to the closed Spinner view; dropdown rows keep the
     * layout's own color.
     */
    private var textColor: Int? = null

    fun setDistricts(districts: List<DistrictModel>) {
        this.districts = districts
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return districts?.size ?: 0
    }

    override fun getItem(position: Int): DistrictModel {
        return districts!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // A recycled view is reused as it is. Inflation needs a non-null parent for its context,
        // and the layout root must be a PingoTextView for the cast below.
        val myView= view ?: LayoutInflater.from(parent!!.context).inflate(R.layout.filter_spinner_item,parent,false)
        val tvText = myView as PingoTextView
        tvText.text = districts!![position].title
        if (textColor!=null){
            tvText.setTextColor(textColor!!)
        }
        return myView
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup?): View {
        val myView= view ?: LayoutInflater.from(parent!!.context).inflate(R.layout.filter_spinner_item,parent,false)
        val tvText = myView as PingoTextView
        tvText.text = districts!![position].title
        return myView
    }

}
