/*
 * Shows a job row through data binding and routes two kinds of taps: the more-option icon goes to
 * JobMenuClickListenerB and the rest of the row to JobItemClickListenerB. Both listeners read the
 * job and position kept by bind, so they report whichever item was bound last.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.adapter.JobAdapter;
import com.elnodex.pingovc.viewmodel.JobItemViewModel;

public final class JobViewHolderB extends RecyclerView.ViewHolder {
   private ViewDataBinding binding;
   /**
    * Public and mutable; the click listeners read it through getJob.
    */
   public JobModel job;
   private JobAdapter.JobListener listener;
   private int position;

   // Position passed in at bind time.
   public final int getJobPosition() {
      return this.position;
   }

   /**
    * Job and position are stored first so clicks see the current item. A new JobItemViewModel wraps the
    * job on every bind.
    */
   public final void bind(JobModel job, int position) {
      this.job = job;
      this.position = position;
      JobItemViewModel item = new JobItemViewModel(job);
      this.binding.setVariable(13, item);
   }

   public JobViewHolderB(ViewDataBinding viewDataBinding, JobAdapter.JobListener listener) {
      super(viewDataBinding.getRoot());
      this.binding = viewDataBinding;
      this.listener = listener;
      View itemView = this.itemView;
      ((ImageView) itemView.findViewById(ViewIds.imvMoreOption)).setOnClickListener(new JobMenuClickListenerB(this, listener));
      this.itemView.setOnClickListener(new JobItemClickListenerB(this, listener));
   }

   public final JobModel getJob() {
      return this.job;
   }
}
