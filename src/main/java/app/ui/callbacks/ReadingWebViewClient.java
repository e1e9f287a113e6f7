/*
 * Web view client for the screens that show server HTML: once the page has finished loading it
 * takes down the progress shown for it. Kind 1 is the reading screen, whose loading dialog is
 * dismissed; kind 2 is the notification dialog, whose DialogHolder carries the ProgressHelper it
 * showed before loading the message.
 */
package app.ui.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;

import app.dialogs.ProgressHelper;
import holders.DialogHolder;

public final class ReadingWebViewClient extends WebViewClient {
    public final Object target;
    public final int kind;

    public ReadingWebViewClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (this.kind) {
            case 1:
                ((ReadingDetail) this.target).getLoadingDialog().dismiss();
                return;
            default:
                ((ProgressHelper) ((DialogHolder) this.target).value).dismiss();
                return;
        }
    }
}
