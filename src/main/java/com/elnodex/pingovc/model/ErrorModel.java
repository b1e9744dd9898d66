/*
 * Carries the details of an error: two integer codes, a single message and a list of messages.
 * Every value comes in through the constructor. The message and the list are checked for null both
 * there and in the setters, so they never hold null through these methods.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ErrorModel {
    private String message;
    private List<String> messages;
    private int status;
    private int statusCode;

    /**
     * The list is kept as passed rather than copied, so later changes the caller makes to it show
     * through getMessages.
     */
    public ErrorModel(int statusCode, String message, int status, List<String> messages) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        this.statusCode = statusCode;
        this.message = message;
        this.status = status;
        this.messages = messages;
    }

    public final String getMessage() {
        return this.message;
    }

    public final List<String> getMessages() {
        return this.messages;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "<set-?>");
        this.message = message;
    }

    public final void setMessages(List<String> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "<set-?>");
        this.messages = messages;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
