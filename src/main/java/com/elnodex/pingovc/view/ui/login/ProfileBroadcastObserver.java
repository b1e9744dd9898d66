/*
 * Finishes a profile save for InputProfileInfoActivity. On success it clears the shared flag,
 * stores the activity's current profile, announces the change by a local broadcast, and lets the
 * activity decide whether to close. On error it hides the loading dialog and passes the throwable
 * to the activity.
 */
package com.elnodex.pingovc.view.ui.login;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ProfileBroadcastObserver extends DisposableObserver<BaseResponse<ProfileModel>> {
  final InputProfileInfoActivity activity;
  final BooleanRef flag;
  final BooleanRef otherFlag;

  ProfileBroadcastObserver(InputProfileInfoActivity activity, BooleanRef flag, BooleanRef otherFlag) {
     this.activity = activity;
     this.flag = flag;
     this.otherFlag = otherFlag;
  }

  @Override
  public void onNext(BaseResponse<ProfileModel> response) {
     this.activity.dismissLoading();
     // The BooleanRef is shared with whoever created this observer, so clearing it marks this
     // request as done for that code.
     this.flag.element = false;
     PreferenceStore.Companion store = PreferenceStore.Companion;
     store.setProfile(this.activity.getProfile());
     // Tell other screens that the stored profile changed
     LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.activity);
     Intent intent = new Intent("UPDATE_PROFILE_ACTION");
     broadcastManager.sendBroadcast(intent);
     // Unlike in ProfileUpdateObserver, otherFlag goes first here and the just-cleared flag
     // second.
     this.activity.finishIfDone(this.otherFlag.element, this.flag.element);
  }

  @Override
  public void onError(Throwable error) {
     this.activity.dismissLoading();
     this.activity.handleError(error);
  }

  @Override
  public void onComplete() {
  }
}
