/*
 * Lets one class stand in for many callback interfaces from the media, view, input, navigation,
 * rating, fragment-result and activity-result APIs, so an instance can be registered wherever any
 * of them is expected. Each instance holds a target object and an integer kind. Every callback
 * casts target to the type it needs and forwards to it or drives it, so whoever builds an instance
 * must pair the target with the callback it registers for, or the cast throws ClassCastException.
 * Only the extractor factory and the refresh handler read kind to pick a branch. No state is kept
 * beyond the two constructor fields.
 */
package com.google.android.exoplayer2.source

import android.app.Activity
import android.content.ClipData
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.t_2
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.c1
import androidx.core.view.f_2
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accessibility.ViewCommand
import accessibility.ViewCommandArguments
import assignments.AssignmentFragment
import app.bottomsheet.NotesBottomSheet
import app.bottomsheet.RatingDialogFragment
import callbacks.ApiResultCallback
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.alrevia.kipslms.R
import com.alrevia.kipslms.activities.MainActivity
import com.alrevia.kipslms.activities.NotificationsActivity
import com.alrevia.kipslms.activities.SearchResultActivity
import com.alrevia.kipslms.activities.SplashActivity
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity
import com.alrevia.kipslms.activities.sosDetail.VideoDetail
import com.alrevia.kipslms.bottomBar.MainClass
import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses
import com.alrevia.kipslms.bottomBar.menu.stats.QuizAndAssignmentActivity
import com.alrevia.kipslms.models.custom.UserSession
import com.alrevia.kipslms.ratingBar.CustomRatingBar
import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.view.mm.MMSessionFilesFragment
import com.belrozo.videobox.view.mm.n_2
import contentinfo.ContentInfoBuilder
import app.dialogs.MessageDialog
import faculty.FacultyInfoFragment
import inputcontent.CommitContentListener
import inputcontent.InputContentInfoImpl
import inputcontent.InputContentInfoWrapper
import lectures.RecordedClassFragment
import listeners.DialogActionListener
import listeners.HomeDataListener
import menufragments.LeaderboardFragment
import menufragments.QuizzesFragment
import menufragments.TeacherSupportFragment
import network.ApiService
import quizfragments.QuizAvailableFragment
import quizfragments.QuizConcludedFragment
import quizfragments.QuizLeaderboardFragment
import rating.OnRatingChangeListener
import repository.ApiRepository
import us.zoom.proguard.wy

/**
 * One listener object for many callbacks; [kind] selects the branch and [target] is the object it acts on.
 */
