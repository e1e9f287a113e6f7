/*
 * Displays one reading item: onCreate inflates and binds the layout, decodes one of four
 * Gson-serialized models from the launch intent (search result, day activity, saved note or saved
 * bookmark), copies that model's ids into shared string fields, then shows the loader and requests
 * the reading content. Those id fields are the state every later action reads: onClick routes the
 * toolbar icons to mark-as-read, bookmark add or remove, the rating and report sheets and the
 * notes sheet, parsing the ids to int where ApiCall needs them. Bookmarking and notes are gated by
 * entries 14 and 13 of the session feature map. Each ApiCall is built around a
 * ReadingDetailCallback carrying a per-request code.
 */
package com.alrevia.kipslms.activities.sosDetail;

import app.assignment.ListOfNotesType;
import app.assignment.ReadingBookMarkResponseType;
import app.assignment.ReadingDetailCallback;
import app.assignment.ReadingLongClickListener;
import app.assignment.SearchContentType2;
import app.assignment.SubjectActivityGroupDaysType;
import app.assignment.SubjectGroupDayActivitiesType;
import app.bottomsheet.NotesBottomSheet;
import app.bottomsheet.RatingDialogFragment;
import app.bottomsheet.ReportBottomSheet;
import app.layout.binding.ToolbarBinding;
import app.dialogs.MessageDialog;
import app.ui.callbacks.ActionHandler;
import app.ui.callbacks.BaseActivity;
import app.stats.StatsUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.c1;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;
import com.alrevia.kipslms.models.responses.reading.ReadingResponse;
import com.alrevia.kipslms.models.responses.search.SearchContent;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.network.RequestExecutor;

import app.api.ApiCall;

import app.network.CandidateApi;

/**
 * Handles its own clicks for the bookmark, tick, thumbs-up, flag and add-notes views, so onClick
 * must tell them apart by view id.
 */
