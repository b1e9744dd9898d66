/*
 * Exposes one work-experience entry for display. getDates returns its date text, or an empty
 * string when no entry or no dates are set.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.WorkExperienceModel;

public final class WorkExperienceItemViewModel extends BaseViewModel {
    private WorkExperienceModel workExperience;
    private String title = "";
    private String company = "";
    private String position = "";
    private String location = "";

    public WorkExperienceItemViewModel() {
        super();
    }

    public final void setWorkExperience(WorkExperienceModel workExperience) {
        this.workExperience = workExperience;
    }

    public final String getDates() {
        if (workExperience != null) {
            String dates = workExperience.getDates();
            if (dates != null) {
                return dates;
            }
        }
        return "";
    }

    /**
     * Returns the held model itself, which is null until setWorkExperience is called.
     */
    public final WorkExperienceModel getWorkExperience() {
        return workExperience;
    }
}
