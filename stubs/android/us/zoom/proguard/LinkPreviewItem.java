/*
 * Stand-in of the meeting SDK's link preview card, for building and running without the SDK: a
 * link preview with the listener its view reports clicks to.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.mm.MMFilePreSendView;

public class LinkPreviewItem implements PreviewItem {

    private final LinkPreviewData previewData;
    private final MMFilePreSendView.PreviewClickListener clickListener;

    public LinkPreviewItem(LinkPreviewData previewData, MMFilePreSendView.PreviewClickListener clickListener) {
        this.previewData = previewData;
        this.clickListener = clickListener;
    }

    public LinkPreviewData getPreviewData() {
        return previewData;
    }

    public MMFilePreSendView.PreviewClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public Class<?> getItemClass() {
        return LinkPreviewItem.class;
    }
}
