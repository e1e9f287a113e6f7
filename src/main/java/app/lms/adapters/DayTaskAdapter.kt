/*
 * Binds rows of a single kind, chosen at construction by viewType: 0 shows tests, 1 assignments, 2
 * upcoming live classes, and any other value notifications. Every content row in one adapter
 * shares one content view type. PaginatedAdapter asks getContentCount and createContentViewHolder
 * for the rows, and onBindContentViewHolder then casts both the holder and items[position] to the
 * classes that viewType selects. All items must therefore be of that one class, or the casts
 * throw. Because holders are recycled between positions, each bind resets the overlay, lock icon,
 * visibility and click handling that depend on the item.
 */
package app.lms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c1
import assignments.GetAssignmentViewHolder
import lordaVik.UpcomingClassScheduleViewHolder
import app.ui.callbacks.ClickActionHandler
import app.ui.list.NotificationViewHolder
import app.stats.StatsUtils
import com.alrevia.kipslms.R
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout
import com.alrevia.kipslms.models.responses.assignment.AssignmentList
import com.alrevia.kipslms.models.responses.courses.CourseDate
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassSchedule
import com.alrevia.kipslms.models.responses.notifications.NotificationList
import com.alrevia.kipslms.models.responses.quiz.TestList

/**
 * context serves string and color lookups while binding, and items is only read by position.
 * recyclerView, the swipe layout and the scroll listener go straight to PaginatedAdapter.
 */
class DayTaskAdapter(@JvmField val context: Context, private val items: List<Any?>, recyclerView: RecyclerView, swipeRefreshLayout: MySwipeRefreshLayout,  onScrollListener: PagingCallback,private val viewType: Int) : PaginatedAdapter(recyclerView, swipeRefreshLayout, onScrollListener) {
    /**
     * Fixed at 1, so one adapter instance never mixes holder kinds among its content rows.
     */
    private val contentViewType = 1
    @JvmField var pendingResult: Any? = null
    override fun getContentViewType(): Int {
        return contentViewType
    }

