/*
 * Base dialog fragment whose show adds the fragment through a transaction that it commits itself,
 * and whose onDestroyView calls clearCachedViews for subclasses that keep a view cache.
 */
package com.elnodex.pingovc.customview;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.Nullable;

public class BaseDialogFragment extends DialogFragment {
   private final String logTag;

   public BaseDialogFragment() {
      this.logTag = "javaClass";
   }

   // subclasses that cache views override this
   public void clearCachedViews() {
      throw null;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearCachedViews();
   }

   /**
    * A null manager makes this do nothing. commit can throw IllegalStateException, for instance
    * once the host has saved its state; the exception is logged at debug level instead of
    * propagating, so the dialog is simply not shown.
    */
   @Override
   public void show(@Nullable FragmentManager manager, @Nullable String tag) {
      try {
         FragmentTransaction transaction;
         if(manager != null) {
            transaction = manager.beginTransaction();
         } else {
            transaction = null;
         }

         if(transaction != null) {
            transaction.add(this, tag);
         }

         if(transaction != null) {
            transaction.commit();
         }
      } catch (IllegalStateException e) {
         Log.d(this.logTag, e.getLocalizedMessage());
      }

   }
}
