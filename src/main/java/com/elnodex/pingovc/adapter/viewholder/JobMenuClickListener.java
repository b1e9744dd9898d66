/*
 * Sends a tap on a job row's more-option icon to JobListener.onJobAction with the holder's current
 * job.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;

import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.adapter.JobAdapter;

final class JobMenuClickListener implements View.OnClickListener {
   final JobViewHolder holder;
   final JobAdapter.JobListener listener;

   JobMenuClickListener(JobViewHolder holder, JobAdapter.JobListener listener) {
      this.holder = holder;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // The listener must be non-null; the job passed is whatever the last bind stored, or null
      // before any bind.
      JobAdapter.JobListener jobListener = this.listener;
      JobModel job = this.holder.getJob();
      jobListener.onJobAction(job);
   }
}
