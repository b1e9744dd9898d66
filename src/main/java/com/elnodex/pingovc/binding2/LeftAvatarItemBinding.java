/*
 * setItem stores the MessageTextHolder in the inherited viewModel field, sets bit 0x1 and requests
 * a rebind; invalidateAll sets 0x2. executeBindings takes and clears those bits under the object
 * lock, reads the text, formatted time, time visibility and the two side visibilities from the
 * holder, and applies them to the avatar, the two side layouts and three text views. Only the
 * avatar is found by id; the other six views come from layout tags.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.MessageTextHolder;

import jobz.mainactivity.R;

/**
 * Binds a MessageTextHolder to a text message row: others' messages on the left with the avatar,
 * own messages on the right. The view fields are inherited and filled from the mapped bindings
 * array.
 */
public class LeftAvatarItemBinding extends PingoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // The avatar is id-mapped to slot 6, the last of the 7 slots; slots 0 to 5 come from tags.
        viewIdToIndex.put(R.id.imvLeftAvatar, 6);
    }
    // pending-rebind flags: 0x1 item changed, 0x2 set by invalidateAll
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public LeftAvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 7 slots, with the root layout at 0 and the id-mapped avatar at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedViews, viewIdToIndex));
    }
    private LeftAvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (PingoTextView) bindings[1]
            , (PingoTextView) bindings[3]
            , (PingoTextView) bindings[5]
            );
        // The inherited fields are only set once super returns, so their tags are cleared here,
        // the avatar's included.
        this.imvAvatar.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutBubble.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime.setTag(null);
        this.tvName.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    public void setItem(MessageTextHolder Item) {
        // The holder is stored in viewModel, not item, and executeBindings reads it from there.
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 15, the same one that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((MessageTextHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setItem made during the pass sets a new bit and
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String itemText = null;
        java.lang.String itemCreatedDate = null;
        int itemTimeVisibility = 0;
        com.elnodex.pingovc.viewmodel.MessageTextHolder item = this.viewModel;
        int itemLeftAvatarVisibility = 0;
        int itemMessageBodyVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder leaves the texts null and all three visibilities at 0
                // (View.VISIBLE), so both sides and the time show, all empty.
                if (item != null) {
                    itemText = item.getMessageText();
                    itemCreatedDate = item.getFormattedTime();
                    itemTimeVisibility = item.getTimeVisibility();
                    // Both side visibilities are computed with the root view's context.
                    itemMessageBodyVisibility = item.getOwnMessageVisibility(getRoot().getContext());
                    itemLeftAvatarVisibility = item.getOtherMessageVisibility(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar and layoutContent share one value, so they always appear and disappear
            // together.
            this.imvAvatar.setVisibility(itemLeftAvatarVisibility);
            // The holder hides both sides on every bind, so each side is shown again here: the
            // left one (others' messages, with the avatar) and the right one (own messages).
            this.layoutContent.setVisibility(itemLeftAvatarVisibility);
            this.layoutBubble.setVisibility(itemMessageBodyVisibility);
            // The time text and its visibility are set in the same pass, so a hidden time view
            // still holds the latest text.
            TextViewBindingAdapter.setText(this.tvTime, itemCreatedDate);
            this.tvTime.setVisibility(itemTimeVisibility);
            // tvName and tvMessage both receive the message text.
            TextViewBindingAdapter.setText(this.tvName, itemText);
            TextViewBindingAdapter.setText(this.tvMessage, itemText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
