/*
 * Closes the chat details screen when the attached view is clicked, by calling finish on the
 * activity given to the constructor.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;

final class ActivityFinishListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    ActivityFinishListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
