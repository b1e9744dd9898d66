/*
 * Finishes the invite-friend screen when its back arrow is tapped, using the activity passed in at
 * construction.
 */
package com.elnodex.pingovc.view.ui.invitefriend;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final InviteFriendActivity activity;

    BackClickListener(InviteFriendActivity inviteFriendActivity) {
        this.activity = inviteFriendActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
