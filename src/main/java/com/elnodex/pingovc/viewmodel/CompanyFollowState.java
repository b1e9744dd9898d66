/*
 * Derives display values for a company's follow button and header from a CompanyModel given
 * through setCompany: the background and text colour for the followed or unfollowed state, the
 * label resource, an avatar URL with a width cap, a follower-count label and the verified-badge
 * visibility. Every getter reads the current company when called, so a later setCompany changes
 * all later results. With no company set they return the unfollowed look, empty strings, a zero
 * follower count or GONE.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.CompanyStatisticsModel;

import jobz.mainactivity.R;

/**
 * Company follow state
 */
public final class CompanyFollowState extends BaseViewModel {
    private String unusedText = "";
    private int followLabelRes = R.string.follow;
    private String unusedSuffix = "";
    private int verifiedVisibility = View.GONE;

    public final void setCompany(CompanyModel company) {
        this.company = company;
    }

    private CompanyModel company;

    /**
     * Picks bg_following only when a company is set and isFollowing is true; a null company falls
     * through to bg_follow.
     */
    public final Drawable getFollowBackground(Context context) {
        Drawable drawable;
        if (company != null) {
            if (company.isFollowing()) {
                drawable = context.getDrawable(R.drawable.bg_following);
                return drawable;
            }
        }

        drawable = context.getDrawable(R.drawable.bg_follow);
        return drawable;
    }

    public final int getFollowTextColor(Context context) {
        // Same two cases as getFollowBackground: white when following, colorText6 when not
        // following or when no company is set.
        return company != null ? (company.isFollowing() ? context.getResources().getColor(android.R.color.white) : context.getResources().getColor(R.color.colorText6)) : context.getResources().getColor(R.color.colorText6);
    }

    public final String getAvatarUrlWithSize() {
        String avatarUrl;
        if (company != null) {
            StringBuilder builder = new StringBuilder();
            String url = company.getAvatarUrl();
            // Appends a maxW=200 query, so a URL ending in logo.png becomes logo.png?maxW=200.
            avatarUrl = builder.append(url).append("?maxW=").append("200").toString();
        } else {
            avatarUrl = "";
        }

        return avatarUrl;
    }

    public final CompanyModel getCompany() {
        return company;
    }

    /**
     * A missing company or statistics object counts as 0 followers.
     */
    public final String getFollowerLabel(Context context) {
        int totalFollow = 0;

        CompanyStatisticsModel statistics;
        if (company != null) {
            statistics = company.getCompanyStatistic();
            if (statistics != null) {
                totalFollow = statistics.getTotalFollow();
            }
        }

        String strToLarge;

        // Counts of 1000 or more are shown in whole thousands by integer division, so 1999 gives
        // 1k and 2500 gives 2k; below 1000 the number is shown as is.
        if (totalFollow >= 1000) {
            strToLarge = String.valueOf(totalFollow / 1000) + "k";
        } else {
            strToLarge = String.valueOf(totalFollow);
        }

        // The count and the follows string are joined by one space, e.g. 12 follows.
        return strToLarge + " " + context.getString(R.string.follows);
    }

    public final String getName() {
        String name;
        if (company != null) {
            name = company.getName();
            if (name != null) {
                return name;
            }
        }

        name = "";
        return name;
    }

    /**
     * Returns a string resource id rather than text, split the same way as the background.
     */
    public final int getFollowTextRes() {
        return company != null ? (company.isFollowing() ? R.string.following : R.string.follow) : R.string.follow;
    }

    /**
     * Needs both a company and getVerified true to show the badge.
     */
    public final int getVerifiedVisibility() {
        return company != null && company.getVerified() ? View.VISIBLE : View.GONE;
    }
}
