/*
 * Builds one of two non-cancelable dialogs. Both are marked secure, so the platform keeps their
 * contents out of screenshots and off non-secure displays. The NotificationsActivity constructor
 * shows a heading and an HTML message in a WebView. It first shows a ProgressHelper and passes it,
 * inside a DialogHolder, to the WebView client. The AssignmentDetail constructor shows an upload
 * view and sends the given request through a client whose interceptor wraps the request for
 * progress. UploadCallback and ProgressUpdater later read uploadListener and binding back from
 * this object. Either constructor throws if the inflated layout lacks a view it needs.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.stats.AnalyticsHolder;
import app.stats.StatsUtils;
import app.stats.UploadProgressHost;
import app.ui.callbacks.ClickActionHandler;
import app.ui.callbacks.ReadingWebViewClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.NotificationsActivity;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import holders.DialogHolder;
import app.layout.binding.CompositeBinding;
import text.HtmlBuilder;
import app.binding.LayoutBinding;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public final class NotificationDialog extends Dialog {

    public static final int INITIAL_VALUE = 0;
    /**
     * Neither constructor sets this. UploadCallback casts it to FileUploadInfo and reads from it,
     * so it must hold one before an upload response arrives. On the notifications screen it holds
     * the NotificationsActivityHolder that the OK button reads.
     */
    public Object uploadListener;
    /**
     * Holds the message String for the notification constructor and the Request for the
     * upload constructor.
     */
    public final Object content;
    /**
     * A CompositeBinding or an androidx.fragment.app.g_2, depending on which constructor ran.
     * Readers cast it, so ProgressUpdater only works on a dialog built for an upload.
     */
    public final LayoutBinding binding;

    public NotificationDialog(NotificationsActivity activity, String content, String heading) {
        super(activity, R.style.dialog_style_simple);

        this.content = content;

        DialogHolder dialogHolder = new DialogHolder();
        ProgressHelper progressHelper = new ProgressHelper(activity);
        dialogHolder.value = progressHelper;
        // The progress dialog is shown before the layout is inflated or the message loaded.
        progressHelper.show();

        // FLAG_SECURE is passed as both the value and the mask, so no other window flag changes.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.notification_dialog, null, false);
        // missingId is moved to each id just before its lookup. If a lookup yields null, the
        // exception below names exactly that view. For example, a layout without tv_message fails
        // with tv_message's resource name.
        int missingId = R.id.bt_ok;
        View okButton = (TextView) ViewBindings.findChildViewById(view, R.id.bt_ok);
        if (okButton != null) {
            missingId = R.id.tv_message;
            WebView messageView = (WebView) ViewBindings.findChildViewById(view, R.id.tv_message);
            if (messageView != null) {
                missingId = R.id.tv_notification_heading;
                TextView headingView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notification_heading);
                if (headingView != null) {
                    binding = new CompositeBinding((ConstraintLayout) view, okButton, messageView, headingView, 8);
                    setContentView(((CompositeBinding) binding).getRoot());
                    // Full width, as the app's other dialogs; a wrapped window measures this layout at 0 px.
                    Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    setCancelable(false);
                    ((TextView) ((CompositeBinding) binding).thirdView).setText(heading);

                    StatsUtils.getInstance();

                    // Arabic text is right-aligned, everything else left-aligned
                    messageView.loadDataWithBaseURL("", HtmlBuilder.build(content != null && content.matches("(?s).*\\p{InArabic}.*") ? new StringBuilder("<div style=\"text-align:right;\">") : new StringBuilder("<div style=\"text-align:left;\">"), content, "</div>"), "text/html", "UTF-8", "");

                    // The client gets the same DialogHolder that carries the progress helper shown
                    // above.
                    messageView.setWebViewClient(new ReadingWebViewClient(dialogHolder, 2));

                    AnalyticsHolder.getInstance();

                    messageView.setLongClickable(false);
                    // The OK button shares ClickActionHandler with other screens; here it gets
                    // this dialog and action 6.
                    okButton.setOnClickListener(new ClickActionHandler(this, 6));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public NotificationDialog(AssignmentDetail activity, Request request) {
        super(activity, R.style.dialog_style_simple);

        content = request;

        Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setCancelable(false);
        // Uses the same missing-view check as the other constructor, over four views in order.
        View view = getLayoutInflater().inflate(R.layout.dialog_uploading, null, false);
        int missingId = R.id.iv_dialog_image;
        ImageView dialogImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dialog_image);
        if (dialogImage != null) {
            missingId = R.id.progress_bar_upload;
            RoundedProgressBar progressBar = (RoundedProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_upload);
            if (progressBar != null) {
                missingId = R.id.rlMessage;
                LinearLayoutCompat messageLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.rlMessage);
                if (messageLayout != null) {
                    missingId = R.id.tv_uploading_text;
                    TextView uploadingText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_uploading_text);
                    if (uploadingText != null) {
                        binding = new androidx.fragment.app.g_2((RelativeLayout) view, dialogImage, progressBar, messageLayout, uploadingText, 4);
                        setContentView(((androidx.fragment.app.g_2) binding).c());
                        setCancelable(false);

                        // The listener is built from the activity and this dialog, and is handed
                        // only to the interceptor.
                        UploadProgressHost progressListener = new UploadProgressHost(activity, this);
                        OkHttpClient defaultClient = new OkHttpClient();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder(defaultClient);
                        UploadProgressInterceptor upload = new UploadProgressInterceptor(progressListener);
                        builder.interceptors().add(upload);
                        // The interceptor is added to the builder before the client is built from
                        // it, so every call made with build passes through it.
                        OkHttpClient build = new OkHttpClient(builder);

                        StatsUtils.getInstance();
                        // The request is sent only when a network is available. Otherwise nothing
                        // is sent, and the dialog is made cancelable so the user can close it.
                        if (StatsUtils.isNetworkAvailable()) {
                            // The response goes to an UploadCallback bound to this dialog.
                            new RealCall(build, request, false).enqueue(new UploadCallback(this));
                        } else {
                            setCancelable(true);
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
