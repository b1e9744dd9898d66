/*
 * Holds one integer, applyJobs, starting at 0, with a plain getter and setter.
 */
package com.elnodex.pingovc.model;

public final class ConfigScoreModel {


    private int applyJobs;

    public final int getApplyJobs() {
        return this.applyJobs;
    }

    public final void setApplyJobs(int i) {
        this.applyJobs = i;
    }


}
