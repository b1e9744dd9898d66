/*
 * Holds one company's counters for follows, views and shares, plus two rating values, with plain
 * getters and setters and no derived values. CompanyModel.updateFollowStatistic reads totalFollow
 * and writes the adjusted sum back through setTotalFollow. The numeric setters store any value,
 * negatives included, while the two id setters reject null.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyStatisticsModel {


    private String id = "";
    private String companyId = "";
    private int totalFollow;
    private int totalView;
    private int totalShare;
    private double ratingScore;
    private double totalRating;

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getId() {
        return this.id;
    }

    public final double getRatingScore() {
        return this.ratingScore;
    }

    public final int getTotalFollow() {
        return this.totalFollow;
    }

    public final double getTotalRating() {
        return this.totalRating;
    }

    public final int getTotalShare() {
        return this.totalShare;
    }

    public final int getTotalView() {
        return this.totalView;
    }


    public final void setCompanyId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.companyId = str;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setRatingScore(double d) {
        this.ratingScore = d;
    }

    /**
     * Replaces the count outright; the sum is computed by the caller.
     */
    public final void setTotalFollow(int i) {
        this.totalFollow = i;
    }

    public final void setTotalRating(double d) {
        this.totalRating = d;
    }

    public final void setTotalShare(int i) {
        this.totalShare = i;
    }

    public final void setTotalView(int i) {
        this.totalView = i;
    }


}
