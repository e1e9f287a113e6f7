/*
 * Stand-in of the meeting SDK's chat-app preview listener, for building and running without the
 * SDK: told when the user deletes a chat-app preview card, with its index among those cards.
 */
package us.zoom.proguard;

import android.view.View;

public interface ChatPreviewClickListener {
    void onItemDeleted(View view, ChatPreviewItem item, int index);
}
