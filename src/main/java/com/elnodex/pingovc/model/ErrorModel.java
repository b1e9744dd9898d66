package com.elnodex.pingovc.model;

import e.c.b.d_2;

import java.util.List;

/**
 * Error payload with two separate ints, statusCode and status, plus one message and a list of
 * messages.
 */
public final class ErrorModel {
    private String message;
    private List<String> messages;
    private int status;
    private int statusCode;

    public ErrorModel(int statusCode, String message, int status, List<String> messages) {
        d_2.b(message, "message");
        d_2.b(messages, "messages");
        this.statusCode = statusCode;
        this.message = message;
        this.status = status;
        // The list is stored by reference, so later changes made through the caller's list show up
        // here.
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
        d_2.b(message, "<set-?>");
        this.message = message;
    }

    public final void setMessages(List<String> messages) {
        d_2.b(messages, "<set-?>");
        this.messages = messages;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
