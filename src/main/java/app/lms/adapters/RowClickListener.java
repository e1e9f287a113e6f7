/*
 * OnClickListener for two list rows whose tap needs two objects, kind picking the row. On a
 * course card of the home screen (1) the rating area opens the rating sheet for that course; once
 * a rating is saved or removed, DismissSheetTask reloads the course list through the adapter's
 * MainActivityHolder. On a notification row (2) the tap asks for that notification's detail,
 * which NotificationsCallback 1 shows in a NotificationDialog.
 */
package app.lms.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.c1;

import com.alrevia.kipslms.activities.NotificationsActivity;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.notifications.NotificationList;
import com.google.gson.Gson;

import app.api.ApiCall;
import app.bottomsheet.RatingDialogFragment;
import app.lms.adapters.CourseFeedbackAdapter;
import app.lms.adapters.DayTaskAdapter;
import app.network.CandidateApi;
import app.network.RequestExecutor;
import app.ui.callbacks.NotificationsActivityHolder;
import app.ui.callbacks.NotificationsCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    /**
     * 1 is the course rating, 2 the notification row; the two objects mean different things in
     * each.
     */
    public final int kind;
    /**
     * The course (kind 1) or the notification list adapter (kind 2).
     */
    public final Object target;
    /**
     * The course list adapter (kind 1) or the tapped notification (kind 2).
     */
    public final Object payload;

    public RowClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // A course is rated as item type 4 under its SOS id, with the user's current
                // rating as the sheet's starting state, as ReadingDetail does for type 2.
                CoursesData course = (CoursesData) this.target;
                CourseFeedbackAdapter adapter = (CourseFeedbackAdapter) this.payload;
                RatingDialogFragment ratingBottomSheet = new RatingDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ratingObj", new Gson().toJson(course.getItemRating()));
                bundle.putInt("ItemId", course.getSosId());
                bundle.putInt("ItemType", 4);
                ratingBottomSheet.setArguments(bundle);
                // In course mode the adapter's context field holds the activity's FragmentManager.
                ratingBottomSheet.show((FragmentManager) adapter.context, "RatingBar");
                // Any kind outside 0 to 3 makes DismissSheetTask refresh the course list.
                ratingBottomSheet.submitListener = new c1(adapter, 4);
                return;
            }
            default: {
                // The adapter's pendingResult carries the NotificationsActivity for this list.
                DayTaskAdapter adapter = (DayTaskAdapter) this.target;
                NotificationList notification = (NotificationList) this.payload;
                NotificationsActivityHolder holder = (NotificationsActivityHolder) adapter.pendingResult;
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
                NotificationsActivity activity = holder.activity;
                // NotificationsCallback 1 dismisses the loading dialog whatever the reply.
                activity.getLoadingDialog().show();
                ApiCall apiCall = new ApiCall(new NotificationsCallback(activity, 1));
                RequestExecutor.execute(apiCall,
                        apiCall.api.getNotificationDetail(String.valueOf(notification.getCandidateNotificationId())));
                return;
            }
        }
    }
}
