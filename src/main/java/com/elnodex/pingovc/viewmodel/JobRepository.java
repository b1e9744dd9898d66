/*
 * Holds a job list and issues the job API calls: loading a company's jobs, marking one job hidden
 * and fetching share content by alias. setJobs replaces the list, applyCompany and removeJob
 * change it in place, and getListVisibility depends on its size. The network calls subscribe the
 * caller's observer on the io scheduler, observe on the main thread and register it through
 * addDisposable. They never touch the local list.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.view.View;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.MarkJobResultModel;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public final class JobRepository extends ContextViewModel {

    public final void setJobs(ArrayList<JobModel> jobs) {
        this.jobs = jobs;
    }

    /**
     * Starts empty so the getters and loops work before setJobs; setJobs stores the caller's list
     * itself, so edits made here show up in it.
     */
    private ArrayList<JobModel> jobs = new ArrayList<>();
    private int listVisibility = View.GONE;

    public final ArrayList<JobModel> getJobs() {
        return jobs;
    }

    /**
     * Gives every job the same CompanyModel instance; an empty list is left unchanged.
     */
    public final void applyCompany(CompanyModel company) {
        if (jobs.size() > 0) {
            for (JobModel job: jobs) {
                job.setCompany(company);
            }
        }
    }

    /**
     * Removes only the first job whose id equals jobId, compared with Objects.equals so a null
     * jobId matches a null id. The break right after remove stops the for-each loop before its
     * next step, which would otherwise throw ConcurrentModificationException.
     */
    public final void removeJob(String jobId) {
        if (jobs.size() > 0) {
            for (JobModel item: jobs) {
                if (Objects.equals(item.getId(), jobId)) {
                    jobs.remove(item);
                    break;
                }
            }
        }
    }

    public final void fetchCompanyJobs(String companyId, String token, DisposableObserver<BaseResponse<ArrayList<JobModel>>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getCompanyJobs(companyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void hideJob(String jobId, String token, DisposableObserver<BaseResponse<MarkJobResultModel>> disposableObserver) {
        // Marks the job on the server with the literal status hidden; the local list is not
        // changed here, and removeJob does that separately.
        ApiBuilder.Companion.getApiService(this.getContext(), token).markJob("hidden", jobId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void shareJob(String alias, String token, DisposableObserver<ResponseBody> disposableObserver) {
        // An empty alias skips the request, so the observer is never subscribed or registered and
        // receives no callbacks.
        if (alias.length() != 0) {
            ApiBuilder.Companion.getApiService(this.getContext(), token).shareJob(alias).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
            addDisposable(disposableObserver);
        }
    }

    public final int getListVisibility() {
        // Returns VISIBLE only when there are no jobs and GONE otherwise.
        return jobs.size() > 0 ? View.GONE : View.VISIBLE;
    }


    public JobRepository(Context context) {
        super(context);
    }

}
