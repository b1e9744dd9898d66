/*
 * Holds one work-experience entry being edited: company, position, description, and a start and
 * end date kept as strings. addDate fills the two date slots in turn, and getDates formats them
 * for display through DateUtils. getWorkExperienceRequest copies the five fields into a
 * WorkExperienceRequest. isEnoughInfo and getShouldAddNewDate compute their answers from the
 * fields on each call instead of returning stored booleans; only hasChanged is returned as stored.
 */
package com.elnodex.pingovc.model;

import com.elnodex.pingovc.api.request.WorkExperienceRequest;
import com.elnodex.pingovc.util.DateUtils;

import kotlin.text.StringsKt;

public final class WorkExperienceModel {

    private String company = "";
    private String position = "";
    private String timeStart = "";
    private String timeEnd = "";
    private String description = "";
    /**
     * Only setDates writes this field; getDates builds its result from timeStart and timeEnd and
     * never reads it.
     */
    private String dates = "";

    /**
     * These two flags are written by their setters, but isEnoughInfo() and getShouldAddNewDate()
     * ignore them.
     */
    private boolean isEnoughInfo;
    private boolean shouldAddNewDate;
    private boolean hasChanged;

    // Fills the start date first, then the end date; a further date starts a new range.
    public final void addDate(String date) {
        // Emptiness is tested by length, so a string of spaces counts as filled. Starting from two
        // empty slots, the first call sets the start date and the second sets the end date. A
        // third call replaces the start date and clears the end date.
        if (timeStart.length() == 0) {
            timeStart = date;
        } else if (timeEnd.length() == 0) {
            timeEnd = date;
        } else {
            timeStart = date;
            timeEnd = "";
        }
    }

    public final String getCompany() {
        return company;
    }

    /**
     * With only a start date this returns "dd/MM/yyyy - " with a trailing dash; with both dates it
     * returns "start - end". With no start date it returns "", even when an end date is set.
     */
    public final String getDates() {
        String dateFormat;
        if (timeStart.length() <= 0) {
            dateFormat = "";
        } else {
            dateFormat = DateUtils.Companion.formatUtcToLocal(timeStart, "dd/MM/yyyy") + " - ";
        }
        // The dateFormat test stops an end date from being shown without a start date.
        if (timeEnd.length() <= 0 || dateFormat.length() <= 0) {
            return dateFormat;
        }
        return dateFormat + DateUtils.Companion.formatUtcToLocal(timeEnd, "dd/MM/yyyy");
    }

    public final String getDescription() {
        return description;
    }

    public final boolean getHasChanged() {
        return hasChanged;
    }

    public final String getPosition() {
        return position;
    }

    public final boolean getShouldAddNewDate() {
        // True while either date slot is empty, which lets a caller know addDate still has a slot
        // to fill.
        return timeStart.length() == 0 || timeEnd.length() == 0;
    }

    public final String getTimeEnd() {
        return timeEnd;
    }

    public final String getTimeStart() {
        return timeStart;
    }

    public final WorkExperienceRequest getWorkExperienceRequest() {
        // The arguments go in the order company, position, timeStart, timeEnd, description.
        return new WorkExperienceRequest(company, position, timeStart, timeEnd, description);
    }

    public final boolean isEnoughInfo() {
        // True only when StringsKt.isBlank returns false for all five fields. It is worked out on each call.
        return (StringsKt.isBlank(company) || StringsKt.isBlank(position) || StringsKt.isBlank(timeStart) || StringsKt.isBlank(timeEnd) || StringsKt.isBlank(description)) ^ true;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setDates(String dates) {
        this.dates = dates;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnoughInfo(boolean isEnoughInfo) {
        this.isEnoughInfo = isEnoughInfo;
    }

    public final void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setShouldAddNewDate(boolean shouldAddNewDate) {
        this.shouldAddNewDate = shouldAddNewDate;
    }

    public final void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public final void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

}