public final class ReadingDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Read by callers before they open this screen; they carry no value.
     */
    public static final int DEFAULT_MODE = 0;
    public static final int launchCode = 0;

    /**
     * Not read or written anywhere in this class.
     */
    public boolean isLoading;

    /**
     * Holds every view bound in onCreate. It stays null only if a required view is missing, and in
     * that case onCreate throws before any other method could use it.
     */
    public ToolbarBinding binding;

    /**
     * Stays null until the content response arrives; the bookmark and rating actions do nothing
     * before then.
     */
    public ReadingResponse readingResponse;

    /**
     * Only one of these four source models is decoded per launch, chosen by which intent extra is
     * present. The notes sheet re-serializes that same model, using the same precedence as
     * onCreate.
     */
    public SubjectGroupDayActivities subjectGroupDayActivities;
    public SubjectActivityGroupDays weekDays;
    public BookMarkResponse bookMarkResponse;
    public SearchContent searchContent;
    public ListOfNotes savedNotesResponse;


    /**
     * Gson token types for the generic deserialization of each intent extra; each one is assigned
     * only in its own branch.
     */
    public Type dayActivityType, weekDaysType, koogleActivityType, savedNotesActivityType, bookmarkActivityType;

    /**
     * Raw JSON copied from the intent extras, kept alongside the decoded models.
     */
    public String dayActivitiesJson, weekDaysJson, koogleSearchJson, savedNotesJson, bookmarkJson;


    /**
     * The ids are kept as strings so that every source model can fill them the same way.
     * Mark-as-read, bookmark, rating and report parse them with Integer.parseInt, which throws
     * NumberFormatException on any non-numeric value, including the text "null" that
     * String.valueOf produces for a null object.
     */
    public String candidateSosId;
    public String sosDetailContentId;
    public String contentId;
    public String subjectId;
    public String contentType;
    public String topicName;
    /**
     * Passed to the report sheet only when non-null; nothing in this class assigns it.
     */
    public String reportDescription;
    public String activityGroupName;

    /**
     * Order matters here: the view binding must exist before any listener is wired, and the id
     * fields must be filled from the intent before loadReadingContent and setupSearchView read
     * them.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_detail_reading, null, false);

        // Look up every required child view; the first one missing aborts with its resource name.
        int missingId;
        // Labeled block: each missing view sets missingId and breaks out, leaving binding null so
        // the check below can name the failing resource. If every lookup succeeds, binding is
        // built and the root becomes the content view.
        bindViews:
        {
            missingId = R.id.add_notes_edit_fb;
            FloatingActionButton addNotesEditFb = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.add_notes_edit_fb);
            if (addNotesEditFb == null) {
                break bindViews;
            }
            missingId = R.id.badge_tv;
            TextView badgeTv = (TextView) ViewBindings.findChildViewById(view, R.id.badge_tv);
            if (badgeTv == null) {
                break bindViews;
            }
            missingId = R.id.cl_action_buttons;
            ConstraintLayout clActionButtons = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_action_buttons);
            if (clActionButtons == null) {
                break bindViews;
            }
            missingId = R.id.reading_bookmark_cv;
            CardView readingBookmarkCv = (CardView) ViewBindings.findChildViewById(view, R.id.reading_bookmark_cv);
            if (readingBookmarkCv == null) {
                break bindViews;
            }
            missingId = R.id.reading_bookmark_iv;
            ImageView readingBookmarkIv = (ImageView) ViewBindings.findChildViewById(view, R.id.reading_bookmark_iv);
            if (readingBookmarkIv == null) {
                break bindViews;
            }
            missingId = R.id.reading_flag_cv;
            CardView readingFlagCv = (CardView) ViewBindings.findChildViewById(view, R.id.reading_flag_cv);
            if (readingFlagCv == null) {
                break bindViews;
            }
            missingId = R.id.reading_flag_iv;
            ImageView readingFlagIv = (ImageView) ViewBindings.findChildViewById(view, R.id.reading_flag_iv);
            if (readingFlagIv == null) {
                break bindViews;
            }
            missingId = R.id.reading_thumbs_up_cv;
            CardView readingThumbsUpCv = (CardView) ViewBindings.findChildViewById(view, R.id.reading_thumbs_up_cv);
            if (readingThumbsUpCv == null) {
                break bindViews;
            }
            missingId = R.id.reading_thumbs_up_iv;
            ImageView readingThumbsUpIv = (ImageView) ViewBindings.findChildViewById(view, R.id.reading_thumbs_up_iv);
            if (readingThumbsUpIv == null) {
                break bindViews;
            }
            missingId = R.id.reading_tick_cv;
            CardView readingTickCv = (CardView) ViewBindings.findChildViewById(view, R.id.reading_tick_cv);
            if (readingTickCv == null) {
                break bindViews;
            }
            missingId = R.id.reading_tick_iv;
            ImageView readingTickIv = (ImageView) ViewBindings.findChildViewById(view, R.id.reading_tick_iv);
            if (readingTickIv == null) {
                break bindViews;
            }
            missingId = R.id.rlMessage;
            RelativeLayout rlMessage = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlMessage);
            if (rlMessage == null) {
                break bindViews;
            }
            missingId = R.id.scrollview_ll;
            LinearLayout scrollviewLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scrollview_ll);
            if (scrollviewLl == null) {
                break bindViews;
            }
            missingId = R.id.search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.search_view);
            if (searchView == null) {
                break bindViews;
            }
            missingId = R.id.subject_reading_bar_shade;
            FrameLayout subjectReadingBarShade = (FrameLayout) ViewBindings.findChildViewById(view, R.id.subject_reading_bar_shade);
            if (subjectReadingBarShade == null) {
                break bindViews;
            }
            missingId = R.id.subject_reading_iv_notification;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.subject_reading_iv_notification) == null) {
                break bindViews;
            }
            missingId = R.id.subject_reading_iv_profile;
            ImageView subjectReadingIvProfile = (ImageView) ViewBindings.findChildViewById(view, R.id.subject_reading_iv_profile);
            if (subjectReadingIvProfile == null) {
                break bindViews;
            }
            missingId = R.id.subject_reading_toolbar;
            Toolbar subjectReadingToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.subject_reading_toolbar);
            if (subjectReadingToolbar == null) {
                break bindViews;
            }
            missingId = R.id.top_text_ll;
            LinearLayout topTextLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_text_ll);
            if (topTextLl == null) {
                break bindViews;
            }
            missingId = R.id.tv_reading_subject;
            AppCompatTextView tvReadingSubject = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_reading_subject);
            if (tvReadingSubject == null) {
                break bindViews;
            }
            missingId = R.id.tv_reading_topic;
            AppCompatTextView tvReadingTopic = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_reading_topic);
            if (tvReadingTopic == null) {
                break bindViews;
            }
            missingId = R.id.tv_subject_date;
            AppCompatTextView tvSubjectDate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_subject_date);
            if (tvSubjectDate == null) {
                break bindViews;
            }
            missingId = R.id.wv_reading_content;
            WebView wvReadingContent = (WebView) ViewBindings.findChildViewById(view, R.id.wv_reading_content);
            if (wvReadingContent == null) {
                break bindViews;
            }
            // The inflated layout's root is cast to ConstraintLayout, so the layout file's root
            // element must be one.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new ToolbarBinding(root, addNotesEditFb, badgeTv, clActionButtons, readingBookmarkCv,
                    readingBookmarkIv, readingFlagCv, readingFlagIv, readingThumbsUpCv, readingThumbsUpIv,
                    readingTickCv, readingTickIv, rlMessage, scrollviewLl, searchView, subjectReadingBarShade,
                    subjectReadingIvProfile, subjectReadingToolbar, topTextLl, tvReadingSubject, tvReadingTopic,
                    tvSubjectDate, wvReadingContent);
            this.setContentView(root);
        }
        // Past this throw, binding is non-null, so none of the repeated
        // throwUninitializedPropertyAccessException guards further down in onCreate can fire.
        if (this.binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // The badge is shown and filled only when the session's notification count string is
        // non-empty. With an empty string it keeps its layout default.
        if (!(UserSession.Companion.singleton().getNotificationCount().length()<=0)) {
            ToolbarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
            }
            binding.titleText.setVisibility(View.VISIBLE);
            ToolbarBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
            }
            binding2.titleText.setText(UserSession.Companion.singleton().getNotificationCount());
        }
        ToolbarBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        // All tappable icons share this activity as listener; onClick dispatches on the view id.
        binding3.firstImage.setOnClickListener(this);
        ToolbarBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding4.fourthImage.setOnClickListener(this);
        ToolbarBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding5.thirdImage.setOnClickListener(this);
        ToolbarBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding6.secondImage.setOnClickListener((View.OnClickListener) this);
        ToolbarBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding7.secondView.setOnClickListener(this);
        ToolbarBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding8.secondView.setVisibility(View.VISIBLE);
        ToolbarBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        this.setupToolbar(binding9.toolbar);


        ToolbarBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        // A transparent WebView background lets the screen's own background show behind the
        // reading content.
        binding10.webView.setBackgroundColor(getColor(R.color.float_transparent));

        ToolbarBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }

        binding11.webView.getSettings().setJavaScriptEnabled(true);

        ToolbarBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding12.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        ToolbarBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        // Long clicks are turned off and a ReadingLongClickListener is also installed on the
        // WebView.
        binding13.webView.setLongClickable(false);


        ToolbarBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding14.webView.setOnLongClickListener(new ReadingLongClickListener());

        // The profile image request is made only when the stored picture path is non-empty.
        // StatsUtils.buildRequest turns that path into the address handed to the request chain,
        // and the result goes into the toolbar profile view.
        Boolean userProfilePicture = UserSession.Companion.singleton().getUserProfilePicture().length() > 0;

        if (userProfilePicture) {
            RequestManager requestManager = Glide.with(this);
            StatsUtils.getInstance();
            RequestBuilder requestBuilder = (RequestBuilder) requestManager.load(StatsUtils.buildRequest(UserSession.Companion.singleton().getUserProfilePicture())).circleCrop();
            requestBuilder.into((ImageView) binding.fourthView);
        }


        // The loader is shown before the models are decoded and the content request is sent.
        getLoadingDialog().show();

        // Branch precedence: search model first, then day activities, then saved notes, and
        // otherwise a bookmark. Intrinsics.areEqual(null, "") is false, so an extra that is absent
        // counts as present. For example, launching with no koogleSearchModel extra at all selects
        // the search branch and passes null to Gson.
        if (Intrinsics.areEqual(getIntent().getStringExtra("koogleSearchModel"), ""))
        {
            if(!Intrinsics.areEqual(getIntent().getStringExtra("dayActivities") , "")) {
                dayActivitiesJson = getIntent().getStringExtra("dayActivities");
                dayActivityType = new SubjectGroupDayActivitiesType().getType();
                // A day activity also needs the matching weekDays extra. Group and day names form
                // the subtitle, for example "Week 1 - Monday", and subjectId comes from weekDays
                // rather than from the activity.
                subjectGroupDayActivities = new Gson().fromJson(dayActivitiesJson, dayActivityType);

                weekDaysJson = getIntent().getStringExtra("weekDays");
                weekDaysType = new SubjectActivityGroupDaysType().getType();
                weekDays = new Gson().fromJson(weekDaysJson, weekDaysType);

                ToolbarBinding binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                }
                ((AppCompatTextView) binding15.subtitleText).setText(String.valueOf(subjectGroupDayActivities.getTitle()));
                ToolbarBinding binding16 = this.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                }
                ((AppCompatTextView) binding16.sixthView).setText(weekDays.getGroupName() + " - " + weekDays.getActivityDayName());


                candidateSosId = String.valueOf(subjectGroupDayActivities.getCandidateSosId());
                sosDetailContentId = String.valueOf(subjectGroupDayActivities.getSOSDetailContentId());
                contentId = String.valueOf(subjectGroupDayActivities.getContentId());
                subjectId = String.valueOf(weekDays.getSubjectId());
                contentType = String.valueOf(subjectGroupDayActivities.getActivityType());
                topicName = String.valueOf(subjectGroupDayActivities.getTitle());
                activityGroupName = weekDays.getGroupName();
                String activityDayName = weekDays.getActivityDayName();

                ToolbarBinding binding17 = this.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                }
                TextView textView17 = (AppCompatTextView) binding17.sixthView;


                String combineActivityDayName = activityGroupName + " - " + activityDayName;
                textView17.setText(combineActivityDayName);

            }
            else if(!Intrinsics.areEqual(getIntent().getStringExtra("savedNotes"), "")) {

                // A saved note does not carry the candidate SOS id, so it is read from the
                // separate candidateSOSId extra. The subtitle shows only the activity group name.
                savedNotesJson = getIntent().getStringExtra("savedNotes");
                savedNotesActivityType = new ListOfNotesType().getType();
                savedNotesResponse = new Gson().fromJson(savedNotesJson, savedNotesActivityType);
                candidateSosId = getIntent().getStringExtra("candidateSOSId");

                //For Notes
                sosDetailContentId = String.valueOf(savedNotesResponse.getSosDetailContentId());
                contentId = String.valueOf(savedNotesResponse.getContentId());
                subjectId = String.valueOf(savedNotesResponse.getSubjectId());
                contentType = String.valueOf(savedNotesResponse.getContentType());
                topicName = String.valueOf(savedNotesResponse.getContentTitle());
                activityGroupName = String.valueOf(savedNotesResponse.getActivityGroupName());

                ToolbarBinding binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                }
                ((AppCompatTextView) binding15.sixthView).setText(activityGroupName);
            }
            else {

                // The fallback branch always decodes savedBookmarkModel, even when none of the
                // other extras were set.
                bookmarkJson = getIntent().getStringExtra("savedBookmarkModel");
                bookmarkActivityType = new ReadingBookMarkResponseType().getType();
                bookMarkResponse = new Gson().fromJson(bookmarkJson, bookmarkActivityType);
                candidateSosId = String.valueOf(bookMarkResponse.getCandidateSosId());

                //For Bookmark
                sosDetailContentId = String.valueOf(bookMarkResponse.getSosDetailContentId());
                contentId = String.valueOf(bookMarkResponse.getContentId());
                subjectId = String.valueOf(bookMarkResponse.getSubjectId());
                contentType = String.valueOf(bookMarkResponse.getActivityType());
                topicName = String.valueOf(bookMarkResponse.getContentTitle());
                activityGroupName = String.valueOf(bookMarkResponse.getActivityGroupName());

                ToolbarBinding binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                }
                ((AppCompatTextView) binding15.sixthView).setText(activityGroupName);
            }
        }
        else{
            // A search result supplies every id itself, and its activity group name becomes the
            // subtitle.
            koogleSearchJson = getIntent().getStringExtra("koogleSearchModel");
            koogleActivityType = new SearchContentType2().getType();
            searchContent = new Gson().fromJson(koogleSearchJson, koogleActivityType);
            candidateSosId = String.valueOf(searchContent.getCandidateSOSId());
            sosDetailContentId = String.valueOf(searchContent.getSOSDetailContentId());
            contentId = String.valueOf(searchContent.getContentId());
            subjectId = String.valueOf(searchContent.getSubjectId());
            contentType = String.valueOf(searchContent.getContentType());
            topicName = String.valueOf(searchContent.getTopicName());
            activityGroupName = searchContent.getActivityGroupName();

            ToolbarBinding binding15 = this.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
            }
            ((AppCompatTextView) binding15.sixthView).setText(activityGroupName);
        }

        // The subject line comes from the subjectGroup extra in every branch. String.valueOf turns
        // a missing extra into the text "null".
        String subjectGroup = getIntent().getStringExtra("subjectGroup");
        ToolbarBinding binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        ((AppCompatTextView)binding18.fifthView).setText(String.valueOf(subjectGroup));

        ToolbarBinding binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        ((AppCompatTextView) binding19.subtitleText).setText(topicName);

        // Must run after the branches above, because the request uses the three id strings they
        // filled.
        loadReadingContent();
        StatsUtils.getInstance();
        ToolbarBinding binding20 = this.binding;
        if (binding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        // The search view is tied to the candidate SOS id resolved above.
        StatsUtils.setupSearch(this, (SearchView) binding20.fourthGroup, candidateSosId);

    }


    /**
     * Dispatch by id. add_notes_edit_fb goes to the notes path at the bottom. reading_bookmark_iv
     * goes to the bookmark path. reading_flag_iv and iv_flag open the report sheet.
     * reading_thumbs_up_iv and iv_like open the rating sheet. reading_tick_iv marks the item as
     * read. A null view or any other id simply returns.
     */
    @Override
    public void onClick(View view) {
        Integer v = view != null ? view.getId() : null;
        // Defaults to false, so a null feature map or a missing key means the feature is treated
        // as disabled.
        boolean featureEnabled = false;
        if (v == null || v != R.id.add_notes_edit_fb) {

            if (v == null || v != R.id.reading_bookmark_iv) {
                if (v == null || v != R.id.reading_flag_iv) {
                    if (v != null && v == R.id.reading_thumbs_up_iv) {
                        this.showRatingSheet();
                    } else if(v != null && v == R.id.reading_tick_iv) {
                        // Mark-as-read hides any error panel and sends contentId, candidateSosId
                        // and sosDetailContentId, parsed to int, with callback code 2.
                        this.getLoadingDialog().show();
                        ToolbarBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
                        }
                        binding.header.setVisibility(View.GONE);
                        ReadingDetailCallback callbackFunction = new ReadingDetailCallback(this, 2);
                        ApiCall apiCall = new ApiCall(callbackFunction);
                        apiCall.markAsRead(Integer.parseInt(this.contentId), Integer.parseInt(this.candidateSosId), Integer.parseInt(this.sosDetailContentId));
                    }else if (v != null && v == R.id.iv_like) {
                        this.showRatingSheet();
                    } else {
                        if (v == null) {
                            return;
                        }

                        if (v != R.id.iv_flag) {
                            return;
                        }
                        this.showReportSheet();
                    }
                    return;
                }
                this.showReportSheet();
                return;
            }

            // feature 14 gates bookmarking
            HashMap<Integer, Boolean> featureMap = UserSession.Companion.singleton().getFeatureMap();
            if (featureMap != null) {
                Boolean enabled = featureMap.get(14);
                if (enabled != null) {
                    featureEnabled = enabled.booleanValue();
                }
            }

            if(featureEnabled) {
                // The current bookmark state comes from readingResponse. A bookmarked item is
                // removed (code 0) using candidate, detail-content and content-type ids; otherwise
                // it is added (code 1) with subject and content ids as well.
                if (readingResponse == null) {
                    return;
                }
                if (readingResponse.getBookMark().isBookMarked()) {
                    getLoadingDialog().show();

                    ReadingDetailCallback callbackFunction = new ReadingDetailCallback(this, 0);
                    ApiCall apiCall = new ApiCall(callbackFunction);
                    RequestExecutor.enqueue(apiCall, apiCall.api.removeBookMark(Integer.parseInt(candidateSosId), Integer.parseInt(sosDetailContentId), Integer.parseInt(contentType)));

                } else {
                    getLoadingDialog().show();

                    ReadingDetailCallback callbackFunction = new ReadingDetailCallback(this, 1);
                    ApiCall apiCall = new ApiCall(callbackFunction);
                    apiCall.addBookmark(Integer.parseInt(subjectId), Integer.parseInt(contentId), Integer.parseInt(candidateSosId), Integer.parseInt(sosDetailContentId), Integer.parseInt(contentType));
                }
            }else{
                // A disabled feature shows the current_package message in a MessageDialog with
                // type 3, and no request is made.
                String msg = this.getString(R.string.current_package);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.current_package)");
                Dialog dialog = new MessageDialog(this, msg, 3, null);
                dialog.show();
            }
            return;
        }

        // feature 13 gates notes
        HashMap<Integer, Boolean> featureMap = UserSession.Companion.singleton().getFeatureMap();
        if (featureMap != null) {
            Boolean enabled = featureMap.get(13);
            if (enabled != null) {
                featureEnabled = enabled.booleanValue();
            }
        }

        if (featureEnabled) {
            NotesBottomSheet notesBottomSheet = new NotesBottomSheet();

            Bundle bundle = new Bundle();
            // Each branch mirrors onCreate's precedence, so the sheet receives the model this
            // screen was actually built from. Saved-note and bookmark sources also pass
            // candidateSosId, because the sheet cannot read it from those models.
            if (!Intrinsics.areEqual(getIntent().getStringExtra("koogleSearchModel"), "")) {
                bundle.putString("koogleSearchModel", new Gson().toJson(searchContent));

            } else if (!Intrinsics.areEqual(getIntent().getStringExtra("dayActivities"), "")) {

                bundle.putString("subjectActivity", new Gson().toJson(subjectGroupDayActivities));
                bundle.putString("weekDays", new Gson().toJson(weekDays));

            } else if (!Intrinsics.areEqual(getIntent().getStringExtra("savedNotes"), "")) {
                bundle.putString("savedNotes",new Gson().toJson(savedNotesResponse));
                bundle.putString("candidateSosId",candidateSosId);

            }
            else {
                bundle.putString("bookMarkResponse",new Gson().toJson(bookMarkResponse));
                bundle.putString("candidateSosId",candidateSosId);
            }


            notesBottomSheet.setArguments(bundle);

            notesBottomSheet.show(this.getSupportFragmentManager(), "NotesSheet");
        } else {

            String msg = this.getString(R.string.current_package);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.current_package)");
            Dialog dialog = new MessageDialog(this, msg, 3, null);
            dialog.show();
        }

        return;
    }

    /**
     * Shows the error panel and a retry button. tv_message and btn_retry are looked up on the
     * activity, so both must exist in the inflated layout, or setText throws NullPointerException.
     */
    public final void showError(String errorMessage) {
        ToolbarBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectReadingBinding");
        }
        binding.header.setVisibility(View.VISIBLE);

        TextView textMessageTv = (TextView)this.findViewById(R.id.tv_message);
        Button retryBtn = (Button)this.findViewById(R.id.btn_retry);
        textMessageTv.setText(errorMessage);
        retryBtn.setVisibility(View.VISIBLE);
    }


    /**
     * The sheet gets the current item rating as JSON, the parsed contentId as ItemId, and ItemType
     * 2. The sheet opens only once the content response has arrived.
     */
    public final void showRatingSheet() {
        if (readingResponse == null) {
            return;
        }
        RatingDialogFragment ratingBottomSheet = new RatingDialogFragment();

        Bundle bundle = new Bundle();

        bundle.putString("ratingObj", new Gson().toJson(readingResponse.getItemRating()));
        bundle.putInt("ItemId", Integer.parseInt(contentId));
        bundle.putInt("ItemType", 2);
        ratingBottomSheet.setArguments(bundle);
        ratingBottomSheet.setArguments(bundle);
        ratingBottomSheet.show(this.getSupportFragmentManager(), "RatingBar");
        // The submit listener is assigned after show() has been called on the sheet.
        ratingBottomSheet.submitListener = new c1(this, 2);
    }

    /**
     * The ids are sent as raw strings, without parsing, and the response goes to a callback with
     * code 3. Callers are expected to have shown the loader.
     */
    public final void loadReadingContent() {

        ApiCall apiCall = new ApiCall(new ReadingDetailCallback(this, 3));
        RequestExecutor.enqueue(apiCall, apiCall.api.getContentReading(this.sosDetailContentId, this.contentId, this.candidateSosId));
    }

    /**
     * The parsed contentId travels under the SubjectId key and contentType under problemType.
     * reportDescription is added only when set, so the sheet can tell a fresh report from a
     * pre-filled one.
     */
    public final void showReportSheet() {
        ReportBottomSheet reportBottomSheet = new ReportBottomSheet();

        Bundle bundle = new Bundle();
        bundle.putInt("SubjectId", Integer.parseInt(contentId));
        bundle.putInt("candidateSosId", Integer.parseInt(candidateSosId));
        bundle.putInt("problemType", Integer.parseInt(contentType));
        if (this.reportDescription != null) {
            bundle.putString("reportDescription", this.reportDescription);
        }

        reportBottomSheet.setArguments(bundle);
        reportBottomSheet.show(this.getSupportFragmentManager(), "ReportSheet");
        // An ActionHandler with code 2 is attached to the sheet through its reportListener field
        // after showing it.
        ActionHandler handler = new ActionHandler(this, 2);
        reportBottomSheet.reportListener = handler;
    }


    /**
     * Returns true so the toolbar's up arrow is treated as handled once back navigation has been
     * triggered.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * Opens notifications scoped to the candidate SOS id resolved in onCreate; a null view throws
     * from the Kotlin parameter check.
     */
    public final void onNotificationClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.openNotifications(this.candidateSosId);
    }

    /**
     * A null view throws from the parameter check; otherwise this only calls showLoader.
     */
    public final void onProfileClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.showLoader();
    }
}
