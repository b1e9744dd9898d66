// Stand-in for Firebase Authentication's phone sign-in provider (com.google.firebase.auth.PhoneAuthProvider).
// verifyPhoneNumber makes a random 6-digit code for the number and "delivers" it to an in-process SMS
// outbox (lastCodeSentTo, the device's inbox here), then reports onCodeSent on the main looper.
// getCredential pairs a verification id with a typed code; FirebaseAuth.signInWithCredential checks it.
// It talks to nothing.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    // phone number -> last code sent to it
    private static final Map<String, String> outbox = new HashMap<>();
    // verification id -> {phone number, code}
    private static final Map<String, String[]> verifications = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** The last code "sent by SMS" to this number, or null if none was sent. */
    public static synchronized String lastCodeSentTo(String phoneNumber) {
        return outbox.get(phoneNumber);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            final OnVerificationStateChangedCallbacks callbacks) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // E.164: a plus sign and 7 to 15 digits, the first not 0.
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            final FirebaseException error = new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.");
            mainHandler.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        final String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            outbox.put(phoneNumber, code);
            verifications.put(verificationId, new String[] {phoneNumber, code});
        }
        mainHandler.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number the credential's code was sent to, or null when the id or code does not match. */
    static synchronized String verifiedPhoneNumber(PhoneAuthCredential credential) {
        String[] sent = verifications.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return null;
        }
        return sent[0];
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
