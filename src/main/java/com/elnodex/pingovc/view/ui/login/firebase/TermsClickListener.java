/*
 * Opens the terms screen using the clicked view's context.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class TermsClickListener implements View.OnClickListener {
  /**
   * A single shared instance is enough because the listener keeps no state.
   */
  public static final TermsClickListener instance = new TermsClickListener();

  @Override
  public final void onClick(View view) {
     ActivityNavigator.Companion.openTerms(view.getContext());
  }
}
