/*
 * Shows the user's chat rooms in a RecyclerView fed by ParticipantAdapter, with swipe-to-refresh
 * and an all-selected edit mode. onCreateView creates the RoomListHelper, so anything that reads
 * viewModel has to run after onCreateView. initViews wires the adapter and refresh listener,
 * registers ChatActionReceiver for login and logout broadcasts, and starts on the coming-soon
 * message. A login broadcast or a swipe loads rooms through loadRooms, which needs a non-empty
 * stored token and hands the reply to RoomListObserver. A logout broadcast empties the helper and
 * the adapter. View lookups go through findCachedView, whose map is cleared when the view is
 * destroyed.
 */
package com.elnodex.pingovc.view.ui.main.chat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.ParticipantAdapter;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.view.ui.BaseFragment;
import com.elnodex.pingovc.viewmodel.RoomListHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import jobz.mainactivity.R;

public final class ChatFragment extends BaseFragment implements ParticipantAdapter.OnParticipantClickListener, SwipeRefreshLayout.OnRefreshListener {
   /**
    * The adapter, receiver and callback are created once per fragment instance, so they survive
    * view recreation while cachedViews does not.
    */
   public ChatFragment() {
      this.tag = ChatFragment.class.getSimpleName();
      this.participantAdapter = new ParticipantAdapter();
      this.receiver = new ChatActionReceiver(this);
      this.callback = new ChatCallback(this);
   }

   /**
    * Reads the stored token only while an activity is attached. getActivity is read a second time,
    * and a null on that second read throws NullPointerException.
    */
   private final void checkLogin() {
      if(this.getActivity() != null) {
         PreferenceStore.Companion store = PreferenceStore.Companion;
         FragmentActivity activity = this.getActivity();
         if(activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            if(store.getToken((Context)activity).length() == 0) {
               // A missing token changes nothing here.
            }

         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }
   }

   private final void checkToken(String socket) {
      if(this.getActivity() != null) {
         // An empty socket value skips the token lookup entirely.
         if(socket.length() != 0) {
            PreferenceStore.Companion store = PreferenceStore.Companion;
            FragmentActivity activity = this.getActivity();
            if(activity != null) {
               Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
               if(store.getToken((Context)activity).length() == 0) {
                  // A missing token changes nothing here.
               }
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         }
      }
   }

   /**
    * A null intent or null action becomes the empty string and matches neither branch, so such a
    * broadcast is ignored.
    */
   private final void handleAction(Intent intent) {
      String action;
      if(intent != null) {
         action = intent.getAction();
         if(action != null) {
            ;
         } else {
            action = "";
         }
      } else {
         action = "";
      }

      // On login the rooms are reloaded first, then the login check runs.
      if(Intrinsics.areEqual("LOGIN_ACTION", action)) {
         this.loadRooms();
         this.checkLogin();
      } else if(Intrinsics.areEqual("LOGOUT_ACTION", action)) {
         this.showLoginRequired();
         RoomListHelper helper = this.viewModel;
         if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatListVM");
            throw null;
         }

         // Clearing the helper's room list and then handing the adapter the helper's participants
         // keeps the adapter in step with the helper, which RoomListObserver also relies on.
         helper.setRoomList(null);
         this.participantAdapter.setParticipants(helper.getParticipants());
         // findCachedView gives null once the view is gone, and the not-null check then throws, so
         // this branch needs a live view.
         RecyclerView roomList = (RecyclerView)this.findCachedView(ViewIds.rcRoom);
         Intrinsics.checkExpressionValueIsNotNull(roomList, "rcRoom");
         // This is the adapter that initViews set on the RecyclerView; when no adapter is set, the
         // notify step is skipped.
         RecyclerView.Adapter adapter = roomList.getAdapter();
         if(adapter != null) {
            adapter.notifyDataSetChanged();
         }

         helper = this.viewModel;
         if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatListVM");
            throw null;
         }

         this.checkToken(helper.getOpenSocket());
      }

   }

