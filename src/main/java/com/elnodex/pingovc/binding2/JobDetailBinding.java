/*
 * Drives each rebind the same way as JobCardBinding. The constructor maps fourteen views and calls
 * invalidateAll, setCompanyInfoModel records the model and sets the changed bit, and
 * executeBindings takes and clears the bits under the binding's lock. If any bit was set, it
 * gathers every value from the model, then applies padding, texts, title colour, visibilities and
 * all three thumbnails in one block.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.JobItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import jobz.mainactivity.R;

/**
 * Binds a JobItemViewModel (the companyInfoModel variable, 13) to a job row with three or more albums
 * (job_item_2): the same texts and marks as JobCardBinding, and a strip of the first three album
 * thumbnails, the first with its video mark.
 */
public class JobDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0-12 are the root and the tagged views; the menu button is found by id into 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvMoreOption, 13);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    public final PingoTextView titleText;
    @NonNull
    public final PingoTextView hotText;
    @NonNull
    public final PingoTextView companyNameText;
    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final PingoTextView salaryText;
    @NonNull
    public final PingoTextView provinceText;
    @NonNull
    public final LinearLayout albumLayout;
    @NonNull
    public final RoundedImageView firstThumbnail;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final PingoTextView videoDurationText;
    @NonNull
    public final RoundedImageView secondThumbnail;
    @NonNull
    public final RoundedImageView thirdThumbnail;
    @NonNull
    public final ImageView moreOptionButton;
    // variables
    @Nullable
    protected JobItemViewModel mViewModel;
    // bit 0: companyInfoModel changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public JobDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, twelve tagged views and the menu button placed by id. The
        // private constructor casts them by index, so the slot order must match the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private JobDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as no observable is registered.
        super(bindingComponent, root, 0);
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clearing each binding tag after lookup leaves the views untagged.
        this.mRootLayout.setTag(null);
        this.titleText = (PingoTextView) bindings[1];
        this.titleText.setTag(null);
        this.hotText = (PingoTextView) bindings[2];
        this.hotText.setTag(null);
        this.companyNameText = (PingoTextView) bindings[3];
        this.companyNameText.setTag(null);
        this.verifiedIcon = (ImageView) bindings[4];
        this.verifiedIcon.setTag(null);
        this.salaryText = (PingoTextView) bindings[5];
        this.salaryText.setTag(null);
        this.provinceText = (PingoTextView) bindings[6];
        this.provinceText.setTag(null);
        // Unlike JobCardBinding, the album container here is a LinearLayout that holds the
        // thumbnail strip.
        this.albumLayout = (LinearLayout) bindings[7];
        this.albumLayout.setTag(null);
        this.firstThumbnail = (RoundedImageView) bindings[8];
        this.firstThumbnail.setTag(null);
        this.videoIcon = (ImageView) bindings[9];
        this.videoIcon.setTag(null);
        this.videoDurationText = (PingoTextView) bindings[10];
        this.videoDurationText.setTag(null);
        this.secondThumbnail = (RoundedImageView) bindings[11];
        this.secondThumbnail.setTag(null);
        this.thirdThumbnail = (RoundedImageView) bindings[12];
        this.thirdThumbnail.setTag(null);
        // Found by id with no binding tag, so it is stored without setTag, and executeBindings
        // never writes to it.
        this.moreOptionButton = (ImageView) bindings[13];
        setRootTag(root);
        // Schedules the first pass even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the starting -1L; the rebind-everything bit makes any
                // separate changed bit redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 13 is handled. Other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        if (13 == variableId) {
            setCompanyInfoModel((JobItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompanyInfoModel(@Nullable JobItemViewModel CompanyInfoModel) {
        this.mViewModel = CompanyInfoModel;
        synchronized(this) {
            // Only the flag update is locked; the model reference is written just before it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear that variable 13 changed, and then a pass is
        // requested.
        notifyPropertyChanged(13);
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
        synchronized(this) {
            // Taking and zeroing the bits together means a model set during this pass raises a new
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        int titleColor = 0;
        String hotLabel = null;
        String companyName = null;
        int verifiedVisibility = 0;
        String salary = null;
        String province = null;
        int albumVisibility = 0;
        String firstThumbnailUrl = null;
        String secondThumbnailUrl = null;
        String thirdThumbnailUrl = null;
        int videoVisibility = 0;
        String videoDuration = null;
        int highlightPadding = 0;
        // A local copy keeps the whole pass on one model even if setCompanyInfoModel runs
        // concurrently.
        JobItemViewModel companyInfoModel = mViewModel;

        // Passes for 0x1 (model set), 0x2 (invalidateAll) or both; 0 means nothing changed, and
        // the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the texts and the URL null, the colour and padding 0 and
                // every visibility 0 (View.VISIBLE).
                if (companyInfoModel != null) {
                    title = companyInfoModel.getJob().getTitleText();
                    // Title colour, salary text and highlight padding are each computed with the
                    // root view's Context.
                    titleColor = companyInfoModel.getTitleColor(getRoot().getContext());
                    hotLabel = companyInfoModel.getHotLabel();
                    // The company may be null and is checked; without one, the name text is set to
                    // null.
                    if (companyInfoModel.getJob().getCompany() != null) {
                        companyName = companyInfoModel.getJob().getCompany().getName();
                    }
                    verifiedVisibility = companyInfoModel.getVerifiedVisibility();
                    salary = companyInfoModel.getSalaryText(getRoot().getContext());
                    province = companyInfoModel.getJob().getProvinceName();
                    albumVisibility = companyInfoModel.getAlbumVisibility();
                    firstThumbnailUrl = companyInfoModel.getFirstThumbnailUrl();
                    // The second and third URLs come from their own getters, and each is passed to
                    // loadImage on its own.
                    secondThumbnailUrl = companyInfoModel.getSecondThumbnailUrl();
                    thirdThumbnailUrl = companyInfoModel.getThirdThumbnailUrl();
                    videoVisibility = companyInfoModel.getVideoIconVisibility();
                    videoDuration = companyInfoModel.getVideoDurationText();
                    highlightPadding = companyInfoModel.getHighlightPadding(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Equal padding goes on every side, and a pass with padding 0 strips what an earlier
            // highlighted job added.
            this.mRootLayout.setPadding(highlightPadding, highlightPadding, highlightPadding, highlightPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // Under a null model the colour is 0, the fully transparent ARGB value.
            this.titleText.setTextColor(titleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotText, hotLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, companyName);
            this.verifiedIcon.setVisibility(verifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, salary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, province);
            // Hiding the LinearLayout hides all three thumbnails together, although loadImage
            // still runs on each.
            this.albumLayout.setVisibility(albumVisibility);
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.firstThumbnail, firstThumbnailUrl);
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.secondThumbnail, secondThumbnailUrl);
            // Null URLs clear the thumbnail, so no image from an earlier bind stays in it.
            com.elnodex.pingovc.binding.ViewImageKt.loadImage(this.thirdThumbnail, thirdThumbnailUrl);
            this.videoIcon.setVisibility(videoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDurationText, videoDuration);
            // The icon and the duration text share one visibility value.
            this.videoDurationText.setVisibility(videoVisibility);
        }
    }
}
