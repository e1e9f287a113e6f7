/*
 * Shows a course header followed by one card per subject. Position 0 displays courseName and
 * expiryDate, and position n maps to element n - 1 of items. Each subject card shows the name plus
 * reading, video, test and assignment counts, each labeled from string resources through the
 * context captured in onCreateViewHolder. The card click listener carries the subject's index in
 * items.
 */
package app.lms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sos.ChildFragmentHolder;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.Subjects;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SosDetailAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to Subjects. The list must be non-null because its size is read for the
     * row count.
     */
    public final List items;
    /**
     * Captured from the parent in onCreateViewHolder and used for label strings; it stays null
     * until the first holder is created.
     */
    public Context context;
    public final String courseName;
    public final String expiryDate;
    public final int itemViewType;
    public ChildFragmentHolder itemClickListener;

    public SosDetailAdapter(List items, String courseName, String expiryDate) {
        super();
        Intrinsics.checkNotNullParameter(courseName, "courseName");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        this.items = items;
        this.courseName = courseName;
        this.expiryDate = expiryDate;
        this.itemViewType = 1;
    }

    // One extra row for the course header
    @Override
    public final int getItemCount() {
        // Example: 3 subjects give 4 rows, with the header at 0 and the subjects at 1 to 3.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 marks the header, and onCreateViewHolder checks for that same value.
        return position == 0 ? 0 : this.itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SubjectViewHolder2) {
            // Shifts past the header, so row 1 reads element 0 of items.
            int realPosition = position - 1;
            Subjects subject = (Subjects) this.items.get(realPosition);
            SubjectViewHolder2 subjectHolder = (SubjectViewHolder2) holder;
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            String name = "" + subject.getSubjectName();
            subjectHolder.subjectNameView.setText(name);

            Subjects.SubjectSummary summary = subject.getSubjectSummary();
            // With no summary the count is null, and concatenation prints it as "null". A count of
            // 4 produces "4", a line break, then the readings label.
            Integer count = summary != null ? Integer.valueOf(summary.getReadingCount()) : null;
            Context ctx = this.context;
            String tag = ctx != null ? ctx.getString(R.string.readings_tag) : null;
            String text = count + "\n" + tag;
            subjectHolder.readingsView.setText(text);

            summary = subject.getSubjectSummary();
            count = summary != null ? Integer.valueOf(summary.getVideoCount()) : null;
            ctx = this.context;
            tag = ctx != null ? ctx.getString(R.string.videos_tag) : null;
            text = count + "\n" + tag;
            subjectHolder.videoView.setText(text);

            summary = subject.getSubjectSummary();
            count = summary != null ? Integer.valueOf(summary.getTestCount()) : null;
            ctx = this.context;
            tag = ctx != null ? ctx.getString(R.string.tests_tag) : null;
            text = count + "\n" + tag;
            subjectHolder.quizView.setText(text);

            summary = subject.getSubjectSummary();
            count = summary != null ? Integer.valueOf(summary.getAssignmentCount()) : null;
            ctx = this.context;
            tag = ctx != null ? ctx.getString(R.string.assignments_tag) : null;
            text = count + "\n" + tag;
            subjectHolder.assignmentsView.setText(text);
            // The listener receives realPosition, the index into items, not the adapter position.
            PositionClickListener clickListener = new PositionClickListener(this, realPosition, 8);
            subjectHolder.cardView.setOnClickListener(clickListener);
        } else if (holder instanceof CourseViewHolder2) {
            CourseViewHolder2 headerHolder = (CourseViewHolder2) holder;
            String course = this.courseName;
            headerHolder.courseNameView.setText(course);
            String expiry = this.expiryDate;
            headerHolder.expiryDateView.setText(expiry);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The context is stored here so binding can resolve the count labels.
        this.context = parent.getContext();
        // View type 0 is the header; every other type inflates a subject card.
        if (i == 0) {
            view = inflater.inflate(R.layout.sos_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…os_header, parent, false)");
            viewHolder = new CourseViewHolder2(view);
        } else {
            view = inflater.inflate(R.layout.list_item_subject, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…m_subject, parent, false)");
            viewHolder = new SubjectViewHolder2(view);
        }

        return viewHolder;
    }
}
