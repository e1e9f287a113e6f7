/*
 * Handles clicks inside MultipartFilesAdapter rows: kind picks the action, and item, adapter and
 * holder are the row it acts on. Kind 0 (the only one) is the delete button of a chat-app preview
 * card, which goes to ChatPreviewViewHolder.onDeleteClick.
 */
package com.belrozo.videobox.view.adapter;

import android.view.View;

import us.zoom.proguard.ChatPreviewItem;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatPreviewItem item;
    public final MultipartFilesAdapter adapter;
    public final MultipartFilesAdapter.ChatPreviewViewHolder holder;

    public AdapterClickListener(ChatPreviewItem chatPreviewItem, int i, MultipartFilesAdapter multipartFilesAdapter, MultipartFilesAdapter.ChatPreviewViewHolder chatPreviewViewHolder) {
        this.kind = i;
        this.item = chatPreviewItem;
        this.adapter = multipartFilesAdapter;
        this.holder = chatPreviewViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                MultipartFilesAdapter.ChatPreviewViewHolder.onDeleteClick(this.item, this.adapter, this.holder, view);
                return;
        }
    }
}
