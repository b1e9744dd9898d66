/*
 * Feeds a Spinner with desire position names. The list and an upper-case flag are state shared by
 * both view methods. The caller sets the list, which refreshes the Spinner, and may turn on upper
 * case. The closed view and the dropdown rows use separate layouts but apply the same text rule.
 */
package com.elnodex.pingovc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.DesirePositionModel
import jobz.mainactivity.R
import java.util.ArrayList

class DesirePositionSpinnerAdapter(private val context: Context) : BaseAdapter() {
    /**
     * Null until setDesirePositions runs, so getCount reports 0 and no rows are requested before
     * then.
     */
    private var desirePositions: ArrayList<DesirePositionModel>? = null
    private var upperCase: Boolean = false

    fun setDesirePositions(desirePositions: ArrayList<DesirePositionModel>)
    {
        this.desirePositions = desirePositions
        notifyDataSetChanged()
    }

    /**
     * The flag is only stored here. No refresh is triggered, so rows pick it up the next time they
     * are bound.
     */
    fun setUpperCase(upperCase : Boolean){
        this.upperCase = upperCase
    }

    override fun getCount(): Int {
        return desirePositions?.size ?: 0
    }

    override fun getItem(position: Int): DesirePositionModel {
        return desirePositions!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val myView = view ?: LayoutInflater.from(context).inflate(R.layout.field_spinner_item, parent,false)
        val tvText = myView as PingoTextView
        val item = desirePositions!![position]
        tvText.text = if (upperCase) item.name.toUpperCase() else item.name
        return myView
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup?): View {

        val myView = view ?: LayoutInflater.from(context).inflate(R.layout.field_spinner_padding_item, parent,false)
        val tvText = myView as PingoTextView
        val item = desirePositions!![position]
        tvText.text = if (upperCase) item.name.toUpperCase() else item.name
        return myView
    }
}
