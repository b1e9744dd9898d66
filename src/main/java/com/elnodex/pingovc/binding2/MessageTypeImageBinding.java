/*
 * Shows an image message row from a MessageUrlResolver: a remote image, a local image and a time
 * caption, each with its own visibility. All four views are found by binding tag, so no id map is
 * needed. setViewModel and invalidateAll mark mDirtyFlags and request a rebind. executeBindings
 * then loads both URLs through ViewImageKt.loadImage and sets the caption text and all three
 * visibilities.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.binding.ViewImageKt;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageUrlResolver;

public class MessageTypeImageBinding extends MessageTypeImageBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is reached through a binding tag in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public MessageTypeImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageTypeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes imvImageRemote, slot 3 imvImageLocal and slot 1 tvCaption. The root
        // RelativeLayout at slot 0 stays in this class.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2], (RoundedImageView) bindings[3], (PingoTextView) bindings[1]);
        // The value -1 holds until invalidateAll sets 2. Bit 1 means a new resolver, and both bits
        // are tested with mask 3.
        this.mDirtyFlags = -1;
        this.imvImageRemote.setTag(null);
        this.imvImageLocal.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCaption.setTag(null);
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
            setViewModel((MessageUrlResolver) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(MessageUrlResolver viewModel) {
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
        String viewModelLocalUrl;
        String viewModelRemoteUrl;
        int viewModelLocalVisibility;
        int viewModelRemoteVisibility;
        int viewModelCaptionVisibility;
        long dirtyFlags;
        String viewModelCaption;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModelCaption = null;
        MessageUrlResolver viewModel = this.viewModel;
        // With no resolver, both URLs are loaded as null and all three views become visible, since
        // 0 is View.VISIBLE.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            viewModelCaptionVisibility = 0;
            viewModelRemoteUrl = null;
            viewModelLocalUrl = viewModelRemoteUrl;
            viewModelLocalVisibility = 0;
            viewModelRemoteVisibility = 0;
        } else {
            int viewModelCaptionVisibility2 = viewModel.getTimeVisibility();
            // The URL and message-side getters are given the root view's Context. The locals are
            // then reassigned, so viewModelRemoteUrl ends up holding getRemoteUrl's result and
            // viewModelCaption the formatted time.
            viewModelLocalUrl = viewModel.getLocalUrl(getRoot().getContext());
            viewModelLocalVisibility = viewModel.getOwnMessageVisibility(getRoot().getContext());
            String viewModelRemoteUrl2 = viewModel.getRemoteUrl(getRoot().getContext());
            viewModelRemoteVisibility = viewModel.getOtherMessageVisibility(getRoot().getContext());
            viewModelCaption = viewModel.getFormattedTime();
            String viewModelLocalUrl2 = viewModelRemoteUrl2;
            viewModelCaptionVisibility = viewModelCaptionVisibility2;
            viewModelRemoteUrl = viewModelLocalUrl2;
        }
        if ((dirtyFlags & 3) != 0) {
            // imvImageRemote follows the other-message visibility and the remote URL.
            // imvImageLocal follows the own-message visibility and the local URL. tvCaption
            // follows the time visibility.
            this.imvImageRemote.setVisibility(viewModelRemoteVisibility);
            ViewImageKt.loadImage(this.imvImageRemote, viewModelRemoteUrl);
            ViewImageKt.loadImage(this.imvImageLocal, viewModelLocalUrl);
            this.imvImageLocal.setVisibility(viewModelLocalVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaption, viewModelCaption);
            this.tvCaption.setVisibility(viewModelCaptionVisibility);
        }
    }
}
