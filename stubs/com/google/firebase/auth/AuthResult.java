// Stand-in for Firebase Authentication's sign-in result (com.google.firebase.auth.AuthResult). It talks to nothing.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
