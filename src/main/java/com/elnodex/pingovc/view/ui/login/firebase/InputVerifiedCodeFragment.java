/*
 * Shows the six-box SMS code step of login. initViews reads the phone number from the
 * PHONE_NUMBER_KEY argument and displays it; initData attaches a focus-moving watcher to each box
 * and click listeners to the terms, resend and change-number texts and to the verify button.
 * getEnteredCode joins the boxes only when all six are filled, and setVerifyButtonState picks the
 * verify button's background from that result. Views come from a map cache that onDestroyView
 * clears, so initViews and initData must run after the view exists.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.view.ui.BaseFragment;

import java.util.HashMap;

import jobz.mainactivity.R;

import kotlin.jvm.internal.Intrinsics;

public final class InputVerifiedCodeFragment extends BaseFragment {
  public static final Companion Companion = new Companion();
  private HashMap viewCache;
  /**
   * Stays empty when the fragment has no arguments or no PHONE_NUMBER_KEY entry.
   */
  private String phoneNumber = "";

  /**
   * Public static accessors that let other classes reach the private code reader and the button
   * refresher.
   */
  public static final String enteredCodeOf(InputVerifiedCodeFragment fragment) {
     return fragment.getEnteredCode();
  }

  public static final void refreshVerifyButton(InputVerifiedCodeFragment fragment) {
     fragment.setVerifyButtonState();
  }

  // Joins the six code boxes, or returns an empty string while any box is still empty
  private final String getEnteredCode() {
     // Each box is read with String.valueOf, so a null text would become the string "null" rather
     // than an empty one.
     PingoEditText field1 = (PingoEditText)this.findCachedViewById(ViewIds.edtCode1);
     CharSequence text = field1.getText();
     String code1 = String.valueOf(text);
     PingoEditText field2 = (PingoEditText)this.findCachedViewById(ViewIds.edtCode2);
     text = field2.getText();
     String code2 = String.valueOf(text);
     PingoEditText field3 = (PingoEditText)this.findCachedViewById(ViewIds.edtCode3);
     text = field3.getText();
     String code3 = String.valueOf(text);
     PingoEditText field4 = (PingoEditText)this.findCachedViewById(ViewIds.edtCode4);
     text = field4.getText();
     String code4 = String.valueOf(text);
     PingoEditText field5 = (PingoEditText)this.findCachedViewById(ViewIds.edtCode5);
     text = field5.getText();
     String code5 = String.valueOf(text);
     PingoEditText field6 = (PingoEditText)this.findCachedViewById(ViewIds.edtCode6);
     text = field6.getText();
     String code6 = String.valueOf(text);
     // isEmpty is 1 for an empty box and 0 otherwise; the checks run box by box and stop at the
     // first empty one. For boxes holding 1, 2, nothing, 4, 5, 6, the third check sets 1 and the
     // method falls through to return an empty string.
     int isEmpty;
     if (code1.length() == 0) {
        isEmpty = 1;
     } else {
        isEmpty = 0;
     }

     if (isEmpty == 0) {
        if (code2.length() == 0) {
           isEmpty = 1;
        } else {
           isEmpty = 0;
        }

        if (isEmpty == 0) {
           if (code3.length() == 0) {
              isEmpty = 1;
           } else {
              isEmpty = 0;
           }

           if (isEmpty == 0) {
              if (code4.length() == 0) {
                 isEmpty = 1;
              } else {
                 isEmpty = 0;
              }

              if (isEmpty == 0) {
                 if (code5.length() == 0) {
                    isEmpty = 1;
                 } else {
                    isEmpty = 0;
                 }

                 if (isEmpty == 0) {
                    if (code6.length() == 0) {
                       isEmpty = 1;
                    } else {
                       isEmpty = 0;
                    }

                    if (isEmpty == 0) {
                       // Only reached when all six boxes hold text: boxes holding 1 to 6 give
                       // "123456", and a box with more than one character adds all of its
                       // characters.
                       StringBuilder builder = new StringBuilder();
                       builder = builder.append(code1).append(code2).append(code3).append(code4).append(code5);
                       code6 = builder.append(code6).toString();
                       return code6;
                    }
                 }
              }
           }
        }
     }

     return "";
  }

  /**
   * Uses the joined code as a completeness test: any empty box gives length 0 and the bg_btn_8
   * background, while all six filled give bg_btn_9.
   */
  private final void setVerifyButtonState() {
     int hasCode;
     if (this.getEnteredCode().length() > 0) {
        hasCode = 1;
     } else {
        hasCode = 0;
     }

     int background;
     if (hasCode != 0) {
        background = R.drawable.bg_btn_9;
     } else {
        background = R.drawable.bg_btn_8;
     }

     ((PingoButton)this.findCachedViewById(ViewIds.btnVerify)).setBackgroundResource(background);
  }

  /**
   * Returns null before the view exists; otherwise the first lookup for each id is stored and
   * reused by later calls.
   */
  public View findCachedViewById(int id) {
     if (this.viewCache == null) {
        this.viewCache = new HashMap();
     }

     View view = (View)this.viewCache.get(id);
     if (view == null) {
        View root = this.getView();
        if (root == null) {
           return null;
        }

        view = root.findViewById(id);
        this.viewCache.put(id, view);
     }

     return view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     // The null parent means layout params from the container are not applied to the inflated
     // root.
     return inflater.inflate(R.layout.fragment_input_verified_code, null, false);
  }

  @Override
  public void clearViews() {
     if (this.viewCache != null) {
        this.viewCache.clear();
     }

  }

  public final String getPhoneNumber() {
     return this.phoneNumber;
  }

  @Override
  public void initViews() {
     if (this.getArguments() != null) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
           Intrinsics.throwNpe();
        }

        if (arguments.containsKey("PHONE_NUMBER_KEY")) {
           arguments = this.getArguments();
           if (arguments == null) {
              Intrinsics.throwNpe();
           }

           // Whatever the bundle holds under this key replaces the empty default.
           String number = arguments.getString("PHONE_NUMBER_KEY");
           this.phoneNumber = number;
        }
     }

     // Needs the view to exist; a null lookup here would throw on setText.
     TextView phoneNumberView = (PingoTextView)this.findCachedViewById(ViewIds.tvPhoneNumber);
     phoneNumberView.setText(this.phoneNumber);
  }

  @Override
  public void initData() {
     // Boxes 1 to 5 each get a watcher that passes focus to the next box once a digit is typed.
     PingoEditText codeField = (PingoEditText)this.findCachedViewById(ViewIds.edtCode1);
     TextWatcher watcher = new CodeFocusWatcher1(this);
     codeField.addTextChangedListener(watcher);
     codeField = (PingoEditText)this.findCachedViewById(ViewIds.edtCode2);
     watcher = new CodeFocusWatcher2(this);
     codeField.addTextChangedListener(watcher);
     codeField = (PingoEditText)this.findCachedViewById(ViewIds.edtCode3);
     watcher = new CodeFocusWatcher3(this);
     codeField.addTextChangedListener(watcher);
     codeField = (PingoEditText)this.findCachedViewById(ViewIds.edtCode4);
     watcher = new CodeFocusWatcher4(this);
     codeField.addTextChangedListener(watcher);
     codeField = (PingoEditText)this.findCachedViewById(ViewIds.edtCode5);
     watcher = new CodeFocusWatcher5(this);
     codeField.addTextChangedListener(watcher);
     codeField = (PingoEditText)this.findCachedViewById(ViewIds.edtCode6);
     watcher = new CodeFocusWatcher6(this);
     codeField.addTextChangedListener(watcher);
     // Tapping the terms text opens the terms screen.
     PingoTextView textView = (PingoTextView)this.findCachedViewById(ViewIds.tvTerm);
     // One shared, stateless listener serves every terms click.
     textView.setOnClickListener(TermsClickListener.instance);
     textView = (PingoTextView)this.findCachedViewById(ViewIds.tvResendCode);
     View.OnClickListener clickListener = new VerifyClickListener(this);
     textView.setOnClickListener(clickListener);
     textView = (PingoTextView)this.findCachedViewById(ViewIds.tvChangePhoneNumber);
     // Back navigation returns to the phone-number step, which the host activity keeps on the back
     // stack beneath this fragment.
     clickListener = new ChangePhoneClickListener(this);
     textView.setOnClickListener(clickListener);
     PingoButton verifyButton = (PingoButton)this.findCachedViewById(ViewIds.btnVerify);
     clickListener = new SendCodeClickListener(this);
     verifyButton.setOnClickListener(clickListener);
  }

  @Override
  public void onDestroyView() {
     // Clearing after super.onDestroyView drops references to views about to be discarded, so a
     // recreated view is looked up afresh.
     super.onDestroyView();
     this.clearViews();
  }

  public static final class Companion {
     private Companion() {
     }
  }
}
