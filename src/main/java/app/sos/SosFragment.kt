/*
 * Builds a screen that decodes a course and a subject from JSON fragment arguments and requests
 * that subject's activity groups. The request uses the course's candidate id and its normalized
 * course-group name, and its reply goes to a callback built from this fragment and a numeric tag.
 * It shows a horizontal week list above a vertical day list. Because course, subjects and
 * loadingDialog are set in onCreateView, the week loads in showWeek and reloadWeek must run after
 * it, and also after subject has been assigned. onResume repeats the week load on every resume
 * except the first.
 */
package app.sos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.s4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ProgressHelper
import app.lms.adapters.DaysAdapter
import app.lms.adapters.SelectableListAdapter
import app.api.ApiCall
import app.network.CandidateApi
import app.network.RequestExecutor
import app.stats.AnalyticsLogger
import app.stats.StatsUtils
import app.ui.callbacks.TaggedCallback
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrevia.kipslms.R
import com.alrevia.kipslms.bottomBar.MainClass
import com.alrevia.kipslms.models.responses.courses.CoursesData
import com.alrevia.kipslms.models.responses.courses.Subjects
import com.alrevia.kipslms.models.responses.sosSubjects.SosSubjectParent
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupSummary

class SosFragment : Fragment() {

    lateinit var binding: s4_2
    /**
     * Index into subject.sosSubjectsActivityGroups that onResume reloads.
     */
    @JvmField var selectedWeek = 0
    /**
     * A value of 0 makes showWeek fetch the week over the network. Any other value only collapses
     * the week list.
     */
    @JvmField var viewMode = 0
    @JvmField var sosSubjects: MutableList<SubjectActivityGroupDays>? = null

    @JvmField var subjectName: String? = null
    lateinit var course: CoursesData

    lateinit var subject: SosSubjectParent
    lateinit var subjects: Subjects
    @JvmField var loadingDialog: ProgressHelper? = null
    /**
     * Stays true until the first onResume has passed, so that resume does not repeat the load
     * onCreateView already started.
     */
    var firstResume = true
    @JvmField var weekAdapter: DaysAdapter? = null
    @JvmField var dayAdapter: SelectableListAdapter? = null

    companion object {
        /**
         * Static reference exposed to Java as a plain field.
         */
        @JvmField
        var instance: SosFragment? = null

        // Loads the activities of the given week again, handing the summary to the callback
        @JvmStatic
        fun reloadWeek(fragment: SosFragment, pos: Int, summary: SubjectActivityGroupSummary) {
            fragment.loadingDialog?.show()
            // This is the same request as showWeek, but the callback also carries the summary and
            // uses tag 4 instead of 0.
            val apiCall = ApiCall(TaggedCallback(fragment, summary, 4))
            // Sends the name of the group at pos. A pos outside the list throws, and a null list
            // or group name throws through the non-null assertions.
            RequestExecutor.enqueue(apiCall, apiCall.api.getCourseSubjectActivityDays(
                fragment.course.candidateSOSId.toString(),
                fragment.subjects.subjectId.toString(),
                fragment.subject.sosSubjectsActivityGroups!!.get(pos).groupName!!
            ))
        }
    }

    fun showWeek(pos: Int) {
        // For example, with viewMode 0 and pos 2, the third group's name is requested. With
        // viewMode 1, nothing is sent.
        if (viewMode == 0) {
            loadingDialog?.show()
            val apiCall = ApiCall(FragmentCallback(this, 0))
            RequestExecutor.enqueue(apiCall, apiCall.api.getCourseSubjectActivityDays(
                course.candidateSOSId.toString(),
                subjects.subjectId.toString(),
                subject.sosSubjectsActivityGroups!!.get(pos).groupName!!
            ))
        } else {
            // Setting expandState to 0 and refreshing the whole adapter redraws every week with
            // the new state.
            weekAdapter?.expandState = 0
            weekAdapter?.notifyDataSetChanged()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_sos, null, false)
        // Look up the views of the layout; a missing one is reported by its resource name
        val daysRv = ViewBindings.findChildViewById<View>(layout, R.id.days_rv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.days_rv))
        val emptyDays = ViewBindings.findChildViewById<View>(layout, R.id.empty_days) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.empty_days))
        val emptyWeeks = ViewBindings.findChildViewById<View>(layout, R.id.empty_weeks) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.empty_weeks))
        val headingTv = ViewBindings.findChildViewById<View>(layout, R.id.heading_tv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.heading_tv))
        val horizontalWeeksRv = ViewBindings.findChildViewById<View>(layout, R.id.horizontal_weeks_rv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.horizontal_weeks_rv))
        val subjectsSosLl = ViewBindings.findChildViewById<View>(layout, R.id.subjects_sos_ll) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.subjects_sos_ll))
        binding = s4_2(layout as ConstraintLayout, daysRv, emptyDays, emptyWeeks, headingTv, horizontalWeeksRv, subjectsSosLl)

        horizontalWeeksRv.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        val parent = activity as MainClass
        subjectName = arguments?.getString("subjectName")
        (binding.t as TextView).setText(subjectName)

        val subjectData = arguments?.getString("courseSubject")

        val courseJson = arguments?.getString("courseData")
        var courseType = object : TypeToken<CoursesData>() {}.type
        // The courseData argument must be present. Gson returns null for a null string, and
        // assigning that to this non-null property throws.
        course = Gson().fromJson<CoursesData>(courseJson, courseType)

        var subjectType = object : TypeToken<Subjects>() {}.type
        subjects = Gson().fromJson<Subjects>(subjectData, subjectType)

        firstResume = true

        (binding.s as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        loadingDialog = ProgressHelper(requireContext())
        loadingDialog?.show()
        val apiCall = ApiCall(FragmentCallback(this, 1))
        val candidateSosid = course.candidateSOSId.toString()
        val subjectId = subjects.subjectId.toString()
        // The course must have a group name, otherwise the non-null assertion throws before any
        // request is made.
        val courseGroupName = course.courseGroup?.courseGroupName!!
        val api = apiCall.api as CandidateApi
        // The normalized name, not the raw one, is what the request sends, and it must not be
        // null.
        val courseGroup = StatsUtils.urlEncode(courseGroupName)!!
        // The subject list is queued with tag 1. The loading dialog shown above stays up until
        // something hides it.
        RequestExecutor.enqueue(apiCall, api.getCourseSubjectActivityGroups(candidateSosid, subjectId, courseGroup))

        return binding.a()
    }


    override fun onResume() {
        super.onResume()
        try {
            // onCreateView already loads the data before the first resume
            if (firstResume != true) {
                // On later resumes, reloads the selected week so data changed elsewhere shows on
                // return.
                showWeek(selectedWeek)
            }
            firstResume = false
        }catch (e:Exception){
            AnalyticsLogger.logException(e.toString() , "SosFragment")
        }
    }
}
