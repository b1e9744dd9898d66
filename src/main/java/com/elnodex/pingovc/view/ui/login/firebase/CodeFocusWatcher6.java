package com.elnodex.pingovc.view.ui.login.firebase;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The sixth code box is the last one, so no focus moves; a change there refreshes the verify
 * button's look.
 */
public final class CodeFocusWatcher6 implements TextWatcher {
  final InputVerifiedCodeFragment fragment;

  CodeFocusWatcher6(InputVerifiedCodeFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
     InputVerifiedCodeFragment.refreshVerifyButton(this.fragment);
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
