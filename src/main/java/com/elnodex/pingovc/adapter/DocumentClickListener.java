/*
 * Forwards a document row click to the holder's DocumentListener with the document, list and index
 * held by its view model.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class DocumentClickListener implements View.OnClickListener {
    DocumentClickListener(DocumentAdapter.DocumentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Clicks are ignored while the holder has no listener.
        if (holder.getListener() != null) {
            DocumentAdapter.DocumentListener listener = holder.getListener();
            if (listener == null) {
                Intrinsics.throwNpe();
            }

            // Values are read at click time, so they match the holder's latest bind.
            listener.onDocumentClick(holder.getDocumentViewModel().getDocument(), holder.getDocumentViewModel().getDocuments(), holder.getDocumentViewModel().getIndex());
        }

    }
    final DocumentAdapter.DocumentViewHolder holder;
}
