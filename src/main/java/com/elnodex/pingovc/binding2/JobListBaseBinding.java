/*
 * Abstract base holding a RecyclerView, a PingoTextView and the JobRepository item. JobListBinding
 * supplies both views, drives the text view's visibility and assigns item in setItem.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.JobRepository;

public abstract class JobListBaseBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final PingoTextView emptyText;
    protected JobRepository item;
    protected JobListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, PingoTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;

        this.emptyText = emptyText;
    }
}
