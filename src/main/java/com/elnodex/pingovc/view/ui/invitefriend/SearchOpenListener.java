/*
 * Opens the search bar on the invite-friend screen: a tap hides the title text and shows the
 * search layout in its place. Only visibility changes, so any text already in the search box
 * stays.
 */
package com.elnodex.pingovc.view.ui.invitefriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;

import kotlin.jvm.internal.Intrinsics;

final class SearchOpenListener implements View.OnClickListener {
    final InviteFriendActivity activity;

    SearchOpenListener(InviteFriendActivity inviteFriendActivity) {
        this.activity = inviteFriendActivity;
    }

    @Override
    public final void onClick(View it) {
        TextView tvTitle = (PingoTextView) this.activity.findViewCached(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        tvTitle.setVisibility(8);
        LinearLayout layoutSearch = (LinearLayout) this.activity.findViewCached(ViewIds.layoutSearch);
        Intrinsics.checkExpressionValueIsNotNull(layoutSearch, "layoutSearch");
        layoutSearch.setVisibility(0);
    }
}
