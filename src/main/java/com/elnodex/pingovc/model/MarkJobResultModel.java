/*
 * Holds one job mark result: string ids for the record, the job and the owner, a boolean status
 * and a type string. The no-argument constructor starts all four strings as "" and their setters
 * reject null, so these setters never leave a string null.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class MarkJobResultModel {

    private String id;
    private String jobId;
    private String ownerId;
    /**
     * Defaults to false and has no null check because it is a primitive.
     */
    private boolean status;
    private String type;

    public final String getId() {
        return id;
    }

    public final String getJobId() {
        return jobId;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final boolean getStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public final void setId(final String id) {
        // A null id is passed to Intrinsics.checkParameterIsNotNull before it is stored.
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setJobId(final String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "<set-?>");
        this.jobId = jobId;
    }

    public final void setOwnerId(final String ownerId) {
        Intrinsics.checkParameterIsNotNull(ownerId, "<set-?>");
        this.ownerId = ownerId;
    }

    public final void setStatus(final boolean status) {
        this.status = status;
    }

    public final void setType(final String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    /**
     * The four string fields get "" here; status is left at its default of false.
     */
    public MarkJobResultModel() {
        this.type = "";
        this.jobId = "";
        this.ownerId = "";
        this.id = "";
    }

}
