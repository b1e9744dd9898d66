/*
 * Forwards every broadcast intent, including a null one, to ChatFragment's handleAction;
 * ChatFragment registers it for LOGIN_ACTION and LOGOUT_ACTION.
 */
package com.elnodex.pingovc.view.ui.main.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ChatActionReceiver extends BroadcastReceiver {
   ChatActionReceiver(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      ChatFragment.handleAction(this.fragment, intent);
   }

   final ChatFragment fragment;
}
