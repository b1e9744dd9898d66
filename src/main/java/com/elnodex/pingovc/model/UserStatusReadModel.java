/*
 * Holds a type string, a boolean status and a job id, defaulting to empty strings and false, with
 * plain getters and setters.
 */
package com.elnodex.pingovc.model;

public final class UserStatusReadModel {

    private String type = "";
    private boolean status;
    private String jobId = "";

    public final String getJobId() {
        return jobId;
    }

    public final boolean getStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final void setType(String type) {
        this.type = type;
    }

}
