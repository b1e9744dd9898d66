/*
 * Moves focus from the fourth code box to the fifth as soon as the fourth holds any text, so the
 * code can be typed digit by digit without tapping each box.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;

public final class CodeFocusWatcher4 implements TextWatcher {
  final InputVerifiedCodeFragment fragment;

  CodeFocusWatcher4(InputVerifiedCodeFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
     PingoEditText codeField = (PingoEditText)this.fragment.findCachedViewById(ViewIds.edtCode4);
     // The box is read again through the fragment's cache rather than from the editable argument;
     // clearing a box leaves focus where it is.
     CharSequence text = codeField.getText();
     if (String.valueOf(text).length() > 0) {
        ((PingoEditText)this.fragment.findCachedViewById(ViewIds.edtCode5)).requestFocus();
     }

  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
