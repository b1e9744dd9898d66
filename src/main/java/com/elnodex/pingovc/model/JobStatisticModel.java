/*
 * Holds four integer counters for a job: views, applications, the review score total and shares.
 * Each counter starts at zero and has a plain getter and setter. JobModel keeps one in
 * jobStatistic but leaves it out of its Parcel data, so the counters do not survive parcelling.
 */
package com.elnodex.pingovc.model;

public final class JobStatisticModel {
   private int totalView;
   private int totalApplied;
   private int totalScoreReview;
   private int totalShare;

   public final int getTotalView() {
      return this.totalView;
   }

   public final void setTotalView(int totalView) {
      this.totalView = totalView;
   }

   public final int getTotalApplied() {
      return this.totalApplied;
   }

   public final void setTotalApplied(int totalApplied) {
      this.totalApplied = totalApplied;
   }

   public final int getTotalScoreReview() {
      return this.totalScoreReview;
   }

   public final void setTotalScoreReview(int totalScoreReview) {
      this.totalScoreReview = totalScoreReview;
   }

   public final int getTotalShare() {
      return this.totalShare;
   }

   public final void setTotalShare(int totalShare) {
      this.totalShare = totalShare;
   }
}
