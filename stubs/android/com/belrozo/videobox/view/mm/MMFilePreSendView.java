/*
 * Stand-in of the meeting SDK's pre-send link preview view, for building and running without the
 * SDK: shows a link preview's title and link in two lines and reports a click on it to its
 * listener.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.proguard.LinkPreviewData;

public class MMFilePreSendView extends LinearLayout {

    private final TextView titleView;
    private final TextView linkView;
    private PreviewClickListener clickListener;
    private LinkPreviewData linkPreview;

    public MMFilePreSendView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        linkView = new TextView(context);
        addView(titleView);
        addView(linkView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && linkPreview != null) {
                    clickListener.onPreviewClick(MMFilePreSendView.this, linkPreview);
                }
            }
        });
    }

    public void setIClickListener(PreviewClickListener listener) {
        clickListener = listener;
    }

    public void setLinkPreview(LinkPreviewData data) {
        linkPreview = data;
        titleView.setText(data == null ? null : data.getTitle());
        linkView.setText(data == null ? null : data.getPath());
    }

    public interface PreviewClickListener {
        void onPreviewClick(View view, LinkPreviewData data);
    }
}
