/*
 * Lists job forms in a Spinner; setFormJobs sets the list and also refreshes it. The closed view
 * replaces the catch-all entry's name with a string resource label and applies an optional text
 * color. Dropdown rows always show each entry's own name, so the label appears only once the
 * Spinner is collapsed.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.FormJobModel
import jobz.mainactivity.R

class FormJobSpinnerAdapter: BaseAdapter() {

    private var formJobs: List<FormJobModel>? = null
    private var textColor: Int? = null

    fun setFormJobs(formJobs: List<FormJobModel>){
        this.formJobs = formJobs
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return formJobs?.size ?: 0
    }

    override fun getItem(position: Int): FormJobModel {
        return formJobs!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val myView= view ?: LayoutInflater.from(parent!!.context).inflate(R.layout.filter_spinner_item,parent,false)
        val tvText = myView as PingoTextView
        // Relies on setFormJobs having run; until then getCount is 0 and no position is requested.
        val item=formJobs!![position]
        // The catch-all entry shows the generic job type label
        if (item.code=="ALL_FORM_JOB_CODE"){
            tvText.text=myView.context!!.getString(R.string.job_type)
        } else{
            tvText.text = item.name
        }

        if (textColor!=null){
            tvText.setTextColor(textColor!!)
        }
        return myView
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup?): View {
        val myView= view ?: LayoutInflater.from(parent!!.context).inflate(R.layout.filter_spinner_item,parent,false)
        val tvText = myView as PingoTextView
        // Uses the same layout as the closed view but applies no color and no label substitution.
        tvText.text = formJobs!![position].name
        return myView
    }
}
