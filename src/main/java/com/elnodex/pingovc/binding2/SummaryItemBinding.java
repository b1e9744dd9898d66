/*
 * Shows a QuestionItemViewModel, set as variable 11, as a line of text next to an icon whose
 * visibility also comes from the model. setSummaryModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind; executeBindings later clears the flags and writes both views.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding over SummaryItemBindingBase with a FrameLayout root.
 */
public class SummaryItemBinding extends SummaryItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids to match; all three slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    // bit 0: summaryModel changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public SummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the text, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon is slot 2 and the text slot 1, passed in the base's icon-then-text order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.elnodex.pingovc.customview.PingoTextView) bindings[1]
        );
        // All three views were tagged, so all three tags are cleared.
        this.summaryIcon.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and queues the first pass.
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
        // Only id 11 is accepted. A non-null value of another type fails the cast.
        if (11 == variableId) {
            setSummaryModel((com.elnodex.pingovc.viewmodel.QuestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryModel(@Nullable com.elnodex.pingovc.viewmodel.QuestionItemViewModel SummaryModel) {
        // Records the model and bit 0, raises property 11 and schedules a rebind.
        this.mViewModel = SummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        // Flags are swapped to zero under the lock before the model is read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryModelGetQuestionText = null;
        int summaryModelGetVisibilityFromGetQuestionText = 0;
        com.elnodex.pingovc.viewmodel.QuestionItemViewModel summaryModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the icon visibility stays 0, which is View.VISIBLE, and the
                // text stays null, so the icon is visible when there is no model.
                if (summaryModel != null) {
                    // read summaryModel.questionText
                    summaryModelGetQuestionText = summaryModel.getQuestionText();
                    // read summaryModel.visibility
                    summaryModelGetVisibilityFromGetQuestionText = summaryModel.getVisibility();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility comes from getVisibility, not from whether the question text is empty.
            this.summaryIcon.setVisibility(summaryModelGetVisibilityFromGetQuestionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summaryModelGetQuestionText);
        }
    }
}
