/*
 * Lists jobs in two row layouts chosen by how many albums a job has, and forwards clicks through a
 * JobListener that each holder receives when it is created. On each bind the adapter first stamps
 * the job with its 1-based list position when showPosition is on, or 0 otherwise, and then the
 * holder binds it. The listener must be set before rows are created, because holders capture it at
 * that point. setJobs replaces the list and redraws it.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.adapter.viewholder.JobViewHolder;
import com.elnodex.pingovc.adapter.viewholder.JobViewHolderB;

import java.util.ArrayList;
import java.util.Objects;

import jobz.mainactivity.R;

public final class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final JobAdapterCompanion Companion = new JobAdapterCompanion();
    public JobListener listener;
    /**
     * Read only at bind time and not followed by a notify, so a change shows up as each row is
     * next rebound.
     */
    private boolean showPosition;
    private ArrayList<JobModel> jobs = new ArrayList<>();

    public final void setListener(JobListener listener) {
        this.listener = listener;
    }

    public final void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    /**
     * Linear scan by id with Objects.equals, so two null ids count as equal. i runs from 0 to size
     * - 1 and the loop breaks after the last index, returning the first match, or -1 when the list
     * is empty or nothing matches.
     */
    public final int indexOfJob(JobModel job) {
        if (jobs.size() > 0) {
            int n = jobs.size() - 1;
            if (0 <= n) {
                int i = 0;

                while (true) {
                    if (Objects.equals(jobs.get(i).getId(), job.getId())) {
                        return i;
                    }
                    if (i == n) {
                        break;
                    }
                    ++i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    // view type 1 for jobs with fewer than three albums, 2 otherwise
    @Override
    public int getItemViewType(int position) {
        return jobs.get(position).getAlbums().size() < 3 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobModel job = jobs.get(position);
        // This writes into the model itself: with showPosition on, position 0 is stamped 1 and
        // position 4 is stamped 5; with it off, every job gets 0.
        job.setPositionInListJob(showPosition ? position + 1 : 0);
        // Dispatch uses the holder's own view type, which is the layout chosen for it in
        // onCreateViewHolder.
        if (holder.getItemViewType() == 1) {
            ((JobViewHolder) holder).bind(job, position);
        } else if (holder.getItemViewType() == 2) {
            ((JobViewHolderB) holder).bind(job, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.job_item_1, parent, false);
            return new JobViewHolder(binding, listener);
        } else if (viewType == 3) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.advertisement_item, parent, false);
            return new JobViewHolder(binding, listener);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.job_item_2, parent, false);
            return new JobViewHolderB(binding, listener);
        }
    }

    public final ArrayList<JobModel> getJobs() {
        return this.jobs;
    }

    public final void setJobs(ArrayList<JobModel> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    public JobAdapter() {
    }

    public static final class JobAdapterCompanion {
        private JobAdapterCompanion() {
        }
    }

    public interface JobListener {
        void onJobClick(JobModel job, int position);

        void onJobAction(JobModel job);
    }
}
