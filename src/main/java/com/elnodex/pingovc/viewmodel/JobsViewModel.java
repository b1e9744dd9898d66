/*
 * Holds state for a job listing: the loaded jobs, the hidden jobs and the user's ConfigModel. It
 * also starts API calls for jobs, categories, districts, form jobs, configs, hiding and sharing.
 * Each call subscribes on the IO scheduler, delivers to the caller's observer on the main thread
 * and passes the subscription to addDisposable. No call writes its result into this object, so
 * callers store results back through setJobs, addJobs, setHiddenJobs or setConfig. Config is null
 * until setConfig runs, and the config-based getters fall back to the chat-off or hidden state
 * until then.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.view.View;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.model.ConfigModel;
import com.elnodex.pingovc.model.DistrictModel;
import com.elnodex.pingovc.model.FormJobModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.MarkJobResultModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import jobz.mainactivity.R;

import okhttp3.ResponseBody;

public final class JobsViewModel extends ContextViewModel {

    private ArrayList<JobModel> jobs = new ArrayList<>();
    private ArrayList<JobModel> hiddenJobs = new ArrayList<>();
    private ConfigModel config;
    private int visibility = View.GONE;
    private int chatIconRes = R.drawable.btn_chat_on;
    private int chatTextRes = R.string.msg_chat_on;

    public JobsViewModel(Context context) {
        super(context);
    }

    /**
     * Decides whether the chat hint shows. The hint counters come from PreferenceStore and are
     * read again on every call, so the result follows their current values; with no config the
     * hint is hidden.
     */
    public final int getVisibility(Context context) {

        if (config == null) {
            return View.GONE;
        }

        // The invisible flag picks which counter applies: not invisible checks the visible-chat
        // hint count, invisible checks the invisible-chat hint count. Example: invisible with
        // count 2 gives VISIBLE, with count 3 gives GONE.
        if ((PreferenceStore.Companion.getVisibleChatHintStatus(context) < 3 && !config.getInvisible())
                || (PreferenceStore.Companion.getInvisibleChatHintStatus(context) < 3 && config.getInvisible())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Requests one page of jobs for the given filter and category code using the caller's token.
     * Results reach only the observer, so a caller loading further pages appends them with
     * addJobs.
     */
    public final void loadJobs(int page, String filter, String categoryCode, String token,
            DisposableObserver<BaseResponse<ArrayList<JobModel>>> disposeObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        DisposableObserver<BaseResponse<ArrayList<JobModel>>> disposable = apiService.getJobs(filter, categoryCode, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    public final void setConfig(ConfigModel config) {
        this.config = config;
    }

    /**
     * Removes only the first job whose id equals jobId. Returning right after the remove stops the
     * for-each loop from stepping over the changed list, which would throw
     * ConcurrentModificationException. A null jobId throws NullPointerException at equals.
     */
    public final void removeJob(String jobId) {
        for (JobModel job : jobs) {
            if (jobId.equals(job.getId())) {
                jobs.remove(job);
                return;
            }
        }
    }

    public final void loadConfigs(String token, DisposableObserver<BaseResponse<ConfigModel>> disposableObserver) {

        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        DisposableObserver<BaseResponse<ConfigModel>> disposable = apiService.getConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);

        addDisposable(disposable);
    }

    public final void loadDistricts(String lang, String provinceCode,
            DisposableObserver<BaseResponse<ArrayList<DistrictModel>>> disposeObserver) {
        // Uses the overload that takes an empty string and a language code instead of a Context
        // and a token; categories and form jobs are built the same way.
        ApiService apiService = ApiBuilder.Companion.getApiService("", lang);
        DisposableObserver<BaseResponse<ArrayList<DistrictModel>>> disposable = apiService.getDistrict(provinceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    /**
     * Appends to the current list in place. setJobs instead replaces the list reference, so a list
     * passed to setJobs is later changed by addJobs and removeJob.
     */
    public final void addJobs(ArrayList<JobModel> jobs) {
        this.jobs.addAll(jobs);
    }

    /**
     * Same first-match removal as removeJob, applied to the hidden list.
     */
    public final void removeHiddenJob(String jobId) {
        for (JobModel job : hiddenJobs) {
            if (jobId.equals(job.getId())) {
                hiddenJobs.remove(job);
                return;
            }
        }
    }

    public final void loadFormJobs(String apiLanguageCode,
            DisposableObserver<BaseResponse<ArrayList<FormJobModel>>> disposeObserver) {

        ApiService apiService = ApiBuilder.Companion.getApiService("", apiLanguageCode);
        DisposableObserver<BaseResponse<ArrayList<FormJobModel>>> disposable = apiService.getFormJobs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    public final void hideJob(String jobId, String token,
            DisposableObserver<BaseResponse<MarkJobResultModel>> disposableObserver) {

        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        // Marks the job with the "hidden" status on the server; neither local list is changed
        // here.
        DisposableObserver<BaseResponse<MarkJobResultModel>> disposable = apiService.markJob("hidden", jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);

        addDisposable(disposable);
    }

    /**
     * Keeps the caller's list object itself, so later removals through removeHiddenJob also show
     * in any other holder of that list.
     */
    public final void setHiddenJobs(ArrayList<JobModel> jobs) {
        hiddenJobs = jobs;
    }

    public final ConfigModel getConfig() {
        return config;
    }

    public final void loadJobCategories(String lang,
            DisposableObserver<BaseResponse<ArrayList<CategoryModel>>> disposeObserver) {

        ApiService apiService = ApiBuilder.Companion.getApiService("", lang);
        DisposableObserver<BaseResponse<ArrayList<CategoryModel>>> disposable = apiService.getJobCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    public final void shareJob(String alias, String token, DisposableObserver<ResponseBody> disposableObserver) {

        // An empty alias sends nothing and never subscribes the observer, so it gets no callback;
        // a null alias throws at isEmpty.
        if (alias.isEmpty()) {
            return;
        }
        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        DisposableObserver<ResponseBody> disposable = apiService.shareJob(alias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);

        addDisposable(disposable);

    }

    public final void setJobs(ArrayList<JobModel> jobs) {
        this.jobs = jobs;
    }

    public final ArrayList<JobModel> getHiddenJobs() {
        return hiddenJobs;
    }

    /**
     * Sends the current chat-notify and receive-notify values and the chat-on state. While config
     * is null nothing is sent and the observer gets no callback.
     */
    public final void updateConfigs(String token, DisposableObserver<BaseResponse<ConfigModel>> disposableObserver) {
        if (config != null) {
            ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
            DisposableObserver<BaseResponse<ConfigModel>> disposable = apiService
                    .updateConfigs(config.getOnNotifyChat(), config.getReceiveNotify(), !config.getInvisible())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposableObserver);

            addDisposable(disposable);
        }
    }

    public final ArrayList<JobModel> getJobs() {
        return jobs;
    }

    /**
     * Copies at most the first ten hidden jobs, in order. The loop runs while i is at most 9 and
     * below the size, so 25 hidden jobs give indices 0 to 9 and 4 give all 4. The result is a new
     * list, so changing it leaves hiddenJobs untouched.
     */
    public final ArrayList<JobModel> getTopHiddenJobs() {
        ArrayList<JobModel> result = new ArrayList<>();

        int i = 0;
        while (i <= 9 && i < hiddenJobs.size()) {
            result.add(hiddenJobs.get(i));
            i++;
        }

        return result;
    }

    /**
     * Chat counts as on only when config exists and is not invisible, so with no config both the
     * icon and the text use the off variants.
     */
    public final int getChatIconRes() {
        if (isChatOn()) {
            return R.drawable.btn_chat_on;
        } else {
            return R.drawable.btn_chat_off;
        }
    }

    public final int getChatTextRes() {
        if (isChatOn()) {
            return R.string.msg_chat_on;
        } else {
            return R.string.msg_chat_off;
        }
    }

    public final int getConfigVisibility() {
        return config != null ? View.VISIBLE : View.GONE;
    }

    public final boolean isChatOn() {
        if (config != null) {
            return !config.getInvisible();
        }
        return false;
    }
}
