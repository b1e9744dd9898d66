/*
 * Wraps a decoded server reply: status, result, messages, error and metaData describe the outcome,
 * and data holds the payload of the caller's type T. The constructor accepts nulls for every
 * field, but each setter other than setData rejects null.
 */
package com.elnodex.pingovc.api;

import com.elnodex.pingovc.model.ErrorModel;
import com.elnodex.pingovc.model.MetaDataModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BaseResponse<T> {

    private String status;
    private List<String> messages;
    private String result;
    /**
     * Holds the payload, whose type each ApiService method fixes, for example ArrayList<JobModel>
     * for getJobs.
     */
    private T data;
    private ErrorModel error;
    private MetaDataModel metaData;

    public BaseResponse(String status, List<String> messages, String result, T data, ErrorModel error, MetaDataModel metaData) {
        this.status = status;
        this.messages = messages;
        this.result = result;
        this.data = data;
        this.error = error;
        this.metaData = metaData;
    }

    public final T getData() {
        return data;
    }

    public final ErrorModel getError() {
        return error;
    }

    public final List<String> getMessages() {
        return messages;
    }

    public final MetaDataModel getMetaData() {
        return metaData;
    }

    public final String getResult() {
        return result;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * Has no null check, unlike the other setters, so data can be cleared.
     */
    public final void setData(T t) {
        data = t;
    }

    public final void setError(ErrorModel errorModel) {
        // checkParameterIsNotNull throws when its argument is null; each setter below repeats this
        // guard.
        Intrinsics.checkParameterIsNotNull(errorModel, "<set-?>");
        error = errorModel;
    }

    public final void setMessages( List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        messages = list;
    }

    public final void setMetaData( MetaDataModel metaDataModel) {
        Intrinsics.checkParameterIsNotNull(metaDataModel, "<set-?>");
        metaData = metaDataModel;
    }

    public final void setResult( String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        result = str;
    }

    public final void setStatus( String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        status = str;
    }
}
