/*
 * Gives the job contact binding public final handles to its views. It also holds a protected
 * viewModel field that the subclass writes in setViewModel and reads in executeBindings.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.JobDetailsViewModel;

/**
 * Holds the views of the job contact layout and the JobDetailsViewModel they are bound to.
 */
public abstract class LayoutJobContactBindingBase extends ViewDataBinding {
    public final PingoButton btnOffice;
    public final PingoButton btnPhone;
    public final PingoEditText edtMessage;
    public final ImageView imvContact;
    public final LinearLayout layoutCv;
    public final PingoTextView tvApply;
    protected JobDetailsViewModel viewModel;

    /**
     * Parameters are assigned in call order, not field order: the first button becomes btnPhone
     * and the second btnOffice. Callers must pass the views in this order.
     */
    protected LayoutJobContactBindingBase(Object obj, View view, int i, PingoButton pingoButton, PingoButton pingoButton2, PingoEditText pingoEditText, ImageView imageView, LinearLayout linearLayout, PingoTextView pingoTextView) {
        super(obj, view, i);
        this.btnPhone = pingoButton;
        this.btnOffice = pingoButton2;
        this.edtMessage = pingoEditText;
        this.imvContact = imageView;
        this.layoutCv = linearLayout;
        this.tvApply = pingoTextView;
    }
}