class k_2(@JvmField val target: Any, @JvmField val kind: Int) :
    ProgressiveMediaExtractor.Factory,
    DrmSessionManagerProvider,
    CommitContentListener, BinarySearchSeeker.SeekTimestampConverter, OutputBuffer.Owner<OutputBuffer>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener, ViewCommand, CanvasCompat.CanvasOperation,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult>, StyledPlayerControlView.OnFullScreenModeChangedListener,
    NavigationBarView.OnItemSelectedListener,
    OnRatingChangeListener, FragmentResultListener, wy
{
    // Casts target to n_2 and passes it to the static M2; kind is ignored.
    override fun a() {
        n_2.M2(target as n_2)
    }

    // Rating dialog callback: a rating below one star is pushed back to zero, and ratings of one
    // or more are left alone.
    override fun onRatingChanged(rating: Float) {
        val ratingDialog = target as RatingDialogFragment
        // For example, a drag that lands on 0.5 resets the bar to 0.0, while 1.0 or 3.5 pass
        // through untouched.
        if (rating < 1.0f) {
            (ratingDialog.binding.x as CustomRatingBar).setRating(0.0f)
        }
    }

    // Kind 0 builds the extractor through the static a; every other kind, not only 1, goes through
    // b, and both use target as the ExtractorsFactory.
    override fun createProgressiveMediaExtractor() = when(kind) {
        0 -> ProgressiveMediaSource.Factory.a(target as ExtractorsFactory)
        else -> ProgressiveMediaSource.Factory.b(target as ExtractorsFactory)
    }

    // Supplies the DRM session manager for a media item by passing the item and target, cast to
    // DrmSessionManager, to the static c.
    override fun get(mediaItem: MediaItem) = ProgressiveMediaSource.Factory.c(target as DrmSessionManager, mediaItem)

    // Accessibility action: forwards the view to the static a on the drag handle held in target
    // and returns its result as the command result.
    override fun perform(view: View, arguments: ViewCommandArguments?) = BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view)

    // Returns a used buffer to the subtitle decoder held in target; the buffer must really be a
    // SubtitleOutputBuffer or the cast throws.
    override fun releaseOutputBuffer(outputBuffer: OutputBuffer) {
        (target as SimpleSubtitleDecoder).releaseOutputBuffer(outputBuffer as SubtitleOutputBuffer)
    }

    // Canvas operation that hands the canvas to the static a on the MaskableFrameLayout held in
    // target.
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    // Binary-search seeking works in sample numbers for FLAC, so a time in microseconds becomes
    // timeUs times the sample rate divided by one million; at 44100 Hz, 2,000,000 us maps to
    // sample 88200.
    override fun timeUsToTargetTime(timeUs: Long): Long  = (target as FlacStreamMetadata).getSampleNumber(timeUs)

    // Builds the adaptive selection for one track group by passing the definition and the random
    // selection factory held in target to the static a.
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition) = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    // Handles content an input method commits, such as an image from a keyboard, into the view
    // held in target. It returns true only when the content is taken, and false when asking for
    // read permission fails.
    override fun onCommitContent(contentInfo: InputContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val view = target as View

        var bundle = opts

        // On API 25 and later the content info can carry a temporary URI read grant, so permission
        // is asked for and the platform object is attached to the extras; on older versions the
        // extras pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Permission is requested only when the input method set the read-grant flag; without
            // that flag the extras are not copied or extended.
            if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    contentInfo.impl.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false // Return false to signal that the API failed
                }
            // The caller's Bundle is copied rather than changed, and a null one becomes a new
            // Bundle, so the key below can be added without changing opts.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            // The unwrapped platform InputContentInfo goes under this key, so whoever receives the
            // content can read it back from the extras.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo.impl.unwrap() as InputContentInfo?)
            }
        }

        val inputContentInfo: InputContentInfoImpl = contentInfo.impl
        // Wraps the content URI in a single-item ClipData that uses the description from the input
        // method, the form content receivers read.
        val clip = ClipData(
            contentInfo.impl.getDescription(),
            ClipData.Item(inputContentInfo.getContentUri())
        )
        // Marks the clip as coming from an input method, so a receiver can treat keyboard content
        // apart from paste or drag and drop.
        val contentInfoCompat =
            ContentInfoBuilder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        // The link URI is optional and may be null; it is passed on as it is.
        val imageUri: Uri? = inputContentInfo.getLinkUri()
        // The builder's delegate is cast to f_2 so the link URI and extras can be set on it before
        // it builds the payload.
        val flag: f_2 = contentInfoCompat.delegate as f_2
        flag.a(imageUri)
        flag.setExtras(bundle)
        // The built payload goes through the static k on c1 together with the view, and the
        // content counts as consumed only when that call returns null.
        return c1.k(view, flag.build()) == null
    }

    // Forwards a change of the default display to the static a on the frame release helper in
    // target; display may be null.
    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    // Passes the request key and result bundle unchanged to the static k1 on the IMActivity in
    // target.
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        IMActivity.k1(target as IMActivity, requestKey, result)
    }

    // isFullScreen is never read. The branch is chosen only from the current screen orientation:
    // portrait switches to landscape full screen, and any other orientation restores the portrait
    // layout.
    override fun onFullScreenModeChanged(isFullScreen: Boolean) {
        val videoDetail = target as VideoDetail

        // Only ORIENTATION_PORTRAIT takes this branch, so landscape and undefined orientations
        // both take the restore path below.
        if (videoDetail.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoDetail.toggleSystemUi()
            // screenMode flips between 1 and 2: 1 becomes 2 and 2 becomes 1, and any other value,
            // such as 0, becomes 1.
            videoDetail.screenMode = if (videoDetail.screenMode == 1) 2 else 1
            // Forcing landscape recreates or reconfigures the activity according to its manifest
            // settings, and the system UI toggle runs on both sides of this request.
            videoDetail.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // fullscreen mode

            videoDetail.toggleSystemUi()
        } else {
            // Same flip as in the portrait branch, then portrait is forced so the player returns
            // to its in-page size.
            videoDetail.screenMode = if (videoDetail.screenMode == 1) 2 else 1
            videoDetail.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            var params = videoDetail.videoDetailBinding.playerView.layoutParams
            // Layout params are in raw pixels, so 600 gives a different physical height on screens
            // of different density.
            params.height = 600 // Adjust the height as desired
            videoDetail.videoDetailBinding.playerView.layoutParams = params

            // Clears the full-screen flags so the status and navigation bars show again, and FIT
            // then letterboxes the video inside the 600-pixel frame.
            videoDetail.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
            (videoDetail.videoDetailBinding.playerView as StyledPlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            videoDetail.videoDetailBinding.detailsLayout.visibility = View.VISIBLE
            videoDetail.videoDetailBinding.contentFrame.visibility = View.VISIBLE
            videoDetail.videoDetailBinding.toolbar.visibility = View.VISIBLE

            // The info panel and button show only when the miscellaneousModel extra is exactly the
            // empty string; any other value, or no extra at all, hides them.
            if (videoDetail.intent.getStringExtra("miscellaneousModel") != "") {
                videoDetail.videoDetailBinding.infoLayout.visibility = View.GONE
                videoDetail.videoDetailBinding.fab.visibility = View.GONE
            } else {
                videoDetail.videoDetailBinding.infoLayout.visibility = View.VISIBLE
                videoDetail.videoDetailBinding.fab.visibility = View.VISIBLE
            }
        }
    }

    // Bottom navigation handler. Returning true marks the tapped item as selected and false leaves
    // the old selection in place, so a denied feature keeps the current tab highlighted.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val mainClass =  target as MainClass

        when (item.itemId) {
            R.id.quiz_menu -> {
                // The quiz tab opens only when the user session's feature map has true under key
                // 3. A null map, a missing key or false all show the package dialog.
                if (UserSession.singleton().featureMap?.get(3) == true) {
                    mainClass.resetToolbar()
                    mainClass.setToolbarIcon(ContextCompat.getDrawable(mainClass, R.drawable.home_icon)!!)
                    mainClass.notificationFragment = false
                    mainClass.firstTime = 0
                    // The activity must have been started with a course extra; without one the
                    // non-null assertion throws NullPointerException.
                    var courseId = mainClass.intent.getStringExtra("course")!!
                    var bundle = Bundle()
                    bundle.putString("course", courseId)
                    // A new fragment replaces the static instance on every tap, so earlier state
                    // in that instance is dropped and other code reading instance sees the new
                    // one.
                    QuizzesFragment.instance = QuizzesFragment()
                    QuizzesFragment.instance!!.arguments = bundle
                    mainClass.loadFragment(QuizzesFragment.instance!!, mainClass.getString(R.string.quizzes))
                    mainClass.updateBottomNavigation()
                    return true
                } else {
                    // Shows the current-package message with dialog type 3 and no action listener,
                    // then reports the item as not selected.
                    MessageDialog(
                        mainClass,
                        mainClass.getString(R.string.current_package),
                        3,
                        null
                    ).show()
                    return false
                }
            }
            R.id.chat_menu -> {
                // Same flow as the quiz tab, gated by key 8 of the feature map, and it opens the
                // teacher support screen with the same course argument.
                if (UserSession.singleton().featureMap?.get(8) == true) {
                    mainClass.resetToolbar()
                    mainClass.setToolbarIcon(ContextCompat.getDrawable(mainClass, R.drawable.home_icon)!!)
                    mainClass.notificationFragment = false
                    mainClass.firstTime = 0
                    var courseId = mainClass.intent.getStringExtra("course")!!
                    var bundle = Bundle()
                    bundle.putString("course", courseId)
                    TeacherSupportFragment.instance = TeacherSupportFragment()
                    TeacherSupportFragment.instance!!.arguments = bundle
                    mainClass.loadFragment(TeacherSupportFragment.instance!!, mainClass.getString(R.string.teacher_support))
                    mainClass.updateBottomNavigation()
                    return true
                } else {
                    MessageDialog(
                        mainClass,
                        mainClass.getString(R.string.current_package),
                        3,
                        null
                    ).show()
                    return false
                }
            }
            R.id.leaderboard_menu -> {
                // Same flow gated by key 10; the leaderboard's static instance is also what the
                // refresh handler below acts on when its kind matches.
                if (UserSession.singleton().featureMap?.get(10) == true) {
                    mainClass.resetToolbar()
                    mainClass.setToolbarIcon(ContextCompat.getDrawable(mainClass, R.drawable.home_icon)!!)
                    mainClass.notificationFragment = false
                    mainClass.firstTime = 0
                    var courseId = mainClass.intent.getStringExtra("course")!!
                    var bundle = Bundle()
                    bundle.putString("course", courseId)
                    LeaderboardFragment.instance = LeaderboardFragment()
                    LeaderboardFragment.instance!!.arguments = bundle

                    mainClass.loadFragment(LeaderboardFragment.instance!!, mainClass.getString(R.string.leaderboard))
                    mainClass.updateBottomNavigation()
                    return true
                } else {
                    MessageDialog(
                        mainClass,
                        mainClass.getString(R.string.current_package),
                        3,
                        null
                    ).show()
                    return false
                }
            }
            // The subject tab has no feature check and uses the default toolbar icon; its fragment
            // comes from the static R on t_2 with the course id.
            R.id.subject_menu -> {
                mainClass.resetToolbar()
                mainClass.setDefaultToolbarIcon()

                mainClass.notificationFragment = false
                mainClass.firstTime = 0
                mainClass.loadFragment(
                    t_2.R(
                        mainClass.intent.getStringExtra("course")!!
                    ), mainClass.getString(R.string.subject_heading)
                )
                mainClass.updateBottomNavigation()
                return true
            }
            else -> return false
        }

    }

    // Pull-to-refresh handler: kind says which screen target is. List screens reset paging state
    // and clear loaded data before reloading, so old rows are not kept alongside page one, and
    // fragments shown inside MainClass also refresh its header.
    override fun onRefresh() {
        when (kind) {
            8 -> {
                (target as MainActivity).also {
                    val homeScreenViewModel = ApiRepository(HomeDataListener(it))
                    (homeScreenViewModel.service as ApiService).getResults(1).enqueue(
                        ApiResultCallback(
                            homeScreenViewModel
                        )
                    )
                    it.onRefreshStarted()
                    it.loadHomeData()
                }
            }
            9 -> {
                (target as NotificationsActivity).also {
                    // Notifications restart at page 0, unlike the other lists, which restart at
                    // page 1; requestId must be set or the assertion throws.
                    it.currentPage = 0
                    it.isRefresh = true
                    it.loadNotifications(it.requestId!!, it.currentPage.toString())
                }

            }
            10 -> {
                (target as SearchResultActivity).also {
                    it.currentPage = 1
                    it.isRefresh = true
                    // Search results are cleared and page 1 reloaded, and the filters are
                    // refreshed after the reload is started.
                    it.results = null
                    it.loadResults(1)

                    it.onRefreshStarted()
                    it.refreshFilters()
                }
            }
            12 -> {
                (target as UpcomingClassesScheduleActivity).also {
                    it.currentPage = 1
                    it.isRefresh = true
                    it.classes = null

                    // Needs a non-null requestId; the page number is sent as a string.
                    it.loadClasses(it.requestId!!, it.currentPage.toString())
                }

            }
            14 -> {
                (target as LeaderboardFragment).also {
                    // The leaderboard reloads with whatever filter is selected, so a refresh does
                    // not reset the filter; the host activity must be a MainClass.
                    it.loadLeaderboard(it.selectedFilter)
                    (it.activity as MainClass).apply {
                        onRefreshStarted()
                        refreshHeader()
                    }
                }
            }
            16 -> {
                (target as QuizzesFragment).also {
                    it.isRefresh = true
                    it.currentPage = 1
                    it.quizzes = null
                    // subjectId is turned into a string, so a null id is sent as the text null
                    // rather than throwing.
                    it.loadQuizzes(1, it.subjectId.toString())
                    (it.activity as MainClass).apply {
                        onRefreshStarted()

                        refreshHeader()
                    }
                }
            }
            17 -> {
                (target as QuizConcludedFragment).also {
                    it.currentPage = 1
                    it.isRefresh = true
                    it.quizzes = null
                    // Here subjectId is asserted non-null, so a null id throws instead of loading.
                    it.loadQuizzes(1, it.subjectId!!)
                    (it.activity as MainClass).apply {
                        onRefreshStarted()

                        refreshHeader()
                    }
                }
            }
            18 -> {
                (target as QuizAvailableFragment).also {
                    it.isRefresh = true
                    it.currentPage = 1
                    // loadedCount is reset together with the page and list so the counting starts
                    // again from page 1.
                    it.loadedCount = 0
                    it.quizzes = null
                    it.loadQuizzes(1.toString())
                    (it.activity as MainClass).apply {
                        onRefreshStarted()

                        refreshHeader()
                    }
                }
            }
            19 -> {
                (target as QuizLeaderboardFragment).also {
                    it.isRefresh = true
                    it.currentPage = 1
                    it.entries = null
                    // Resets the leaderboard paging and reloads page 1, passed as the string 1.
                    it.loadLeaderboard(1.toString())
                    (it.activity as MainClass).also {
                        it.onRefreshStarted()
                        it.refreshHeader()
                    }
                }
            }
            20 -> {
                // The classes screen does its own refresh through its static refreshClasses.
                SubscribedClasses.refreshClasses(target as SubscribedClasses)
            }
            21 -> {
                (target as RecordedClassFragment).also {
                    it.isRefresh = true
                    it.currentPage = 1
                    it.lectures = null
                    // Lectures reload from page 1 for the current subject, which must be set.
                    it.loadLectures(it.subjectId!!, it.currentPage.toString())
                    (it.activity as MainClass).apply {
                        onRefreshStarted()
                        refreshHeader()
                    }
                }
            }
            22 -> {
                (target as AssignmentFragment).also {
                    // Assignments refresh by sending a page-1 results request through a repository
                    // listener built from the fragment with 14.
                    val assignmentViewModel = ApiRepository(androidx.recyclerview.widget.c1(it, 14))
                    (assignmentViewModel.service as ApiService).getResults(1).enqueue(
                        ApiResultCallback(
                            assignmentViewModel
                        )
                    )

                    (it.activity as MainClass).apply {
                        onRefreshStarted()
                        refreshHeader()
                    }

                }
            }
            23 -> {
                (target as QuizAndAssignmentActivity).apply {
                    // Only the extra value 1 selects quiz stats and the quiz chart title; any
                    // other value, or none, shows assignment stats.
                    if (intent.getStringExtra("statsDetailStatus") == "1") {
                        showQuizStats()
                        binding.chartTitle.text = getString(R.string.quiz_progress_chart)
                    } else {
                        showAssignmentStats()
                        binding.chartTitle.text = getString(R.string.assignment_progress_chart)
                    }
                    onRefreshStarted()
                    loadChartData()
                }
            }
            24 -> {
                (target as FacultyInfoFragment).also {
                    // Faculty info has no paging and simply reloads.
                    it.loadFacultyInfo()
                    (it.activity as MainClass).apply {
                        onRefreshStarted()

                        refreshHeader()
                    }
                }
            }
            25 -> {
                (target as NotesBottomSheet).also {
                    // Notes reset page, list and loaded count like the other lists, then load page
                    // 1.
                    it.currentPage = 1
                    it.isRefresh = true
                    it.notes = null
                    it.loadedCount = 0
                    it.loadNotes(1.toString())
                }
            }
            else -> MMSessionFilesFragment.a3(target as MMSessionFilesFragment)
        }
    }

    // Handles the result of the in-app update flow started from the splash screen: only RESULT_OK
    // moves on to the next screen.
    override fun onActivityResult(result: ActivityResult) {
        val splashActivity = target as SplashActivity
        // A cancel, failure or any other result code shows the update message dialog with type 8
        // and a listener built with 3.
        if (result.resultCode != Activity.RESULT_OK) {
            val dialog = MessageDialog(
                splashActivity,
                splashActivity.getString(R.string.message_for_update),
                8,
                DialogActionListener(splashActivity, 3)
            )
            dialog.configure()
            dialog.show()
            // The install state listener is removed on this path, so install progress is no longer
            // reported after the update is declined.
            splashActivity.appUpdateManager.unregisterListener(splashActivity.installStateListener)
        } else {
            // On an accepted update the splash continues normally and the install listener stays
            // registered.
            splashActivity.startNextScreen()
        }
    }

}
