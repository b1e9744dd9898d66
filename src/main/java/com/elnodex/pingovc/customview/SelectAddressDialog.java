/*
 * Full-screen prompt dialog fragment with a select-address button, a close icon and a tappable
 * outer container; it reads no arguments. onViewCreated sets the window flags and attaches the
 * three click handlers, and only the button reaches the optional listener. It extends
 * DialogFragment directly, so BaseDialogFragment's show, which logs IllegalStateException instead
 * of throwing, does not apply here.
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

import androidx.fragment.app.DialogFragment;

import com.elnodex.pingovc.ViewIds;

import java.util.HashMap;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectAddressDialog extends DialogFragment {
   /**
    * Per-instance cache from view id to view, emptied when the view is destroyed.
    */
   private HashMap cachedViews;
   @Nullable
   private SelectAddressDialog.SelectAddressListener listener;

   private final void setupListeners() {
      ((ImageView)this.findCachedView(ViewIds.imvClose)).setOnClickListener((OnClickListener)(new SelectAddressCloseListener(this)));
      ((PingoButton)this.findCachedView(ViewIds.btnSelectAddress)).setOnClickListener((OnClickListener)(new SelectAddressButtonListener(this)));
      ((FrameLayout)this.findCachedView(ViewIds.layoutContainer)).setOnClickListener((OnClickListener)(new SelectAddressContainerListener(this)));
   }

   /**
    * Returns the cached view, or else searches the current root and stores the result; with no
    * view it returns null and caches nothing.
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
    * Nullable and read at click time, so it can be set or cleared while the dialog is showing.
    */
   public final void setListener(@Nullable SelectAddressDialog.SelectAddressListener listener) {
      this.listener = listener;
   }

   /**
    * Not an override here, since the superclass is DialogFragment; onDestroyView calls it
    * directly.
    */
   public void clearCachedViews() {
      if(this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   @Nullable
   public final SelectAddressDialog.SelectAddressListener getListener() {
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
      return inflater.inflate(R.layout.dialog_confirm_selecting_address, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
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
      // Runs after the view exists, because the handlers are attached through findCachedView,
      // which needs getView.
      this.setupListeners();
   }

   public interface SelectAddressListener {
      void onSelectAddress();
   }
}
