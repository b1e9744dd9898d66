/*
 * Full-screen message dialog fragment with an OK button. onViewCreated sets the window flags, then
 * setupMessage reads the text and the dismissable flag from the arguments, then setupListeners
 * attaches the OK, close and outer-container handlers. The canDismiss field is shared with the
 * container handler, which checks it on each tap. OK always dismisses, and first calls the
 * optional confirm listener if one is set.
 */
package com.elnodex.pingovc.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnodex.pingovc.ViewIds;

import java.util.HashMap;

import jobz.mainactivity.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageDialog extends BaseDialogFragment {
   private HashMap cachedViews;
   public static final MessageDialog.Companion Companion = new MessageDialog.Companion((DefaultConstructorMarker)null);
   /**
    * True unless CAN_DISMISS_KEY holds false; it is read again from the arguments each time the
    * view is created.
    */
   private boolean canDismiss = true;
   /**
    * Optional; when it is null, the OK button just dismisses.
    */
   @Nullable
   private MessageDialog.MessageConfirmListener listener;

   private final void setupListeners() {
      ((PingoButton)this.findCachedView(ViewIds.btnOK)).setOnClickListener((OnClickListener)(new MessageOkListener(this)));
      ((ImageView)this.findCachedView(ViewIds.imvClose)).setOnClickListener((OnClickListener)(new MessageCloseListener(this)));
      ((FrameLayout)this.findCachedView(ViewIds.layoutContainer)).setOnClickListener((OnClickListener)(new MessageContainerListener(this)));
   }

   private final void setupMessage() {
      // Default, so a missing MESSAGE_KEY, or no arguments at all, shows empty text.
      String message = "";
      if(this.getArguments() != null) {
         Bundle arguments = this.getArguments();
         if(arguments == null) {
            Intrinsics.throwNpe();
         }

         if(arguments.containsKey("MESSAGE_KEY")) {
            arguments = this.getArguments();
            if(arguments == null) {
               Intrinsics.throwNpe();
            }

            message = arguments.getString("MESSAGE_KEY");
            // A key that is present but mapped to null makes this check throw.
            Intrinsics.checkExpressionValueIsNotNull(message, "arguments!!.getString(MESSAGE_KEY)");
         }

         arguments = this.getArguments();
         if(arguments == null) {
            Intrinsics.throwNpe();
         }

         if(arguments.containsKey("CAN_DISMISS_KEY")) {
            arguments = this.getArguments();
            if(arguments == null) {
               Intrinsics.throwNpe();
            }

            this.canDismiss = arguments.getBoolean("CAN_DISMISS_KEY");
            // Example: arguments with a message and CAN_DISMISS_KEY set to false show the message
            // text, set the close icon to 8 (gone), and make outside taps be ignored, leaving OK
            // as the only way out.
            if(!this.canDismiss) {
               ImageView closeView = (ImageView)this.findCachedView(ViewIds.imvClose);
               Intrinsics.checkExpressionValueIsNotNull(closeView, "imvClose");
               closeView.setVisibility(8);
            }
         }
      }

      // Runs even without arguments, so the message view is always set.
      PingoTextView messageView = (PingoTextView)this.findCachedView(ViewIds.tvMessage);
      Intrinsics.checkExpressionValueIsNotNull(messageView, "tvMessage");
      messageView.setText((CharSequence)message);
   }

   /**
    * A cache hit returns the stored view; on a miss it searches the current root view and caches
    * the result, and with no view yet it returns null without caching.
    */
   public View findCachedView(int viewId) {
      if(this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      View current = (View)this.cachedViews.get(Integer.valueOf(viewId));
      View view = current;
      if(current == null) {
         current = this.getView();
         if(current != null) {
            view = current.findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
         } else {
            view = null;
         }
      }

      return view;
   }

   /**
    * Can be replaced or cleared at any time, because MessageOkListener reads it at click time.
    */
   public final void setListener(@Nullable MessageDialog.MessageConfirmListener listener) {
      this.listener = listener;
   }

   @Override
   public void clearCachedViews() {
      if(this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   public final boolean getCanDismiss() {
      return this.canDismiss;
   }

   @Nullable
   public final MessageDialog.MessageConfirmListener getListener() {
      return this.listener;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 1 is the no-title dialog style, themed with DefaultDialog.
      this.setStyle(1, R.style.DefaultDialog);
   }

   @NotNull
   @Override
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.dialog_alert, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing here stops a recreated view from getting views of the destroyed one.
      this.clearCachedViews();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
      // full-screen dialog window
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // setupMessage runs first, so canDismiss and the close icon's visibility are settled before
      // the handlers are attached.
      this.setupMessage();
      this.setupListeners();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Called only by the OK button, before the dialog dismisses.
    */
   public interface MessageConfirmListener {
      void onConfirm();
   }
}
