/*
 * Shows the phone-number step of SMS login. initData fills the country spinner from
 * PreferenceStore and wires a text watcher to the number field and a click listener to the send
 * button. Views are found through a per-fragment map cache that is emptied when the view is
 * destroyed, so lookups on a recreated view don't return old views. The send button's look
 * switches between two backgrounds through the static updateSendButton.
 */
package com.elnodex.pingovc.view.ui.login.firebase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoButton;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CountryCodeModel;
import com.elnodex.pingovc.adapter.CountryCodeAdapter;
import com.elnodex.pingovc.view.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;

import kotlin.jvm.internal.Intrinsics;

public final class InputPhoneNumberFragment extends BaseFragment {
  /**
   * Maps a view id to the looked-up view; it is created on first lookup and cleared in
   * onDestroyView.
   */
  private HashMap viewCache;

  public static final void updateSendButton(InputPhoneNumberFragment fragment, boolean enabled) {
     fragment.setSendButtonState(enabled);
  }

  private final void setSendButtonState(boolean enabled) {
     int background;
     if (enabled) {
        // bg_btn_9 marks the enabled state and bg_btn_8 the disabled one, the same pair the code
        // screen uses for its verify button.
        background = R.drawable.bg_btn_9;
     } else {
        background = R.drawable.bg_btn_8;
     }

     ((PingoButton)this.findCachedViewById(ViewIds.btnSend)).setBackgroundResource(background);
  }

  @Override
  public void clearViews() {
     if (this.viewCache != null) {
        this.viewCache.clear();
     }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     // Inflating with a null parent means the root ignores layout params that would otherwise come
     // from the container.
     return inflater.inflate(R.layout.fragment_input_phone_number, null, false);
  }

  @Override
  public void initData() {
     PreferenceStore.Companion store = PreferenceStore.Companion;
     FragmentActivity activity = this.getActivity();
     if (activity == null) {
        // initData needs an attached activity; while detached, this throws NullPointerException.
        Intrinsics.throwNpe();
     }

     ArrayList<CountryCodeModel> countryCodes = store.getCountryCodes(activity);
     CountryCodeAdapter adapter = new CountryCodeAdapter(countryCodes);
     Spinner spinner = (Spinner)this.findCachedViewById(ViewIds.spinnerCountry);
     spinner.setAdapter(adapter);
     PingoEditText phoneField = (PingoEditText)this.findCachedViewById(ViewIds.edtPhoneNumber);
     phoneField.addTextChangedListener(new PhoneTextWatcher(this));
     PingoButton sendButton = (PingoButton)this.findCachedViewById(ViewIds.btnSend);
     sendButton.setOnClickListener(new ConfirmClickListener(this));
  }

  @Override
  public void initViews() {
  }

  public View findCachedViewById(int id) {
     if (this.viewCache == null) {
        this.viewCache = new HashMap();
     }

     View view = (View)this.viewCache.get(id);
     if (view == null) {
        View root = this.getView();
        if (root == null) {
           // Before onCreateView has produced a view there is nothing to search, and nothing is
           // cached.
           return null;
        }

        view = root.findViewById(id);
        this.viewCache.put(id, view);
     }

     return view;
  }

  @Override
  public void onDestroyView() {
     super.onDestroyView();
     this.clearViews();
  }
}
