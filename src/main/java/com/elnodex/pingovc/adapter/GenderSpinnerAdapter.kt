/*
 * Binds gender entries to a Spinner and lets callers turn a gender code into a row index, for
 * example to preselect a saved value. The list starts empty, and setGenders replaces it and
 * refreshes. findPositionByCode reads the same list, so it finds codes only after setGenders has
 * run.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.GenderModel
import jobz.mainactivity.R
import java.util.ArrayList

class GenderSpinnerAdapter : BaseAdapter() {

    private var genders = arrayListOf<GenderModel>()

    /**
     * Linear scan that returns the first index whose code equals genderCode, or -1 when nothing
     * matches or the list is empty. With codes [M, F], looking up F gives 1.
     */
    fun findPositionByCode(genderCode: String): Int {
        if (genders.size>0){
            for (i in 0..(genders.size-1)){
                if (genders[i].code==genderCode){
                    return i
                }
            }
            return -1
        }else{
            return -1
        }
    }

    fun setGenders(genders: ArrayList<GenderModel>){
        this.genders = genders
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return genders.size
    }

    override fun getItem(position: Int): GenderModel {
        return genders[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The dropdown and the closed view use different layouts but show the same name.
     */
    override fun getDropDownView(position: Int, myView: View?, tParent: ViewGroup?): View {
        val view= myView ?: LayoutInflater.from(tParent!!.context).inflate(R.layout.cv_spinner_drop_down_item,tParent,false)
        val tvText = view as PingoTextView
        tvText.text = genders[position].name
        return view
    }

    override fun getView(position: Int, myView: View?, tParent: ViewGroup?): View {
        val view= myView ?: LayoutInflater.from(tParent!!.context).inflate(R.layout.cv_spinner_text_item,tParent,false)
        val tvText = view as PingoTextView
        tvText.text = genders[position].name
        return view
    }
}
