/*
 * Smoothly scrolls the chat message list to its last adapter item when run.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ScrollToBottomTask implements Runnable {
    final ChatDetailsActivity activity;

    ScrollToBottomTask(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ViewIds.rcMessage);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcMessage");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager the list has nothing to drive the scroll, so the task does
        // nothing.
        if (layoutManager != null) {
            // The target is the item count minus one, so 20 messages scroll to index 19. The
            // RecyclerView state argument is passed as null.
            layoutManager.smoothScrollToPosition((RecyclerView) this.activity.findViewById(ViewIds.rcMessage), null, this.activity.getMessageAdapter().getItemCount() - 1);
        }
    }
}
