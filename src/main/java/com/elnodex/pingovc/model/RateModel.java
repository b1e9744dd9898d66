/*
 * Holds a rating's ids, rateable type and integer score as plain fields with getters and setters.
 * Every String field starts empty rather than null.
 */
package com.elnodex.pingovc.model;

public final class RateModel {

    private String ownerId = "";
    private String rateableType = "";
    private String rateableId = "";
    /**
     * Defaults to 0, and setScore stores any int as given with no range check.
     */
    private int score;
    private String id = "";

    public final String getId() {
        return id;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final String getRateableId() {
        return rateableId;
    }

    public final String getRateableType() {
        return rateableType;
    }

    public final int getScore() {
        return score;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public final void setRateableId(String rateableId) {
        this.rateableId = rateableId;
    }

    public final void setRateableType(String rateableType) {
        this.rateableType = rateableType;
    }

    public final void setScore(int score) {
        this.score = score;
    }

}
