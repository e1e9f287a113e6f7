/*
 * Lists subjects in one of two modes fixed by the constructor. The Context constructor sets
 * viewType 0 and shows SubjectScore items as a name, a percentage and a progress bar. The
 * ArrayList constructor sets viewType 1 and shows Subjects items as clickable cards.
 * onCreateViewHolder, onBindViewHolder and getItemCount all switch on the field rather than the
 * viewType argument, so every row of one adapter uses the same layout and item class.
 */
package app.lms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.stats.SubjectScore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SubjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Object context;
    /**
     * Raw list whose elements must be SubjectScore in mode 0 and Subjects in mode 1, or the casts
     * in onBindViewHolder throw ClassCastException.
     */
    public final List items;
    public final int viewType;

    public SubjectsAdapter(Context context, List list) {
        this.viewType = 0;
        this.context = context;
        this.items = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (this.viewType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.subjects_completion_stats, parent, false);
                return new SubjectProgressViewHolder(view);
            }
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.teacher_support_list, parent, false);
                return new TeacherBoardViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                SubjectProgressViewHolder subjectProgressViewHolder = (SubjectProgressViewHolder) holder;
                // String.valueOf turns a null name into "null", which the capitalising step then
                // shows as "Null".
                String subject = String.valueOf(((SubjectScore) items.get(position)).getSubjectName());
                Double percent = ((SubjectScore) items.get(position)).getScore();
                // When assertions are disabled, a null score instead fails at the unboxing on the
                // next line with a NullPointerException.
                assert percent != null;
                double percentValue = percent;
                // Upper-cases the first character and lower-cases the rest, e.g. "PHYSICS" becomes
                // "Physics". An empty name throws StringIndexOutOfBoundsException at substring(0,
                // 1).
                String capitalizedWord = subject.substring(0, 1).toUpperCase(Locale.ROOT) +
                        subject.substring(1).toLowerCase(Locale.ROOT);
                subjectProgressViewHolder.subjectText.setText(capitalizedWord);
                // Uses Java's default double text, e.g. a score of 75.0 shows as "75.0%".
                subjectProgressViewHolder.percentText.setText(percentValue + "%");
                subjectProgressViewHolder.progressBar.setProgressPercentage(percentValue, true);
            }
            break;
            default:
                TeacherBoardViewHolder teacherBoardViewHolder = (TeacherBoardViewHolder) holder;
                String courseName = ((Subjects) items.get(position)).getSubjectName();
                // Same capitalising rule as mode 0, but a null name here throws instead of
                // becoming "null".
                String courseCapitalizedWord = courseName.substring(0, 1).toUpperCase(Locale.ROOT) +
                        courseName.substring(1).toLowerCase(Locale.ROOT);
                teacherBoardViewHolder.subjectView.setText(courseCapitalizedWord);
                // Each card gets a listener built from this adapter and the row's position.
                teacherBoardViewHolder.cardView.setOnClickListener(new PositionClickListener(this, position, 9));
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Mode 1 constructor; context is never set here and stays null.
     */
    public SubjectsAdapter(ArrayList list) {
        this.viewType = 1;
        this.items = list;
    }
}
