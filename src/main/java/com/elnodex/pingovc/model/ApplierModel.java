/*
 * Describes one application to a job, linking an id, a job id and a user id with the application
 * time and the applying user's details. Gson maps the JSON key UserApply onto userApply; the other
 * fields use their own names as keys.
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApplierModel {
    private String id;
    private String jobId;
    private String userId;
    private String applyAt;
    @SerializedName("UserApply")
    private UserApplyModel userApply;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final void setJobId(String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "<set-?>");
        this.jobId = jobId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
        this.userId = userId;
    }

    public final String getApplyAt() {
        return this.applyAt;
    }

    public final void setApplyAt(String applyAt) {
        Intrinsics.checkParameterIsNotNull(applyAt, "<set-?>");
        this.applyAt = applyAt;
    }

    public final UserApplyModel getUserApply() {
        return this.userApply;
    }

    public final void setUserApply(UserApplyModel userApply) {
        this.userApply = userApply;
    }

    /**
     * The string fields start empty, so they stay non-null when the data leaves them out.
     * userApply has no default and may remain null, so callers must check it.
     */
    public ApplierModel() {
        this.id = "";
        this.jobId = "";
        this.userId = "";
        this.applyAt = "";
    }
}
