package com.elnodex.pingovc.view.ui.main.chat;

import d.b.a.a_2;

/**
 * Holds the owning fragment and declares no members of its own.
 */
final class ChatCallback implements a_2 {
   ChatCallback(ChatFragment fragment) {
      this.fragment = fragment;
   }

   final ChatFragment fragment;
}
