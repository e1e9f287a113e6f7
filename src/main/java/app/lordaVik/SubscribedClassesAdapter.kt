/*
 * Fills each subscribed-class row of a paginated list and decides, from the meeting status and the
 * class's UTC start and end times, whether the row shows a join button, a countdown or a canceled
 * label. PaginatedAdapter asks for contentViewType and contentCount, then calls
 * createContentViewHolder and onBindContentViewHolder for each content row. The subscribedClasses
 * list is shared state: positions index into it directly, so it must not shrink between counting
 * and binding.
 */
package app.lordaVik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.LiveClassCountdown
import androidx.recyclerview.widget.RecyclerView
import app.lms.adapters.PaginatedAdapter
import app.lms.adapters.PagingCallback
import app.lms.adapters.PositionClickListener
import app.stats.StatsUtils
import app.topics.SubscribedClassesHolder
import com.alrevia.kipslms.R
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class SubscribedClassesAdapter(
    val context: Context,
    val subscribedClasses: ArrayList<SubscribedClass>,
    recyclerView: RecyclerView,
    swipeRefreshLayout: MySwipeRefreshLayout,
    scrollListener: PagingCallback
) : PaginatedAdapter(recyclerView, swipeRefreshLayout, scrollListener) {
    /**
     * The content rows have one layout, so a single fixed type number is returned to
     * PaginatedAdapter.
     */
    val viewType: Int = 1
    override fun getContentViewType(): Int = viewType
    override fun getContentCount(): Int = subscribedClasses.size
    @JvmField var listener2: SubscribedClassesHolder? = null
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on createContentViewHolder being the only source of content holders.
        var viewHolder = holder as SubscribedClassViewHolder
        // Keep this holder from being recycled
        viewHolder.setIsRecyclable(false)
        // In Kotlin, toString() on a null field gives the text "null" instead of throwing.
        val s = subscribedClasses[position].subjectName.toString()
        val t = subscribedClasses[position].presenter.toString()
        val p = subscribedClasses[position].topic.toString()
        val c = subscribedClasses[position].campusName.toString()
        viewHolder.subjectName.text = s
        viewHolder.presenter.text = t
        viewHolder.topic.text = p
        viewHolder.campusName.text = c

        StatsUtils.getInstance()
        val date: String? = StatsUtils.formatDisplayDate(subscribedClasses[position].startTime.toString())
        var dayTime: List<String>? =
            date?.split("-")
        // The display string is split on hyphens: the first piece fills the date view and the
        // second fills the time view.
        val displayDate = dayTime?.get(0).toString()
        viewHolder.startDate.text = displayDate
        val displayTime = dayTime?.get(1).toString()
        viewHolder.startTime.text = displayTime

        // Join Listener
        viewHolder.joinButton.setOnClickListener(PositionClickListener(this,position,15))
        val topicTypeName: String? = subscribedClasses[position].topicType?.name
        viewHolder.topicTypeView.text = topicTypeName
        // Color the topic type according to type
        when(topicTypeName) {
            context.getString(R.string.doubts) -> {
                viewHolder.topicTypeView.setBackgroundColor(context.getColor(R.color.doubts))
            }
            context.getString(R.string.lectures) -> {
                viewHolder.topicTypeView.setBackgroundColor(context.getColor(R.color.colorPrimary))
            }
            context.getString(R.string.exclusive) -> {
                viewHolder.topicTypeView.setBackgroundColor(context.getColor(R.color.exclusive))
            }
        }
        // Show the join button, countdown or canceled label according to the meeting status and time
        LiveClassCountdown.cancel(viewHolder.waitingView)
        try {
            // 1. Create an instance of SimpleDateFormat
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // Set UTC
            format.timeZone = TimeZone.getTimeZone("UTC")
            // endTime is read as UTC. Reformatting it in the local zone and parsing it back gives
            // the same instant. For example, 10:00:00 UTC becomes 15:00 local in a UTC+5 zone and
            // still marks one moment, so comparing it with Date() is zone-independent.
            val time1: Date = format.parse(subscribedClasses[position].endTime)

            // Change time zone to local
            val tz = TimeZone.getDefault()
            // Set DateFormat time zone to local time zone
            format.timeZone = tz
            // Get TZ adjusted time
            val localTime = format.format(time1)
            val date1 = format.parse(localTime)
            val todayDate = Date()

            // If meeting is cancelled then alter the ui
            if (subscribedClasses[position].meetingStatus!!.value == 4) {
                viewHolder.waitingView.visibility = View.GONE
                viewHolder.joinButton.visibility = View.GONE
                viewHolder.canceledView.visibility = View.VISIBLE
                viewHolder.canceledView.text = context.resources.getString(R.string.canceled)
            }
            else if (todayDate.before(date1) && subscribedClasses[position].meetingStatus!!.value != 3){
                val time2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                time2.timeZone = TimeZone.getTimeZone("UTC");
                val time3 = time2.parse(subscribedClasses[position].startTime)
                format.timeZone = TimeZone.getDefault()
                val startTime = format.parse(format.format(time3))
                // The join button appears only when the status is 2 and the current time is at or
                // after the start instant. Otherwise the countdown path runs.
                if (subscribedClasses[position].meetingStatus!!.value == 2
                    && !todayDate.before(startTime)) {  // Status 2 and the start time has been reached
                    viewHolder.waitingView.visibility = View.GONE
                    viewHolder.joinButton.visibility = View.VISIBLE
                    viewHolder.canceledView.visibility = View.GONE
                }
                else{
                    viewHolder.waitingView.visibility = View.GONE
                    viewHolder.joinButton.visibility = View.GONE
                    viewHolder.canceledView.visibility = View.GONE
                    // All three views are hidden first. Then the start time, and the day, hour,
                    // minute, waiting and join views, are given to LiveClassCountdown.start.
                    var countdown = LiveClassCountdown(
                        this,
                        context,
                        subscribedClasses[position].startTime!!
                    )
                    countdown.start(
                        viewHolder.daysView,
                        viewHolder.hoursView,
                        viewHolder.minutesView,
                        viewHolder.waitingView,
                        viewHolder.joinButton
                    )
                }
            } // End time has passed or status is 3
            else {
                // This branch also covers any status that is not 4 once the end time has passed.
                viewHolder.waitingView.visibility = View.GONE
                viewHolder.joinButton.visibility = View.GONE
                viewHolder.canceledView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // A parse failure only logs the trace, and the row keeps the visibility set up to that
            // point.
            e.printStackTrace()
        }
    }

    override fun createContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.subscribed_classes, parent, false)
        return SubscribedClassViewHolder(view)
    }
}
