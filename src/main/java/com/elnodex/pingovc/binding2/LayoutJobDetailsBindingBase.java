/*
 * Gives the job details binding public final handles to twenty views and to the included company
 * introduction binding, plus a protected viewModel that the subclass writes and reads. The
 * constructor stores each argument in call order. It also registers the included binding as
 * contained in this one.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.ImageViewType1;
import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.customview.PingoVideoWebView;
import com.elnodex.pingovc.viewmodel.JobDetailsViewModel;

/**
 * Holds the views of the job details screen, the included company introduction binding, and the
 * JobDetailsViewModel they are bound to.
 */
public abstract class LayoutJobDetailsBindingBase extends ViewDataBinding {
    public final PingoButton btnBonus;
    public final CardView cardViewAddress;
    public final ImageViewType1 imvCover;
    public final ImageView imvInfo;
    /**
     * Typed as ProfileHeaderBindingBase, so the subclass calls setViewModel with a
     * CompanyIntroViewModel on it without naming the concrete binding.
     */
    public final ProfileHeaderBindingBase layoutIntroduceCompany;
    public final FrameLayout layoutPhotoTitle;
    public final RecyclerView rcPhotos;
    public final ScrollView scrollView;
    public final PingoTextView tvAddress;
    public final PingoTextView tvBenefits;
    public final PingoTextView tvCompanyName;
    public final PingoTextView tvDeadline;
    public final PingoTextView tvDescription;
    public final PingoTextView tvJobField;
    public final PingoTextView tvJobFieldTitle;
    public final PingoTextView tvLocation;
    public final PingoTextView tvRequirements;
    public final PingoTextView tvSalary;
    public final PingoTextView tvSalaryTitle;
    public final PingoTextView tvStatus;
    public final PingoVideoWebView webViewVideo;
    protected JobDetailsViewModel viewModel;

    protected LayoutJobDetailsBindingBase(Object obj, View view, int i, PingoButton pingoButton, CardView cardView, ImageViewType1 imageViewType1, ImageView imageView, ProfileHeaderBindingBase profileHeaderBindingBase, FrameLayout frameLayout, RecyclerView recyclerView, ScrollView scrollView2, PingoTextView pingoTextView, PingoTextView pingoTextView2, PingoTextView pingoTextView3, PingoTextView pingoTextView4, PingoTextView pingoTextView5, PingoTextView pingoTextView6, PingoTextView pingoTextView7, PingoTextView pingoTextView8, PingoTextView pingoTextView9, PingoTextView pingoTextView10, PingoTextView pingoTextView11, PingoTextView pingoTextView12, PingoVideoWebView pingoVideoWebView) {
        super(obj, view, i);
        this.btnBonus = pingoButton;
        this.cardViewAddress = cardView;
        this.imvCover = imageViewType1;
        this.imvInfo = imageView;
        this.layoutIntroduceCompany = profileHeaderBindingBase;
        // Marks this binding as the container of the included one. ViewDataBinding uses that link
        // to route the child's rebind requests through the parent.
        setContainedBinding(profileHeaderBindingBase);
        this.layoutPhotoTitle = frameLayout;
        this.rcPhotos = recyclerView;
        this.scrollView = scrollView2;
        // Text views are assigned by position, not by name. The first PingoTextView becomes
        // tvJobField, the seventh tvJobFieldTitle and the twelfth tvAddress, matching the slot
        // order the subclass passes.
        this.tvJobField = pingoTextView;
        this.tvSalary = pingoTextView2;
        this.tvDescription = pingoTextView3;
        this.tvLocation = pingoTextView4;
        this.tvRequirements = pingoTextView5;
        this.tvCompanyName = pingoTextView6;
        this.tvJobFieldTitle = pingoTextView7;
        this.tvBenefits = pingoTextView8;
        this.tvDeadline = pingoTextView9;
        this.tvSalaryTitle = pingoTextView10;
        this.tvStatus = pingoTextView11;
        this.tvAddress = pingoTextView12;
        this.webViewVideo = pingoVideoWebView;
    }
}
