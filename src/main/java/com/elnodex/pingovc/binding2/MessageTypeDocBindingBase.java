/*
 * Gives the document message binding public handles to its nine views. It also holds a protected
 * MessageFileHelper field that the subclass writes in setViewModel and reads in executeBindings.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageFileHelper;

public abstract class MessageTypeDocBindingBase extends ViewDataBinding {
    public final LinearLayout layoutDocContent;
    public final LinearLayout layoutDocIcon;
    public final FrameLayout layoutDocIconRight;
    public final View spacerLeft;
    public final PingoTextView tvFileName;
    public final PingoTextView tvFileNameAlt;
    public final PingoTextView tvLabel;
    public final PingoTextView tvPreview;
    public final PingoTextView tvPreviewAlt;
    protected MessageFileHelper viewModel;

    /**
     * Arguments are stored in call order. The FrameLayout becomes layoutDocIconRight, the first
     * LinearLayout layoutDocIcon and the second layoutDocContent. The five text views go to
     * tvLabel, tvFileName, tvFileNameAlt, tvPreview and tvPreviewAlt in turn.
     */
    protected MessageTypeDocBindingBase(Object obj, View view, int i, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, View view2, PingoTextView pingoTextView, PingoTextView pingoTextView2, PingoTextView pingoTextView3, PingoTextView pingoTextView4, PingoTextView pingoTextView5) {
        super(obj, view, i);
        this.layoutDocIconRight = frameLayout;
        this.layoutDocIcon = linearLayout;
        this.layoutDocContent = linearLayout2;
        this.spacerLeft = view2;
        this.tvLabel = pingoTextView;
        this.tvFileName = pingoTextView2;
        this.tvFileNameAlt = pingoTextView3;
        this.tvPreview = pingoTextView4;
        this.tvPreviewAlt = pingoTextView5;
    }
}
