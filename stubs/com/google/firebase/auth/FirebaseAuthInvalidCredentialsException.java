// Stand-in for Firebase Authentication's invalid-credential error
// (com.google.firebase.auth.FirebaseAuthInvalidCredentialsException): a wrong code or a malformed phone number.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}
