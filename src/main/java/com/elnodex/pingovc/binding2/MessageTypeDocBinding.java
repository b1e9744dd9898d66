/*
 * Shows a document message row from a MessageFileHelper: a time label, file name, preview text and
 * the visibility of the icon and content parts. The constructor maps ten view slots, keeps the
 * root RelativeLayout and passes the rest to MessageTypeDocBindingBase. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * helper and writes each value to one or two views. The same file name and the same preview text
 * each go to a primary text view and an Alt text view.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageFileHelper;

import jobz.mainactivity.R;

public class MessageTypeDocBinding extends MessageTypeDocBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // spacerLeft and layoutDocIconRight are found by id at slots 8 and 9. Slots 0 to 7 come
        // from binding tags.
        sparseIntArray.put(R.id.spacerLeft, 8);
        sViewsWithIds.put(R.id.layoutDocIconRight, 9);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public MessageTypeDocBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MessageTypeDocBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows MessageTypeDocBindingBase's parameters: slot 5 becomes layoutDocIcon,
        // slot 2 layoutDocContent and slot 1 tvLabel.
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (View) bindings[8], (PingoTextView) bindings[1], (PingoTextView) bindings[3], (PingoTextView) bindings[6], (PingoTextView) bindings[4], (PingoTextView) bindings[7]);
        // The value -1 holds until invalidateAll sets 2. Bit 1 marks a new helper, and
        // executeBindings checks both bits with mask 3.
        this.mDirtyFlags = -1;
        this.layoutDocIcon.setTag(null);
        this.layoutDocContent.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel.setTag(null);
        this.tvFileName.setTag(null);
        this.tvFileNameAlt.setTag(null);
        this.tvPreview.setTag(null);
        this.tvPreviewAlt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((MessageFileHelper) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(MessageFileHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        String viewModelPreviewText;
        int viewModelContentVisibility;
        String viewModelLabel;
        int viewModelIconVisibility;
        int viewModelLabelVisibility;
        long dirtyFlags;
        String viewModelFileName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModelLabel = null;
        MessageFileHelper viewModel = this.viewModel;
        // With a missing helper or no dirty bit, every text is left null and every visibility 0
        // (View.VISIBLE).
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            viewModelContentVisibility = 0;
            viewModelLabelVisibility = 0;
            viewModelIconVisibility = 0;
            viewModelPreviewText = null;
            viewModelFileName = viewModelPreviewText;
        } else {
            // The locals are reassigned after reading, so go by the code rather than their names.
            // At the end, viewModelPreviewText holds the formatted time, viewModelLabel the file
            // name and viewModelFileName the preview text. viewModelContentVisibility holds the
            // other-message visibility and viewModelLabelVisibility the time visibility.
            viewModelLabel = viewModel.getFormattedTime();
            viewModelContentVisibility = viewModel.getTimeVisibility();
            viewModelPreviewText = viewModel.getPreviewText();
            String viewModelFileName2 = viewModel.getFileName();
            // Both message-side visibility getters are given the root view's Context.
            int viewModelContentVisibility2 = viewModel.getOtherMessageVisibility(getRoot().getContext());
            viewModelIconVisibility = viewModel.getOwnMessageVisibility(getRoot().getContext());
            int viewModelContentVisibility3 = viewModelContentVisibility;
            viewModelFileName = viewModelPreviewText;
            viewModelPreviewText = viewModelLabel;
            viewModelLabel = viewModelFileName2;
            viewModelContentVisibility = viewModelContentVisibility2;
            viewModelLabelVisibility = viewModelContentVisibility3;
        }
        if ((dirtyFlags & 3) != 0) {
            // Resulting mapping: the own-message visibility drives layoutDocIcon and the
            // other-message visibility drives layoutDocContent. The formatted time and time
            // visibility go to tvLabel. The file name goes to tvFileName and tvFileNameAlt, and
            // the preview text to tvPreview and tvPreviewAlt.
            this.layoutDocIcon.setVisibility(viewModelIconVisibility);
            this.layoutDocContent.setVisibility(viewModelContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelPreviewText);
            this.tvLabel.setVisibility(viewModelLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileNameAlt, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreview, viewModelFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreviewAlt, viewModelFileName);
        }
    }
}
