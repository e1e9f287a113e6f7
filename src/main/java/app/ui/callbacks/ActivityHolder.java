/*
 * UpcomingClassesCallback installs a fresh instance as the adapter's pendingResult each time it
 * rebuilds the schedule adapter.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;

/**
 * Gives the schedule adapter a reference to the owning
 * {@link UpcomingClassesScheduleActivity}.
 */
public final class ActivityHolder {

    public final UpcomingClassesScheduleActivity activity;

    public ActivityHolder(UpcomingClassesScheduleActivity activity) {
        this.activity = activity;
    }
}
