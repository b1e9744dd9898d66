package com.elnodex.pingovc.api.request;

import java.util.ArrayList;

/**
 * Body of ApiService.updateDesirePositions: the ids of the chosen desired positions, in list
 * order. The list replaces the stored one.
 */
public final class UpdateDesirePositionRequest {
    private final ArrayList<String> desirePositionIds;

    public UpdateDesirePositionRequest(ArrayList<String> desirePositionIds) {
        this.desirePositionIds = desirePositionIds;
    }
}
