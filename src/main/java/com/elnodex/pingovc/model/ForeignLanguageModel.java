package com.elnodex.pingovc.model;

import android.content.Context;

import e.c.b.b_2;
import e.c.b.d_2;

import jobz.mainactivity.R;

/**
 * Foreign language entry. id, name and code all start as empty strings.
 */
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
        d_2.b(code, "<set-?>");
        this.code = code;
    }

    public final void setId(String id) {
        d_2.b(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        d_2.b(name, "<set-?>");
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

        public Companion(b_2 marker) {
            this();
        }

        /**
         * Builds a placeholder entry whose name is the language_uppercase string resource,
         * resolved for the given context's configuration. The code stays empty.
         */
        public final ForeignLanguageModel getDefault(Context context) {
            d_2.b(context, "context");
            ForeignLanguageModel foreignLanguageModel = new ForeignLanguageModel();
            foreignLanguageModel.setId("");
            String string = context.getString(R.string.language_uppercase);
            d_2.a(string, "context.getString(R.string.language_uppercase)");
            foreignLanguageModel.setName(string);
            return foreignLanguageModel;
        }
    }
}
