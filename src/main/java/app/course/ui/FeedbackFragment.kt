/*
 * Shows a course's feedback list on a swipe-to-refresh screen. onCreateView builds the binding by
 * hand from three required views, reads the course JSON from the host activity's intent and keeps
 * the candidate and course-group ids. onResume then calls loadFeedback, which turns on the spinner
 * and queues the feedback request. Pulling to refresh asks the host MainClass to reload subject
 * courses rather than calling loadFeedback.
 */
package app.course.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c1
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.ApiResponseCallback
import app.layout.binding.FragmentFeedbackBinding
import app.network.CandidateApi
import app.api.ApiCall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrevia.kipslms.R
import com.alrevia.kipslms.bottomBar.MainClass
import com.alrevia.kipslms.models.responses.courses.CoursesData
import java.lang.reflect.Type
import androidx.viewbinding.ViewBindings

class FeedbackFragment : Fragment() {
    /**
     * Assigned only when onCreateView finds all three views, so loadFeedback must not run before
     * that.
     */
    lateinit var binding: FragmentFeedbackBinding
    var candidateSosId: String? = null
    var courseGroupId: String? = null

    companion object {
        var instance: FeedbackFragment? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        val view = inflater.inflate(R.layout.fragment_feedback, null, false)
        // Id of the view looked up last; named in the exception if it is missing
        var missingId = R.id.rv_feedback_groups
        val feedbackGroups = ViewBindings.findChildViewById<View>(view, R.id.rv_feedback_groups) as RecyclerView?
        if (feedbackGroups != null) {
            // missingId is advanced before each lookup, so a failure names exactly the first view
            // that was not found.
            missingId = R.id.swipe_refresh
            val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                missingId = R.id.tv_heading
                val heading = ViewBindings.findChildViewById<View>(view, R.id.tv_heading) as TextView?
                if (heading != null) {
                    binding = FragmentFeedbackBinding(view as ConstraintLayout, feedbackGroups, swipeRefresh, heading)
                    val courseAsString = activity?.intent?.getStringExtra("course")
                    val courseType: Type = object : TypeToken<CoursesData?>() {}.type
                    // A missing extra makes Gson return null, which fails the non-null CoursesData
                    // type; a course without courseGroup fails the !! on the next line.
                    val data: CoursesData = Gson().fromJson(courseAsString, courseType)
                    candidateSosId = data.candidateSOSId.toString()
                    courseGroupId = data.courseGroup!!.courseGroupId.toString()
                    // The host activity must be MainClass, or this cast throws.
                    val main = activity as MainClass
                    binding.swipeRefresh.setColorSchemeColors(
                        activity?.getColor(R.color.colorPrimaryDark)!!,
                        activity?.getColor(R.color.success_stroke_color)!!,
                        activity?.getColor(R.color.error_stroke_color)!!
                    )
                    binding.swipeRefresh.isRefreshing = true
                    binding.swipeRefresh.setOnRefreshListener { main.loadSubjectCourses(true) }
                    return binding.root
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries the resource
        // name of missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun loadFeedback(candidateId: String, groupId: String) {
        // The spinner is switched on only when it is off, so repeated calls leave it as it is.
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
        val apiCall = ApiCall(c1(this, 10))
        if (groupId == "") {
            (apiCall.api as CandidateApi).getFeedback(candidateId, "").enqueue(ApiResponseCallback(apiCall))
        } else {
            (apiCall.api as CandidateApi).getFeedback(candidateId, groupId).enqueue(ApiResponseCallback(apiCall))
        }
    }

    override fun onResume() {
        super.onResume()
        // onCreateView, which sets candidateSosId, runs before onResume, so the !! holds once the
        // view exists; the group id is always passed empty here.
        loadFeedback(candidateSosId!!, "")
    }
}
