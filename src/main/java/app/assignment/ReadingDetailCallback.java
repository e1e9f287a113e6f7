/*
 * Receives the results of the reading screen's API requests, and the kind given at construction
 * decides what each result does. Kinds 0 and 1 treat success as a confirmation: they raise the
 * screen's isLoading flag, ask it to reload its content and set an OK result carrying
 * BookmarkStatus. Kind 2 does the same reload but sets a ResultStatus extra instead. Any other
 * kind receives the ReadingResponse itself. It stores that response on the screen, renders its
 * HTML description and recolours the four toolbar cards from the response's flags. Every handled
 * path, success or failure, ends by dismissing the screen's loading dialog.
 */
package app.assignment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.alrevia.kipslms.models.responses.bookmark.BookMark;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.reading.ReadingResponse;
import com.alrevia.kipslms.models.responses.report.ReportProblem;

import app.callbacks.ApiCallback;
import app.layout.binding.ToolbarBinding;
import colors.ContextColorHelper;
import app.dialogs.MessageDialog;
import app.content.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import app.stats.StatsUtils;
import app.ui.callbacks.ReadingWebViewClient;

public final class ReadingDetailCallback implements ApiCallback {
    /**
     * Chooses the branch in both callbacks. Kinds 0, 1 and 2 have their own cases, and every other
     * value, negatives included, falls to default, which on success expects a ReadingResponse.
     */
    public final int kind;
    /**
     * The screen that every branch reads and writes: its loading dialog, binding, readingResponse,
     * reportDescription and isLoading fields.
     */
    public final ReadingDetail detail;

    public ReadingDetailCallback(ReadingDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    /**
     * Kinds 0, 1 and 2 show the message unchanged and differ only in whether the MessageDialog
     * appears before or after the loading dialog is dismissed, which leaves the same end state.
     */
    @Override
    public final void onFailure(String message) {
        int kind = this.kind;
        ReadingDetail detail = this.detail;
        switch (kind) {
            case 0:
                new MessageDialog(detail, message, 2, null).show();
                detail.getLoadingDialog().dismiss();
                return;
            case 1:
                detail.getLoadingDialog().dismiss();
                new MessageDialog(detail, message, 2, null).show();
                return;
            case 2:
                detail.getLoadingDialog().dismiss();
                new MessageDialog(detail, message, 2, null).show();
                return;
            default:
                {
                    StatsUtils.getInstance();
                    // When offline, the server message is dropped in favour of the
                    // message_check_connection string and no dialog appears; when online, the
                    // server message is shown in a dialog. In both cases showError receives the
                    // chosen text, so an offline failure with message X displays the connection
                    // hint, not X.
                    if (!StatsUtils.isNetworkAvailable()) {
                        message = detail.getString(R.string.message_check_connection);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_check_connection)");
                    } else {
                        new MessageDialog(detail, message, 2, null).show();
                    }
                    // showError runs on both paths and before the dismissal, so the screen's error
                    // view always holds the text chosen above.
                    detail.showError(message);
                    detail.getLoadingDialog().dismiss();
                    return;
                }
        }
    }

