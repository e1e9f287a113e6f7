/*
 * Shows a paged, pull-to-refresh list of the user's subscribed live classes and joins a chosen
 * class through the Zoom SDK. onCreateView checks the layout, builds the binding, the
 * SwipeRefreshHelper and the progress dialog, then parses the course from the activity intent to
 * get the candidate id. onResume restarts the list at page 1, and the load-more callback fetches
 * later pages. Each request is wrapped in an ApiCall whose SubscribedClassCallback is bound to
 * this fragment with tag 0 or 1. To join, initializeMeeting either joins at once or joins after
 * onZoomSDKInitializeResult reports success, and both paths read the meetingId and meetingPassword
 * fields.
 */
package com.alrevia.kipslms.bottomBar.menu.liveLecture

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewAnimator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.lordaVik.SubscribedClassesAdapter
import app.network.RequestExecutor
import app.layout.binding.FragmentSubscribedClassesBinding
import app.dialogs.ProgressHelper
import app.topics.ParentLiveLectureFragment
import app.topics.SubscribedClassCallback
import app.topics.SubscribedClassesHolder
import app.topics.ZoomAuthListener
import app.topics.ZoomMeetingListener
import app.network.CandidateApi
import app.api.ApiCall
import refresh.SwipeRefreshHelper
import app.stats.StatsUtils
import com.google.gson.Gson
import com.alrevia.kipslms.R
import com.alrevia.kipslms.bottomBar.MainClass
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout
import com.alrevia.kipslms.models.custom.UserSession
import com.alrevia.kipslms.models.responses.courses.CoursesData
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClass
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClassParentModel
import java.lang.reflect.Type
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingParameter
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKAuthenticationListener
import us.zoom.sdk.ZoomSDKInitParams
import us.zoom.sdk.ZoomSDKInitializeListener

