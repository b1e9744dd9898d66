/*
 * Declares the views a map job-list layout exposes as final public fields, plus the protected
 * jobModel that MapJobListBinding fills and reads. The constructor passes the binding component,
 * root and local field count up to ViewDataBinding and then only stores the views it receives. A
 * subclass decides which inflated view goes into each parameter.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.JobModel;

abstract public class MapJobListBindingBase extends ViewDataBinding {

    public final ImageView chatStatusButton;
    public final ImageButton myLocationButton;
    public final View divider;
    public final ImageView listActionButton;
    public final ImageView threeDotsButton;
    public final FrameLayout jobListContainer;
    public final FrameLayout jobListTitleLayout;
    public final RecyclerView mapJobList;
    public final PingoTextView bottomJobListText;
    public final PingoTextView centerJobListText;
    public final PingoTextView hintText;
    public final PingoTextView noDataText;
    /**
     * Null until the subclass's setJob runs; its executeBindings reads this to pick the title
     * text.
     */
    protected JobModel jobModel;

    /**
     * Each view argument lands in the field of the same name, so the parameter order is what the
     * subclass relies on when it casts each bindings slot.
     */
    protected MapJobListBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView chatStatusButton
            , ImageButton myLocationButton
            , View divider
            , ImageView listActionButton
            , ImageView threeDotsButton
            , FrameLayout jobListContainer
            , FrameLayout jobListTitleLayout
            , RecyclerView mapJobList
            , PingoTextView bottomJobListText
            , PingoTextView centerJobListText
            , PingoTextView hintText
            , PingoTextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chatStatusButton = chatStatusButton;
        this.myLocationButton = myLocationButton;
        this.divider = divider;
        this.listActionButton = listActionButton;
        this.threeDotsButton = threeDotsButton;
        this.jobListContainer = jobListContainer;
        this.jobListTitleLayout = jobListTitleLayout;
        this.mapJobList = mapJobList;
        this.bottomJobListText = bottomJobListText;
        this.centerJobListText = centerJobListText;
        this.hintText = hintText;
        this.noDataText = noDataText;
    }

}
