/*
 * Full-screen yes/no dialog fragment: its arguments supply the title and the agree button's label,
 * and four click handlers report the choice. onViewCreated sets the window flags, then calls
 * setupTexts, then setupListeners. The agree and cancel handlers call the listener and then
 * dismiss; the close icon and outer container only dismiss. Every dismissal ends in onDismiss
 * calling onDialogDismissed. The listener is required: getListener and onDismiss both throw
 * UninitializedPropertyAccessException if setListener was never called.
 */
package com.elnodex.pingovc.customview;

import android.app.Dialog;
import android.content.DialogInterface;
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

public final class ConfirmDialog extends BaseDialogFragment {
   /**
    * Per-instance cache from view id to view, emptied in clearCachedViews.
    */
   private HashMap cachedViews;
   public static final ConfirmDialog.Companion Companion = new ConfirmDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Public and unset by default; it must be set through setListener before the dialog is
    * dismissed, because the dismissal path reads it without exception.
    */
   public ConfirmDialog.ConfirmListener listener;

   /**
    * Returns the cached view for the id, or else searches the current root view and caches the
    * result; while no view exists it returns null and caches nothing.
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
    * The non-null check rejects null, so a listener cannot be cleared once it is set.
    */
   public final void setListener(@NotNull ConfirmDialog.ConfirmListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
      this.listener = listener;
   }

   @Override
   public void clearCachedViews() {
      if(this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   /**
    * Never returns null: an unset listener raises UninitializedPropertyAccessException here.
    */
   @NotNull
   public final ConfirmDialog.ConfirmListener getListener() {
      ConfirmDialog.ConfirmListener current = this.listener;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listener");
      }

      return current;
   }

   /**
    * Each handler receives this dialog; the lookups expect the layout to hold all four ids.
    */
   public final void setupListeners() {
      ((PingoButton)this.findCachedView(ViewIds.btnCancel)).setOnClickListener((OnClickListener)(new CancelClickListener(this)));
      ((PingoButton)this.findCachedView(ViewIds.btnAgree)).setOnClickListener((OnClickListener)(new AgreeClickListener(this)));
      ((ImageView)this.findCachedView(ViewIds.imvClose)).setOnClickListener((OnClickListener)(new ConfirmCloseListener(this)));
      ((FrameLayout)this.findCachedView(ViewIds.layoutContainer)).setOnClickListener((OnClickListener)(new ConfirmContainerListener(this)));
   }

   /**
    * Each key is optional and independent of the other. MESSAGE_KEY goes into the title view and
    * POSITIVE_BTN_NAME_KEY labels the agree button, while a missing key leaves the layout's own
    * text. With no arguments at all, nothing changes.
    */
   public final void setupTexts() {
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

            String message = arguments.getString("MESSAGE_KEY");
            PingoTextView titleView = (PingoTextView)this.findCachedView(ViewIds.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
            titleView.setText((CharSequence)message);
         }

         arguments = this.getArguments();
         if(arguments == null) {
            Intrinsics.throwNpe();
         }

         if(arguments.containsKey("POSITIVE_BTN_NAME_KEY")) {
            arguments = this.getArguments();
            if(arguments == null) {
               Intrinsics.throwNpe();
            }

            String buttonName = arguments.getString("POSITIVE_BTN_NAME_KEY");
            PingoButton agreeButton = (PingoButton)this.findCachedView(ViewIds.btnAgree);
            Intrinsics.checkExpressionValueIsNotNull(agreeButton, "btnAgree");
            agreeButton.setText((CharSequence)buttonName);
         }
      }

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
      return inflater.inflate(R.layout.dialog_confirm, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache after the view is gone keeps later lookups from returning views of the
      // destroyed hierarchy.
      this.clearCachedViews();
   }

   /**
    * Runs on every dismissal, so after Agree or Cancel the listener gets onAgree or onCancel
    * followed by onDialogDismissed.
    */
   @Override
   public void onDismiss(@NotNull DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      // An unset listener throws here, after super has already handled the dismissal.
      ConfirmDialog.ConfirmListener current = this.listener;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listener");
      }

      if(current != null) {
         current = this.listener;
         if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
         }

         current.onDialogDismissed();
      }

   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
      // full-screen dialog window
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // The texts are filled before the listeners are attached; both steps rely on getView, which
      // is set by now.
      this.setupTexts();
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
    * Implementations get onDialogDismissed after onAgree or onCancel, and on its own when the
    * close icon or the outside area is tapped.
    */
   public interface ConfirmListener {
      void onAgree();

      void onCancel();

      void onDialogDismissed();
   }
}
