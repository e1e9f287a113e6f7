/*
 * The class times of one upcoming live-class topic (extras upcomingClassData, candidateSosId,
 * topicType), a page at a time (CandidateApi.getScheduleClasses, UpcomingClassesCallback 0) in a
 * DayTaskAdapter. Subscribing to a class (PositionClickListener 17, DeferredTask 0,
 * subscribeLiveClass, UpcomingClassesCallback 1) returns scheduleClassStatus "Done" to the caller
 * (ActionHandler default branch). Pull-to-refresh (k_2 kind 12) reloads from page 1, and the list's
 * end asks for the next page (c1 kind 2).
 */
package com.alrevia.kipslms.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.source.k_2;
import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClass;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassSchedule;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassScheduleModelParent;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiCall;
import app.lms.adapters.DayTaskAdapter;
import app.network.CandidateApi;
import app.network.RequestExecutor;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.UpcomingClassesCallback;
import refresh.SwipeRefreshHelper;

public final class UpcomingClassesScheduleActivity extends BaseActivity {
    public String candidateSosId;
    /**
     * The topic whose classes are listed, as the upcoming classes list sent it.
     */
    public UpcomingClass upcomingClass;
    public String topicType;
    public UpcomingClassScheduleModelParent scheduleModel;
    public ArrayList<UpcomingClassSchedule> scheduleList;
    /**
     * Page last asked for, from 1.
     */
    public int currentPage = 1;
    /**
     * Set before a reload from page 1: the next reply replaces the list and rebuilds the adapter.
     */
    public boolean isRefreshing;
    /**
     * Set while further pages are asked for, so that the reply is added to the list.
     */
    public boolean isLoadMore;
    public DayTaskAdapter adapter;
    public SwipeRefreshHelper swipeHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upcoming_classes_schedule);
        setupToolbar((Toolbar) findViewById(R.id.schedule_toolbar));
        Intent intent = getIntent();
        upcomingClass = new Gson().fromJson(intent.getStringExtra("upcomingClassData"), UpcomingClass.class);
        candidateSosId = intent.getStringExtra("candidateSosId");
        topicType = intent.getStringExtra("topicType");
        ((TextView) findViewById(R.id.tv_schedule_title)).setText(topicType);
        ((TextView) findViewById(R.id.tv_schedule_topic)).setText(upcomingClass.getTopic());
        ((TextView) findViewById(R.id.tv_schedule_subject)).setText(upcomingClass.getSubjectName());
        ((TextView) findViewById(R.id.tv_schedule_description)).setText(upcomingClass.getDescription());
        swipeHelper = new SwipeRefreshHelper((MySwipeRefreshLayout) findViewById(R.id.swipe));
        // The first reply sets the same listener again when it builds the adapter; set here, the
        // list can be pulled to refresh even when that reply is empty or fails.
        swipeHelper.swipeRefreshLayout.setOnRefreshListener(new k_2(this, 12));
        loadClasses(candidateSosId, String.valueOf(currentPage));
    }

    /**
     * Asks for one page of the topic's classes; the reply goes to UpcomingClassesCallback 0.
     */
    public final void loadClasses(String candidateSosId, String page) {
        swipeHelper.setRefreshing(true);
        ApiCall apiCall = new ApiCall(new UpcomingClassesCallback(this, 0));
        HashMap<String, String> params = new HashMap<>();
        params.put("CandidateSOSId", candidateSosId);
        params.put("MeetingTopicId", String.valueOf(upcomingClass.getMeetingTopicId()));
        params.put("PageNumber", page);
        params.put("PageSize", "10");
        RequestExecutor.enqueue(apiCall, apiCall.api.getScheduleClasses(
                "https://api.lms.example/api/v6/CandidateLiveClassService/GetUpcomingClassSchedules", params));
    }
}
