/*
 * Runs SMS sign-in with Firebase phone authentication. initViews places InputPhoneNumberFragment
 * in the container, sendVerificationCode records the number and asks PhoneAuthProvider to send a
 * code, and showCodeFragment stacks InputVerifiedCodeFragment on top. Verification events go to
 * the PhoneVerificationCallbacks built in the constructor. loginWithToken turns the stored
 * verification id and the typed code into a credential; signIn then shows the loading dialog and
 * hands the outcome to SignInCompleteListener, which leads to the ID token being returned as this
 * activity's result.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.view.ui.BaseActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import jobz.mainactivity.R;

public final class SMSFirebaseLoginActivity extends BaseActivity {
  public static final Companion Companion = new Companion();
  /**
   * Must be set through setSmsVerificationId before loginWithToken runs, or the credential is
   * built with an empty id.
   */
  private String smsVerificationId = "";
  private String phoneNumber = "";
  private HashMap viewCache;
  private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;

  private final void signIn(PhoneAuthCredential credential) {
     this.showLoadingDialog();
     OnCompleteListener<AuthResult> listener = new SignInCompleteListener<>(this);
     FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(listener);
  }

  /**
   * There is no root check, unlike in the fragments, because the activity searches its own content
   * view; a missing id is stored as null and looked up again next time.
   */
  public View findCachedViewById(int id) {
     if (this.viewCache == null) {
        this.viewCache = new HashMap();
     }

     View view = (View)this.viewCache.get(id);
     if (view == null) {
        view = this.findViewById(id);
        this.viewCache.put(id, view);
     }

     return view;
  }

  public final void setContainerHidden(boolean hidden) {
     FrameLayout container = (FrameLayout)this.findCachedViewById(ViewIds.layoutContainer);
     // 8 is View.GONE, 0 is View.VISIBLE
     int visibility = hidden ? 8 : 0;
     container.setVisibility(visibility);
  }

  public final void loginWithToken(String code) {
     PhoneAuthCredential credential = PhoneAuthProvider.getCredential(this.smsVerificationId, code);
     this.signIn(credential);
  }

  public final void setSmsVerificationId(String verificationId) {
     this.smsVerificationId = verificationId;
  }

  public final String getPhoneNumber() {
     return this.phoneNumber;
  }

  public final void showCodeFragment(String phoneNumber) {
     InputVerifiedCodeFragment fragment = new InputVerifiedCodeFragment();
     Bundle arguments = new Bundle();
     arguments.putString("PHONE_NUMBER_KEY", phoneNumber);
     fragment.setArguments(arguments);
     FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
     // Uses add rather than replace, which keeps the phone fragment underneath, and the back-stack
     // entry lets a back press return to it.
     transaction.add(R.id.layoutContainer, fragment);
     transaction.addToBackStack("InputVerifiedCodeFragment");
     transaction.commit();
  }

  public final void sendVerificationCode(String phoneNumber) {
     this.showLoadingDialog();
     this.phoneNumber = phoneNumber;
     PhoneAuthProvider provider = PhoneAuthProvider.getInstance();
     // 60 seconds is the verification timeout, and this activity is passed so the request is tied
     // to its lifecycle.
     provider.verifyPhoneNumber(phoneNumber, 60L, TimeUnit.SECONDS, this, this.verificationCallbacks);
  }

  @Override
  public void setContentLayout() {
     this.setContentView(R.layout.activity_sms_firebase_login);
  }

  @Override
  public void initViews() {
     FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
     InputPhoneNumberFragment fragment = new InputPhoneNumberFragment();
     // Uses replace, not add, so only one phone fragment sits in the container.
     transaction.replace(R.id.layoutContainer, fragment);
     transaction.commit();
  }

  @Override
  public void onViewsReady() {
  }

  public SMSFirebaseLoginActivity() {
     // The callbacks receive this activity and must exist before sendVerificationCode passes them
     // on.
     this.verificationCallbacks = new PhoneVerificationCallbacks(this);
  }

  public static final void signInFromActivity(SMSFirebaseLoginActivity activity, PhoneAuthCredential credential) {
     activity.signIn(credential);
  }

  public static final class Companion {
     private Companion() {
     }
  }
}
