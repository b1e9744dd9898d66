// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), phone sign-in only:
// signInWithCredential succeeds when the credential's code is the one PhoneAuthProvider sent for that
// verification id, and fails with FirebaseAuthInvalidCredentialsException otherwise. Each phone number
// keeps one user id for the life of the process. It talks to nothing.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> uidByPhone = new HashMap<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.verifiedPhoneNumber(credential);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        String uid = uidByPhone.get(phoneNumber);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            uidByPhone.put(phoneNumber, uid);
        }
        final FirebaseUser user = new FirebaseUser(uid, phoneNumber);
        return Tasks.forResult(() -> user);
    }
}
