/*
 * Gson type token carrying the full ArrayList<CertificateModel> type, so parsed elements become
 * CertificateModel objects.
 */
package com.elnodex.pingovc.helper;

import com.google.gson.reflect.TypeToken;
import com.elnodex.pingovc.model.CertificateModel;

import java.util.ArrayList;

public final class CertificateListToken extends TypeToken<ArrayList<CertificateModel>> {
    CertificateListToken() {
    }
}
