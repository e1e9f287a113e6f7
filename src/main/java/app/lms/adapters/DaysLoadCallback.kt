/*
 * Receives the result of loading one day's activities for a row of DaysAdapter. On success it
 * stores the list on the parent and counts completed activities into the row's circular progress
 * bar and the parent's per-day maps. It then builds a DayChildActivitiesAdapter, caches it under the
 * row position and attaches it to the row's nested list. Both outcomes dismiss the progress dialog
 * held by dialog. Since the parent's dayActivitiesParent, completedCount and childAdapter are
 * overwritten on each call, they reflect whichever day finished loading last.
 */
package app.lms.adapters

import androidx.core.util.set
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ProgressHelper
import app.callbacks.ApiCallback
import com.alrevia.kipslms.R
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivitiesParent
import holders.DialogHolder
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class DaysLoadCallback(
    private val parent: DaysAdapter,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
    private val dialog: DialogHolder
) : ApiCallback {

    /**
     * Only the dialog is dismissed; the row's progress and nested list keep whatever state they
     * had.
     */
    override fun onFailure(message: String) {
        // hide progress bar
        (dialog.value as ProgressHelper).dismiss()
    }

    override fun onSuccess(data: Any?) {
        parent.dayActivitiesParent = SubjectGroupDayActivitiesParent()
        // The result is cast unchecked to a list of SubjectGroupDayActivities, so any other
        // payload shape fails only later, when elements are read.
        parent.dayActivitiesParent?.setData(data as List<SubjectGroupDayActivities>?)
        // Progress is updated only for a non-empty list, but an empty list still gets a child
        // adapter below. A null list throws at the !!.
        if (parent.dayActivitiesParent!!.getData()!!.isNotEmpty()) {
            parent.maxByDay.put(position, parent.dayActivitiesParent!!.getData()!!.size)
            parent.completedCount = 0
            val data = parent.dayActivitiesParent!!.getData()
            val progressByDay = parent.progressByDay
            val progressBar : CircularProgressBar = ( holder as DayViewHolder).dayProgress
            if (data != null) {
                progressBar.progressMax = parent.dayActivitiesParent!!.getData()?.size!!.toFloat()
                // For example, with 5 activities of which 3 are completed, progressMax is 5,
                // completedCount is 3, and the bar shows 3 of 5 in progress_color. With 0
                // completed, the bar uses unselected_progress.
                for (i in 0 until parent.dayActivitiesParent!!.getData()?.size!!) {
                    if (parent.dayActivitiesParent!!.getData()!!.get(i).isContentCompleted()!!) {
                        parent.completedCount++
                    }
                }
                progressByDay!![position] = parent.completedCount
            }
            if (progressByDay!![position] != null) {
                progressByDay[position] = parent.completedCount
                progressBar.progress = progressByDay[position].toFloat()
            }
            val progressColor = if (progressByDay[position] == 0) {
                R.color.unselected_progress
            } else {
                R.color.progress_color
            }
            progressBar.progressBarColor = parent.activity.getColor(progressColor) // Set progress bar color
        }
        // The child adapter reads the day and its locked flag by the same position, so days must
        // be indexed like this adapter's rows; a null lock flag throws.
        parent.childAdapter = DayChildActivitiesAdapter(parent.activity, parent.weekDays!![position] , parent.dayActivitiesParent!!,parent.weekDays!![position].isLocked()!!, parent.subjectName)
        parent.childAdapterCache.put(position, parent.childAdapter!!)
        val linearLayoutManager = LinearLayoutManager(parent.activity,LinearLayoutManager.VERTICAL, false)
        ( holder as DayViewHolder).dayChildrenList.layoutManager = linearLayoutManager
        holder.dayChildrenList.adapter = parent.childAdapter
        // hide progress bar
        (dialog.value as ProgressHelper).dismiss()
    }
}
