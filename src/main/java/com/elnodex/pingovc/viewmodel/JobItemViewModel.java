/*
 * Wraps one non-null JobModel for a single row of a job list and derives what the row shows from
 * it. That covers salary text, the verified badge, extra padding and a label for highlighted jobs,
 * the title color for read and unread jobs, and video duration. It also builds thumbnail URLs for
 * up to the first three album entries. Visibility values are Android view codes, where 0 is
 * VISIBLE and 8 is GONE.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.DocumentModel;
import com.elnodex.pingovc.model.JobModel;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class JobItemViewModel extends BaseViewModel {
    private int unusedVisibility = 8;
    private String unusedText = "";
    private String unusedSuffix = "";
    private String unusedPrefix = "";
    private int hiddenVisibility = 8;
    private JobModel job;

    public JobItemViewModel(JobModel job) {
        super();
        Intrinsics.checkParameterIsNotNull(job, "job");
        this.job = job;
    }

    /**
     * Appends a " | " separator so the salary can run straight into the next text in the row.
     */
    public final String getSalaryText(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.job.getSalary(context) + " | ";
    }

    /**
     * GONE when the job has no company or its company is not verified.
     */
    public final int getVerifiedVisibility() {
        int visibility = 8;
        CompanyModel company = this.job.getCompany();
        if (company != null) {
            if (company.getVerified()) {
                visibility = 0;
            }
        }

        return visibility;
    }

    /**
     * Highlighted jobs get the base_5 dimension converted to whole pixels; others get 0.
     */
    public final int getHighlightPadding(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.job.getHightlight() ? context.getResources().getDimensionPixelOffset(R.dimen.base_5) : 0;
    }

    /**
     * Read jobs use the read-title color resource and unread jobs use the platform's black. Either
     * one is resolved to a color int through the context's resources.
     */
    public final int getTitleColor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int colorRes;
        if (this.job.isRead()) {
            colorRes = R.color.colorReadJobTitle;
        } else {
            colorRes = android.R.color.black;
        }

        int titleColor = colorRes;
        return context.getResources().getColor(titleColor);
    }

    /**
     * Empty unless the first album entry is a video.
     */
    public final String getVideoDurationText() {
        if (this.job.getAlbums().size() > 0) {
            Object firstAlbum = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAlbum, "job.albums[0]");
            DocumentModel video = (DocumentModel) firstAlbum;
            if (Intrinsics.areEqual(video.getType(), "video")) {
                // 125 seconds gives "2:05", because the seconds are zero-padded.
                return video.getDuration() / 60 + ":" + (video.getDuration() % 60 < 10 ? "0" : "") + video.getDuration() % 60;
            }
        }

        return "";
    }

    /**
     * The label carries a space on each side, and is empty for jobs that are not highlighted.
     */
    public final String getHotLabel() {
        return this.job.getHightlight() ? " HOT " : "";
    }

    public final int getAlbumVisibility() {
        return this.job.getAlbums().size() > 0 ? 0 : 8;
    }

    public final JobModel getJob() {
        return this.job;
    }

    /**
     * A video entry gives its thumbnail and any other type gives its link, each with a 250-pixel
     * width cap. The second and third getters do the same for indices 1 and 2.
     */
    public final String getFirstThumbnailUrl() {
        if (this.job.getAlbums().size() > 0) {
            Object albumItem = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(albumItem, "job.albums[0]");
            DocumentModel video = (DocumentModel) albumItem;
            return Intrinsics.areEqual(video.getType(), "video") ? video.getThumbnail() + "?maxW=250" : video.getLink() + "?maxW=250";
        } else {
            return "";
        }
    }

    public final String getSecondThumbnailUrl() {
        if (this.job.getAlbums().size() > 1) {
            Object albumItem = this.job.getAlbums().get(1);
            Intrinsics.checkExpressionValueIsNotNull(albumItem, "job.albums[1]");
            DocumentModel video = (DocumentModel) albumItem;
            return Intrinsics.areEqual(video.getType(), "video") ? video.getThumbnail() + "?maxW=250" : video.getLink() + "?maxW=250";
        } else {
            return "";
        }
    }

    /**
     * Needs at least three entries; with two albums this returns an empty string.
     */
    public final String getThirdThumbnailUrl() {
        if (this.job.getAlbums().size() > 2) {
            Object albumItem = this.job.getAlbums().get(2);
            Intrinsics.checkExpressionValueIsNotNull(albumItem, "job.albums[2]");
            DocumentModel video = (DocumentModel) albumItem;
            return Intrinsics.areEqual(video.getType(), "video") ? video.getThumbnail() + "?maxW=250" : video.getLink() + "?maxW=250";
        } else {
            return "";
        }
    }

    /**
     * VISIBLE only when the first album entry's type is exactly "video".
     */
    public final int getVideoIconVisibility() {
        int visibility;
        if (this.job.getAlbums().size() > 0) {
            Object firstAlbum = this.job.getAlbums().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstAlbum, "job.albums[0]");
            DocumentModel it = (DocumentModel) firstAlbum;
            if (Intrinsics.areEqual(it.getType(), "video")) {
                visibility = 0;
                return visibility;
            }
        }

        visibility = 8;
        return visibility;
    }
}
