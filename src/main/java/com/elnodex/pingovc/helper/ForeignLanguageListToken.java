/*
 * Gson type token keeping the ArrayList<ForeignLanguageModel> element type when the stored foreign
 * language list is parsed.
 */
package com.elnodex.pingovc.helper;

import com.google.gson.reflect.TypeToken;
import com.elnodex.pingovc.model.ForeignLanguageModel;

import java.util.ArrayList;

public final class ForeignLanguageListToken extends TypeToken<ArrayList<ForeignLanguageModel>> {
    ForeignLanguageListToken() {
    }
}
