// Stand-in for Firebase Authentication's phone credential (com.google.firebase.auth.PhoneAuthCredential):
// a verification id with the code the user typed. It talks to nothing.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
