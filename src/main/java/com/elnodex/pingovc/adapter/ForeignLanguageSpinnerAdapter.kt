/*
 * Shows foreign languages in a Spinner where one entry can act as a placeholder. The list starts
 * empty, so getCount is 0 until setForeignLanguages swaps in a new list and refreshes. The closed
 * view shows the placeholder's name as hint text, while the dropdown row for it stays blank, so
 * the prompt appears only in the collapsed field.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.ForeignLanguageModel
import jobz.mainactivity.R
import java.util.ArrayList

class ForeignLanguageSpinnerAdapter : BaseAdapter() {

    private var foreignLanguages = arrayListOf<ForeignLanguageModel>()
    fun setForeignLanguages(foreignLanguages: ArrayList<ForeignLanguageModel>){
        this.foreignLanguages = foreignLanguages
        notifyDataSetChanged()
    }

    override fun getCount(): Int = foreignLanguages.size
    override fun getItem(position: Int): ForeignLanguageModel = foreignLanguages[position]
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val myView = convertView
            ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.field_spinner_item, parent, false)
        val tvText = myView as PingoTextView
        // Text is cleared before the hint is set because a recycled view may still hold another
        // language's name.
        val item=foreignLanguages[position]
        // An entry without id is the placeholder: its name is shown as hint
        if (item.id==""){
            tvText.text=""
            tvText.hint=item.name
        } else {
            tvText.text=item.name
        }

        return myView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val myView = convertView
            ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.field_drop_down_spinner_item, parent, false)
        val tvText = myView as PingoTextView
        val item=foreignLanguages[position]
        // Same placeholder test as in getView, but no hint is set here, so that dropdown row stays
        // empty.
        if (item.id==""){
            tvText.text=""
        } else {
            tvText.text=item.name
        }

        return myView
    }

}
