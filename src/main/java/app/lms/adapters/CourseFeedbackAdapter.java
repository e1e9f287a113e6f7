/*
 * Binds one list in one of two modes, fixed by the constructor used. The two-argument constructor
 * selects course mode, with dates, ratings and images, and the one-argument constructor selects
 * feedback groups. Every callback switches on mode to choose the row layout, the holder class and
 * the binding, so items must hold CoursesData in mode 0 and FeedbackGroup in mode 1. Row taps go
 * to PositionClickListener, and rating taps go to a listener given the course and this adapter.
 */
package app.lms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import feedback.FeedbackGroupHolder;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;
import app.stats.StatsUtils;
import app.bitmap.transform.RoundedCornersTransform;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.CourseDate;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.courses.Subscription;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter that shows either courses (mode 0) or feedback groups (mode 1).
 */
public final class CourseFeedbackAdapter extends RecyclerView.Adapter {
    public Object pendingData;
    public final int mode;
    public final List items;
    /**
     * Holds the FragmentManager in mode 0. In mode 1 it is null until onCreateViewHolder stores
     * the parent's Context, so readers must cast it to whatever their mode stored.
     */
    public Object context;

    public CourseFeedbackAdapter(List list) {
        super();
        mode = 1;
        items = list;
    }

    /**
     * Creates the adapter in course mode.
     *
     * @param items the courses to display
     */
    public CourseFeedbackAdapter(List items, FragmentManager fragmentManager) {
        super();
        mode = 0;
        this.items = items;
        this.context = fragmentManager;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the full list size. The list is kept by reference, so later changes to
        // it need a notify call before they show.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_courses, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026m_courses, parent, false)");
                return new CourseViewHolder(view);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                context = parent.getContext();
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_groups, parent, false);
                Intrinsics.checkNotNullExpressionValue(view1, "inflater.inflate(R.layou\u2026back_groups,parent,false)");
                return new FeedbackGroupHolder(view1);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                CourseViewHolder holder = (CourseViewHolder) viewHolder;
                CoursesData courseItem = (CoursesData) items.get(position);
                Subscription subscription = courseItem.getSubscription();
                String campusText;
                // BY CAMPUS appears only when both the subscription id and the status are null,
                // which includes a course with no subscription at all. Every other case sets an
                // empty label, which also clears text left by a recycled holder.
                if ((subscription != null ? subscription.getSubscriptionId() : null) == null) {
                    Subscription statusSubscription = courseItem.getSubscription();
                    if ((statusSubscription != null ? statusSubscription.getSubscriptionStatus() : null) == null) {
                        campusText = "BY CAMPUS";
                    } else {
                        campusText = "";
                    }
                } else {
                    campusText = "";
                }
                holder.campus.setText(campusText);

                TextView courseNameView = holder.courseName;
                final String name = courseItem.getCourseName();
                courseNameView.setText(name);

