/*
 * Holds the ChatFragment it was created for, set once in the constructor.
 */
package com.elnodex.pingovc.view.ui.main.chat;

final class ChatCallback {
   ChatCallback(ChatFragment fragment) {
      this.fragment = fragment;
   }

   final ChatFragment fragment;
}
