/*
 * Sends a tap on a JobViewHolderB row to JobListener.onJobClick with the holder's job and the
 * position stored at its last bind.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;

import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.adapter.JobAdapter;

final class JobItemClickListenerB implements View.OnClickListener {
   final JobViewHolderB holder;
   final JobAdapter.JobListener listener;

   JobItemClickListenerB(JobViewHolderB holder, JobAdapter.JobListener listener) {
      this.holder = holder;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // No null checks: the listener must be non-null, and the job is null if the row is tapped
      // before any bind.
      JobAdapter.JobListener jobListener = this.listener;
      JobModel job = this.holder.getJob();
      jobListener.onJobClick(job, this.holder.getJobPosition());
   }
}
