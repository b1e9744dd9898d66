/*
 * Moves focus from the first code box to the second as soon as the first holds any text, so the
 * code can be typed digit by digit without tapping each box.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;

public final class CodeFocusWatcher1 implements TextWatcher {
  final InputVerifiedCodeFragment fragment;

  CodeFocusWatcher1(InputVerifiedCodeFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
     PingoEditText codeField = (PingoEditText)this.fragment.findCachedViewById(ViewIds.edtCode1);
     // The box is read again through the fragment's cache rather than from the editable argument;
     // clearing a box leaves focus where it is.
     CharSequence text = codeField.getText();
     if (String.valueOf(text).length() > 0) {
        ((PingoEditText)this.fragment.findCachedViewById(ViewIds.edtCode2)).requestFocus();
     }

  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
