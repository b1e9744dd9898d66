/*
 * Holds one JobModel for a job-details screen and turns it into display values: texts, HTML spans,
 * image and video URLs, and Android visibility codes, where 0 is View.VISIBLE and 8 is View.GONE.
 * The network actions for loading, sharing, applying, following and marking read each build an API
 * service from the caller's token. Each runs on the io scheduler, delivers to the caller's
 * observer on the main thread, and then passes that observer to addDisposable. None of them store
 * what comes back, so the getters reflect a job only after it is handed in through setJob. Most
 * getters read job at call time and fall back to an empty string, zero, false or GONE while it is
 * null; getPhoneEmailVisibility gives VISIBLE instead.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.AddressModel;
import com.elnodex.pingovc.model.ApplyDirectlyResultModel;
import com.elnodex.pingovc.model.ApplyViaPhoneResultModel;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.CurrentUserApplyModel;
import com.elnodex.pingovc.model.DocumentModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.JobStatisticModel;
import com.elnodex.pingovc.model.MarkJobResultModel;
import com.elnodex.pingovc.model.UserFollowModel;
import com.elnodex.pingovc.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

public final class JobDetailsViewModel extends ContextViewModel {
    private int albumVisibility;
    private String applyText;
    private int applyVisibility;
    private String categoryText;
    private String companyIdText;
    private String expiredText;
    private String headerText;
    /**
     * The single job that every getter reads. It is null until setJob is called and is held by
     * reference, so updateCompanyUserFollow changes the caller's own JobModel.
     */
    private JobModel job;
    private String jobId;
    private int phoneApplyVisibility;
    private String phoneText;
    private int videoVisibility;
    private int cvApplyVisibility;
    private ArrayList<AddressModel> addresses;

    private Spanned jobDetailsHtml;
    private CompanyIntroViewModel companyInfo;
    private String nameText;
    private String alias;

    /**
     * Text fields start as empty strings and visibility fields as 8 (GONE); jobDetailsHtml starts
     * as the span parsed from an empty string.
     */
    public JobDetailsViewModel(Context context) {
        super(context);
        this.alias = "";
        this.jobId = "";
        this.expiredText = "";
        this.applyText = "";
        this.phoneText = "";
        this.categoryText = "";
        this.companyIdText = "";
        this.addresses = new ArrayList<>();
        this.applyVisibility = 8;
        this.headerText = "";
        this.albumVisibility = 8;
        this.videoVisibility = 8;
        this.phoneApplyVisibility = 8;
        this.cvApplyVisibility = 8;
        this.jobDetailsHtml = Html.fromHtml("");
        this.companyInfo = new CompanyIntroViewModel();
        this.nameText = "";
    }

    /**
     * Uses the plain background when getPhoneEmailVisibility is GONE, which happens only when the
     * job's applyThrough list is non-empty and lacks "phone_email". In every other case, including
     * when there is no job, it uses the shadowed background.
     */
    public final Drawable getApplyButtonBackground(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Drawable result = context.getDrawable(this.getPhoneEmailVisibility() == 8 ? R.drawable.bg_btn_apply : R.drawable.bg_btn_apply_shadow);
        Intrinsics.checkExpressionValueIsNotNull(result, "context.getDrawable(if (\u2026able.bg_btn_apply_shadow)");
        return result;
    }

    /**
     * Stores the reference only. No derived field is recomputed, because the getters read job
     * directly each time.
     */
    public final void setJob(JobModel job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        this.job = job;
    }

    /**
     * Replaces the company's follow list with just userFollow: the list is cleared and then the
     * new entry is appended, leaving exactly one entry. Nothing happens if the job, the company or
     * the list is null.
     */
    public final void updateCompanyUserFollow(UserFollowModel userFollow) {
        Intrinsics.checkParameterIsNotNull(userFollow, "userFollow");
        JobModel jobModel = this.job;
        if (jobModel != null) {
            CompanyModel company = jobModel.getCompany();
            if (company != null) {
                ArrayList<UserFollowModel> arrayList = company.getUserFollows();
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
        }
        // Repeats the same null chain, so the add is skipped in exactly the cases where the clear
        // was skipped.
        jobModel = this.job;
        if (jobModel != null) {
            CompanyModel company = jobModel.getCompany();
            if (company != null) {
                ArrayList<UserFollowModel> arrayList = company.getUserFollows();
                if (arrayList != null) {
                    arrayList.add(userFollow);
                }
            }
        }
    }

    /**
     * A non-empty alias wins over jobId. For example, alias "abc" with jobId "42" calls
     * getJobDetails("abc"), while an empty alias calls getJobDetailsById("42").
     */
    public final void loadJobDetails(DisposableObserver<BaseResponse<JobModel>> disposableObserver, String alias, String jobId, String token) {
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        Intrinsics.checkParameterIsNotNull(alias, "alias");
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Look the job up by alias when one is given, otherwise by id
        (!TextUtils.isEmpty(alias) ? ApiBuilder.Companion.getApiService(this.getContext(), token).getJobDetails(alias) : ApiBuilder.Companion.getApiService(this.getContext(), token).getJobDetailsById(jobId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        // subscribeWith returns the observer it was given, so this is the same object the caller
        // passed in.
        DisposableObserver disposable = (DisposableObserver) disposableObserver;
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }

    /**
     * Shares by the stored job's alias rather than by a parameter. When there is no job or the
     * alias is empty, nothing is sent and the observer is never subscribed.
     */
    public final void shareJob(String token, DisposableObserver<ResponseBody> disposableObserver) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        JobModel jobModel = this.job;
        if (jobModel != null && jobModel.getAlias().length() != 0) {
            ApiBuilder.Companion.getApiService(this.getContext(), token).shareJob(this.job.getAlias())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposableObserver);
            DisposableObserver disposable = disposableObserver;
            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposableObserver");
            this.addDisposable(disposable);
        }
    }

    /**
     * Sends only the jobId it is given and leaves the stored job untouched. The caller decides
     * what to do with the result.
     */
    public final void applyDirectly(String jobId, String token, DisposableObserver<BaseResponse<ApplyDirectlyResultModel>> disposableObserver) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        ApiBuilder.Companion.getApiService(this.getContext(), token).applyJobDirectly(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        DisposableObserver disposable = disposableObserver;
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposableObserver");
        this.addDisposable(disposable);
    }

    /**
     * The applicant total goes into the format resource with bold colored font tags around it,
     * then is parsed as HTML. If there is no job or no statistic, the number shown is 0.
     */
    public final Spanned getApplierCountText(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int number = 0;
        if (this.job != null) {
            JobStatisticModel jobStatistic = this.job.getJobStatistic();
            if (jobStatistic != null) {
                number = jobStatistic.getTotalApplied();
            }
        }

        String text = context.getString(R.string.msg_applier_number, "<font color='#E17055'><b>", number, "</b></font>");
        Spanned spanned = Html.fromHtml(text);
        Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(text)");
        return spanned;
    }

    /**
     * Works like applyDirectly but calls the phone-number endpoint for the given jobId.
     */
    public final void applyViaPhone(String jobId, String token, DisposableObserver<BaseResponse<ApplyViaPhoneResultModel>> disposableObserver) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        ApiBuilder.Companion.getApiService(this.getContext(), token).applyJobViaPhoneNumber(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        DisposableObserver disposable = disposableObserver;
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposableObserver");
        this.addDisposable(disposable);
    }

    /**
     * Returns one of three texts depending on how many addresses the job has.
     */
    public final String getAddressText(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.job != null &&
                !this.job.getAddresses().isEmpty()) {
            // With several addresses, the count fills the format string; three addresses format
            // the resource with 3.
            if (this.job.getAddresses().size() > 1) {
                String text = context.getString(R.string.msg_number_branch_addresses);
                Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026_number_branch_addresses)");
                String text1 = String.format(text, Arrays.copyOf(new Object[]{this.job.getAddresses().size()}, 1));
                Intrinsics.checkExpressionValueIsNotNull(text1, "java.lang.String.format(format, *args)");
                return text1;
            }

            // Exactly one address, so its name is shown as is.
            Object firstAddress = this.job.getAddresses().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAddress, "job!!.addresses[0]");
            return ((AddressModel) firstAddress).getName();
        } else {
            return "";
        }
    }

    /**
     * Returns the job's own list, not a copy, so changes made by the caller also change the job.
     * Without a job, a fresh empty list is returned.
     */
    public final ArrayList<AddressModel> getAddresses() {
        ArrayList<AddressModel> result;
        if (this.job != null) {
            ArrayList<AddressModel> jobAddresses = this.job.getAddresses();
            if (jobAddresses != null) {
                result = jobAddresses;
                return result;
            }
        }

        result = new ArrayList<>();
        return result;
    }

    /**
     * The first argument tells the endpoint the target is a company, and companyId identifies
     * which one.
     */
    public final void followCompany(String companyId, String token, DisposableObserver<BaseResponse<UserFollowModel>> disposableObserver) {
        Intrinsics.checkParameterIsNotNull(companyId, "companyId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        ApiBuilder.Companion.getApiService(this.getContext(), token).followCompany("company", companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        DisposableObserver disposable = disposableObserver;
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposableObserver");
        this.addDisposable(disposable);
    }

    /**
     * Phone applying is offered only when the job accepts "phone" and does not accept "cv".
     */
    public final int getPhoneApplyVisibility() {
        ArrayList<String> applyThrough = new ArrayList<>();
        if (this.job != null) {
            ArrayList<String> jobApplyThrough = this.job.getApplyThrough();
            if (jobApplyThrough != null) {
                applyThrough = jobApplyThrough;
            }
        }

        // For example, ["phone"] gives 0 and ["phone", "cv"] gives 8. An empty or missing list
        // gives 8.
        return applyThrough.size() > 0 && applyThrough.contains("phone") && !applyThrough.contains("cv") ? 0 : 8;
    }

    /**
     * Without a job, only the label is returned and no date is appended.
     */
    public final String getExpiredDateText(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String expiredStr = context.getString(R.string.expired_date_);
        return this.job != null ? expiredStr + " " + DateUtils.Companion.toLocalDateString(this.job.getExpiryDate()) : expiredStr;
    }

    /**
     * The literal "readed" is the mark type sent along with jobId.
     */
    public final void markJobRead(String jobId, String token, DisposableObserver<BaseResponse<MarkJobResultModel>> disposableObserver) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        ApiBuilder.Companion.getApiService(this.getContext(), token).markJob("readed", jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        DisposableObserver disposable = disposableObserver;
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }

    /**
     * VISIBLE whenever applyThrough contains "office", whatever else the list holds.
     */
    public final int getOfficeApplyVisibility() {
        ArrayList<String> applyThrough = new ArrayList<>();
        if (this.job != null) {
            ArrayList<String> jobApplyThrough = this.job.getApplyThrough();
            if (jobApplyThrough != null) {
                applyThrough = jobApplyThrough;
            }
        }

        return applyThrough.size() > 0 && applyThrough.contains("office") ? 0 : 8;
    }

    public final String getSalary(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.job != null ? this.job.getSalary(context) : "";
    }

    /**
     * Falls back to an empty string when there is no job, no company or no id.
     */
    public final String getCompanyId() {
        if (this.job != null) {
            CompanyModel company = this.job.getCompany();
            if (company != null) {
                String id = company.getId();
                if (id != null) {
                    return id;
                }
            }
        }

        return "";
    }

    /**
     * Builds label, a space, then the applicant total; without statistics the number is 0.
     */
    public final String getAppliedPeopleText(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int number = 0;
        String text = context.getString(R.string.applied_people_number_);
        if (this.job != null) {
            JobStatisticModel jobStatistic = this.job.getJobStatistic();
            if (jobStatistic != null) {
                number = jobStatistic.getTotalApplied();
            }
        }

        return text + " " + number;
    }

    /**
     * Builds a new CompanyIntroViewModel on every call. With no job, its company is never set.
     */
    public final CompanyIntroViewModel getCompanyInfo() {
        CompanyIntroViewModel companyInfo = new CompanyIntroViewModel();
        if (this.job != null) {
            companyInfo.setCompany(this.job.getCompany());
        }

        return companyInfo;
    }

    /**
     * Built the same way as getAppliedPeopleText, but uses the view total.
     */
    public final String getViewCountText(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int totalView = 0;
        String text = context.getString(R.string.view_number_);
        if (this.job != null) {
            JobStatisticModel jobStatistic = this.job.getJobStatistic();
            if (jobStatistic != null) {
                totalView = jobStatistic.getTotalView();
            }
        }

        return text + " " + totalView;
    }

    /**
     * The job's place as the jobs list shows it: its province's name.
     */
    public final String getLocation(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.job != null ? this.job.getProvinceName() : "";
    }

    public final String getBenefits() {
        if (this.job != null) {
            String benefits = this.job.getBenefits();
            if (benefits != null) {
                return benefits;
            }
        }

        return "";
    }

    public final String getStatus() {
        if (this.job != null) {
            String status = this.job.getStatus();
            if (status != null) {
                return status;
            }
        }

        return "";
    }

    public final String getCompanyName() {
        if (this.job != null) {
            CompanyModel company = this.job.getCompany();
            if (company != null) {
                String name = company.getName();
                if (name != null) {
                    return name;
                }
            }
        }

        return "";
    }

    /**
     * Only the first album entry is checked, and only when its type is "video". Minutes come from
     * integer division, so partial minutes are dropped.
     */
    public final String getVideoDuration() {
        String duration = "";
        if (this.job != null && this.job.getAlbums().size() > 0) {
            Object firstAlbum = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAlbum, "job!!.albums[0]");
            DocumentModel video = (DocumentModel) firstAlbum;
            if (Intrinsics.areEqual(video.getType(), "video")) {
                // The output is minutes and seconds. 125 seconds gives "2:05", because the seconds
                // are zero-padded.
                duration = video.getDuration() / 60 + ":" + (video.getDuration() % 60 < 10 ? "0" : "") + video.getDuration() % 60;
            }
        }

        return duration;
    }

    /**
     * For a video entry this returns its thumbnail, and for any other type its link; either way a
     * 600-pixel width cap is appended as a query parameter. Only the first album entry is used,
     * and no albums gives an empty string.
     */
    public final String getVideoUrl() {
        String url = "";
        if (this.job != null && this.job.getAlbums().size() > 0) {
            Object firstAlbum = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAlbum, "job!!.albums[0]");
            DocumentModel video = (DocumentModel) firstAlbum;
            String type = video.getType();
            String source;
            if (Intrinsics.areEqual(type, "video")) {
                source = video.getThumbnail();
            } else {
                source = video.getLink();
            }

            url = source + "?maxW=600";
        }

        return url;
    }

    /**
     * The cover follows JobDetailsActivity.bindJobDetails: no cover when the first album entry is a
     * video, which plays in the web view instead; otherwise that entry's picture, as getVideoUrl
     * gives it.
     */
    public final String getImageUrl() {
        return this.hasVideoAlbum() ? "" : this.getVideoUrl();
    }

    /**
     * The cover is GONE with no job or with a first-entry video. A job with no albums still gives
     * VISIBLE, while getImageUrl then returns an empty string.
     */
    public final int getImageVisibility() {
        return this.job == null || this.hasVideoAlbum() ? 8 : 0;
    }

    /**
     * The bar on the cover, which holds the job's status, shows with the cover.
     */
    public final int getBottomVisibility() {
        return this.getImageVisibility();
    }

    /**
     * VISIBLE as soon as the job has at least one album entry of any type.
     */
    public final int getAlbumVisibility() {
        if (this.job == null) {
            return 8;
        } else {
            return this.job.getAlbums().size() > 0 ? 0 : 8;
        }
    }

    /**
     * The logic runs the other way from the other apply getters: a missing or empty applyThrough
     * list gives VISIBLE, and so does one containing "phone_email".
     */
    public final int getPhoneEmailVisibility() {
        ArrayList<String> applyThrough = new ArrayList<>();
        if (this.job != null) {
            ArrayList<String> jobApplyThrough = this.job.getApplyThrough();
            if (jobApplyThrough != null) {
                applyThrough = jobApplyThrough;
            }
        }

        // For example, ["cv"] gives 8, while [] and ["cv", "phone_email"] give 0.
        return applyThrough.size() > 0 && !applyThrough.contains("phone_email") ? 8 : 0;
    }

    public final JobModel getJob() {
        return this.job;
    }

    public final String getAlias() {
        if (this.job != null) {
            String jobAlias = this.job.getAlias();
            if (jobAlias != null) {
                return jobAlias;
            }
        }

        return "";
    }

    public final String getJobCategoriesText() {
        if (this.job != null) {
            String jobCategoriesText = this.job.getJobCategoriesText();
            if (jobCategoriesText != null) {
                return jobCategoriesText;
            }
        }

        return "";
    }

    /**
     * Without a job, the empty string is parsed and an empty span is returned.
     */
    public final Spanned getJobDetailsHtml() {
        Spanned spanned;
        String jobDetails = "";
        if (this.job != null) {
            jobDetails = this.job.getJobDetails();
        }

        // The overload that takes flags exists only from API 24, so older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(jobDetails, 63);
        } else {
            spanned = Html.fromHtml(jobDetails);
        }

        return spanned;
    }

    /**
     * The job's requirements as HTML, parsed the same way as getJobDetailsHtml. A null job yields
     * an empty Spanned.
     */
    public final Spanned getRequirements() {
        String requirements = "";
        if (this.job != null && this.job.getJobRequirements() != null) {
            requirements = this.job.getJobRequirements();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(requirements, 63);
        } else {
            return Html.fromHtml(requirements);
        }
    }

    public final String getJobId() {
        if (this.job != null) {
            String id = this.job.getId();
            if (id != null) {
                return id;
            }
        }

        return "";
    }

    public final String getJobTitle() {
        if (this.job != null) {
            String title = this.job.getTitle();
            if (title != null) {
                return title;
            }
        }

        return "";
    }

    /**
     * VISIBLE when applyThrough contains "cv" or "phone_email". With ["phone_email"], this and
     * getPhoneEmailVisibility are both VISIBLE.
     */
    public final int getCvApplyVisibility() {
        ArrayList<String> applyThrough = new ArrayList<>();
        if (this.job != null) {
            ArrayList<String> jobApplyThrough = this.job.getApplyThrough();
            if (jobApplyThrough != null) {
                applyThrough = jobApplyThrough;
            }
        }

        return applyThrough.size() > 0 && (applyThrough.contains("cv") || applyThrough.contains("phone_email")) ? 0 : 8;
    }

    /**
     * Needs at least two album entries to collect anything, since the first entry is never
     * included.
     */
    public final ArrayList<DocumentModel> getImageAlbums() {
        ArrayList<DocumentModel> albums = new ArrayList<>();
        if (this.job != null && this.job.getAlbums().size() > 1) {
            int i = 0;

            // The first album entry is skipped
            for (int to = this.job.getAlbums().size() - 1; i <= to; i++) {
                Object albumItem = this.job.getAlbums().get(i);
                Intrinsics.checkExpressionValueIsNotNull(albumItem, "job!!.albums[i]");
                DocumentModel album = (DocumentModel) albumItem;
                // The type test is case-sensitive because the third argument turns off ignoring
                // case. For example, [video, image/png, image/jpeg, video] yields the two image
                // entries.
                if (StringsKt.startsWith(album.getType(), "image", false) && i != 0) {
                    albums.add(album);
                }

                if (i == to) {
                    break;
                }
            }
        }

        return albums;
    }

    public final String getVideoIframe() {
        if (this.job != null && this.job.getAlbums().size() > 0) {
            Object firstAlbum = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAlbum, "job!!.albums[0]");
            DocumentModel album = (DocumentModel) firstAlbum;
            if (Intrinsics.areEqual(album.getType(), "video")) {
                // The 56.25% top padding is 9/16 of the box width, which keeps the iframe in a
                // 16:9 box that scales with the page. The link is HTML-encoded so a quote in it
                // cannot end the src attribute, and a null link gives an empty src.
                return "<body style=\"margin: 0; padding: 0\">"
                        + "<div style=\"position:relative;padding-top:56.25%;\">\n"
                        + "  <iframe src=\"" + TextUtils.htmlEncode(album.getLink() != null ? album.getLink() : "") + "\" frameborder=\"0\" allowfullscreen\n"
                        + "    style=\"position:absolute;top:0;left:0;width:100%;height:100%;\"></iframe>\n"
                        + "</div>"
                        + "</body>";
            }
        }

        return "";
    }

    /**
     * Uses the same first-entry test as hasVideoAlbum. With a job present, this and
     * getImageVisibility are never both VISIBLE.
     */
    public final int getVideoVisibility() {
        if (this.job == null) {
            return 8;
        } else {
            return this.job.getAlbums().size() > 0 && Intrinsics.areEqual(((DocumentModel) this.job.getAlbums().get(0)).getType(), "video") ? 0 : 8;
        }
    }

    public final boolean isAppliedByCV() {
        return this.job != null && this.job.isAppliedByCV();
    }

    /**
     * True as soon as the job lists at least one application by the current user; no job or a null
     * list gives false.
     */
    public final boolean hasCurrentUserApplied() {
        ArrayList<CurrentUserApplyModel> currentUserApplyJobs = new ArrayList<>();
        if (this.job != null) {
            ArrayList<CurrentUserApplyModel> jobApplies = this.job.getCurrentUserApplyJobs();
            if (jobApplies != null) {
                currentUserApplyJobs = jobApplies;
            }
        }

        return currentUserApplyJobs.size() > 0;
    }

    /**
     * Reports the company's own flag, which updateCompanyUserFollow does not change directly. With
     * no job or no company, it is false.
     */
    public final boolean isFollowing() {
        if (this.job != null) {
            CompanyModel company = this.job.getCompany();
            if (company != null) {
                return company.isFollowing();
            }
        }

        return false;
    }

    /**
     * Only the first album entry decides; a video further down the list does not count.
     */
    public final boolean hasVideoAlbum() {
        if (this.job != null && this.job.getAlbums().size() > 0) {
            Object firstAlbum = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAlbum, "job!!.albums[0]");
            DocumentModel video = (DocumentModel) firstAlbum;
            return Intrinsics.areEqual(video.getType(), "video");
        } else {
            return false;
        }
    }
}