    /**
     * Every viewType yields items.size, so the row count always equals the list length; an empty
     * list gives zero content rows.
     */
    override fun getContentCount(): Int {
        val itemCount = when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            else ->items.size
        }
        return itemCount
    }

    /**
     * Inflates the layout matching viewType with attachToRoot false, leaving attachment to the
     * RecyclerView. Only the notification holder also receives the adapter itself.
     */
    override fun createContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> QuizSubjectViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.quizes_list, parent, false))
            1 ->  GetAssignmentViewHolder(
                LayoutInflater.from(parent?.context).inflate(R.layout.get_assignments_list, parent, false)
            )
            2 -> UpcomingClassScheduleViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.subscribe_upcoming_class_layout, parent, false))
            else -> NotificationViewHolder(this, LayoutInflater.from(parent!!.context).inflate(R.layout.notifications_list, parent, false))
        }
    }

    /**
     * Dispatches on the same viewType used at creation, so the holder cast in each branch matches
     * the class created above.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(viewType == 0){
            // After this cast, holder is smart-cast to QuizSubjectViewHolder for the rest of the
            // branch; a holder of any other class throws ClassCastException here.
            holder as QuizSubjectViewHolder
            var dueDate :CourseDate? = null
            val subject = (items[position] as TestList).getTestSubjects()
            val attempted = (items[position] as TestList).isAttemptedTest()
            val heading = (items[position] as TestList).getTestName()
            val topic = (items[position] as TestList).getTestTopics()
            val attemptedTextView = holder.subjectStatus
            val backgroundDrawable = attemptedTextView.background.mutate()
            // isLocked and isExpired are force-unwrapped, so a test whose flag is null throws
            // instead of rendering.
            val isLocked = (items[position] as TestList).isLocked()!!
            val lockedViewView: View = holder.lockedView
            val lockIconView: View = holder.lockIcon
            val cardView: View = holder.card
                // Locked takes priority over expired: a test that is both shows the overlay and
                // gets no new listener. Only tests that are expired but unlocked get
                // ClickActionHandler with code 3.
                if (isLocked || (items[position] as TestList).isExpired()!!) {
                    if ((items[position] as TestList).isLocked()!!) {
                        // Locked test: Show lock icon and overlay and disable the card
                        lockedViewView.visibility = View.VISIBLE
                        lockIconView.visibility = View.VISIBLE
                        // Disable the card click
                        cardView.isClickable = false
                        cardView.isFocusable = false
                        lockIconView.isClickable = false
                    }
                    else {
                        // Expired test: Hide lock icon and overlay, keep the card clickable
                        lockedViewView.visibility = View.GONE
                        lockIconView.visibility = View.GONE
                        cardView.isClickable = true
                        cardView.isFocusable = true
                        cardView.setOnClickListener(ClickActionHandler(this, 3))
                    }
                }
                else {
                    // Test is not locked: Hide lock icon and overlay
                    lockedViewView.visibility = View.GONE
                    lockIconView.visibility = View.GONE

                    // Enable the card click
                    cardView.isClickable = true
                    cardView.isFocusable = true
                    lockIconView.isClickable = true
                    // The listener receives the adapter, the position captured at bind time, and
                    // code 6.
                    cardView.setOnClickListener(PositionClickListener(this, position, 6))
                }

                // Uppercases only the first character and lowercases the rest, so "PHYSICS"
                // becomes "Physics". An empty subject stays empty, and a null one
                // throws at the !!.
                val subjectFirstUpper = subject!!.take(1).uppercase()
                val subjectRestLower = subject.drop(1).lowercase()
                val fullSubjectName = "${subjectFirstUpper}${subjectRestLower}"
                holder.subject.text = fullSubjectName
                holder.heading.text = heading
                val topicFirstUpper =topic!!.take(1).uppercase()
                val topicRestLower = topic.drop(1).lowercase()
                // Formatted the same way as the subject, so the topic "motion in a plane" shows as
                // "Topics: Motion in a plane".
                val fullTopicName = "Topics: ${topicFirstUpper}${topicRestLower}"
                holder.topics.text = fullTopicName
                // A null due date hides the field, so text left over from the row this holder
                // showed before is not displayed.
                if((items[position] as TestList).getDueDate() != null)
                {
                    holder.dueDate.visibility = View.VISIBLE
                    dueDate = (items[position] as TestList).getDueDate()
                    holder.dueDate.text = "Due Date: ${dueDate?.getFormat()}"
                }
                else{
                    holder.dueDate.visibility = View.GONE
                }
                // Status priority is expired, then attempted, then unattempted. Because the check
                // is attempted == true, a null attempted flag counts as unattempted.
                if((items[position] as TestList).isExpired()!!){
                    attemptedTextView.text = context.getString(R.string.expired)
                    DrawableCompat.setTint(backgroundDrawable, ContextCompat.getColor(context, R.color.wrong_answer))
                }
                else if(attempted == true){
                    attemptedTextView.text = context.getString(R.string.attempted)
                    DrawableCompat.setTint(backgroundDrawable, ContextCompat.getColor(context, R.color.progress_color))
                }
                else {
                    attemptedTextView.text =
                        context.getString(R.string.unattempted)
                    DrawableCompat.setTint(backgroundDrawable, ContextCompat.getColor(context, R.color.rating_bar_color))
                }
                // Set the tinted drawable back to the TextView
                attemptedTextView.background = backgroundDrawable

        }
        else if (viewType == 1) {
            // From here on, holder is treated as GetAssignmentViewHolder and each item as
            // AssignmentList.
            holder as GetAssignmentViewHolder
            val subjectName = (items[position] as AssignmentList).getSubjectName().toString()
            val title = (items[position] as AssignmentList).getTitle().toString()
            val topicName = (items[position] as AssignmentList).getTopicName().toString()
            // Both scores pass through toString, so a null score shows the literal text "null" in
            // the score label.
            val maxScore = (items[position] as AssignmentList).getScore().toString()
            val obtainedScore = (items[position] as AssignmentList).getObtainedScore().toString()
            val isLocked = (items[position] as AssignmentList).isLocked()!!
            var dueDate :CourseDate? = null

            val lockedViewView: View = holder.lockedView
            val lockIconView: ImageView = holder.lockIcon
            val cardView: View = holder.card

            // Uses the same locked-over-expired priority as tests. Assignments that are only
            // expired get ClickActionHandler with code 4, and open ones get
            // PositionClickListener with code 12.
            if (isLocked || (items[position] as AssignmentList).isExpired()!!) {
                if ((items[position] as AssignmentList).isLocked()!!) {
                    // Locked test: Show lock icon and overlay and disable the card
                    lockedViewView.visibility = View.VISIBLE
                    lockIconView.visibility = View.VISIBLE
                    // Disable the card click
                    cardView.isClickable = false
                    cardView.isFocusable = false
                    lockIconView.isClickable = false
                }
                else {
                    // Expired assignment: Hide lock icon and overlay, keep the card clickable
                    lockedViewView.visibility = View.GONE
                    lockIconView.visibility = View.GONE
                    cardView.isClickable = true
                    cardView.isFocusable = true
                    cardView.setOnClickListener(ClickActionHandler(this, 4))
                }
            }
            else {
                // Test is not locked: Hide lock icon and overlay
                lockedViewView.visibility = View.GONE
                lockIconView.visibility = View.GONE

                // Enable the card click
                cardView.isClickable = true
                cardView.isFocusable = true
                lockIconView.isClickable = true
                cardView.setOnClickListener(PositionClickListener(this, position, 12))
            }

            if((items[position] as AssignmentList).getDueDate() != null)
            {
                holder.dueDate.visibility = View.VISIBLE
                dueDate = (items[position] as AssignmentList).getDueDate()
                holder.dueDate.text = "Due Date: ${dueDate?.getFormat()}"
            }
            else{
                holder.dueDate.visibility = View.GONE
            }

            val expired = (items[position] as AssignmentList).isExpired()!!
            val scoreText = holder.score
            val statusText = holder.statusText
            val reviewLabel = holder.reviewLabel
            val iconReview = holder.statusIcon
            // When the assignment is expired, the status label shows expired and the score text,
            // review label and icon are cleared.
            if(expired){
                statusText.setBackgroundColor(context.getColor(R.color.wrong_answer))
                statusText.text = context.getString(R.string.expired)
                scoreText.text = ""
                reviewLabel.visibility = View.GONE
                iconReview.visibility = View.GONE
            }
            else {
                // Submission status is compared after toString, so the value 3 and the string "3"
                // both match. Any other value, including null (which becomes "null"), falls to the
                // no-submission case. For example, status 3 with a max score of 10 shows pending
                // and ".../10".
                when {
                    (items[position] as AssignmentList).getAssignmentSubmissionStatus().toString() == "3" -> {
                        statusText.setBackgroundColor(context.getColor(R.color.rating_bar_color))
                        statusText.text = context.getString(R.string.pending)
                        scoreText.text = ".../${maxScore}"
                        reviewLabel.visibility = View.GONE
                        iconReview.visibility = View.VISIBLE
                        iconReview.setImageResource(R.drawable.ic_more)

                    }

                    (items[position] as AssignmentList).getAssignmentSubmissionStatus().toString() == "2" -> {
                        statusText.setBackgroundColor(context.getColor(R.color.progress_color))
                        statusText.text = context.getString(R.string.submitted)
                        if ((items[position] as AssignmentList).getAssignmentReviewStatus()
                                .toString() == "3"
                        ) {
                            reviewLabel.visibility = View.GONE
                            iconReview.visibility = View.VISIBLE
                            scoreText.text = ".../${maxScore}"
                            iconReview.setImageResource(R.drawable.ic_more)
                        } else if ((items[position] as AssignmentList).getAssignmentReviewStatus()
                                .toString() == "2"
                        ) {
                            reviewLabel.visibility = View.GONE
                            iconReview.visibility = View.VISIBLE
                            scoreText.text = "$obtainedScore/${maxScore}"
                            iconReview.setImageResource(R.drawable.ic_blue_tick)
                        } else {
                            reviewLabel.visibility = View.VISIBLE
                            scoreText.visibility = View.VISIBLE
                            iconReview.visibility = View.GONE
                            reviewLabel.text = context.getString(R.string.not_submitted)
                            scoreText.text = context.getString(R.string.not_submitted)

                        }
                    }

                    else -> {
                        statusText.setBackgroundColor(context.getColor(R.color.colorPrimary))
                        statusText.text = context.getString(R.string.no_submission)
                        scoreText.text = context.getString(R.string.not_submitted)
                        reviewLabel.visibility = View.GONE
                        iconReview.visibility = View.GONE
                    }
                }
            }
            holder.subjectName.text = subjectName
            holder.title.text = title
            holder.topicName.text = topicName
        }
        else if (viewType == 2) {// upcoming classes
            // Upcoming-class branch; holder is treated as UpcomingClassScheduleViewHolder and each
            // item as UpcomingClassSchedule.
            holder as UpcomingClassScheduleViewHolder
            val presenterName = (items[position] as UpcomingClassSchedule).getPresenter().toString()
            val classTitle = (items[position]as UpcomingClassSchedule).getDescription().toString()
            val participants = (items[position] as UpcomingClassSchedule).getSubscriberCount()
            val maxParticipants = (items[position] as UpcomingClassSchedule).getParticipantCapacity()
            // Tests the raw description, because classTitle has already passed through toString
            // and would read "null" rather than be null.
            if((items[position] as UpcomingClassSchedule).getDescription() == null)
            {
                holder.description.visibility = View.GONE
            }
            else{
                holder.description.visibility = View.VISIBLE
                holder.description.text = classTitle
            }
            val startTimeString = (items[position]as UpcomingClassSchedule).getStartTime().toString()
            // The formatted start time is split on "-" and only the first two pieces are rejoined,
            // so anything after a second dash is dropped. If formatting returns null, the text
            // becomes "null-null"; a result with no dash makes get(1) throw.
            val formattedStartTime = StatsUtils.formatDisplayDate(startTimeString)
            val times = formattedStartTime?.split("-")
            val classTime = "${times?.get(0)}-${times?.get(1)}"
            holder.time.text = classTime
            val meetingDuration = (items[position] as UpcomingClassSchedule).getDuration().toString()
            val duration = "$meetingDuration minutes"
            holder.duration.text = duration
            holder.presenter.text = presenterName
            // The join button reports this row's position with code 17.
            holder.joinButton.setOnClickListener(PositionClickListener(this, position, 17))
            val strParticipants = participants.toString()
            val strMaxParticipants = maxParticipants.toString()
            // Counts are joined as text, so 12 subscribers out of 50 show as "12/50", and a null
            // count prints "null".
            holder.participants.text = "$strParticipants/$strMaxParticipants"
        }
        else  {
            // Notification branch; every item must be a NotificationList.
            holder as NotificationViewHolder
            val currentNotification = items[position] as NotificationList
            val subject = currentNotification.getSubject()
            val convertedDateTime = currentNotification.getDeliveredOn()
            val date = convertedDateTime?.getFormat()
            val widgetHeading: TextView = holder.heading
            widgetHeading.text = subject
            val widgetTime: TextView = holder.time
            widgetTime.text = date
            // isRead is force-unwrapped. Unread notifications colour both the heading and the time
            // with the hint colour, and read ones use the normal text colour.
            val textColor = if (!currentNotification.isRead()!!) {
                ContextCompat.getColor(context, R.color.edittext_hint_color)
            } else {
                ContextCompat.getColor(context, R.color.text_color)
            }
            widgetHeading.setTextColor(textColor)
            widgetTime.setTextColor(textColor)
            // This click handler receives the notification object itself rather than the row
            // position.
            holder.card.setOnClickListener(RowClickListener(this, currentNotification, 2))
        }
    }
}