class SubscribedClasses : Fragment(), MeetingServiceListener,
    ZoomSDKAuthenticationListener, ZoomSDKInitializeListener{
    /**
     * Assigned only in onCreateView, and only after every required view has been found.
     */
    private lateinit var binding: FragmentSubscribedClassesBinding
    /**
     * Wraps the swipe layout and supplies the recyclerView and swipeRefresh used by the adapter
     * setup and the refresh listener.
     */
    @JvmField var mNiceRecyclerView: SwipeRefreshHelper? = null

    @JvmField var myClassAdapter: SubscribedClassesAdapter? = null

    /**
     * 1-based page number sent to the server; it is reset to 1 on refresh and resume and
     * incremented by load-more.
     */
    @JvmField var page = 1

    @JvmField var isLoadMoreCalled = false

    @JvmField var refreshing = false

    /**
     * Must be non-null before setSubscribedClassAdapter runs, because that method dereferences it
     * with !!.
     */
    @JvmField var subscribedClassList: ArrayList<SubscribedClass>? = null

    private var courseAsString: String? = null

    private var coursesData: CoursesData? = null

    private var candidateSosId: String? = null

    private var courseType: Type? = null

    /**
     * Must be set, together with meetingPassword, before initializeMeeting, since both join paths
     * read these fields with !!.
     */
    @JvmField var meetingId: String? = null

    @JvmField var meetingPassword: String? = null

    var progressBarDialog: ProgressHelper? = null

    @JvmField var subscribedClassParent: SubscribedClassParentModel? = null

    var lastClassJoine = -1

    lateinit var inMeetingServiceListener: InMeetingServiceListener

    /**
     * Runs at construction, so the listener exists before any join registers it with the
     * in-meeting service.
     */
    init {
        // Create listener for a usual meeting
        inMeetingServiceListener =  ZoomMeetingListener(this)
    }

    private fun init() {
        // Requires the hosting activity's intent to carry the course as a JSON string under
        // "course".
        courseAsString = activity?.intent?.getStringExtra("course")
        courseType = CoursesDataTypeToken().type
        val parsedCourse: CoursesData = Gson().fromJson(courseAsString, courseType)
        coursesData = parsedCourse
        // Becomes the CandidateSOSId parameter of every class-list request.
        candidateSosId = parsedCourse.candidateSOSId.toString()
    }

    fun generateSdkSignature(meetingNumber:String, roll:String)
    {
        // Dismissed later by the Zoom callbacks or by initializeMeeting.
        progressBarDialog?.show()
        var sdkSignatureCall = ApiCall(SubscribedClassCallback(this, 0))

        val params = HashMap<String, String>()
        params["MeetingParticipantId"] = meetingNumber
        params["MeetingId"] = roll
        params["Source"] = "1"

        // The call built from params runs through RequestExecutor, and its result goes to the
        // callback inside the ApiCall.
        RequestExecutor.execute(sdkSignatureCall, (sdkSignatureCall.api as CandidateApi).generateSdkSignature(params))
    }

    fun getLiveClasses(page:String)
    {
        mNiceRecyclerView?.setRefreshing(true)
        var liveClassData = ApiCall(SubscribedClassCallback(this, 1))

        val params = HashMap<String, String>()
        // Requires init() to have run in onCreateView, otherwise the !! fails.
        params["CandidateSOSId"] = candidateSosId!!
        params["PageNumber"] = "${StatsUtils.getInstance().urlEncode(page)}"
        // Fixed at 10 items per page, so page 3 covers items 21 to 30.
        params["PageSize"] = 10.toString()

        RequestExecutor.execute(liveClassData, (liveClassData.api as CandidateApi).getSubscribedClasses(params))
    }


    fun setSubscribedClassAdapter() {
        mNiceRecyclerView!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // A pull restarts at page 1 and drops the adapter before fetching again, then asks
        // MainClass to refresh user data and notifications; the cast requires the host activity to
        // be MainClass.
        mNiceRecyclerView!!.swipeRefreshLayout.setOnRefreshListener {
            refreshing = true
            page = 1
            myClassAdapter = null
            getLiveClasses(1.toString())
            val mainClass = activity as MainClass
            mainClass.refreshUserData()
            mainClass.refreshNotifications()
        }

        // The trailing lambda is the adapter's load-more callback.
        myClassAdapter = SubscribedClassesAdapter(
            requireContext(), subscribedClassList!!, mNiceRecyclerView!!.recyclerView, mNiceRecyclerView!!.swipeRefreshLayout
        ) {
            // Load the next page once the list reaches its end
            isLoadMoreCalled = true
            // Incremented before the request, so after the first page the next call asks for page
            // 2.
            page++
            getLiveClasses(page.toString())
        }

        mNiceRecyclerView?.recyclerView?.adapter = myClassAdapter
        mNiceRecyclerView?.attach(requireActivity())

        myClassAdapter?.attachScrollListener(mNiceRecyclerView!!.recyclerView, mNiceRecyclerView!!.swipeRefreshLayout)
        myClassAdapter?.setLoading(true)


        // Item actions are delivered to a SubscribedClassesHolder bound to this fragment.
        myClassAdapter?.listener2 = SubscribedClassesHolder(this)
    }

    /**
     * View models created by this fragment receive no default creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params declared on the root are not applied.
        val rootView: View = inflater.inflate(R.layout.fragment_subscribed_classes,null,false)
        // Every view of the layout has to be present, otherwise the missing id is reported
        var missingId = R.id.iv_empty_subscribed_classes
        // missingId is advanced just before each check, so on failure it names the first absent
        // view; for example, a missing RecyclerView leaves it at rv_subscribed_classes.
        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_empty_subscribed_classes) != null) {
            missingId = R.id.ll_empty_subscribed_classes
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.ll_empty_subscribed_classes) != null) {
                missingId = R.id.rv_subscribed_classes
                if (ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_subscribed_classes) != null) {
                    missingId = R.id.swipe
                    val swipe_: MySwipeRefreshLayout? = ViewBindings.findChildViewById<MySwipeRefreshLayout>(rootView, R.id.swipe)
                    if (swipe_ != null) {
                        missingId = R.id.viewAnimator
                        if (ViewBindings.findChildViewById<ViewAnimator>(rootView, R.id.viewAnimator) != null) {
                            binding= FragmentSubscribedClassesBinding(rootView as ConstraintLayout,swipe_)
                            mNiceRecyclerView = SwipeRefreshHelper(swipe_)
                            ViewCompat.setNestedScrollingEnabled(mNiceRecyclerView!!.recyclerView, false)

                            progressBarDialog = ProgressHelper(requireContext())

                            // Runs once the views exist and sets candidateSosId before onResume
                            // requests classes.
                            init()
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // Reached only when one of the required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        // Creates the shared parent instance with an empty course when none exists, so the next
        // line can show the instruction bar.
        if (ParentLiveLectureFragment.instance == null) {
            val bundle = Bundle()
            bundle.putString("course", "")
            ParentLiveLectureFragment.instance = ParentLiveLectureFragment()
            ParentLiveLectureFragment.instance!!.arguments = bundle
        }

        ParentLiveLectureFragment.instance!!.setInstructionBarVisibility(View.VISIBLE)
        super.onResume()
        // Every resume discards the adapter and reloads from page 1.
        refreshing = true
        page = 1
        myClassAdapter = null
        getLiveClasses(1.toString())
    }


    fun initializeMeeting(jwtToken:String, meetingId:String){
        //get initialized instance of ZoomSDK class
        val sdk = ZoomSDK.getInstance()
        //initialize zoom sdk params
        val params = ZoomSDKInitParams()
        params.jwtToken = jwtToken
        params.enableLog = true
        params.domain = "zoom.us"
        //check if sdk is already initialized
        if (sdk.isInitialized()) {
            onZoomInitialize(this@SubscribedClasses.meetingId!!, meetingPassword!!)
        } else {
            //initialize Zoom instance
            try {
                sdk.initialize(requireContext(), this, params)
                sdk.addAuthenticationListener(ZoomAuthListener())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The dialog is dismissed as soon as initialization starts, before its result arrives.
            progressBarDialog?.dismiss()
        }
    }

    private fun onZoomInitialize(meetingId: String, meetingPassword: String) {
        val sdk = ZoomSDK.getInstance()
        //get MeetingService instance
        val meetingService = sdk.meetingService

        //get option and customize value of option
        val opts = JoinMeetingOptions()
        // Joins with video off, without phone dial-in or dial-out and without sharing, while the
        // title bar and bottom toolbar stay visible.
        opts.no_driving_mode = true
        opts.no_meeting_end_message = false
        opts.no_titlebar = false
        opts.no_bottom_toolbar = false

        opts.no_dial_in_via_phone = true
        opts.no_dial_out_to_phone = true
        opts.no_disconnect_audio = true
        opts.no_share = true
        opts.invite_options = 0
        opts.no_audio = false
        opts.no_video = true
        opts.no_webinar_register_dialog = false
        opts.no_invite = false
        opts.no_meeting_error_message = false
        opts.meeting_views_options = 100

        //set params
        val meetingParams = JoinMeetingParams()
        // The display name comes from the current UserSession.
        meetingParams.displayName = UserSession.singleton().userName
        meetingParams.meetingNo = meetingId
        meetingParams.password = meetingPassword
        // After the join call, viewer annotation is disabled and hidden in the share toolbar, and
        // the in-meeting listener is added.
        meetingService.joinMeetingWithParams(context, meetingParams, opts)
        sdk.inMeetingService.inMeetingAnnotationController.disableViewerAnnotation(
            true
        )
        sdk.meetingSettingsHelper.hideAnnotationInScreenShareToolbar(true)
        sdk.inMeetingService.inMeetingAnnotationController.stopAnnotation()
        sdk.inMeetingService.removeListener(inMeetingServiceListener)
        sdk.inMeetingService.addListener(inMeetingServiceListener)

        progressBarDialog?.dismiss()

    }

    override fun onDestroy() {
        super.onDestroy()
        val zoomSdk = ZoomSDK.getInstance()
        if (zoomSdk.isInitialized()) {
            zoomSdk.inMeetingService?.removeListener(inMeetingServiceListener)
        }
        // Cleanup runs only while an adapter exists; the list is cleared in place and the paging
        // state is reset.
        if (myClassAdapter != null) {
            myClassAdapter = null

            if (subscribedClassList != null) {
                subscribedClassList!!.clear()
            } else {
                subscribedClassList = null
            }
            isLoadMoreCalled = false
            page = 1
        }
    }

    ///////===================Zoom sdk override functions

    override fun onMeetingParameterNotification(parameter: MeetingParameter?) {
        Log.d("zoomSdkMessage_param_notif", parameter.toString())
    }

    override fun onMeetingStatusChanged(
        meetingStatus: MeetingStatus?,
        errorCode: Int,
        internalErrorCode: Int
    ) {
        // The activity check skips dismissal once the fragment is detached; the dialog exists from
        // onCreateView onward.
        if (activity != null)
            progressBarDialog!!.dismiss()
    }

    override fun onZoomAuthIdentityExpired() {
        if (activity != null)
            progressBarDialog!!.dismiss()

        Log.d("zoomSdkMessage_authIden", "p0.toString()")
    }

    override fun onZoomIdentityExpired() {
        if (activity != null)
            progressBarDialog!!.dismiss()

        Log.d("zoomSdkMessage_idenExp", "p0.toString()")
    }

    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        if (activity != null)
            progressBarDialog!!.dismiss()

        // An error code of 0 is the SDK's success value; only then is the invite URL hidden and
        // the stored meeting joined.
        if(errorCode == 0){
            ZoomSDK.getInstance().zoomUIService.hideMeetingInviteUrl(true)
            onZoomInitialize(meetingId!!, meetingPassword!!)
        }

        Log.d("zoomSdkMessage_sdkIni", "${errorCode} ==${internalErrorCode}")
    }

    override fun onZoomSDKLoginResult(result: Long) {
        if (activity != null)
            progressBarDialog!!.dismiss()

        Log.d("zoomSdkMessage", result.toString())
    }

    override fun onZoomSDKLogoutResult(result: Long) {
        if (activity != null)
            progressBarDialog!!.dismiss()

        Log.d("zoomSdkMessage_sdkLogout", result.toString())
    }

    ///////===================Zoom sdk override functions ends

    companion object {
        // The pull-to-refresh of the classes list, as the refresh listener set in
        // setSubscribedClassAdapter runs it: page 1 again with a new adapter, then MainClass
        // refreshes user data and notifications.
        @JvmStatic
        fun refreshClasses(fragment: SubscribedClasses) {
            fragment.refreshing = true
            fragment.page = 1
            fragment.myClassAdapter = null
            fragment.getLiveClasses(1.toString())
            val mainClass = fragment.activity as MainClass
            mainClass.refreshUserData()
            mainClass.refreshNotifications()
        }
    }



}
