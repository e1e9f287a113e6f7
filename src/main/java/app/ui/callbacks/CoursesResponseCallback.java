/*
 * Handles the course list response for MainActivity. Both outcomes stop the pull-to-refresh
 * spinner. A failure shows an error dialog, while a success stores the result on activity.course
 * and fills either the empty view or the course list. After a successful load, it also requests
 * the how-you-know answer types when the session says that question is unanswered.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.c1;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCall;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.lms.adapters.CourseFeedbackAdapter;
import app.network.CandidateApi;
import app.network.RequestExecutor;

import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.courses.CourseParent;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

import java.util.List;

public final class CoursesResponseCallback implements ApiCallback {

    public final MainActivity activity;

    public CoursesResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        MainActivity activity = this.activity;
        ((SwipeRefreshLayout) activity.binding.swipeLayout).setRefreshing(false);
        // The error dialog is shown only while activity.isActive is set, but the spinner is
        // stopped either way.
        if (activity.isActive) {
            MessageDialog messageDialog = new MessageDialog(activity, errorMessage, 2, null);
            messageDialog.show();
        }
    }

    @Override
    public void onSuccess(Object response) {
        MainActivity activity = this.activity;
        ((SwipeRefreshLayout) activity.binding.swipeLayout).setRefreshing(false);
        CourseParent courseParent = (CourseParent) response;
        // Stored on the activity before the checks below, which read the list back through
        // activity.course.
        activity.course = courseParent;
        List<CoursesData> coursesList = activity.course.getCoursesList();
        if (coursesList != null) {
            int count = coursesList.size();
        }
        List<CoursesData> currentList = activity.course.getCoursesList();
        // Only a non-null empty list shows the empty view. A null list falls into the else branch
        // and is handed to the adapter as it is.
        if (currentList != null && currentList.isEmpty()) {
            activity.binding.emptyView.setVisibility(View.VISIBLE);
            activity.binding.coursesTitle.setVisibility(View.GONE);
        } else {
            List<CoursesData> coursesDataList = activity.course.getCoursesList();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            CourseFeedbackAdapter courseAdapter = new CourseFeedbackAdapter(coursesDataList, fragmentManager);
            activity.binding.recycler.setAdapter(courseAdapter);
            // The listener is set after setAdapter, on the same adapter instance the view now
            // holds.
            courseAdapter.pendingData = new MainActivityHolder(activity);
        }
        if (!UserSession.Companion.singleton().getHowYouKnowAnswered()) {
            c1 typesCallback = new c1(activity, 1);
            ApiCall getHowYouKnow = new ApiCall(typesCallback);
            RequestExecutor.execute(getHowYouKnow, getHowYouKnow.api.getHowYouKnowAnswerTypes());
        }


    }
}
