/*
 * Drives a RecyclerView whose row 0 is a header of reading, video, test and assignment counts from
 * the summary, and whose other rows are one collapsible card per entry of weekDays. Each day row
 * is bound from weekDays at position minus one, and its progress bar shows completed activities
 * out of the day's total, cached per day in progressByDay. Expansion is decided by
 * expandedPosition and expandState together with each day's isOpened flag. Opening a day either
 * reuses a cached child adapter or calls bindActivities, which builds a DayChildActivitiesAdapter
 * from loaded activities or, when the day's list is present but empty, shows a progress dialog and
 * requests the activities. The lock overlay is refreshed last, because it depends on whether the
 * child list ended up visible.
 */
package app.lms.adapters

import android.app.Activity
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCall
import app.dialogs.ProgressHelper
import app.network.CandidateApi
import app.network.RequestExecutor
import app.sos.FragmentRef
import app.stats.StatsUtils
import com.alrevia.kipslms.R
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupSummary
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivitiesParent
import holders.DialogHolder

class DaysAdapter(
    fragmentActivity: FragmentActivity,
    val weekDays: List<SubjectActivityGroupDays>,
    val subjectName: String?,
    private val summary: SubjectActivityGroupSummary

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Activity = fragmentActivity
    /**
     * Index into weekDays, not the adapter position, of the day to expand; -1 matches no day, so
     * every day collapses on bind.
     */
    @JvmField var expandedPosition = -1
    private val viewTypeHeader = 1
    private val viewTypeDay = 2
    /**
     * Completed-activity count per day index, filled the first time a day with loaded activities
     * is bound and reused on later binds instead of recounting.
     */
    val progressByDay = SparseArray<Int>()
    /**
     * Per-day progress maximum read by updateProgressBar; until a day has an entry here, that
     * method leaves the bar as it is.
     */
    val maxByDay = SparseArray<Int>()
    var dayActivitiesParent: SubjectGroupDayActivitiesParent? = null
    @JvmField var dayLoader: FragmentRef? = null
    /**
     * Shared scratch counter, reset to zero before each recount.
     */
    @JvmField var completedCount = 0
    var childAdapter: DayChildActivitiesAdapter? = null
    /**
     * Child adapters keyed by day index; bindActivities stores each adapter it builds under its
     * day index.
     */
    val childAdapterCache = SparseArray<DayChildActivitiesAdapter?>()
    @JvmField var previousDays: List<SubjectActivityGroupDays>? = null
    /**
     * Picks the branch taken when the expanded day is already open: 0 rebinds and reopens, 2
     * restores activities from previousDays and recounts, any other value collapses; 0 and 2 both
     * reset it to 1 afterwards.
     */
    @JvmField var expandState = 1

    /**
     * Only adapter position 0 is the header; every other position is a day.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            viewTypeHeader
        } else {
            viewTypeDay
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty weekDays still shows the summary.
        return weekDays.size + 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == viewTypeHeader) {
            val view = inflater.inflate(R.layout.list_item_subject, parent, false)
            SubjectViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.subject_days_view, parent, false)
            DayViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = activity
        if (holder is DayViewHolder) {

            // position 0 holds the subject summary header
            val realPosition = position - 1

            // The listener is given this adapter and the day index rather than the adapter
            // position.
            holder.dayCard.setOnClickListener(PositionClickListener(this, realPosition, 2))
            holder.dayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0)
            holder.dayTitle.text = weekDays[realPosition].activityDayName.toString()

            if (weekDays[realPosition] != null) {
                // isLocked is forced non-null, so a day whose lock flag is null throws here.
                val isLocked = weekDays[realPosition].isLocked!!
                if (isLocked) {
                    holder.dayLockIcon.visibility = View.VISIBLE
                } else {
                    holder.dayLockIcon.visibility = View.GONE
                }
            } else {
                holder.dayLockIcon.visibility = View.GONE
            }
            //            progress check
            val hasList =
                weekDays[realPosition].subjectGroupDayActivities != null && weekDays[realPosition].subjectGroupDayActivities!!.isNotEmpty()

            // With activities already loaded, the maximum is the activity count and the progress
            // is how many have isContentCompleted true; for example 5 activities with 3 completed
            // show 3 of 5, and 3 is cached for this day.
            if (hasList) {
                completedCount = 0

                if (weekDays[realPosition].subjectGroupDayActivities!!.size == 0) {
                    progressByDay.put(realPosition, 0)
                    holder.dayProgress.progress = 0F
                } else {
                    holder.dayProgress.progressMax =
                        weekDays[realPosition].subjectGroupDayActivities?.size!!.toFloat()
                    // A cached count is preferred over recounting, so completion changes after the
                    // first bind show only once the cache entry is replaced.
                    if (progressByDay.get(realPosition) != null) {
                        holder.dayProgress.progress =
                            progressByDay.get(realPosition).toFloat()
                    } else {
                        for (count in 0 until weekDays[realPosition].subjectGroupDayActivities?.size!!) {
                            if (weekDays[realPosition].subjectGroupDayActivities!!.get(count).isContentCompleted!!) {
                                completedCount++
                            }
                        }
                        progressByDay.put(realPosition, completedCount)
                        holder.dayProgress.progress =
                            progressByDay.get(realPosition).toFloat()
                    }
                }
            } else {
                // Without loaded activities, progress comes only from the cache; before any
                // dayActivitiesParent exists, a missing entry shows as 0.
                if (dayActivitiesParent == null) {
                    holder.dayProgress.progress =
                        if (progressByDay.get(realPosition) == null) 0F else progressByDay.get(realPosition)
                            .toFloat()
                } else {
                    // Once a parent exists, a day without an entry is seeded with 0, but only if
                    // some day is already cached; otherwise the bar keeps what the recycled view
                    // held.
                    if (progressByDay.size() > 0) {
                        if (progressByDay.get(realPosition) == null) {
                            progressByDay.put(realPosition, 0)
                        }
                        holder.dayProgress.progress =
                            progressByDay.get(realPosition).toFloat()
                    }
                }
            }
            // Down arrow by default; the first-open branch below switches it to the up arrow.
            holder.dayTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.down_arrow,
                0
            )
            // Only the day matching expandedPosition can be opened; all others go to the final
            // else and collapse.
            if (expandedPosition == realPosition) {

                // First open of this day: a cached adapter for this index is reattached with a new
                // layout manager, otherwise bindActivities builds or fetches one.
                if (!weekDays[realPosition].isOpened) {
                    if (!weekDays[realPosition].isOpened) {
                        if (childAdapterCache.size() > 0 && childAdapterCache[realPosition] != null) {

                            this.childAdapter = childAdapterCache[realPosition]
                            holder.dayChildrenList.layoutManager =
                                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            holder.dayChildrenList.adapter = childAdapter
                            updateProgressBar(holder, realPosition)
                        } else {

                            bindActivities(holder, realPosition)
                        }
                        holder.dayChildrenList.visibility = View.VISIBLE
                        weekDays[realPosition].isOpened = true
                        updateLockIcons(holder, realPosition)
                        holder.dayTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.up_arrow,
                            0
                        )
                    }
                    // Returns before the trailing updateLockIcons call, which already ran just
                    // above with the list visible.
                    return

                } else {
                    holder.dayTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.down_arrow,
                        0
                    )
                    // The day is already open, so expandState decides between refreshing,
                    // restoring and collapsing it.
                    if (expandState == 0) {
                        weekDays[realPosition].subjectGroupDayActivities
                        bindActivities(holder, realPosition)
                        expandState = 1
                        weekDays[realPosition].isOpened = true
                        holder.dayChildrenList.visibility = View.VISIBLE
                    } else if (expandState == 2) {
                        // restore the activities kept in previousDays
                        weekDays[realPosition].subjectGroupDayActivities =
                            previousDays!![realPosition].subjectGroupDayActivities

                        // bindActivities now sees the restored list: an empty one triggers a
                        // fetch, a null or filled one builds a child adapter directly.
                        bindActivities(holder, realPosition)

                        // The adapter is stored under realPosition unless a fetch was started.
                        if (weekDays[realPosition].subjectGroupDayActivities?.isEmpty() != true) {
                            childAdapterCache.put(realPosition, childAdapter)
                        }
                        if (weekDays[realPosition].subjectGroupDayActivities != null) {

                            // Recounts from the restored list and overwrites the cached count, so
                            // the bar reflects the restored activities.
                            holder.dayProgress.progressMax =
                                weekDays[realPosition].subjectGroupDayActivities?.size!!.toFloat()
                            completedCount = 0
                            for (count in 0 until weekDays[realPosition].subjectGroupDayActivities?.size!!) {
                                if (weekDays[realPosition].subjectGroupDayActivities!!.get(count).isContentCompleted!!) {
                                    completedCount++
                                }
                            }
                            holder.dayProgress.progressBarColor =
                                context.getColor(R.color.progress_color)

                            progressByDay.put(realPosition, completedCount)
                            holder.dayProgress.progress = progressByDay.get(realPosition).toFloat()
                        }
                        weekDays[realPosition].isOpened = true
                        holder.dayChildrenList.visibility = View.VISIBLE
                        expandState = 1
                    } else {
                        // Any other expandState collapses the open day.
                        weekDays[realPosition].isOpened = false
                        holder.dayChildrenList.visibility = View.GONE
                    }
                    // Runs after every branch, but only changes the bar when maxByDay has an entry
                    // for this day.
                    updateProgressBar(holder, realPosition)
                }
            } else {
                updateProgressBar(holder, realPosition)
                weekDays[realPosition].isOpened = false
                holder.dayChildrenList.visibility = View.GONE

            }
            updateLockIcons(holder, realPosition)
        } else if (holder is SubjectViewHolder) {
            // Each header cell shows a count followed by its label on a second line; the subject
            // name view is hidden.
            holder.readingsText.text =
                "${summary?.readingCount}\n${context?.getString(R.string.readings_tag)}"
            holder.videoText.text =
                "${summary?.videoCount}\n${context?.getString(R.string.videos_tag)}"
            holder.quizText.text =
                "${summary?.testCount}\n${context?.getString(R.string.tests_tag)}"
            holder.assignmentsText.text =
                "${summary?.assignmentCount}\n${context?.getString(R.string.assignments_tag)}"
            holder.subjectNameText.visibility = View.GONE
        }


    }


    /**
     * Builds or fetches the child list for one day; position is a day index, not an adapter
     * position.
     */
    fun bindActivities(holder: RecyclerView.ViewHolder, position: Int) {
        val dayViewHolder = holder as DayViewHolder
        val days = weekDays
        val days1: List<SubjectActivityGroupDays> = days
        // A non-null but empty list counts as not yet loaded, so a progress dialog is shown and
        // the day's activities are requested; a null or filled list goes straight to building the
        // child adapter.
        if (days1[position].subjectGroupDayActivities != null && days1[position].subjectGroupDayActivities!!.isEmpty()) {
            // The dialog is placed in a reference holder and handed to DaysLoadCallback together
            // with this adapter, the day index and the view holder.
            val dialogHolder = DialogHolder()
            val progressHelper = ProgressHelper(activity)
            dialogHolder.value = progressHelper
            progressHelper.show()
            val apiCall = ApiCall(
                DaysLoadCallback(
                    this@DaysAdapter,
                    position,
                    holder,
                    dialogHolder
                )
            )
            // The day's three ids are converted to strings and passed through StatsUtils.urlEncode
            // before being put in the form fields of the request.
            val candidateSOSId: String = weekDays[position].candidateSOSId.toString()
            val subjectId: String = weekDays[position].subjectId.toString()
            val sosDetailId: String = weekDays[position].sosDetailId.toString()
            val postData = HashMap<String, String>()
            StatsUtils.getInstance()
            postData["CandidateSOSId"] = StatsUtils.urlEncode(candidateSOSId).toString()
            StatsUtils.getInstance()
            postData["SubjectId"] = StatsUtils.urlEncode(subjectId).toString()
            StatsUtils.getInstance()
            postData["sosDetailId"] = StatsUtils.urlEncode(sosDetailId).toString()
            RequestExecutor.execute(
                apiCall,
                (apiCall.api as CandidateApi).getCourseSubjectDayActivities(postData)
            )
        } else {


            // A new parent object is created on every build and shared with the new child adapter;
            // once set, it also moves onBindViewHolder's no-activities progress path to the
            // seeding branch. isLocked and subjectName are forced non-null.
            dayActivitiesParent = SubjectGroupDayActivitiesParent()
            childAdapter = DayChildActivitiesAdapter(
                activity,
                days[position], dayActivitiesParent!!, days1[position].isLocked!!,
                subjectName!!
            )

            dayViewHolder.dayChildrenList.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            dayViewHolder.dayChildrenList.adapter = childAdapter
        }
        // The built adapter is kept under this day's index; on the fetch path childAdapter is
        // still whatever was set before, so nothing is stored.
        if (days1[position].subjectGroupDayActivities?.isEmpty() != true) {
            if (days1[position] != null) {
                childAdapterCache.put(position, childAdapter)
            }
        }
    }

    fun updateProgressBar(holder: RecyclerView.ViewHolder, position: Int) {
        val dayHolder = holder as DayViewHolder

        // Needs both a count and a maximum for the day; otherwise the bar is left as bound.
        if (progressByDay != null && progressByDay.get(position) != null) {
            if (maxByDay == null || maxByDay.get(position) == null) {

            } else {
                val max = maxByDay.get(position).toFloat()
                dayHolder.dayProgress.progressMax = max
                dayHolder.dayProgress.progress = progressByDay.get(position).toFloat()
                Log.i("progressMax", "-->${dayHolder.dayProgress.progress}")
                // Zero completed uses the unselected colour, any other count the progress colour.
                if (progressByDay.get(position) == 0) {

                    dayHolder.dayProgress.progressBarColor =
                        activity.getColor(R.color.unselected_progress)
                } else {
                    dayHolder.dayProgress.progressBarColor =
                        activity.getColor(R.color.progress_color)
                }
            }

        }

    }

    /**
     * Shows the lock overlay only for a locked day whose child list is visible, so it must be
     * called after that visibility is set.
     */
    fun updateLockIcons(holder: RecyclerView.ViewHolder, position: Int) {
        val dayHolder = holder as DayViewHolder

        val days1: List<SubjectActivityGroupDays> = weekDays
        val isLocked = days1[position].isLocked!!
        val whiteLockIcon: ImageView = dayHolder.whiteLockIcon
        val locked: View = dayHolder.lockedView
        if (isLocked && (dayHolder.dayChildrenList.visibility == View.VISIBLE)) {
            locked.visibility = View.VISIBLE
            whiteLockIcon.visibility = View.VISIBLE
        } else {
            locked.visibility = View.GONE
            whiteLockIcon.visibility = View.GONE
        }
    }

}