                // Parsed with the default locale and time zone, reading only the leading text that
                // matches the pattern. A ParseException leaves date null, and the checkNotNull
                // below then throws, so every bound course needs a parsable start value.
                String pattern = "yyyy-MM-dd'T'HH:mm:ss";
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                StatsUtils.getInstance();
                CourseDate courseStartDate = courseItem.getCourseStartDate();
                String startValue;
                if (courseStartDate != null) {
                    startValue = courseStartDate.getValue();
                } else {
                    startValue = null;
                }
                Date date;
                try {
                    date = dateFormat.parse(startValue);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                    date = null;
                }
                Long startTimeValue;
                if (date != null) {
                    startTimeValue = date.getTime();
                } else {
                    startTimeValue = null;
                }
                Intrinsics.checkNotNull(startTimeValue);
                long startTime = startTimeValue;
                long nowTime = new Date().getTime();
                TextView expiry = holder.expiry;
                final View ratingLayout = holder.ratingLayout;
                View card = holder.card;
                int comingSoonVisibility;
                // A course counts as started only when its start is strictly before now. A started
                // course shows its end date and stays enabled. An upcoming one shows its start
                // date, is disabled and shows the coming-soon overlay (8 is View.GONE, 0 is
                // View.VISIBLE).
                if (startTime < nowTime) {
                    CourseDate courseEndDate = courseItem.getCourseEndDate();
                    // A missing end date is joined into the text as null.
                    expiry.setText("Ends on " + (courseEndDate != null ? courseEndDate.getFormat() : null));

                    card.setEnabled(true);
                    ratingLayout.setEnabled(true);
                    comingSoonVisibility = 8;
                } else {
                    CourseDate startDate = courseItem.getCourseStartDate();
                    expiry.setText("Starts on " + (startDate != null ? startDate.getFormat() : null));
                    card.setEnabled(false);
                    ratingLayout.setEnabled(false);
                    comingSoonVisibility = 0;
                }
                holder.comingSoonLayout.setVisibility(comingSoonVisibility);
                StatsUtils.getInstance();
                ItemRating itemRating = courseItem.getItemRating();
                Double averageRating = null;
                if (itemRating != null) {
                    averageRating = itemRating.getAverageRating();
                }
                // The average rating is required. A course with no item rating, or with no
                // average, throws here.
                Intrinsics.checkNotNull(averageRating);

                double avgRating = averageRating;
                // factor is 10, so the text is rounded to one decimal. An average of 4.26 becomes
                // round(42.6) = 43, and 43 / 10.0 gives 4.3. An average of 4 gives 4.0.
                double factor = (int) Math.pow(10.0d, 1.0d);

                String ratingText = "" + Math.round(avgRating * factor) / factor;
                holder.ratingText.setText(ratingText);

                ItemRating userItemRating = courseItem.getItemRating();
                Float userRating = null;
                if (userItemRating != null) {
                    userRating = (float) userItemRating.getUserRating();
                }
                Intrinsics.checkNotNull(userRating);
                float rating = userRating;
                holder.ratingBar.setRating(rating);
                // The Glide request is tied to the item view's Context. It is built from the
                // course image value, given options with a RoundedCornersTransform, and aimed at
                // holder.courseImage.
                RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
                StatsUtils.getInstance();

                requestManager.load(StatsUtils.buildRequest(courseItem.getCourseImage()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform()))
                        .into(holder.courseImage);

                // Both listeners are set again on every bind, so they hold this row's position and
                // course. The card's listener is attached even for upcoming courses, whose card
                // was disabled above.
                card.setOnClickListener(new PositionClickListener(this, position, 1));
                ratingLayout.setOnClickListener(new RowClickListener(courseItem, this, 1));

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                FeedbackGroupHolder groupHolder = (FeedbackGroupHolder) viewHolder;
                String groupName = String.valueOf(((FeedbackGroup) items.get(position)).getName());
                // Title-cases the group name using Locale.ROOT, so the result does not change with
                // device language; for example, MATHS QUIZ becomes Maths quiz. An empty name
                // throws at substring(0, 1), and a null name shows as Null because String.valueOf
                // turns it into the text null.
                String firstLetter = groupName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Locale locale = Locale.ROOT;
                String upperFirst = firstLetter.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperFirst, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String rest = groupName.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                String lowerRest = rest.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerRest, "this as java.lang.String).toLowerCase(Locale.ROOT)");

                String displayName = upperFirst.concat(lowerRest);
                TextView textView = groupHolder.groupName;
                textView.setText(displayName);
                boolean groupSaved = ((FeedbackGroup) items.get(position)).isGroupSaved();

                // The right-hand compound drawable shows the completed icon for saved groups and
                // the forward icon otherwise. The zeros leave the other three sides empty.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, groupSaved ? R.drawable.ic_completed : R.drawable.ic_forward, 0);
                PositionClickListener clickListener = new PositionClickListener(position, this);
                groupHolder.cardView.setOnClickListener(clickListener);
                return;
            }
        }
    }
}
