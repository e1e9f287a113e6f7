/*
 * Shows a paged list of miscellaneous videos for one course. onCreateView checks that the layout's
 * views are present, builds the binding, and reads the course JSON from the host activity's intent
 * to get the candidate id. It then requests page 1 right away. Later pages are fetched by
 * PagingListener, which raises isLoadingMore, increments pageNumber and calls loadVideos.
 * onDestroy puts the paging state back only when an adapter exists.
 */
package app.course.ui;

import app.api.ApiCall;
import app.network.RequestExecutor;
import app.lms.adapters.MultiTypeContentAdapter;
import app.network.CandidateApi;
import app.ui.callbacks.UiThreadTask;
import refresh.SwipeRefreshHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.s4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.miscellaneousVideos.MiscellaneousVideosParent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class MiscellaneousFragment extends Fragment {
    public static MiscellaneousFragment instance;
    public s4_2 binding;
    /**
     * Kept as a string and passed to the API unparsed, unlike the bookmark screen.
     */
    public String candidateId;
    public String courseJson;
    public Type courseType;
    public ArrayList videos;
    public MultiTypeContentAdapter adapter;
    /**
     * isLoadingMore is set true by PagingListener before each page request and cleared in
     * onDestroy; isLastPage is not reset there.
     */
    public boolean isLastPage, isLoadingMore;
    /**
     * 1-based page counter, incremented by PagingListener before each call to loadVideos.
     */
    public int pageNumber = 1;
    public MiscellaneousVideosParent miscellaneousResponse;
    public SwipeRefreshHelper refreshHelper;


    /**  Loads miscellaneous videos for the selected course and page.*/
    public void loadVideos(String page) {
        // A runnable is posted to the UI thread before the network request starts.
        requireActivity().runOnUiThread(new UiThreadTask(this, 10));
        ApiCall apiCall = new ApiCall(new c1(this, 11));
        // Requests the given page with a page size of "12" for the stored candidate id; the result
        // goes to the ApiCall built just above.
        RequestExecutor.execute(apiCall, apiCall.api.getCourseMiscContent(candidateId, page, "12", ""));
    }

    /** Inflates layout, reads the course and loads the first page. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_miscellaneous, null, false);
        // missingId is moved on before each lookup, so when a result is null the exception at the
        // end names the first absent view.
        int missingId = R.id.iv_empty_notes;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty_notes);
        if (emptyImage != null) {
            missingId = R.id.ll_empty_notifications;
            LinearLayoutCompat emptyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_empty_notifications);
            if (emptyLayout != null) {
                missingId = R.id.rv_videos_fragment_list;
                RecyclerView videoList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_videos_fragment_list);
                if (videoList != null) {
                    missingId = R.id.swipe_refresh;
                    MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        missingId = R.id.tv_videos_fragment_heading;
                        AppCompatTextView heading = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_videos_fragment_heading);
                        if (heading != null) {
                            missingId = R.id.viewAnimator;
                            ViewAnimator animator = (ViewAnimator) ViewBindings.findChildViewById(view, R.id.viewAnimator);
                            if (animator != null) {
                                // Unlike the bookmark binding, this one keeps every checked view,
                                // including the empty-state image and layout, the heading and the
                                // animator.
                                binding = new s4_2((ConstraintLayout) view, emptyImage, emptyLayout, videoList, swipeRefresh, heading, animator, 4);
                                refreshHelper = new SwipeRefreshHelper(swipeRefresh);
                                ViewCompat.setNestedScrollingEnabled(refreshHelper.recyclerView, false);
                                // Pull-to-refresh reloads page 1 (k_2 kind 19).
                                swipeRefresh.setOnRefreshListener(new com.google.android.exoplayer2.source.k_2(this, 19));
                                Activity activity = getActivity();
                                Intent intent;
                                // With no activity or intent, courseJson is null before parsing.
                                if (activity != null && (intent = activity.getIntent()) != null) {
                                    courseJson = intent.getStringExtra("course");
                                } else {
                                    courseJson = null;
                                }
                                courseType = new MiscCourseDataTypeToken().getType();
                                CoursesData courseData = new Gson().fromJson(courseJson, courseType);
                                Intrinsics.checkNotNullExpressionValue(courseData, "Gson().fromJson(courseAsString, courseType)");
                                candidateId = String.valueOf(courseData.getCandidateSOSId());
                                // The first page loads as soon as the view is built, so
                                // candidateId must already be set at this point.
                                loadVideos(String.valueOf(pageNumber));
                                return binding.a();
                            }
                        }
                    }
                }
            }
        }
        // Report the first view that is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets only if an adapter was created: the video list is emptied in place and pageNumber
        // goes back to 1, so a later load starts from the first page.
        if (adapter != null) {

            adapter = null;

            videos.clear();
            isLoadingMore = false;
            pageNumber = 1;
        }
    }


}
