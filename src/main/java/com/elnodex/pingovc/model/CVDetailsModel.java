/*
 * Holds the details of a CV, namely an introduction, a certificate id, foreign languages and work
 * experience, and turns the two lists into JSON strings for requests. getWorkExperienceRequests
 * and getForeignLanguageRequests each walk their list, build one request object per entry and let
 * Gson serialize the result into a JSON array. All fields start empty or false and the reference
 * setters reject null, so both lists can be iterated without a null check.
 */
package com.elnodex.pingovc.model;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CVDetailsModel {
    private String id = "";
    private String introduce = "";
    private String certificateId = "";
    private ArrayList<ForeignLanguageRequestModel> foreignLanguages = new ArrayList<>();
    private boolean hasWorkExperience;
    private ArrayList<WorkExperienceModel> workExperience = new ArrayList<>();

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final void setIntroduce(String introduce) {
        Intrinsics.checkParameterIsNotNull(introduce, "<set-?>");
        this.introduce = introduce;
    }

    public final String getCertificateId() {
        return this.certificateId;
    }

    public final void setCertificateId(String certificateId) {
        Intrinsics.checkParameterIsNotNull(certificateId, "<set-?>");
        this.certificateId = certificateId;
    }

    // Serializes the work experience entries as a JSON array of request objects.
    public final String getWorkExperienceRequests() {
        Gson gson = new Gson();
        // Entries go into a fresh list, so the stored workExperience is only read, never changed.
        ArrayList array = new ArrayList();
        if (this.workExperience.size() > 0) {
            Iterator iterator = this.workExperience.iterator();

            while(iterator.hasNext()) {
                WorkExperienceModel it = (WorkExperienceModel)iterator.next();
                // Each element is whatever WorkExperienceModel.getWorkExperienceRequest returns,
                // so the JSON shape follows that type.
                array.add(it.getWorkExperienceRequest());
            }
        }

        // An empty list serializes to "[]", so the method returns a JSON array even when there is
        // no work experience.
        String json = gson.toJson(array);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(array)");
        return json;
    }

    // Serializes the foreign languages as a JSON array of id/level pairs.
    public final String getForeignLanguageRequests() {
        Gson gson = new Gson();
        ArrayList array = new ArrayList();
        if (this.foreignLanguages.size() > 0) {
            Iterator iterator = this.foreignLanguages.iterator();

            while(iterator.hasNext()) {
                ForeignLanguageRequestModel it = (ForeignLanguageRequestModel)iterator.next();
                // Each copy keeps only the language id and level from the original; two languages,
                // for example, yield a JSON array of two objects that carry just those values.
                array.add(new ForeignLanguageRequestModel(it.getForeignLanguageId(), it.getLevel()));
            }
        }

        String json = gson.toJson(array);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(array)");
        return json;
    }

    public final ArrayList<ForeignLanguageRequestModel> getForeignLanguages() {
        return this.foreignLanguages;
    }

    public final void setForeignLanguages(ArrayList<ForeignLanguageRequestModel> foreignLanguages) {
        Intrinsics.checkParameterIsNotNull(foreignLanguages, "<set-?>");
        this.foreignLanguages = foreignLanguages;
    }

    /**
     * This flag is stored separately from the workExperience list and is not derived from it;
     * nothing here keeps the two in step.
     */
    public final boolean getHasWorkExperience() {
        return this.hasWorkExperience;
    }

    public final void setHasWorkExperience(boolean hasWorkExperience) {
        this.hasWorkExperience = hasWorkExperience;
    }

    public final ArrayList<WorkExperienceModel> getWorkExperience() {
        return this.workExperience;
    }

    public final void setWorkExperience(ArrayList<WorkExperienceModel> workExperience) {
        Intrinsics.checkParameterIsNotNull(workExperience, "<set-?>");
        this.workExperience = workExperience;
    }

}
