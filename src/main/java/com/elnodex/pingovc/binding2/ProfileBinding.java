/*
 * Binds a ParticipantItemViewModel to a FrameLayout row with an icon, a rounded company avatar and
 * three text views. setItem writes the inherited mItem, sets bit 0x1, notifies property id 6 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes both bits through the
 * 0x3 mask and reads five values from the item. It then sets the icon visibility, loads the avatar
 * URL with ViewImageKt.loadImage and fills the texts. No view ids are used, so all six views are
 * found by their binding tags and all have their tags cleared.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.binding.ViewImageKt;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.ParticipantItemViewModel;

public class ProfileBinding extends ProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final FrameLayout frameLayout;

    private long dirtyFlags = -1;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Binding indexes are 0 root, 1 icon, 2 avatar, 3 secondText, 4 firstText and 5 thirdText.
        // The constructor below follows the superclass order, which is why index 4 comes before 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RoundedImageView) bindings[2]
                , (PingoTextView) bindings[4]
                , (PingoTextView) bindings[3]
                , (PingoTextView) bindings[5]
        );
        this.imageView.setTag(null);
        this.roundedImage.setTag(null);
        final FrameLayout rootLayout =  (FrameLayout) bindings[0];
        this.frameLayout =  rootLayout;
        this.frameLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable ParticipantItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false and leaves mItem untouched.
        if (6 == variableId) {
            setItem((ParticipantItemViewModel) variable);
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
        String firstNameName = null;
        int imageButtonVisibility = 0;
        String roundedImageImageUrl = null;
        String thirdTextTextFormatted = null;
        String secondTextTextFormatted = null;
        synchronized (this) {
            // Copying and clearing under the lock lets a setItem made during this pass set new
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParticipantItemViewModel item = this.mItem;

        // A null item leaves the strings null and the visibility 0, so the icon is shown,
        // loadImage receives a null URL and all three texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // The company name feeds firstText, the room name secondText, the access time
                // thirdText, and getVisibility the icon visibility.
                firstNameName = item.getCompanyName();
                roundedImageImageUrl = item.getCompanyAvatarUrl();
                thirdTextTextFormatted = item.getAccessTimeText();
                secondTextTextFormatted = item.getRoomName();
                imageButtonVisibility = item.getVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getVisibility() goes straight to setVisibility, so it must be one of View.VISIBLE,
            // INVISIBLE or GONE.
            this.imageView.setVisibility(imageButtonVisibility);
            ViewImageKt.loadImage(this.roundedImage, roundedImageImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstNameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextTextFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, thirdTextTextFormatted);
        }
    }
}
