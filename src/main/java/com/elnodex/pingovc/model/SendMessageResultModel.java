/*
 * Holds three strings: an id, a room id and a message. Each starts empty instead of null and is
 * stored by plain setters without checks.
 */
package com.elnodex.pingovc.model;

public final class SendMessageResultModel {

    private String id = "";
    private String roomId = "";
    private String message = "";

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
