/*
 * Binds one day's activity rows inside a RecyclerView, taking them from subjectGroupParent's data
 * list when that list is non-null and otherwise from weekDays' activity list. getItemCount and
 * onBindViewHolder make the same choice of source, so a position always indexes the list that was
 * counted. An empty list still yields one row, which only shows the empty-screen text. Each filled
 * row gets a title, a completion tick, a type label built from type, due date and question count,
 * and, unless readOnly, a click listener tagged with a code for its source and type.
 */
package app.lms.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.audio.a_2;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivitiesParent;

import java.util.Objects;

import app.dialogs.MessageDialog;

public final class DayChildActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * When true, both texts are drawn in the hint colour and no click listener is attached, so
     * rows only display.
     */
    public final boolean readOnly;
    public final String subjectGroup;
    /**
     * Preferred source: whenever its getData() is non-null, that list drives the count and binding
     * and weekDays is not read.
     */
    public final SubjectGroupDayActivitiesParent subjectGroupParent;
    /**
     * Fallback source, read only when subjectGroupParent.getData() returns null.
     */
    public final SubjectActivityGroupDays weekDays;

    public DayChildActivitiesAdapter(Activity activity, SubjectActivityGroupDays weekDays, SubjectGroupDayActivitiesParent subjectGroupParent, boolean readOnly, String subjectGroup) {
        this.activity = activity;
        this.weekDays = weekDays;
        this.subjectGroupParent = subjectGroupParent;
        this.readOnly = readOnly;
        this.subjectGroup = subjectGroup;
    }

    @Override
    public int getItemCount() {
        // Must test the same source as onBindViewHolder. An empty list reports one row so the
        // empty text has a place to show, e.g. 0 activities gives 1 row and 4 activities give 4
        // rows.
        if (subjectGroupParent.getData() != null) {
            return subjectGroupParent.getData().size() == 0 ? 1 :
                    subjectGroupParent.getData().size();
        } else if (weekDays.getSubjectGroupDayActivities() == null) {
            return 0;
        } else {
            return weekDays.getSubjectGroupDayActivities().size() == 0 ? 1 :
                    weekDays.getSubjectGroupDayActivities().size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ReadingViewHolder.
        ReadingViewHolder readingViewHolder = (ReadingViewHolder) holder;
        // Colours are set on every bind because holders are recycled, so a row's look must not
        // depend on whatever it showed before.
        readingViewHolder.readingText.setTextColor(ContextCompat.getColor(activity,
                readOnly ? R.color.edittext_hint_color : R.color.black));
        readingViewHolder.activityTypeText.setTextColor(ContextCompat.getColor(activity,
                readOnly ? R.color.edittext_hint_color : R.color.black));
        // Starts from the open circle so the placeholder row, and rows whose completion flag is
        // not true, never keep a tick from a recycled holder.
        readingViewHolder.dotOneIcon.setImageResource(R.drawable.ic_unempted_circle);

        // activity type codes come from the shared mapping: 2 reading, 1 video, 3 test, 5 assignment
        if (subjectGroupParent.getData() != null) {
            // The single position reported for an empty list lands here and shows only the empty
            // text.
            if (subjectGroupParent.getData().size() == 0) {
                readingViewHolder.emptyScreenText.setVisibility(View.VISIBLE);
            } else {
                readingViewHolder.emptyScreenText.setVisibility(View.GONE);
                readingViewHolder.readingText.setText(subjectGroupParent.getData().get(position).getTitle() + "");
                // Boolean.TRUE.equals treats a null completion flag as not completed instead of
                // throwing while unboxing.
                readingViewHolder.dotOneIcon.setImageResource(Boolean.TRUE.equals(subjectGroupParent.getData().get(position).isContentCompleted()) ? R.drawable.ic_tick : R.drawable.ic_unempted_circle);
                // A null type leaves the row with its title and tick but no type label and no
                // click listener.
                if (subjectGroupParent.getData().get(position).getActivityType() != null) {
                    if (subjectGroupParent.getData().get(position).getActivityType() == a_2.a(2)) {
                        //  Read
                        {
                            readingViewHolder.activityTypeText.setText("Reading");
                            if (!readOnly) {
                                // Clickable and focusable are turned on only for editable rows, so
                                // the layout takes touches and focus only when a listener is
                                // attached.
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                // The last argument marks the row kind. In this branch 0, 1, 2 and
                                // 3 are passed for reading, video, test and assignment. The
                                // weekDays branch passes 4 to 7 for the same four kinds, so each
                                // code names both the source list and the type.
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 0));
                            }
                        }
                    } else if (subjectGroupParent.getData().get(position).getActivityType() == a_2.a(1)) {
                        //  Watch video
                        {
                            readingViewHolder.activityTypeText.setText("Video");
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 1));
                            }
                        }
                    } else if (subjectGroupParent.getData().get(position).getActivityType() == a_2.a(3)) {
                        //  Answer Test
                        {
                            // An expired test puts its due date in the separate expiredText view,
                            // and only when a due date exists.
                            if (subjectGroupParent.getData().get(position).isExpired()) {
                                readingViewHolder.expiredText.setVisibility(View.VISIBLE);
                                if (subjectGroupParent.getData().get(position).getDueDate() != null) {
                                    readingViewHolder.expiredText.setText("Due Date: " + subjectGroupParent.getData().get(position).getDueDate().getFormat());
                                }
                            } else {
                                readingViewHolder.expiredText.setVisibility(View.GONE);
                                // With 10 questions and a due date this gives "Test - 10 questions
                                // •" followed by the formatted date, and without a date just "Test
                                // - 10 questions". requireNonNull throws NullPointerException if
                                // the question count is null.
                                readingViewHolder.activityTypeText.setText(subjectGroupParent.getData().get(position).getDueDate() != null ?
                                        String.format("Test - %s questions \u2022%s", Objects.requireNonNull(subjectGroupParent.getData().get(position).getQuestionCount()), subjectGroupParent.getData().get(position).getDueDate().getFormat()) :
                                        String.format("Test - %s questions", Objects.requireNonNull(subjectGroupParent.getData().get(position).getQuestionCount())));
                            }
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 2));
                            }
                        }
                    } else if (subjectGroupParent.getData().get(position).getActivityType() == a_2.a(5)) {
                        //  Assignment
                        {
                            // Expired assignments follow the same expiredText rule as expired
                            // tests.
                            if (subjectGroupParent.getData().get(position).isExpired()) {
                                readingViewHolder.expiredText.setVisibility(View.VISIBLE);
                                if (subjectGroupParent.getData().get(position).getDueDate() != null) {
                                    readingViewHolder.expiredText.setText("Due Date: " + subjectGroupParent.getData().get(position).getDueDate().getFormat());
                                }
                            } else {
                                readingViewHolder.expiredText.setVisibility(View.GONE);
                                // For an assignment that has not expired, the formatted due date
                                // takes the place of the type label. Only an assignment with no
                                // due date shows the word Assignment.
                                readingViewHolder.activityTypeText.setText(
                                        subjectGroupParent.getData().get(position).getDueDate() != null ?
                                                "Due Date: " + subjectGroupParent.getData().get(position).getDueDate().getFormat()
                                                : "Assignment");
                            }
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 3));
                            }
                        }
                    }
                }
            }
        } else {
            // Stops binding when the fallback list is null, before size() or get() is called on
            // it.
            if (weekDays.getSubjectGroupDayActivities() == null) return;
            if (weekDays.getSubjectGroupDayActivities().size() == 0) {
                readingViewHolder.emptyScreenText.setVisibility(View.VISIBLE);
            } else {
                readingViewHolder.emptyScreenText.setVisibility(View.GONE);
                readingViewHolder.readingText.setText(weekDays.getSubjectGroupDayActivities().get(position).getTitle() + "");
                readingViewHolder.dotOneIcon.setImageResource(Boolean.TRUE.equals(weekDays.getSubjectGroupDayActivities().get(position).isContentCompleted()) ? R.drawable.ic_tick : R.drawable.ic_unempted_circle);
                if (weekDays.getSubjectGroupDayActivities().get(position).getActivityType() != null) {
                    // Same per-type handling as the subjectGroupParent branch above, reading from
                    // weekDays' list instead.
                    if (weekDays.getSubjectGroupDayActivities().get(position).getActivityType() == a_2.a(2)) {
                        //  Read
                        {
                            readingViewHolder.activityTypeText.setText("Reading");
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 4));
                            }
                        }
                    } else if (weekDays.getSubjectGroupDayActivities().get(position).getActivityType() == a_2.a(1)) {
                        //  Watch video
                        {
                            readingViewHolder.activityTypeText.setText("Video");
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 5));
                            }
                        }
                    } else if (weekDays.getSubjectGroupDayActivities().get(position).getActivityType() == a_2.a(3)) {
                        //  Answer Test
                        {
                            if (weekDays.getSubjectGroupDayActivities().get(position).isExpired()) {
                                readingViewHolder.expiredText.setVisibility(View.VISIBLE);
                                if (weekDays.getSubjectGroupDayActivities().get(position).getDueDate() != null) {
                                    readingViewHolder.expiredText.setText("Due Date: " + weekDays.getSubjectGroupDayActivities().get(position).getDueDate().getFormat());
                                }
                            } else {
                                readingViewHolder.expiredText.setVisibility(View.GONE);
                                // Same label format as the subjectGroupParent test branch,
                                // including the NullPointerException when the question count is
                                // null.
                                readingViewHolder.activityTypeText.setText(weekDays.getSubjectGroupDayActivities().get(position).getDueDate() != null ?
                                        String.format("Test - %s questions \u2022%s", Objects.requireNonNull(weekDays.getSubjectGroupDayActivities().get(position).getQuestionCount()), weekDays.getSubjectGroupDayActivities().get(position).getDueDate().getFormat()) :
                                        String.format(("Test - %s questions"), Objects.requireNonNull(weekDays.getSubjectGroupDayActivities().get(position).getQuestionCount())));
                            }
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 6));
                            }
                        }
                    } else if (weekDays.getSubjectGroupDayActivities().get(position).getActivityType() == a_2.a(5)) {
                        //  Assignment
                        {
                            if (weekDays.getSubjectGroupDayActivities().get(position).isExpired()) {
                                readingViewHolder.expiredText.setVisibility(View.VISIBLE);
                                if (weekDays.getSubjectGroupDayActivities().get(position).getDueDate() != null) {
                                    readingViewHolder.expiredText.setText("Due Date: " + weekDays.getSubjectGroupDayActivities().get(position).getDueDate().getFormat());
                                }
                            } else {
                                readingViewHolder.expiredText.setVisibility(View.GONE);
                                readingViewHolder.activityTypeText.setText(
                                        weekDays.getSubjectGroupDayActivities().get(position).getDueDate() != null ?
                                                "Due Date: " + weekDays.getSubjectGroupDayActivities().get(position).getDueDate().getFormat()
                                                : "Assignment");
                            }
                            if (!readOnly) {
                                readingViewHolder.readingLayout.setClickable(true);
                                readingViewHolder.readingLayout.setFocusable(true);
                                // Code 7 marks an assignment row taken from weekDays, matching
                                // code 3 in the other branch.
                                readingViewHolder.readingLayout.setOnClickListener(new SosActivityClickListener(DayChildActivitiesAdapter.this, position, 7));
                            }
                        }
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself. Every row uses
        // this one layout, so the viewType argument is not consulted.
        View view = inflater.inflate(R.layout.day_child_activities_layout, parent, false);
        return new ReadingViewHolder(view);
    }

    public void showCurrentPackageDialog() {
        // Shows a MessageDialog over the adapter's activity with the current_package string as its
        // message.
        new MessageDialog(activity, activity.getString(R.string.current_package), 3, null).show();
    }
}
