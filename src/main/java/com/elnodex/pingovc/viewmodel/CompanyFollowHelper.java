/*
 * Presents a company's follow state and images from the CompanyModel given to setCompany. A null
 * company reads as not followed: it gets the follow drawable, label and text color, and empty
 * image URLs. followCompany and loadCompanyDetails subscribe the caller's observer on the io
 * scheduler, deliver on the main thread and register it with addDisposable. Neither stores the
 * result, so the company changes only through setCompany.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.UserFollowModel;

import jobz.mainactivity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

public final class CompanyFollowHelper extends ContextViewModel {
    private String imageUrl = "";
    private CompanyModel company;
    private String companyId;
    private String coverImage;
    private String name;
    private int followLabel;

    public final boolean isFollowing() {
        return this.company == null ? false : this.company.isFollowing();
    }

    /**
     * Returns bg_following only when a company is set and followed; every other case, including no
     * company, gets bg_follow.
     */
    public final Drawable getFollowDrawable(Context context) {
        Drawable drawable;
        if (this.company != null) {
            if (this.company.isFollowing()) {
                drawable = context.getDrawable(R.drawable.bg_following);
                return drawable;
            }
        }

        drawable = context.getDrawable(R.drawable.bg_follow);
        return drawable;
    }

    public final void setCompany(CompanyModel company) {
        this.company = company;
    }

    public final void followCompany(String token, DisposableObserver<BaseResponse<UserFollowModel>> disposableObserver) {
        // A missing company or id yields "", which is blank, so no request is made and the
        // observer is never subscribed or registered.
        if (!StringsKt.isBlank(this.getCompanyId())) {
            // The first argument is the literal type "company", sent alongside the id.
            ApiBuilder.Companion.getApiService(this.getContext(), token).followCompany("company", this.getCompanyId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
            this.addDisposable(disposableObserver);
        }
    }

    /**
     * Uses the id argument rather than the current company, so a company can be loaded before
     * setCompany is called.
     */
    public final void loadCompanyDetails(String token, DisposableObserver<BaseResponse<CompanyModel>> disposableObserver, String id) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getCompanyDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        this.addDisposable(disposableObserver);
    }

    public final int getFollowTextColor(Context context) {
        // Gives white text when following and colorText6 otherwise, matching the choice in
        // getFollowDrawable.
        return this.company != null && this.company.isFollowing() ? context.getResources().getColor(android.R.color.white) : context.getResources().getColor(R.color.colorText6);
    }

    public final String getAvatarImageUrl() {
        // Adds a width hint to the query, so an avatar URL "img/a.png" becomes
        // "img/a.png?maxW=250"; no company gives "".
        return this.company != null ? (new StringBuilder()).append(this.company.getAvatarUrl()).append("?maxW=").append("250").toString() : "";
    }

    public final CompanyModel getCompany() {
        return this.company;
    }

    public final String getCompanyId() {
        CompanyModel company = this.company;
        if (company != null) {
            String id = company.getId();
            if (id != null) {
                return id;
            }
        }

        return "";
    }

    public final String getCoverImageUrl() {
        // Works like the avatar URL with a wider hint, so "c.jpg" becomes "c.jpg?maxW=650".
        return this.company != null ? (new StringBuilder()).append(this.company.getCoverUrl()).append("?maxW=").append("650").toString() : "";
    }

    public final int getFollowLabelRes() {
        // Returns R.string.following only when a company is set and followed.
        return this.company == null || !this.company.isFollowing() ? R.string.follow : R.string.following;
    }

    public CompanyFollowHelper(Context context) {
        super(context);
        this.companyId = "";
        this.coverImage = "";
        this.name = "";
        this.followLabel = R.string.follow;
    }
}
