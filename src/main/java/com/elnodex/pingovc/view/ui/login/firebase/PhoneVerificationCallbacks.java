/*
 * Receives phone verification state changes from the Firebase phone auth provider and drives
 * SMSFirebaseLoginActivity through them. Every outcome first makes the activity's container
 * visible again and dismisses the loading indicator. When a code is sent, its verification id is
 * stored on the activity before the code entry fragment appears for the activity's phone number.
 * An automatic completion signs in straight from the credential, and a failure shows one short
 * toast.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import jobz.mainactivity.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
   PhoneVerificationCallbacks(SMSFirebaseLoginActivity activity) {
      this.activity = activity;
   }


   @Override
   public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
      Intrinsics.checkParameterIsNotNull(verificationId, "verificationId");
      Intrinsics.checkParameterIsNotNull(token, "token");
      this.activity.dismissLoading();
      this.activity.setSmsVerificationId(verificationId);
      this.activity.showCodeFragment(this.activity.getPhoneNumber());
      this.activity.setContainerHidden(false);
   }

   @Override
   public void onVerificationCompleted(PhoneAuthCredential credential) {
      Intrinsics.checkParameterIsNotNull(credential, "credential");
      this.activity.setContainerHidden(false);
      this.activity.dismissLoading();
      SMSFirebaseLoginActivity.signInFromActivity(this.activity, credential);
   }

   @Override
   public void onVerificationFailed(FirebaseException exception) {
      Intrinsics.checkParameterIsNotNull(exception, "e");
      this.activity.setContainerHidden(false);
      this.activity.dismissLoading();
      // Every kind of failure ends in the same message below.
      if(exception instanceof FirebaseAuthInvalidCredentialsException) {
         ;
      } else if(exception instanceof FirebaseTooManyRequestsException) {
         ;
      }

      Toast.makeText(this.activity, this.activity.getString(R.string.msg_verify_phone_number_fail), Toast.LENGTH_SHORT).show();
   }

   final SMSFirebaseLoginActivity activity;
}
