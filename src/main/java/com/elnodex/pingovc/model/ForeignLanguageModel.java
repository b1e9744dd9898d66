/*
 * Represents a foreign language by an id, a name and a code, all starting as empty strings and
 * guarded against null by the setters. The Companion's getDefault builds a placeholder entry whose
 * name is read from a string resource in the given Context. Its id is set explicitly to an empty
 * string and its code stays empty.
 */
package com.elnodex.pingovc.model;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;

public final class ForeignLanguageModel {
    public static final Companion Companion = new Companion(null);
    public static final String DEFAULT_ID = "";
    private String code;
    private String id;
    private String name;

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public ForeignLanguageModel() {
        this.id = "";
        this.name = "";
        this.code = "";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The name comes from R.string.language_uppercase, so it follows the Context's current
         * resources and locale. A null result from getString throws.
         */
        public final ForeignLanguageModel getDefault(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ForeignLanguageModel foreignLanguageModel = new ForeignLanguageModel();
            foreignLanguageModel.setId("");
            String string = context.getString(R.string.language_uppercase);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.language_uppercase)");
            foreignLanguageModel.setName(string);
            return foreignLanguageModel;
        }
    }
}
