/*
 * Binds a CompanyFollowState to a contact card inside a CardView. It fills a label, a name, and a
 * follow text view whose text, colour and background come from the state. setItem stores the state
 * in the inherited item field, marks bit 0x1, notifies property id 18 and requests a rebind.
 * executeBindings reads the flags under the lock, resolves the Context-dependent values through
 * the root view, then pushes them to the views. The avatar, the certificate image and secondText
 * are mapped but not bound here.
 */
package com.elnodex.pingovc.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyFollowState;

import de.hdodenhof.circleimageview.CircleImageView;

import jobz.mainactivity.R;

public class ContactBinding extends ContactBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.imvAvatar, 5);
        viewsWithIds.put(R.id.imvCertificate, 6);
        viewsWithIds.put(R.id.tvCertificate, 7);
    }

    private final CardView cardView;

    private long dirtyFlags = -1;

    public ContactBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight views: index 0 is the CardView, 1 to 4 are the tagged text views and the
        // container, and 5 to 7 are the views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ContactBaseBinding's constructor, so index 3 becomes
        // container, 2 firstText, 7 secondText, 1 thirdText and 4 fourthText.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (PingoTextView) bindings[2]
                , (PingoTextView) bindings[7]
                , (PingoTextView) bindings[1]
                , (PingoTextView) bindings[4]
        );

        // Only views found by tag have their tag cleared; the three views mapped by id keep
        // theirs.
        this.container.setTag(null);
        final CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        this.cardView.setTag(null);
        this.firstText.setTag(null);

        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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

    public void setItem(@Nullable CompanyFollowState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setItem((CompanyFollowState) variable);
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
        Drawable fourthTextDrawable = null;

        int imageButtonVisibility = 0;
        String thirdTextTextFormatted = null;
        int fourthTextTextColor = 0;
        int fourthTextText = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyFollowState item = this.item;

        // A null item leaves every local at its default: visibility 0 is View.VISIBLE, colour 0 is
        // fully transparent, and text id 0 takes the clearing branch below.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {

                fourthTextDrawable = item.getFollowBackground(getRoot().getContext());
                imageButtonVisibility = item.getVerifiedVisibility();
                firstNameName = item.getFollowerLabel(getRoot().getContext());
                fourthTextTextColor = item.getFollowTextColor(getRoot().getContext());
                thirdTextTextFormatted = item.getName();
                // getFollowTextRes() returns an int, so setText below treats it as a string
                // resource id rather than as text.
                fourthTextText = item.getFollowTextRes();

            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            // The container's visibility comes from getVerifiedVisibility().
            this.container.setVisibility(imageButtonVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstNameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, thirdTextTextFormatted);
            this.fourthText.setTextColor(fourthTextTextColor);
            // Resource id 0 is not a valid resource, and setText with it would fail on lookup, so
            // the text is cleared instead.
            if (fourthTextText != 0) {
                this.fourthText.setText(fourthTextText);
            } else {
                this.fourthText.setText(null);
            }

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fourthText, fourthTextDrawable);
        }
    }
}
