/*
 * Turns the held job's list of application channels into visibility codes for four apply options.
 * Each getter reads the list again on every call, so the results follow whatever job is held at
 * that moment. A null job or a null list counts as empty, which hides every option.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.JobModel;

import java.util.ArrayList;

// Visibility values: 0 = View.VISIBLE, 8 = View.GONE
public final class ApplyOptionsViewModel extends BaseViewModel {
    private int cvVisibility;
    private JobModel job;
    private int officeVisibility;
    private int phoneAndCvVisibility;
    private int phoneOnlyVisibility;

    public final int getCvVisibility() {
        JobModel jobModel = this.job;
        ArrayList<String> arrayList = jobModel != null ? jobModel.getApplyThrough() : null;
        if (arrayList == null) {
            arrayList = new ArrayList<String>();
        }
        // The channel is matched by exact string, so "cv" shows this option whether or not other
        // channels are present.
        return arrayList.size() > 0 && arrayList.contains("cv") ? 0 : 8;
    }

    public final int getOfficeVisibility() {
        JobModel jobModel = this.job;
        ArrayList<String> arrayList = jobModel != null ? jobModel.getApplyThrough() : null;
        if (arrayList == null) {
            arrayList = new ArrayList<String>();
        }
        return arrayList.size() > 0 && arrayList.contains("office") ? 0 : 8;
    }

    public final int getPhoneAndCvVisibility() {
        JobModel jobModel = this.job;
        ArrayList<String> arrayList = jobModel != null ? jobModel.getApplyThrough() : null;
        if (arrayList == null) {
            arrayList = new ArrayList<String>();
        }
        // For ["phone","cv"] this returns 0 and getPhoneOnlyVisibility returns 8, so only one of
        // the two phone options is shown.
        return arrayList.size() > 0 && arrayList.contains("phone") && arrayList.contains("cv") ? 0 : 8;
    }

    public final int getPhoneOnlyVisibility() {
        JobModel jobModel = this.job;
        ArrayList<String> arrayList = jobModel != null ? jobModel.getApplyThrough() : null;
        if (arrayList == null) {
            arrayList = new ArrayList<String>();
        }
        // For ["phone"] this returns 0; adding "cv" flips it to 8.
        return arrayList.size() > 0 && arrayList.contains("phone") && !arrayList.contains("cv") ? 0 : 8;
    }

    /**
     * The stored fields start at the hidden code.
     */
    public ApplyOptionsViewModel() {
        this.phoneOnlyVisibility = 8;
        this.officeVisibility = 8;
        this.phoneAndCvVisibility = 8;
        this.cvVisibility = 8;
    }
}
