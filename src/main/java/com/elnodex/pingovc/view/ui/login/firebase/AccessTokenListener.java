/*
 * Receives the fresh Firebase ID token requested by SignInCompleteListener and ends the login
 * activity. On success the token goes back to the caller as the activity result; on failure the
 * loading dialog is hidden and a general error toast is shown.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import jobz.mainactivity.R;

import kotlin.jvm.internal.Intrinsics;

final class AccessTokenListener<TResult> implements OnCompleteListener<GetTokenResult> {
  final SignInCompleteListener listener;

  AccessTokenListener(SignInCompleteListener listener) {
     this.listener = listener;
  }

  @Override
  public final void onComplete(Task<GetTokenResult> task) {
     if (task.isSuccessful()) {
        Intent data = new Intent();
        Object result = task.getResult();
        // A successful task with a null result throws NullPointerException here.
        if (result == null) {
           Intrinsics.throwNpe();
        }

        data.putExtra("ACCESS_TOKEN", ((GetTokenResult)result).getToken());
        // -1 is Activity.RESULT_OK, and the token travels in the ACCESS_TOKEN extra of the result
        // intent.
        this.listener.activity.setResult(-1, data);
        this.listener.activity.finish();
     } else {
        this.listener.activity.dismissLoading();
        Toast toast = Toast.makeText(this.listener.activity, this.listener.activity.getString(R.string.error_general), Toast.LENGTH_LONG);
        toast.show();
     }
  }
}
