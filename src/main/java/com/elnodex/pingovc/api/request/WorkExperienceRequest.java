package com.elnodex.pingovc.api.request;

/**
 * One work experience entry as sent in the "workExperience" JSON array of
 * ApiService.createOrUpdateCV, under the names WorkExperienceModel is read back with.
 */
public final class WorkExperienceRequest {
    private final String company;
    private final String position;
    private final String timeStart;
    private final String timeEnd;
    private final String description;

    public WorkExperienceRequest(String company, String position, String timeStart, String timeEnd, String description) {
        this.company = company;
        this.position = position;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.description = description;
    }
}
