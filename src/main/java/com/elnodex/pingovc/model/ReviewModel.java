/*
 * Holds a review's id, content and creation time as strings, plus a nested owner and rating. Gson
 * fills those two from the JSON keys "Owner" and "Rated" rather than from the field names.
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

public final class ReviewModel {

    private String id = "";
    private String content = "";
    private String createdAt = "";

    @SerializedName("Owner")
    private OwnerModel owner = new OwnerModel();

    @SerializedName("Rated")
    private RateModel rate = new RateModel();

    public final String getContent() {
        return content;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getId() {
        return id;
    }

    public final OwnerModel getOwner() {
        return owner;
    }

    public final RateModel getRate() {
        return rate;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOwner(OwnerModel ownerModel) {
        owner = ownerModel;
    }

    public final void setRate(RateModel rateModel) {
        rate = rateModel;
    }

}
