package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileStatistics;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Applies statistics only when the response has data. A null payload or an error leaves the screen
 * as it is.
 */
public final class ProfileStatisticsObserver extends a_2<BaseResponse<ProfileStatistics>> {
   ProfileStatisticsObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void a(Throwable error) {
      d_2.b(error, "e");
   }

   @Override
   public void a(BaseResponse<ProfileStatistics> response) {
      d_2.b(response, "t");
      if(response.getData() != null) {
         MainActivity.applyStatistics(this.activity, (ProfileStatistics)response.getData());
      }

   }

   final MainActivity activity;
}
