/*
 * Moves focus from the fifth code box to the sixth as soon as the fifth holds any text, so the
 * code can be typed digit by digit without tapping each box.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;

public final class CodeFocusWatcher5 implements TextWatcher {
  final InputVerifiedCodeFragment fragment;

  CodeFocusWatcher5(InputVerifiedCodeFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
     PingoEditText codeField = (PingoEditText)this.fragment.findCachedViewById(ViewIds.edtCode5);
     // The box is read again through the fragment's cache rather than from the editable argument;
     // clearing a box leaves focus where it is.
     CharSequence text = codeField.getText();
     if (String.valueOf(text).length() > 0) {
        ((PingoEditText)this.fragment.findCachedViewById(ViewIds.edtCode6)).requestFocus();
     }

  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
