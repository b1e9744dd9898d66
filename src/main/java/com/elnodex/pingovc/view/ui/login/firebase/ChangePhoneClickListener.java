/*
 * Lets the user go back from the code screen to the phone-number screen by performing a back press
 * on the host activity.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class ChangePhoneClickListener implements View.OnClickListener {
  final InputVerifiedCodeFragment fragment;

  ChangePhoneClickListener(InputVerifiedCodeFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
     FragmentActivity activity = this.fragment.getActivity();
     // getActivity is null once the fragment is detached, so the click then does nothing.
     if (activity != null) {
        activity.onBackPressed();
     }

  }
}