   /**
    * With an empty token, the refresh spinner stops and the login prompt shows, and no request is
    * made. Otherwise the no-data text is hidden but given the no-room message ahead of time, so
    * RoomListObserver only has to toggle its visibility. The helper then loads rooms with the
    * token, and a new RoomListObserver receives the reply.
    */
   private final void loadRooms() {
      if(this.getActivity() != null) {
         PreferenceStore.Companion store = PreferenceStore.Companion;
         FragmentActivity activity = this.getActivity();
         if(activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            String token = store.getToken((Context)activity);
            if(token.length() == 0) {
               ((SwipeRefreshLayout)this.findCachedView(ViewIds.swipeRefreshLayout)).setRefreshing(false);
               this.showLoginRequired();
            } else {
               TextView noDataView = (PingoTextView)this.findCachedView(ViewIds.tvNoData);
               Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
               noDataView.setText((CharSequence)this.getString(R.string.msg_no_chat_room));
               noDataView = (PingoTextView)this.findCachedView(ViewIds.tvNoData);
               Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
               // 8 is View.GONE.
               noDataView.setVisibility(8);
               RoomListHelper helper = this.viewModel;
               if(this.viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("chatListVM");
                  throw null;
               }

               helper.loadChatRooms(token, new RoomListObserver(this));
            }
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }
   }

   /**
    * The adapter's all-selected flag is the mode state: the right-icon click in initData toggles
    * it and onParticipantClick reads it. For example, true marks every row selected, switches the
    * icon to cancel and shows the bottom bar, while false restores the edit icon and hides the
    * bar.
    */
   private final void setSelectionMode(boolean selecting) {
      this.participantAdapter.setAllSelected(selecting);
      this.participantAdapter.notifyDataSetChanged();
      int imageRes;
      if(selecting) {
         imageRes = R.drawable.ic_cancel;
      } else {
         imageRes = R.drawable.ic_edit;
      }

      ((ImageView)this.findCachedView(ViewIds.imvRight)).setImageResource(imageRes);
      LinearLayout bottomLayout = (LinearLayout)this.findCachedView(ViewIds.layoutBottom);
      Intrinsics.checkExpressionValueIsNotNull(bottomLayout, "layoutBottom");
      int visibility;
      if(selecting) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      // 0 is View.VISIBLE and 8 is View.GONE.
      bottomLayout.setVisibility(visibility);
   }

   /**
    * initViews calls this, so the screen starts showing the coming-soon text with selection mode
    * off.
    */
   private final void showComingSoon() {
      TextView noDataView = (PingoTextView)this.findCachedView(ViewIds.tvNoData);
      Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
      noDataView.setText((CharSequence)this.getString(R.string.msg_coming_soon));
      noDataView = (PingoTextView)this.findCachedView(ViewIds.tvNoData);
      Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
      noDataView.setVisibility(0);
      this.setSelectionMode(false);
   }

   /**
    * Shows the no-data text with the must-login message; the loadRooms empty-token path and the
    * logout handler both use it.
    */
   private final void showLoginRequired() {
      TextView noDataView = (PingoTextView)this.findCachedView(ViewIds.tvNoData);
      Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
      noDataView.setVisibility(0);
      noDataView = (PingoTextView)this.findCachedView(ViewIds.tvNoData);
      Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
      noDataView.setText((CharSequence)this.getString(R.string.msg_must_login_to_get_chat_room));
   }

   // Gives the receiver access to the private action handler.
   public static final void handleAction(ChatFragment fragment, Intent intent) {
      // The static bridge lets ChatActionReceiver reach the private instance method.
      fragment.handleAction(intent);
   }

   /**
    * The map is created lazily. The first lookup of an id searches the view tree and caches the
    * result, and later lookups reuse it. With no root view the method returns null and caches
    * nothing. A null from findViewById is cached, so that id stays null until clearViews runs.
    */
   public View findCachedView(int id) {
      if(this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      View cached = (View)this.cachedViews.get(id);
      View result = cached;
      if(cached == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         result = root.findViewById(id);
         this.cachedViews.put(id, result);
      }

      return result;
   }

   @Override
   public void onRefresh() {
      // The swipe gesture reloads through the same path as a login broadcast, including the
      // empty-token prompt.
      this.loadRooms();
   }

   @Override
   public void onParticipantClick(ParticipantModel room) {
      Intrinsics.checkParameterIsNotNull(room, "room");
      String text;
      // Outside selection mode, a tap opens the room's chat details. In selection mode, the tap
      // only updates the select-all label: it shows un_selected when every participant is selected
      // and select_all otherwise.
      if(!this.participantAdapter.isAllSelected()) {
         ActivityNavigator.Companion navigator = ActivityNavigator.Companion;
         FragmentActivity activity = this.getActivity();
         if(activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            navigator.openChatDetails(activity, room);
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } else {
         TextView selectAllView = (PingoTextView)this.findCachedView(ViewIds.tvSelectAll);
         Intrinsics.checkExpressionValueIsNotNull(selectAllView, "tvSelectAll");
         if(this.participantAdapter.areAllParticipantsSelected()) {
            text = this.getString(R.string.un_selected);
         } else {
            text = this.getString(R.string.select_all);
         }

         selectAllView.setText((CharSequence)text);
      }

   }

   @Override
   public void clearViews() {
      // Dropping the cached views means that lookups after the view is recreated search the new
      // hierarchy; onDestroyView calls this.
      if(this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   @Override
   public void initData() {
      ((ImageView)this.findCachedView(ViewIds.imvLeftMenu)).setOnClickListener(new MenuClickListener(this));
      ((ImageView)this.findCachedView(ViewIds.imvRight)).setOnClickListener(v -> this.setSelectionMode(!this.participantAdapter.isAllSelected()));
   }

   @Override
   public void initViews() {
      TextView titleView = (PingoTextView)this.findCachedView(ViewIds.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
      titleView.setText((CharSequence)this.getString(R.string.chat));
      this.participantAdapter.setListener(this);
      ((RecyclerView)this.findCachedView(ViewIds.rcRoom)).setAdapter(this.participantAdapter);
      ((SwipeRefreshLayout)this.findCachedView(ViewIds.swipeRefreshLayout)).setOnRefreshListener(this);
      IntentFilter filter = new IntentFilter("LOGIN_ACTION");
      filter.addAction("LOGOUT_ACTION");
      // The registration happens here, so the receiver is unregistered in both onDestroyView and
      // onDestroy.
      LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.receiver, filter);
      this.showComingSoon();
   }

   public final ParticipantAdapter getParticipantAdapter() {
      return this.participantAdapter;
   }

   public final RoomListHelper getViewModel() {
      RoomListHelper helper = this.viewModel;
      // Reading the helper before onCreateView has created it throws with the property name
      // chatListVM.
      if(this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("chatListVM");
         throw null;
      }

      return helper;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // attachToRoot is false because the fragment framework attaches the returned view itself.
      View view = inflater.inflate(R.layout.fragment_chat, container, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
      // A fresh helper is built from the view's context each time the view is created, so any room
      // list held by the previous helper is discarded.
      this.viewModel = new RoomListHelper(context);
      return view;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // unregisterReceiver is called again here as well as in onDestroyView.
      LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.receiver);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.receiver);
      this.clearViews();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
   }

   /**
    * Keys are boxed view ids; the map is allocated on first lookup and cleared in clearViews.
    */
   private HashMap cachedViews;
   private final String tag;
   private final ParticipantAdapter participantAdapter;
   private final ChatActionReceiver receiver;
   private final ChatCallback callback;
   /**
    * Assigned in onCreateView; the getter and the handlers check it for null before use.
    */
   public RoomListHelper viewModel;
}
