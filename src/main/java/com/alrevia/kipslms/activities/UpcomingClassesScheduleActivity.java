/*
 * The class times of one upcoming live-class topic (extras upcomingClassData, candidateSosId,
 * topicType), a page at a time (CandidateApi.getScheduleClasses, UpcomingClassesCallback 0) in a
 * DayTaskAdapter. Subscribing to a class (PositionClickListener 17, DeferredTask 0,
 * subscribeLiveClass, UpcomingClassesCallback 1) returns scheduleClassStatus "Done" to the caller
 * (ActionHandler default branch).
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassSchedule;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassScheduleModelParent;

import java.util.ArrayList;

import app.lms.adapters.DayTaskAdapter;
import app.ui.callbacks.BaseActivity;
import refresh.SwipeRefreshHelper;

public final class UpcomingClassesScheduleActivity extends BaseActivity {
    public String candidateSosId;
    public UpcomingClassScheduleModelParent scheduleModel;
    public ArrayList<UpcomingClassSchedule> scheduleList;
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
    }
}
