/*
 * Carries the value of the JSON key "opensocket" and a participant list, each with a non-null
 * default until replaced.
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class RoomListResult {

    @SerializedName("opensocket")
    private String openSocket = "";
    private ArrayList<ParticipantModel> participants = new ArrayList<>();

    public final String getOpenSocket() {
        return openSocket;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<ParticipantModel> getParticipants() {
        return participants;
    }

    public final void setOpenSocket(String openSocket) {
        this.openSocket = openSocket;
    }

    public final void setParticipants(ArrayList<ParticipantModel> participants) {
        this.participants = participants;
    }

}
