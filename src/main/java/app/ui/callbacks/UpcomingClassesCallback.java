/*
 * Receives the results of two requests made for the upcoming classes screen and writes them
 * straight into that activity's fields. With mode 0 a schedule page arrives. It is replaced or
 * appended into scheduleList according to the activity's isRefreshing and isLoadMore flags. The
 * list adapter is built on the first page or after a refresh, and the progress indicator is then
 * hidden. Any other mode answers the class subscription that DeferredTask sends and shows a
 * confirmation dialog, while failures always end in an error dialog, with mode 0 first stopping
 * the loading state.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.c1;

import com.google.android.exoplayer2.source.k_2;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassSchedule;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassScheduleModelParent;

import app.dialogs.MessageDialog;
import app.lms.adapters.DayTaskAdapter;
import app.callbacks.ApiCallback;
import app.stats.AnalyticsHolder;

import java.util.ArrayList;

public final class UpcomingClassesCallback implements ApiCallback {

    // 0 loads the upcoming class schedule, any other value handles a class subscription.
    public final int mode;
    public final UpcomingClassesScheduleActivity activity;

    public UpcomingClassesCallback(UpcomingClassesScheduleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        switch (mode) {
            case 0:
                // The model is kept on the activity, and when no load-more is pending its list
                // becomes scheduleList itself, so later appends change the model's list too.
                activity.scheduleModel = (UpcomingClassScheduleModelParent) data;
                if (activity.scheduleModel.getUpcomingClassSchedules().size() > 0) {
                    // A refresh is handled before the load-more check: it empties the old list and
                    // clears isLoadMore, so the new page replaces the data even if a load-more was
                    // under way.
                    if (activity.isRefreshing) {
                        if (activity.scheduleList != null) {
                            activity.scheduleList.clear();
                        }
                        activity.isLoadMore = false;
                    }
                    if (activity.isLoadMore) {
                        if (activity.scheduleList != null) {
                            activity.scheduleList.addAll(activity.scheduleModel.getUpcomingClassSchedules());
                        }
                    } else {
                        activity.scheduleList = (ArrayList<UpcomingClassSchedule>) activity.scheduleModel.getUpcomingClassSchedules();
                    }
                    // The adapter and its listeners are rebuilt on the first page and after every
                    // refresh; isRefreshing is reset first so the next page takes the notify
                    // branch unless another refresh starts.
                    if (activity.adapter == null || activity.isRefreshing) {
                        activity.isRefreshing = false;
                        activity.swipeHelper.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        activity.swipeHelper.swipeRefreshLayout.setOnRefreshListener(new k_2(activity, 12));
                        activity.adapter = new DayTaskAdapter(activity, activity.scheduleList, activity.swipeHelper.recyclerView, activity.swipeHelper.swipeRefreshLayout, new c1(activity, 2), 2);
                        if (activity.swipeHelper != null) {
                            activity.swipeHelper.recyclerView.setAdapter(activity.adapter);
                        }
                        if (activity.swipeHelper != null) {
                            activity.swipeHelper.attach(activity);
                        }
                        if (activity.adapter != null) {
                            activity.adapter.attachScrollListener(activity.swipeHelper.recyclerView, activity.swipeHelper.swipeRefreshLayout);
                        }
                        if (activity.adapter != null) {
                            activity.adapter.setLoading(true);
                        }
                        if (activity.adapter != null) {
                            activity.adapter.pendingResult = new ActivityHolder(activity);
                        }
                    } else {
                        // Appended rows are already in the list the adapter holds, so a data-set
                        // change notice is enough, and loading is cleared.
                        activity.adapter.notifyDataSetChanged();
                        activity.adapter.loading = false;
                    }
                } else {
                    if (activity.adapter != null) {
                        activity.adapter.setLoading(false);
                    }
                    // An empty page only shows the empty view when nothing is loaded at all; for
                    // example, an empty third page after 20 rows just stops the loading state and
                    // keeps the rows.
                    if (activity.scheduleList == null || activity.scheduleList.size() == 0) {
                        if (activity.swipeHelper != null) {
                            activity.swipeHelper.showEmpty();
                        }
                    }
                }
                if (activity.swipeHelper != null) {
                    activity.swipeHelper.setRefreshing(false);
                }
                break;
            default:
                AnalyticsHolder.getInstance();
                data.toString();
                // The confirmation uses dialog type 1 and a callback bound to the activity, while
                // every error here uses type 2 with no callback.
                MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.class_subscribed), 1, new ActionHandler(activity, 4));
                dialog.prepare();
                dialog.show();
                break;
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        switch (mode) {
            case 0:
                if (activity.adapter != null) {
                    activity.adapter.setLoading(false);
                }
                if (activity.swipeHelper != null) {
                    activity.swipeHelper.setRefreshing(false);
                }
                new MessageDialog(activity, errorMsg, 2, null).show();
                break;
            default:
                new MessageDialog(activity, errorMsg, 2, null).show();
                break;
        }
    }
}
