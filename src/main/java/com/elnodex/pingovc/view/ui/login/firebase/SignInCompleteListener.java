/*
 * Handles the result of signing in with the phone credential. On success it asks the signed-in
 * user for a fresh ID token and passes that token task to AccessTokenListener; on failure it hides
 * the loading dialog and shows a general error toast.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import jobz.mainactivity.R;

final class SignInCompleteListener<TResult> implements OnCompleteListener<AuthResult> {
  final SMSFirebaseLoginActivity activity;

  SignInCompleteListener(SMSFirebaseLoginActivity activity) {
     this.activity = activity;
  }

  @Override
  public final void onComplete(Task<AuthResult> task) {
     if (task.isSuccessful()) {
        AuthResult result = task.getResult();
        if (result != null) {
           FirebaseUser user = result.getUser();
           if (user != null) {
              // Force a fresh ID token, then hand it back to the caller
              Task idToken = user.getIdToken(true);
              if (idToken != null) {
                 // AccessTokenListener reaches the activity through this listener's activity
                 // field.
                 idToken.addOnCompleteListener(new AccessTokenListener(this));
              }
           }
        }
     } else {
        this.activity.dismissLoading();
        Toast toast = Toast.makeText(this.activity, this.activity.getString(R.string.error_general), Toast.LENGTH_LONG);
        toast.show();
     }
  }
}
