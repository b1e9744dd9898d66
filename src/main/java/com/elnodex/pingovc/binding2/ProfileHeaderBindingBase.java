/*
 * Holds the views of the company introduction card for a data-binding subclass, which resolves and
 * casts each view and passes them all through the constructor. The base class only stores these
 * references as public final fields for callers to reach. Binding is left to the subclass: it
 * implements setViewModel and keeps the model in the shared protected viewModel field. This class
 * never reads that field itself.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyIntroViewModel;

/**
 * Base of the company introduction card (layout_introduce_company), also used as the type of that
 * card where other layouts include it. LayoutIntroduceCompanyBinding binds a CompanyIntroViewModel into
 * tvName (industries), tvPhone (company name), tvAddress (company size), tvGender (office address)
 * and the visibility of layoutBottom (verified row).
 */
public abstract class ProfileHeaderBindingBase extends ViewDataBinding {

    /**
     * Filled once in the constructor from the subclass's resolved views; nothing here reassigns or
     * checks it, and the same holds for every view field below.
     */
    public final ImageView imvCertificate;
    public final ImageView imvCompanyInfo;
    public final CardView cardView;
    public final LinearLayout layoutHomePage;
    public final LinearLayout layoutBottom;
    public final PingoTextView tvName;
    public final PingoTextView tvBusinessTypeTitle;
    public final PingoTextView tvCertificate;
    public final PingoTextView tvPhone;
    public final PingoTextView tvAddress;
    public final PingoTextView tvCompanySizeTitle;
    public final PingoTextView tvGender;
    public final PingoTextView tvOfficeAddressTitle;

    /**
     * Written only by subclasses from their setViewModel; it starts as null until the first call.
     */
    protected CompanyIntroViewModel viewModel;

    /**
     * The constructor stores what it is given, with no null or type check; the subclass must cast
     * each argument to the declared view type before calling.
     */
    protected ProfileHeaderBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView imvCertificate
        , ImageView imvCompanyInfo
        , CardView cardView
        , LinearLayout layoutHomePage
        , LinearLayout layoutBottom
        , PingoTextView tvName
        , PingoTextView tvBusinessTypeTitle
        , PingoTextView tvCertificate
        , PingoTextView tvPhone
        , PingoTextView tvAddress
        , PingoTextView tvCompanySizeTitle
        , PingoTextView tvGender
        , PingoTextView tvOfficeAddressTitle
    ) {
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.imvCertificate = imvCertificate;
        this.imvCompanyInfo = imvCompanyInfo;
        this.cardView = cardView;
        this.layoutHomePage = layoutHomePage;
        this.layoutBottom = layoutBottom;
        this.tvName = tvName;
        this.tvBusinessTypeTitle = tvBusinessTypeTitle;
        this.tvCertificate = tvCertificate;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.tvCompanySizeTitle = tvCompanySizeTitle;
        this.tvGender = tvGender;
        this.tvOfficeAddressTitle = tvOfficeAddressTitle;
    }

    /**
     * Each subclass decides how a new model reaches the views, for example by storing it in
     * viewModel and requesting a rebind.
     */
    public abstract void setViewModel(CompanyIntroViewModel viewModel);
}
