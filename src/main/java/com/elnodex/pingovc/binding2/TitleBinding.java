/*
 * Shows a CashHistoryItemViewModel, set as variable 15, in two texts on a card. titleFirstText
 * gets a styled message and titleSecondText gets the creation time text. setTitleModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later clears the
 * flags and writes both texts.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding over TitleBindingBase with the CardView as root.
 */
public class TitleBinding extends TitleBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids to match; the root and both texts are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mRootCard;
    // bit 0: titleModel changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleFirstText and slot 2 becomes titleSecondText.
        super(bindingComponent, root, 0
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[1]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[2]
        );
        this.mRootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.mRootCard.setTag(null);
        this.titleFirstText.setTag(null);
        this.titleSecondText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, so both texts are written once even
        // without a model.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted. A non-null value of another type fails the cast.
        if (15 == variableId) {
            setTitleModel((com.elnodex.pingovc.viewmodel.CashHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleModel(@Nullable com.elnodex.pingovc.viewmodel.CashHistoryItemViewModel TitleModel) {
        // Records the model and bit 0, raises property 15 and schedules a rebind.
        this.mViewModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Flags are read and zeroed under one lock, so a set made during this pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned titleModelGetMessage = null;
        com.elnodex.pingovc.viewmodel.CashHistoryItemViewModel titleModel = mViewModel;
        java.lang.String titleModelGetCreatedAtText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The message needs a Context, taken from the root view. With a null model both
                // texts stay null.
                if (titleModel != null) {
                    // read titleModel.createdAtText
                    titleModelGetCreatedAtText = titleModel.getCreatedAtText();
                    // read titleModel.message
                    titleModelGetMessage = titleModel.getMessage(getRoot().getContext());
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The message is a Spanned passed as a CharSequence, so its spans reach the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleFirstText, titleModelGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSecondText, titleModelGetCreatedAtText);
        }
    }
}