    /**
     * A payload of the wrong type fails the cast at the top of its case with ClassCastException
     * before any state changes. Kinds 0 and 1 need a SuccessMessage and default needs a
     * ReadingResponse; a null payload on default fails at getReportProblem.
     */
    @Override
    public final void onSuccess(Object o) {
        int kind = this.kind;
        ReadingDetail detail = this.detail;
        switch (kind) {
            case 0:
                {
                    SuccessMessage message = (SuccessMessage) o;
                    // isLoading goes up before loadReadingContent runs. While it is true, the
                    // default branch keeps the current web view content and only refreshes
                    // readingResponse, reportDescription and the toolbar cards.
                    detail.isLoading = true;
                    detail.loadReadingContent();
                    Intent intent = new Intent();
                    intent.putExtra("BookmarkStatus", "Done");
                    // -1 is Activity.RESULT_OK, and the BookmarkStatus extra reaches the caller
                    // when this screen finishes, so the caller can see this action completed.
                    detail.setResult(-1, intent);
                    detail.getLoadingDialog();
                    detail.getLoadingDialog().dismiss();
                    return;
                }
            case 1:
                {
                    // Same steps as kind 0, including the SuccessMessage cast and the
                    // BookmarkStatus extra.
                    SuccessMessage message = (SuccessMessage) o;
                    detail.isLoading = true;
                    detail.loadReadingContent();
                    Intent intent = new Intent();
                    intent.putExtra("BookmarkStatus", "Done");
                    detail.setResult(-1, intent);
                    detail.getLoadingDialog();
                    detail.getLoadingDialog().dismiss();
                    return;
                }
            case 2:
                {
                    // Unlike kinds 0 and 1, this kind neither casts nor checks the payload and
                    // leaves isLoading unchanged. Whether a later default-branch call re-renders
                    // the web view therefore depends on the flag's current value.
                    detail.loadReadingContent();
                    Intent intent = new Intent();
                    // This kind reports ResultStatus instead of BookmarkStatus.
                    intent.putExtra("ResultStatus", "Done");
                    detail.setResult(-1, intent);
                    detail.getLoadingDialog().dismiss();
                    return;
                }
            default:
                {
                    // The response is stored before its report problem is checked. A response
                    // lacking one is still kept in readingResponse, and checkNotNull then throws
                    // before any view is updated or the dialog dismissed.
                    ReportProblem reportProblem = (detail.readingResponse = (ReadingResponse) o).getReportProblem();
                    Intrinsics.checkNotNull(reportProblem);
                    // reportDescription is refreshed from every default-kind response, even when
                    // the web view is not re-rendered.
                    detail.reportDescription = reportProblem.getDescription();
                    // The web content is only (re)loaded when it is not already loading
                    if (!detail.isLoading) {
                        // If the field is null, this raises UninitializedPropertyAccessException
                        // naming the property; the same pattern guards every later read of
                        // readingResponse and subjectReadingBinding.
                        ReadingResponse response = detail.readingResponse;
                        if (response == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("readingResponse");
                            throw null;
                        }
                        // Any exception in the rendering below, including a null
                        // subjectReadingBinding, is caught and printed, so the toolbar cards are
                        // still updated. Outside this try, the same null checks throw out of
                        // onSuccess.
                        try {
                            if (response.getDescription() != null) {
                                ToolbarBinding binding = detail.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                                    throw null;
                                }
                                // The header is hidden once a description exists
                                // and left as it was when there is none.
                                binding.header.setVisibility(View.GONE);
                                StatsUtils.getInstance();
                                WebView webView;
                                WebViewClient client;
                                // Arabic text is right-aligned
                                if (String.valueOf(response.getDescription()).matches("(?s).*\\p{InArabic}.*")) {
                                    ToolbarBinding binding2 = detail.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                                        throw null;
                                    }
                                    // The description is inserted as raw HTML inside a
                                    // right-aligned div followed by two line breaks, and loaded
                                    // with MIME type text/html in UTF-8.
                                    binding2.webView.loadDataWithBaseURL("",
                                            "<div style=\"text-align:right;\">" + response.getDescription()
                                            + "<br/><br/></div>", "text/html", "UTF-8", "");
                                    ToolbarBinding binding3 = detail.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                                        throw null;
                                    }
                                    webView = binding3.webView;
                                    client = new WebViewClient();
                                } else {
                                    ToolbarBinding binding2 = detail.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                                        throw null;
                                    }
                                    // Same markup and encoding as the Arabic branch; only
                                    // text-align differs.
                                    binding2.webView.loadDataWithBaseURL("",
                                            "<div style=\"text-align:left;\">" + response.getDescription()
                                            + "<br/><br/></div>", "text/html", "UTF-8", "");
                                    ToolbarBinding binding3 = detail.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                                        throw null;
                                    }
                                    webView = binding3.webView;
                                    client = new WebViewClient();
                                }
                                webView.setWebViewClient(client);
                                ToolbarBinding binding2 = detail.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                                    throw null;
                                }
                                // ReadingWebViewClient with kind 1 is the client the web view
                                // keeps after this branch.
                                binding2.webView.setWebViewClient(new ReadingWebViewClient(detail, 1));
                            } else {
                                // With no description, showError shows the nothing_to_show text
                                // and the web view keeps whatever it held.
                                String text = detail.getString(R.string.nothing_to_show);
                                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.nothing_to_show)");
                                detail.showError(text);
                            }
                        } catch (Exception e) {
                            StatsUtils.getInstance();
                            e.printStackTrace();
                        }
                    }
                    // Everything from here runs on every default-kind success, loading or not. It
                    // is outside the try, so a null readingResponse or binding throws out of the
                    // method.
                    ReadingResponse response = detail.readingResponse;
                    if (response == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readingResponse");
                        throw null;
                    }
                    ImageView completedIcon;
                    int completedIconRes;
                    // Only an explicit TRUE counts as completed; false and null both take the else
                    // path, unlike the rating, report and bookmark flags below, where null throws.
                    // Completed makes fourthImage neither clickable nor focusable.
                    if (Intrinsics.areEqual(response.getMarkAsCompleted(), Boolean.TRUE)) {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        binding.fourthImage.setClickable(false);
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        binding2.fourthImage.setFocusable(false);
                        ToolbarBinding binding3 = detail.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        CardView card = (CardView) binding3.firstGroup;
                        Context applicationContext = detail.getApplicationContext();
                        Object holder = AppContextHolder.lock;
                        // done_background is resolved through the application context, and
                        // firstGroup must be a CardView for the cast above to succeed.
                        card.setCardBackgroundColor(ContextColorHelper.getColor(applicationContext, R.color.done_background));
                        ToolbarBinding binding4 = detail.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        completedIcon = binding4.fourthImage;
                        completedIconRes = R.drawable.ic_reading_white_tick;
                    } else {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        // Not completed restores clickability and focus and resets firstGroup to
                        // white with ic_reading_tick, so a response that reports not completed
                        // undoes an earlier completed state.
                        binding.fourthImage.setClickable(true);
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        binding2.fourthImage.setFocusable(true);
                        ToolbarBinding binding3 = detail.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        CardView card = (CardView) binding3.firstGroup;
                        Context applicationContext = detail.getApplicationContext();
                        Object holder = AppContextHolder.lock;
                        card.setCardBackgroundColor(ContextColorHelper.getColor(applicationContext, R.color.white));
                        ToolbarBinding binding4 = detail.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        completedIcon = binding4.fourthImage;
                        completedIconRes = R.drawable.ic_reading_tick;
                    }
                    completedIcon.setImageResource(completedIconRes);
                    ReadingResponse response2 = detail.readingResponse;
                    if (response2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readingResponse");
                        throw null;
                    }
                    ItemRating itemRating = response2.getItemRating();
                    Boolean rated;
                    if (itemRating != null) {
                        rated = itemRating.isRated();
                    } else {
                        rated = null;
                    }
                    // A missing itemRating yields null here, and checkNotNull then throws, leaving
                    // the loading dialog open. Every ReadingResponse reaching this point needs an
                    // itemRating with a non-null isRated.
                    Intrinsics.checkNotNull(rated);
                    ImageView ratingIcon;
                    int ratingIconRes;
                    // Rated paints thirdView rating_bar_color with ic_reading_white_thumbs_up;
                    // unrated resets it to white with ic_reading_thumbs_up.
                    if (rated) {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        ((CardView) binding.thirdView)
                                .setCardBackgroundColor(ContextColorHelper.getColor(detail.getApplicationContext(), R.color.rating_bar_color));
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        ratingIcon = binding2.thirdImage;
                        ratingIconRes = R.drawable.ic_reading_white_thumbs_up;
                    } else {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        ((CardView) binding.thirdView).setCardBackgroundColor(ContextColorHelper.getColor(detail.getApplicationContext(), R.color.white));
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        ratingIcon = binding2.thirdImage;
                        ratingIconRes = R.drawable.ic_reading_thumbs_up;
                    }
                    ratingIcon.setImageResource(ratingIconRes);
                    ReadingResponse response3 = detail.readingResponse;
                    if (response3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readingResponse");
                        throw null;
                    }
                    ReportProblem reportProblem2 = response3.getReportProblem();
                    Boolean reported;
                    if (reportProblem2 != null) {
                        reported = reportProblem2.isReported();
                    } else {
                        reported = null;
                    }
                    // Same rule as the rating: a null report problem or a null isReported throws
                    // here instead of counting as not reported.
                    Intrinsics.checkNotNull(reported);
                    ImageView reportIcon;
                    int reportIconRes;
                    // Reported sets secondCard to text_red with ic_reading_white_flag; otherwise
                    // it is white with ic_reading_flag.
                    if (reported) {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        int color = ContextColorHelper.getColor(detail.getApplicationContext(), R.color.text_red);
                        binding.secondCard.setCardBackgroundColor(color);
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        reportIcon = binding2.secondImage;
                        reportIconRes = R.drawable.ic_reading_white_flag;
                    } else {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        int color = ContextColorHelper.getColor(detail.getApplicationContext(), R.color.white);
                        binding.secondCard.setCardBackgroundColor(color);
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        reportIcon = binding2.secondImage;
                        reportIconRes = R.drawable.ic_reading_flag;
                    }
                    reportIcon.setImageResource(reportIconRes);
                    ReadingResponse response4 = detail.readingResponse;
                    if (response4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readingResponse");
                        throw null;
                    }
                    BookMark bookMark = response4.getBookMark();
                    Boolean bookMarked;
                    if (bookMark != null) {
                        bookMarked = bookMark.isBookMarked();
                    } else {
                        bookMarked = null;
                    }
                    // Same rule again: a missing bookmark or a null isBookMarked throws.
                    Intrinsics.checkNotNull(bookMarked);
                    ImageView bookmarkIcon;
                    int bookmarkIconRes;
                    // Bookmarked turns firstCard colorPrimary with ic_reading_white_bookmark;
                    // otherwise it is white with ic_reading_bookmark.
                    if (bookMarked) {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        int color = ContextColorHelper.getColor(detail.getApplicationContext(), R.color.colorPrimary);
                        binding.firstCard.setCardBackgroundColor(color);
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        bookmarkIcon = binding2.firstImage;
                        bookmarkIconRes = R.drawable.ic_reading_white_bookmark;
                    } else {
                        ToolbarBinding binding = detail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        int color = ContextColorHelper.getColor(detail.getApplicationContext(), R.color.white);
                        binding.firstCard.setCardBackgroundColor(color);
                        ToolbarBinding binding2 = detail.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                            throw null;
                        }
                        bookmarkIcon = binding2.firstImage;
                        bookmarkIconRes = R.drawable.ic_reading_bookmark;
                    }
                    bookmarkIcon.setImageResource(bookmarkIconRes);
                    detail.getLoadingDialog();
                    // The dialog is dismissed only after all four cards are set, so on the success
                    // path it closes only if every flag check above passed.
                    detail.getLoadingDialog().dismiss();
                    return;
                }
        }
    }
}
