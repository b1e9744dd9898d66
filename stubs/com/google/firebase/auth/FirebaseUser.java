// Stand-in for Firebase Authentication's signed-in user (com.google.firebase.auth.FirebaseUser).
// getIdToken gives an unsigned JWT (alg "none") whose claims carry the user id and the E.164 phone
// number; the backend stand-in decodes it. It talks to nothing.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private static final int JWT_BASE64 = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            JSONObject claims = new JSONObject();
            claims.put("iss", "firebase-stand-in");
            claims.put("phone_number", phoneNumber);
            claims.put("sub", uid);
            claims.put("iat", System.currentTimeMillis() / 1000L);
            String token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
            return Tasks.forResult(new GetTokenResult(token));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), JWT_BASE64);
    }
}
