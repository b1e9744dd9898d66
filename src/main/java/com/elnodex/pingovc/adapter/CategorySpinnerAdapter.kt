/*
 * Supplies category names to a spinner, one PingoTextView per row, from a list that setCategories
 * replaces wholesale. The closed spinner (getView) and its open list (getDropDownView) both
 * inflate filter_spinner_item and reuse any convertView passed in. Only getView swaps the label of
 * the entry whose code is ALL_CATEGORY_CODE for a string resource. Until setCategories runs, the
 * list is empty and the count is zero.
 */
package com.elnodex.pingovc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.CategoryModel

import jobz.mainactivity.R

class CategorySpinnerAdapter : BaseAdapter() {
    private var categories = ArrayList<CategoryModel>()
    private var textColor: Int? = null

    /**
     * Keeps the caller's list itself, not a copy, then tells the spinner to redraw.
     */
    fun setCategories(categories: ArrayList<CategoryModel>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var result = convertView

        val textView: PingoTextView
        if (convertView == null) {
            // parent!! throws when a new row has to be inflated and no parent is given.
            val inflater = LayoutInflater.from(parent!!.context)
            result = inflater.inflate(R.layout.filter_spinner_item, parent, false)
            // The row layout's root must be a PingoTextView or this cast throws, and a recycled
            // convertView is assumed to be one too.
            textView = result as PingoTextView
        } else {
            textView = convertView as PingoTextView
        }
        val user = getItem(position)
        textView.text = user.name

        return result
    }

    override fun getItem(position: Int): CategoryModel {
        return categories[position]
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
        val item = getItem(position)
        var text = ""
        // Only the closed spinner shows the resource text for this entry; the drop-down list still
        // shows its plain name.
        if (item.code ==  "ALL_CATEGORY_CODE") {
            text = textView.context.getString(R.string.job)
        } else {
            text = item.name
        }
        textView.text = text
        textColor?.let {
            textView.setTextColor(textColor!!)
        }
        return result
    }
}
