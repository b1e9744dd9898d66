/*
 * Binds a CategoryViewModel to a CardView holding an ImageViewType4 icon and a PingoTextView
 * label. The image view comes from ImageBaseBinding, which also owns the item field that setItem
 * writes; the card and the text view are kept here. setItem marks dirty bit 0x1, notifies property
 * id 15 and requests a rebind. executeBindings then resolves the icon drawable with the root
 * view's Context and sets both the drawable and the category name.
 */
package com.elnodex.pingovc.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.ImageViewType4;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CategoryViewModel;

public class CardTextBinding extends ImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final CardView cardView;


    private final PingoTextView textView;

    private long dirtyFlags = -1;

    public CardTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root holds 3 bound views: index 0 is the CardView, 1 is the image passed to the
        // superclass, and 2 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageViewType4) bindings[1]
        );

        this.imageView.setTag(null);
        final CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        this.cardView.setTag(null);
        final PingoTextView textView = (PingoTextView) bindings[2];
        this.textView = textView;
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind and setItem adds bit 0x1, so both paths meet the 0x3
            // test in executeBindings.
            this.dirtyFlags = 2L;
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

    public void setItem(@Nullable CategoryViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((CategoryViewModel) variable);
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
        Drawable imageResource = null;
        String textViewText = null;
        // Copying and then zeroing the flags under the lock means a setItem that races with this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryViewModel item = this.item;

        // With a null item both locals stay null, so the drawable and the text are cleared rather
        // than left over from an earlier item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                imageResource = item.getCategoryIcon(getRoot().getContext());

                textViewText = item.getCategoryName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(imageView, imageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, textViewText);
        }
    }
}
