/*
 * Full-screen dialog fragment that shows a vertical list of addresses passed in through its
 * arguments. onCreate sets the no-title style and onCreateView inflates the layout. onViewCreated
 * then switches the window to full screen, fills the RecyclerView, and wires the close icon and
 * outer container to dismiss. The selection listener is only stored here and handed to the
 * adapter, which also receives the list stored under ADDRESSES_KEY. Views are looked up through a
 * per-instance cache that is emptied when the view is destroyed.
 */
package com.elnodex.pingovc.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.ApplyAddressAdapter;
import com.elnodex.pingovc.model.ApplyAddressModel;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressDialog extends BaseDialogFragment {
   /**
    * Maps a view id to the view found under the current root; the entries are dropped in
    * clearCachedViews.
    */
   private HashMap cachedViews;
   private ApplyAddressAdapter adapter = new ApplyAddressAdapter();
   public static final AddressDialog.Companion Companion = new AddressDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Copied into the adapter only when setupRecyclerView runs, so setListener must be called
    * before the view is created for the adapter to see it.
    */
   private AddressDialog.AddressSelectListener listener;

   private final void setupListeners() {
      ((ImageView)this.findCachedView(ViewIds.imvClose)).setOnClickListener((OnClickListener)(new AddressCloseListener(this)));
      ((FrameLayout)this.findCachedView(ViewIds.layoutContainer)).setOnClickListener((OnClickListener)(new AddressContainerListener(this)));
   }

   private final void setupRecyclerView() {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }

      // Orientation 1 is vertical, and the list is not reversed.
      recyclerView.setLayoutManager((LayoutManager)(new LinearLayoutManager((Context)activity, 1, false)));
      recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
      recyclerView.setAdapter((Adapter)this.adapter);
      this.adapter.setListener(this.listener);
      // Without arguments, or without ADDRESSES_KEY, the adapter keeps the list it started with; a
      // key mapped to null makes the non-null check below throw.
      if(this.getArguments() != null) {
         Bundle arguments = this.getArguments();
         if(arguments == null) {
            Intrinsics.throwNpe();
         }

         if(arguments.containsKey("ADDRESSES_KEY")) {
            arguments = this.getArguments();
            if(arguments == null) {
               Intrinsics.throwNpe();
            }

            ArrayList addresses = arguments.getParcelableArrayList("ADDRESSES_KEY");
            ApplyAddressAdapter addressAdapter = this.adapter;
            Intrinsics.checkExpressionValueIsNotNull(addresses, "addresses");
            addressAdapter.setApplyAddresses((ArrayList)addresses);
            // Full refresh, because the whole list was replaced.
            this.adapter.notifyDataSetChanged();
         }
      }

   }

   /**
    * Looks the id up in the cache first; on a miss it searches the fragment's root view and stores
    * the result. While getView is null, before onCreateView or after onDestroyView, it returns
    * null and caches nothing. A miss that finds nothing stores null, so the same id is searched
    * again on the next call.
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

   public final void setListener(@Nullable AddressDialog.AddressSelectListener listener) {
      this.listener = listener;
   }

   @Override
   public void clearCachedViews() {
      if(this.cachedViews != null) {
         this.cachedViews.clear();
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
      return inflater.inflate(R.layout.dialog_address, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the cached views here keeps a recreated view from reusing views of the destroyed
      // hierarchy.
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
      // Both setup steps look views up through getView, which is already set at this point but not
      // yet in onCreate.
      this.setupRecyclerView();
      this.setupListeners();
   }

   /**
    * The dialog never calls onAddressSelected itself; it only passes this listener on to the
    * adapter.
    */
   public interface AddressSelectListener {
      void onAddressSelected(@NotNull ApplyAddressModel address);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
